/*
 * Splash activity that shows the activity_splash layout with progress bar pb1 before handing over
 * to HOME.
 */
package com.evneza;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

/***************class Opening_Anime  ************/

public class Opening_Anime extends Activity {
    private ProgressBar pb1;
    /**
     * Never changes from 0, so the bar is set to 0 after the wait.
     */
    private int mProgressStatus = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
	 {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);    
	    setTitle( getResources().getString(R.string.app_name));
	    
        pb1 = (ProgressBar) findViewById(R.id.pb1);
        // Waits 5 seconds on a background thread, then opens HOME and closes the splash, unless
        // the user has closed the splash already.
        Thread timer = new Thread() {
            @Override
			public void run() { 
            	try {     
                    sleep(5000);   
                   
                    pb1.setProgress(mProgressStatus); 
                     
                } catch (Exception e) {
                    // Returning here still runs the finally block, so an interrupted sleep opens
                    // HOME straight away unless the splash is finishing.
                    return;
                } finally {
                    if (!Opening_Anime.this.isFinishing()) {
                        Intent myIntent = new Intent(Opening_Anime.this,HOME.class);
                        Opening_Anime.this.startActivity(myIntent);
                        // Finishing the splash keeps it out of the back stack behind HOME.
                        Opening_Anime.this.finish();
                    }
                }
            }
        };
        timer.start();
    }

}
