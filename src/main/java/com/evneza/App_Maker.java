/*
 * Inflates the activity_app_maker layout and sets the window title from the app_name string; it
 * keeps no state of its own.
 */
package com.evneza;

import android.app.Activity;
import android.os.Bundle;

/***************class App_Maker  ************/

public class App_Maker extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState)
	 {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_maker);
	    setTitle( getResources().getString(R.string.app_name));
    }

}
