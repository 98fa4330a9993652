/*
 * Music player screen that pairs a list of fourteen tracks with one shared MediaPlayer in pm, a
 * SeekBar kept in step by polling threads, and play, stop and ad buttons. Picking a row releases
 * pm, creates a player for that row's raw resource and starts it. onPrepared then sizes sb1 and
 * starts a thread that copies the position into sb1. pm is swapped or released while holding the
 * activity's monitor, which the polling threads also lock. onPause stops pm, onResume replaces it
 * with an a_0 player, and onDestroy releases it and nulls it to end polling.
 */
package com.evneza;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import musique.musique_2;

public class Fr_version extends Activity implements MediaPlayer.OnPreparedListener {
	public MediaPlayer pm;
	public SeekBar sb1;
	 Fr_version main;
	public ImageButton b1;
	public ImageButton b2;
	public TextView tv1;
	/**
	 * Tracks whether pm was last started or paused by this screen; b1 reads it to choose between
	 * start and pause, and b2, row clicks and onPause update it.
	 */
	public boolean play = false;
	/**
	 * Row positions in the ListView index straight into this list, so its order is the order shown
	 * on screen.
	 */
	public List<musique_2> list_music = new ArrayList<musique_2>();
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		setTitle( getResources().getString(R.string.app_name));
		
		    // list_music is filled before the adapter is built from it and before row clicks can
		    // read it.
		    add_music();
		    add_layout_list();
		    
		    // Starts with a_1; onResume then swaps pm for a_0 and sizes sb1 for it.
		    pm = MediaPlayer.create(this,R.raw.a_1);
		    sb1 = (SeekBar) findViewById(R.id.sb1);
				// Called directly because MediaPlayer.create returns a player that is already
				// prepared and no prepared listener is registered; this sizes sb1 and starts the
				// first polling thread.
				onPrepared(pm);

				sb1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			    @Override
			    public void onStopTrackingTouch(SeekBar seekBar) {
			    }

			    @Override
			    public void onStartTrackingTouch(SeekBar seekBar) {
			    }

