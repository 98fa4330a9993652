/*
 * Builds an interstitial and a banner ad and places the banner at the bottom of HOME's screen,
 * keeping all state in static fields. inicial() creates and loads both ads only while Inicialed is
 * false. ShowBanner() calls it, then adds the banner layout only while posisioned is false.
 * clear() detaches the banner and resets both flags, so the next ShowBanner() rebuilds everything.
 * HOME.main must be set before any call, because every ad object and layout here is created with
 * it as context.
 */
package com.evneza;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.widget.RelativeLayout;

import client.client_class1;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/***************  كلاس التحكم في العرض  ************/

public class AdmobManager
 {
	
  public static AdView adView;  
  public  static  InterstitialAd interAd;
  public static AdRequest adRequest,adRequest2;
	
	/**
	 * Guards inicial() so the ads are built once; clear() sets it back to false.
	 */
	public static  boolean Inicialed=false;   
	
	/**
	 * Guards ShowBanner() so the banner layout is added to HOME's screen only once.
	 */
	public static  boolean posisioned=false;   
	
	public static  int num=1;
  public static boolean inicial()
    {
	 if(Inicialed==false)
	{
		   adRequest = new AdRequest.Builder().build();
		   interAd=new InterstitialAd(HOME.main);
		   interAd.setAdUnitId(client_class1.code); 
		   interAd.loadAd(adRequest);
		   
		   // banner
		   
			adRequest2 = new AdRequest.Builder().build();
			
			adView = new AdView(HOME.main);
		    adView.setAdUnitId(client_class1.code);
		    
		    // random lies in [0, 100), so each size is picked about half the time: 73.2 gives
		    // SMART_BANNER, 12.5 gives BANNER.
		    double random=Math.random()*100;
		    if(random>=50){
		    	adView.setAdSize(AdSize.SMART_BANNER);
		    }else{
		    	 adView.setAdSize(AdSize.BANNER); 
		    }
		   
		    // ShowBanner() puts the banner on HOME's screen.
		    adView.loadAd(adRequest2);	   
		   Inicialed=true;
	}
	
	
	  
	 // Returns true whether or not anything was built.
	 return true;
	}
  
  
  
  
	
	
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public static void ShowBanner()
	  { 
		// Builds the ads once, then puts the banner on HOME's screen until clear() takes it off.
		inicial();
		if(posisioned==false)
		{
			RelativeLayout layout=new RelativeLayout(HOME.main);
			RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			// The full-screen RelativeLayout is added with addContentView, which lays it over
			// HOME's own layout instead of replacing it, and the bottom rule pins the banner to
			// the screen's lower edge.
			layout.addView(adView, params);
			HOME.main.addContentView(layout, new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
			posisioned=true;
		}
	}

	
	
	
   
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public static void showInterstecial1()
	  {
		
	
	  try{  
		  // If the current interstitial has not finished loading, nothing is shown for this call.
		  if(interAd.isLoaded()){
		  interAd.show();
		  
		  }
		  
		  
		  
		  // A new interstitial is built and loaded on every call, shown or not, so a later call
		  // has a fresh ad; any exception, such as interAd being null before inicial() ran, ends
		  // the call silently.
		  adRequest = new AdRequest.Builder().build();
		  interAd=new InterstitialAd(HOME.main);
		  interAd.setAdUnitId(client_class1.code); 
		  interAd.loadAd(adRequest);
		  
	   // Starting from 1, successive calls leave num at 2, 0, 1, 2, 0, because reaching 3 resets
	   // it to 0.
	   num++;  
		   if(num>=3){
			   num=0;
		   
		   }
		   
		   
		   
	    }catch(Exception e){
	    	
			}
		
		
				  
	}
 
  
    /**
     * adView must already be placed by ShowBanner(), since the cast needs a RelativeLayout parent
     * to remove it from.
     */
    public static void clear()
    { 
    	
  	        
    	((RelativeLayout) adView.getParent()).removeView(adView); 
    	  
	        // Allows the next ShowBanner() to build new ad objects and put the banner on screen.
	        Inicialed=false; 
	        posisioned=false;
	
  
	}
}
