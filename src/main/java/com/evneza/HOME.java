/*
 * Home screen that stores itself in the static main field, shows the banner ad and wires four
 * image buttons. main is assigned first in onCreate, because AdmobManager builds every ad object
 * and layout with HOME.main as its context. b_url, ib10 and fr_button each start their link or
 * activity and then ask AdmobManager for an interstitial. b_propos only asks for the interstitial.
 */
package com.evneza;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import client.client_class1;

/***************  classe HOME  ************/

public class HOME extends Activity

{ 
	 /**
	  * Replaced by each new HOME instance; AdmobManager reads it on every call.
	  */
	 public static HOME main;   
	      
       @Override
		protected void onCreate(Bundle savedInstanceState)
		   {
		   main=this;   
            super.onCreate(savedInstanceState);
		    setContentView(R.layout.activity_home); 
		    setTitle( getResources().getString(R.string.app_name)); 
		    // Runs after setContentView, so the banner layout added through addContentView sits on
		    // top of this screen's layout; it is added only once while posisioned stays true.
		    AdmobManager.ShowBanner();    
		    
		    ImageButton b_propos = (ImageButton)findViewById(R.id.b_propos);
		    b_propos.setOnClickListener(new View.OnClickListener() {
		        public void onClick(View v) {
		        	 
		            AdmobManager.showInterstecial1();
		             
		        }
		    });    
		    
		    ImageButton b_url = (ImageButton)findViewById(R.id.b_url);
		    b_url.setOnClickListener(new View.OnClickListener() {
		        public void onClick(View v) {
		        	// Reads the link from client_class1, so changing it there changes this button.
		        	Uri uri = Uri.parse(client_class1.url1); 
		 			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		 			startActivity(intent);
		        	 AdmobManager.showInterstecial1(); 
		        }
		    });
		    
		    
		    ImageButton ib10 = (ImageButton)findViewById(R.id.ib10);
		    ib10.setOnClickListener(new View.OnClickListener() {
		        public void onClick(View v) {
		        	// start Android_App_Maker 	
		        	  Intent myIntent = new Intent(HOME.this, App_Maker.class);
					  HOME.this.startActivity(myIntent); 
		        	 AdmobManager.showInterstecial1(); 
		        }
		    });
		    
		    ImageButton fr_button = (ImageButton)findViewById(R.id.fr_button);
		    fr_button.setOnClickListener(new View.OnClickListener() {
		        public void onClick(View v) {
		        	  // Opens the music player screen, then asks for an interstitial.
		        	  Intent myIntent = new Intent(HOME.this, Fr_version.class);
					  HOME.this.startActivity(myIntent); 
		        	 AdmobManager.showInterstecial1(); 
		        }
		    });  

		   }

       
       
}