			    @Override
			    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			        // Only user drags move the player; setProgress calls from the polling thread
			        // and the buttons arrive with fromUser false, so they never feed back into
			        // seekTo.
			        if (pm != null && fromUser) {
			        	pm.seekTo(progress);
			        }
			    }
			});
				
				
				
				 
				// creer un button 
				b1 = (ImageButton)findViewById(R.id.ib1);
				
				b1.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						// b2 prepares pm again after its stop, and onResume replaces the player
						// that onPause stopped, so pm.start() here always has a ready player.
						if (!play) {
					        pm.start();
					        play = true;
					        b1.setImageResource(R.drawable.pause_button);
					    }
					    else {
					        pm.pause();
					        play = false;
					        b1.setImageResource(R.drawable.play_button);
					    }
					}
				});
				
				b2 = (ImageButton)findViewById(R.id.ib8);
			    b2.setOnClickListener(new View.OnClickListener() {
			        public void onClick(View v) {
			        	sb1.setProgress(1);
			        	// A stopped player cannot start until prepare() runs again; if prepare()
			        	// throws, the error is ignored and play is still reset.
			        	pm.stop();
			        	try {
			        		pm.prepare();
			        	} catch (Exception e) {
			        	}
			            play = false;
			            // Starts a further polling thread for the rewound player.
			            onPrepared(pm);
			        }
			    });
				
			    
			 // click on bottom propos 
			    ImageButton b_propos = (ImageButton)findViewById(R.id.b_propos);
			    b_propos.setOnClickListener(new View.OnClickListener() {
			        public void onClick(View v) {
			        	 // b_propos only asks AdmobManager for an interstitial.
			        	 AdmobManager.showInterstecial1();
			        }
			    }); 
			    
			    
			    ImageButton b_url = (ImageButton)findViewById(R.id.b_url);
			    b_url.setOnClickListener(new View.OnClickListener() {
			        public void onClick(View v) {
			        	 // Opens the developer page in a viewing app, then asks for an
			        	 // interstitial.
			        	 Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=example-developer&hl=fr"); 
			 			 Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			 			startActivity(intent); 
			 			 
			 			AdmobManager.showInterstecial1(); 
			        }
			    });
			    ImageButton ib10 = (ImageButton)findViewById(R.id.ib10);
			    ib10.setOnClickListener(new View.OnClickListener() {
			        public void onClick(View v) {
			        	  // Opens App_Maker, then asks for an interstitial.
			        	  Intent myIntent = new Intent(Fr_version.this, App_Maker.class);
						  Fr_version.this.startActivity(myIntent);
			        	 AdmobManager.showInterstecial1(); 
			            
			             
			        }
			    });
			    click_callback();
	}
	
	/**
	 * Each row's id argument equals its list position, 0 to 13, and its last argument is the raw
	 * resource a_0 to a_13 in the same order.
	 */
	public void add_music(){
	// ajouter nouveau list jdida
			    	
	    list_music.add(new musique_2(0,getResources().getString(R.string.a1),"opning 1 ",R.drawable.song,"OP : 1",R.raw.a_0));
	    list_music.add(new musique_2(1,getResources().getString(R.string.a17),"opning 1 ",R.drawable.song,"OP : 1",R.raw.a_1));
	    list_music.add(new musique_2(2,getResources().getString(R.string.a18),"opning 1 ",R.drawable.song,"OP : 2",R.raw.a_2));
	    list_music.add(new musique_2(3,getResources().getString(R.string.a8),"opning 6 ",R.drawable.song,"OP : 1",R.raw.a_3));
	    list_music.add(new musique_2(4,getResources().getString(R.string.a9),"opning 1 ",R.drawable.song,"OP : 1",R.raw.a_4));
	    list_music.add(new musique_2(5,getResources().getString(R.string.a5),"opning 1 ",R.drawable.song,"OP : 1",R.raw.a_5));
	    list_music.add(new musique_2(6,getResources().getString(R.string.a6),"opning 1 ",R.drawable.song,"OP : 1",R.raw.a_6));
	    list_music.add(new musique_2(7,getResources().getString(R.string.a11),"opning 1 ",R.drawable.song,"OP : 1",R.raw.a_7));
	    
	    list_music.add(new musique_2(8,getResources().getString(R.string.a12),"opning 6 ",R.drawable.song,"OP : 1",R.raw.a_8));
	    list_music.add(new musique_2(9,getResources().getString(R.string.a13),"opning 1 ",R.drawable.song,"OP : 1",R.raw.a_9));
	    list_music.add(new musique_2(10,getResources().getString(R.string.a14),"opning 1 ",R.drawable.song,"OP : 1",R.raw.a_10));
	    list_music.add(new musique_2(11,getResources().getString(R.string.a15),"opning 6 ",R.drawable.song,"OP : 1",R.raw.a_11));
	    list_music.add(new musique_2(12,getResources().getString(R.string.a16),"opning 1 ",R.drawable.song,"OP : 1",R.raw.a_12));
	    list_music.add(new musique_2(13,getResources().getString(R.string.a34),"opning 6 ",R.drawable.song,"OP : 1",R.raw.a_13));
	}
	
        public void add_layout_list(){
		    // The adapter is built over list_music itself, so each row shows the track at the same
		    // position.
		    final ArrayAdapter<musique_2> adapter = new MyListAdapter();
		    ListView list =(ListView)findViewById(R.id.lv1);
		list.setAdapter(adapter);
		
		
		
		}
        
		@Override
		public void onPrepared(MediaPlayer mps) {
			// Ignores its argument and reads pm; getDuration is in milliseconds, so sb1's range,
			// the polled progress and seekTo all share one unit.
			sb1.setMax(pm.getDuration());
			// Create a thread to update position of SeekBar.
		    Thread mThread = new Thread(new Runnable() {
		        @Override
		        public void run() {
		            // Polls every 100 ms and stops when the position reaches the duration or pm
		            // becomes null, which onDestroy sets. A stopped or paused player never reaches
		            // the end, so threads started while the screen is open poll until then.
		            while (pm != null ) {
		                // The lock keeps the UI thread from releasing or replacing pm between these
		                // calls.
		                synchronized (Fr_version.this) {
		                    // The null check is repeated inside the lock because onDestroy can
		                    // null pm between the while test and taking the lock.
		                    if(pm == null || pm.getCurrentPosition()>=pm.getDuration()){
		                        break;
		                    }

		                    sb1.setProgress(pm.getCurrentPosition());

		                    Message msg = new Message();
		                	int millis = pm.getCurrentPosition();
		                    // Whole seconds of the position, e.g. 65432 ms gives 65.
		                    msg.obj = millis/1000;
		                }

		                try {
		                    Thread.sleep(100);
		                } catch (InterruptedException e) {
		                    e.printStackTrace();
		                }
		            }
		        }
		    });
		    // Start thread
		    mThread.start();
		}
		
		
	 private void click_callback(){
			ListView list1 =(ListView)findViewById(R.id.lv1);
			list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				  @Override
				  public void onItemClick(AdapterView<?> parent, View viewClicked,
				    int position, long id) {
				   // position indexes list_music directly, which holds because the adapter lists
				   // it in order.
				   musique_2 click_music = list_music.get(position);
				   String message=position+"-  "+click_music.nom;
				   Toast.makeText(Fr_version.this, message,Toast.LENGTH_LONG).show();
				   sb1.setProgress(0);
				   // The old player is stopped and released before being replaced.
				   pm.stop();
				   synchronized (Fr_version.this) {
				       pm.release();
				       pm = MediaPlayer.create(Fr_version.this,click_music.song_ref);
				   }
				   // create returns a prepared player, so start() can follow without prepare().
				   pm.start();
				   play=true;
                   // Starts a polling thread for the new player; earlier threads read the pm field
                   // on each loop, so they also follow the new player.
                   onPrepared(pm);
                   tv1=(TextView)findViewById(R.id.text_song);
                   // For row 3 the label reads two spaces, then "3- " and that row's title.
                   tv1.setText("  " +click_music.id+ "- "+click_music.nom);
				  }
				 });
			 
		}

	 @Override
	 protected void onPause() {
	  super.onPause();
	        // The stopped player is not prepared again here because onResume releases and replaces
	        // it.
	        sb1.setProgress(1);
		pm.stop();
        play = false;
        // Resizes sb1 and starts another polling thread, which moves to the new player once
        // onResume swaps pm.
        onPrepared(pm);
	  
	 }
	 
	 
	 @Override
	 protected void onResume() {
	  super.onResume();
	  // Replaces pm with a new a_0 player each time the screen resumes. This includes the first
	  // start, which releases the a_1 player made in onCreate. sb1 is sized for the new player.
	  synchronized (this) {
	      pm.release();
	      pm = MediaPlayer.create(this,R.raw.a_0);
	  }
	  sb1.setMax(pm.getDuration());
	  
	 }

	 @Override
	 protected void onDestroy() {
	  super.onDestroy();
	  // Ends the polling threads and frees the last player.
	  synchronized (this) {
	      pm.release();
	      pm = null;
	  }
	 }
	
	/**
	 * Row views may be reused through convertView, so getView sets the image, name and annee on
	 * every call rather than only on new rows.
	 */
	private class MyListAdapter extends ArrayAdapter<musique_2>{

		public MyListAdapter(){
			super(Fr_version.this,R.layout.item_music, list_music);
			
		}
		//call getView in ArrayAdapter when create listView
		@Override
				public View getView(int position, View convertView, ViewGroup parent){
			View item_view=convertView;
			if(item_view==null){
				// Inflated with attachToRoot false so that the ListView attaches the row itself.
				item_view=getLayoutInflater().inflate(R.layout.item_music, parent, false);
			}
			musique_2 current_musique=list_music.get(position);
			//find out the Image
			ImageView imageView = (ImageView)item_view.findViewById(R.id.image_music);
			imageView.setImageResource(current_musique.image);
			//find out the Nam 
			TextView nametext = (TextView)item_view.findViewById(R.id.name_music);
			nametext.setText(current_musique.nom);
			//find out the Annee
			TextView idtext = (TextView)item_view.findViewById(R.id.annee_music);
			idtext.setText(current_musique.annee);
			
			return item_view;
		}
	}
}
