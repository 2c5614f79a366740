/*
 * Shows a screen whose two labels use fonts loaded from assets and whose continue row plays a
 * click sound. The extras "saludreto" and "saludpregcapcio" decide which row is shown and where
 * continue leads: testfacil, or nivel1, possibly after an interstitial ad. Ad loading starts once
 * the Mobile Ads SDK has initialized. mInterstitialAd is shared by the load callback, the show
 * callbacks and the continue click, and each of them reads or clears it. Back always returns to
 * home, and the hardware menu key is consumed.
 */
package com.game;

import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class saludreto extends AppCompatActivity {
	

    
    private static final String SALUDOS_SERIO = "srios";

    
    private static final String SALUDOS = "saludos";
    private Typeface comic;
TableRow serio;
TableRow consejor;
TableRow continuar;
TextView TextView02;
private Typeface Angri;
TextView textView2;
TableRow tableRow2;
MediaPlayer mp; 
//-----------------------ANUNCIOS SERVIDOR-------------------------------------------------------------------------
private final String TAG = "AdMob";
/**
 * Holds the ad once onAdLoaded sets it, and is cleared when the ad is shown or fails to load; the
 * continue click checks it for null to pick between showing the ad and opening nivel1 directly.
 */
private InterstitialAd mInterstitialAd;
//-----------------------ANUNCIOS SERVIDOR-------------------------------------------------------------------------
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		// The no-title feature has to be requested before setContentView, because window features
		// can't be requested once content is set.
		super.onCreate(savedInstanceState);supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.saludreto);
		
		//--------------------ANUNCIOS------------------------------------------------------
		MobileAds.initialize(this, initializationStatus -> {createPersonalizedAd();
		});
		
		
		//--------------------ANUNCIOS------------------------------------------------------
		
		
		
		TextView02 = (TextView) findViewById(R.id.TextView02);
		comic = Typeface.createFromAsset(getAssets(), "fuentes/comic.ttf");
		TextView02.setTypeface(comic);
		
		textView2 = (TextView) findViewById(R.id.textView2);
		Angri = Typeface.createFromAsset(getAssets(), "fuentes/Angri.ttf");
		textView2.setTypeface(Angri);
		
		tableRow2 = (TableRow) findViewById(R.id.tableRow2); 
		
				
		
		// One player is created for the click sound and reused on every tap; onDestroy releases
		// it.
		mp= MediaPlayer.create(this, R.raw.clic);
		// continuar below is looked up by the same id, so this sound listener lasts only until a
		// branch below puts its own click listener on the same row.
		tableRow2.setOnClickListener(new View.OnClickListener() {

	        @Override
	        public void onClick(View v) {
	        	mp.start();
	        	}
	    });
		
		
		// continuar and tableRow2 refer to the same view, R.id.tableRow2.
		continuar = (TableRow) findViewById(R.id.tableRow2);
		consejor = (TableRow) findViewById(R.id.tableRow1);
		
		TableRow TableRow01 = (TableRow) findViewById(R.id.TableRow01);
		TableRow tableRow5 = (TableRow) findViewById(R.id.tableRow5);
		

		 Bundle extras = getIntent().getExtras();

		 String saludreto = extras.getString("saludreto"); 
		 // "onretop" in saludreto shows tableRow5 and makes continue open testfacil with no ad.
		 if (saludreto.equals("onreto")) {
		 tableRow5.setVisibility(View.VISIBLE);
		 continuar.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent i = new Intent(saludreto.this, testfacil.class);
					startActivity(i);
					finish();

				}});
			}
		 String saludpregcapcio = extras.getString("saludpregcapcio");
		 // "onretop" in saludpregcapcio shows TableRow01 and makes continue go to nivel1. If both
		 // extras match, this listener replaces the testfacil one, since a view keeps only one
		 // click listener.
		 if (saludpregcapcio.equals("onretop")) {
			 TableRow01.setVisibility(View.VISIBLE);
			 
			 continuar.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						// With an ad ready, the move to nivel1 happens in
						// onAdDismissedFullScreenContent, or in onAdFailedToShowFullScreenContent.
						// Without one, it happens here. finish runs in both cases.
						if (mInterstitialAd != null) {
						    mInterstitialAd.show(saludreto.this);				
						  } else {
						    Log.d("---AdMob", "The interstitial ad wasn't ready yet.");				
							Intent i = new Intent(saludreto.this, nivel1.class);
							startActivity(i);
							
						  }
						finish();

					}});
			 
			}
		 
	}
	
	 /**
	  * Builds a default request and starts the load; it is called from the SDK init callback, so
	  * loading begins only after the SDK is ready.
	  */
	 private void createPersonalizedAd() {	 
			
			AdRequest adRequest = new AdRequest.Builder().build();
			createInterstitialAd(adRequest);
	}
	
	    private void createInterstitialAd(AdRequest adRequest) {
			// Loading is asynchronous: until onAdLoaded runs, mInterstitialAd stays null and a
			// continue click goes straight to nivel1.
			InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest,
					new InterstitialAdLoadCallback() {
						@Override
						public void onAdLoaded(InterstitialAd interstitialAd) {
						mInterstitialAd = interstitialAd;
						Log.d("---AdMob", "onAdLoaded");

							
													
						
							// The content callback is attached right after loading, before the ad
							// can be shown, so a dismissal and a failure to show both lead to
							// nivel1.
							mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
							    @Override
							    public void onAdDismissedFullScreenContent() {
							   
							      Log.d("AdMob", "The ad was dismissed.");
								  
									Intent i = new Intent(saludreto.this, nivel1.class);
									startActivity(i);
							    }

							    @Override
							    public void onAdFailedToShowFullScreenContent(AdError adError) {
							    
							      Log.d("AdMob", "The ad failed to show.");
									// This screen has already finished, so nivel1 opens here too.
									Intent i = new Intent(saludreto.this, nivel1.class);
									startActivity(i);
							    }
							    
							    @Override
							    public void onAdShowedFullScreenContent() {
							     
							      // An interstitial can be shown only once, so the field is
							      // cleared here and a later click takes the no-ad path.
							      mInterstitialAd = null;
							      Log.d("AdMob", "The ad was shown.");
							    }
							  });	
							
						}

						@Override
						public void onAdFailedToLoad(LoadAdError loadAdError) {
						
							
						
						Log.d("---AdMob", loadAdError.getMessage());

							// With no ad loaded, the continue click opens nivel1 directly.
							mInterstitialAd = null;
							
							
						}
					});
	    }
	    
	    
	    
	
	
	@Override
   public boolean onCreateOptionsMenu (Menu menu) {
      // Inflate the menu; this adds items to the action bar if it is present.
      getMenuInflater().inflate(R.menu.main, menu);
      return true;
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // Handle action bar item clicks here.
      int id = item.getItemId();
      // The settings item is consumed with no action; other items go to the superclass.
      if (id == R.id.action_settings) {

        return true;
     }
     return super.onOptionsItemSelected(item);
   }
   
   @Override
   public boolean onKeyDown(int keyCode,KeyEvent event) {
   // The hardware menu key is swallowed, so it opens no menu.
   if (keyCode == KeyEvent.KEYCODE_MENU) {

       return true; 
   } 
   return super.onKeyDown(keyCode,event);
   }
   
   
   @Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the click-sound player that onCreate created.
		mp.release();
	}

   @Override
	public void onBackPressed() {
	
		   // Back starts home and finishes this screen instead of returning to the previous entry
		   // on the back stack.
		   Intent i = new Intent(this, home.class);
		   startActivity(i);
		   finish();
		}

}
