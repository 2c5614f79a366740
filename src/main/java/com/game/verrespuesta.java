/*
 * Shows the answer to a quiz question once it has been answered. The question, its correct answer
 * and the explanation arrive as Intent extras. The running correct and incorrect tallies are read
 * as strings from the SharedPreferences file named after MainActivity. onCreate loads a banner ad,
 * fills the views and wires two taps: one goes to home and one goes on to nivel1, and each
 * finishes this screen. The back key and the action-bar home item also open home, so leaving never
 * returns to the previous screen.
 */
package com.game;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class verrespuesta extends AppCompatActivity {
	private TextView textView1;
	private TextView textView2;
	private TextView textView7;
	private TextView textView8;
	private TextView textView9;
	TableRow nextxuestion;
	/**
	 * Static, so the value is shared by every instance and outlives this activity; onCreate sets
	 * it to 1, 2 or 3.
	 */
	static int numero;
	private Typeface Berlin;
	private AdView mAdView;
	private InterstitialAd mInterstitialAd;
	/**
	 * These are keys into the shared preferences file; a value is found only if it was stored
	 * under the identical string.
	 */
	private static final String MEDA_FB= "fb";
	private static final String PREG_1= "preg_1";
	private static final String PREG_CORRECTA= "correctos";
	private static final String PREG_INCORRECTA= "incorrectos";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);





		supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.verrespuestaxm);

		// The initialization result is ignored, and the banner request below is issued without
		// waiting for this callback.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});


		mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		mAdView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
// Code to be executed when an ad finishes loading.
			}

			@Override
			public void onAdFailedToLoad(LoadAdError errorCode) {
// Code to be executed when an ad request fails.
			}

			@Override
			public void onAdOpened() {
// Code to be executed when an ad opens an overlay that
// covers the screen.
			}

			@Override
			public void onAdClicked() {
// Code to be executed when the user clicks on an ad.
			}

			@Override
			public void onAdClosed() {
// Code to be executed when the user is about to return
// to the app after tapping on an ad.
			}
		});







		textView1 = (TextView) findViewById(R.id.textView1);
		Berlin = Typeface.createFromAsset(getAssets(),"fuentes/Berlin.TTF");
		textView1.setTypeface(Berlin);

		textView2 = (TextView) findViewById(R.id.textView2);
		Berlin = Typeface.createFromAsset(getAssets(),"fuentes/Berlin.TTF");
		textView2.setTypeface(Berlin);



		textView9 = (TextView) findViewById(R.id.textView9);
		Berlin = Typeface.createFromAsset(getAssets(),"fuentes/Berlin.TTF");
		textView9.setTypeface(Berlin);



		// The expected keys are pregunta, sendrespuescorre and xplicationres; a missing key yields
		// null, which TextView shows as empty text.
		Bundle bundle = getIntent().getExtras();


		// Math.random() lies in [0,1), so times 3 plus 1 lies in [1,4), and the cast truncates to
		// 1, 2 or 3; for example, 0.7 gives 3.1, then 3.
		numero = (int) ((Math.random() * 3) + 1);


				textView1 = (TextView)findViewById(R.id.textView1);
				textView2 = (TextView)findViewById(R.id.textView2);
				textView7 = (TextView)findViewById(R.id.textView7);
				textView8 = (TextView)findViewById(R.id.textView8);
textView9 = (TextView)findViewById(R.id.textView9);

nextxuestion=(TableRow)findViewById(R.id.tableRow5);

		TextView TextView03088 = (TextView) findViewById(R.id.TextView03088);
		TextView03088.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent f = new Intent(verrespuesta.this, home.class);
				startActivity(f);
				finish();
			}
		});



		textView1.setText(bundle.getString("pregunta"));
		textView2.setText(bundle.getString("sendrespuescorre"));
		textView9.setText(bundle.getString("xplicationres"));



		// Tallies are stored as strings; when a key is absent, the empty default leaves its view
		// blank.
		SharedPreferences prefs = this.getSharedPreferences(MainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
		String nombre_sin_rellenar = "";
		String correctos= prefs.getString(PREG_CORRECTA, nombre_sin_rellenar);
		String incorrectos= prefs.getString(PREG_INCORRECTA, nombre_sin_rellenar);

		textView7.setText(correctos);
		textView8.setText(incorrectos);



		// Starts nivel1 and finishes this screen, so the answer view is not kept on the back
		// stack.
		nextxuestion.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent f = new Intent(verrespuesta.this, nivel1.class);
				startActivity(f);
				finish();
			}
		});
	}



	/**
	 * Builds a share link from the stored question index plus one and marks the fb flag. It tries
	 * the Facebook app first and falls back to the web sharer if starting that fails.
	 */
	private void shareAppLinkViaFacebook() {
		SharedPreferences prefs = this.getSharedPreferences(MainActivity.class.getSimpleName(), Context.MODE_PRIVATE);


		String fb= prefs.getString(MEDA_FB, "");

		String nombre_sin_rellenar = "";
		String Pregunta_actua= prefs.getString(PREG_1, nombre_sin_rellenar);
		// Seeds PREG_1 with "0" on first use, so the parse below has a number to read.
		if(Pregunta_actua.equals("")){
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString(PREG_1, "0");
			editor.commit();
		}

		// Flags the share as attempted before any share activity actually starts.
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(MEDA_FB, "si");
		editor.commit();
		// For example, a stored "4" gives 5, which is appended after the fixed "0" in the page
		// path, making "05"; a non-numeric stored value makes parseInt throw here, outside the
		// try.
		int link= Integer.parseInt(prefs.getString(PREG_1, "")) + 1;

		String link01= "http://quizblog.example/2015/10/0"+ link + ".html";

// Share link on Facebook app
		try {
			Intent facebookIntent = new Intent(Intent.ACTION_SEND);
			facebookIntent.setType("text/plain");
			facebookIntent.putExtra(Intent.EXTRA_TEXT, link01);
			facebookIntent.setPackage("com.facebook.katana");
			startActivity(facebookIntent);

		} catch (Exception e) {
			Intent i = new Intent(Intent.ACTION_SEND);
			String sharerUrl = "https://www.facebook.com/sharer/sharer.php?u=" + link01;
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse(sharerUrl)));

		}

	}



	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		return MenuSelecciona(item);
	}
	private void CrearMenu(Menu menu)
	{
	}
	private boolean MenuSelecciona(MenuItem item)
      {
        // Only the action-bar home item is handled; any other item returns false, leaving it to
        // the framework.
        switch (item.getItemId())
        {
		    case android.R.id.home:
		           Intent home = new Intent(this, home.class);

		           startActivity(home);
		           finish();
		         

		           return true;
		         

        }
		return false;
		}
    @Override
    public boolean onKeyDown (int keyCode, KeyEvent event){
		    switch (keyCode){
		    
		    // Returning true consumes the menu key, so nothing further handles it.
		    case KeyEvent.KEYCODE_MENU:
		        return true;
		        
		    // Back opens home as a new start and finishes this screen, rather than popping to the
		    // previous activity.
		    case KeyEvent.KEYCODE_BACK:
		    	Intent home = new Intent(this, home.class);

		        startActivity(home);
		    finish();

		          return true;
		
		    }
		    // Any other key gets the default handling.
		    return super.onKeyDown(keyCode, event);
    }







}
