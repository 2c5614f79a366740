/*
 * Shows the screen after a right answer: it plays a sound, fills three text views from the intent
 * extras pregunta, resputauser and xplicationres, and adds one to the stored count of correct
 * answers. The counts and the rated flag live as strings in the preferences file named after
 * MainActivity, which home also reads and seeds, so the correct count must already hold an integer
 * when this screen opens. Rows and buttons lead back to home, on to nivel1, or to the store
 * listing, and the back key also goes to home.
 */
package com.game;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

import java.util.Arrays;

public class correcto extends AppCompatActivity {

	TextView TextView01;
	MediaPlayer mp;
	private Typeface Angri;
	private TextView textView1;
	private TextView textView2;
	/**
	 * These key strings must match the ones home uses, since both screens read and write the same
	 * stored values.
	 */
	private static final String PREG_CORRECTA = "correctos";
	private static final String PREG_INCORRECTA = "incorrectos";
	private TextView textView8;
	private TextView textView9;
	TextView textView3;
	private Typeface Berlin;
	private static final String MEDA_FB = "fb";
	private static final String PUNTUAR_CAL = "califi";
	private static final String PREG_1 = "preg_1";
	static int numero = 0;
	TableRow nexcuestion;
	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.correctoxm);

		TextView01 = (TextView) findViewById(R.id.TextView01);
		// The sound starts on every onCreate, so it plays again whenever this screen is created.
		// onDestroy releases it.
		mp = MediaPlayer.create(this, R.raw.muibien);
		mp.start();
	
		TextView01 = (TextView) findViewById(R.id.TextView01);
		Angri = Typeface.createFromAsset(getAssets(), "fuentes/Angri.ttf");
		TextView01.setTypeface(Angri);

		textView1 = (TextView) findViewById(R.id.textView1);
		Berlin = Typeface.createFromAsset(getAssets(), "fuentes/Berlin.TTF");
		textView1.setTypeface(Berlin);

		textView2 = (TextView) findViewById(R.id.textView2);
		Berlin = Typeface.createFromAsset(getAssets(), "fuentes/Berlin.TTF");
		textView2.setTypeface(Berlin);

		textView3 = (TextView) findViewById(R.id.textView3);
		Berlin = Typeface.createFromAsset(getAssets(), "fuentes/Berlin.TTF");
		textView3.setTypeface(Berlin);

		
		// The extras bundle is used without a null check, so the launching intent must carry
		// extras; a key that is absent just yields null text.
		Bundle extras = getIntent().getExtras();
		SharedPreferences preferences_cali = getSharedPreferences(

				MainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
		// An empty default means a first run counts as not yet rated.
		String usuariocali = preferences_cali.getString(PUNTUAR_CAL, "");

		textView1 = (TextView) findViewById(R.id.textView1);
		textView2 = (TextView) findViewById(R.id.textView2);
		textView8 = (TextView) findViewById(R.id.textView8);
		textView9 = (TextView) findViewById(R.id.textView9);
		textView3 = (TextView) findViewById(R.id.textView3);

		textView1.setText(extras.getString("pregunta"));
		textView2.setText(extras.getString("resputauser"));
		textView3.setText(extras.getString("xplicationres"));

		nexcuestion = (TableRow) findViewById(R.id.tableRow6);

		TextView home = (TextView) findViewById(R.id.TextView03088);

		final TextView venta_rate = (TextView) findViewById(R.id.textView10);
		final ImageView imageView_rateup = (ImageView) findViewById(R.id.imageView9);

		// After either rate control has been tapped once, both stay hidden on every later result
		// screen, but not on the one where the tap happened.
		if (usuariocali.equals("calificado")) {
			venta_rate.setVisibility(View.GONE);
			imageView_rateup.setVisibility(View.GONE);
		}

		home.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent actividad2 = new Intent(correcto.this, home.class);
				startActivity(actividad2);
				finish();

			}
		});

		// Arrays.toString turns the id array into "[a, b]"; the substring drops the brackets and
		// replaceAll drops the commas, giving "a b". A one-item array such as ["x"] gives just
		// "x", which becomes the package id in both store links.
		String[] ids = this.getResources()
				.getStringArray(R.array.id);
		String idsTexto = Arrays.toString(ids);
		final String appIds = idsTexto.substring(1, idsTexto.length() - 1)
				.replaceAll(",", "");

		venta_rate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				try {

					// The market scheme targets the store app; if no activity can handle it,
					// ActivityNotFoundException is caught and the same listing opens as a web
					// page.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://details?id=" + appIds)));
				} catch (android.content.ActivityNotFoundException anfe) {
					startActivity(new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("http://play.google.com/store/apps/details?id="
									+ appIds)));

				}

				// The rated flag is written after the store launch with commit, which saves
				// synchronously, so the next result screen already hides the controls.
				SharedPreferences preferences_cali = getSharedPreferences(

				MainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
				String usuarioes = preferences_cali
						.getString(PUNTUAR_CAL, "");
				SharedPreferences.Editor editor_cali = preferences_cali
						.edit();
				editor_cali.putString(PUNTUAR_CAL, "calificado");
				editor_cali.commit();
			}
		});

		// Same steps as the text control, so tapping either one sets the same flag.
		imageView_rateup.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				try {

					startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://details?id=" + appIds)));
				} catch (android.content.ActivityNotFoundException anfe) {
					startActivity(new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("http://play.google.com/store/apps/details?id="
									+ appIds)));
				}
				SharedPreferences preferences_cali = getSharedPreferences(

				MainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
				String usuarioes = preferences_cali
						.getString(PUNTUAR_CAL, "");
				SharedPreferences.Editor editor_cali = preferences_cali
						.edit();
				editor_cali.putString(PUNTUAR_CAL, "calificado");
				editor_cali.commit();

			}
		});

		SharedPreferences preferences = getSharedPreferences(

		MainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
		String usuariocor = preferences
				.getString(PREG_CORRECTA, "");

		// The count is stored as a decimal string, for example "7" becomes "8". An empty value
		// makes parseInt throw, so it must already be seeded (home writes "0"). It is stored on
		// the first onCreate only, so a screen created again adds nothing.
		String ntspregcorre = String.valueOf(Integer
				.parseInt(usuariocor) + 1);

		if (savedInstanceState == null) {
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString(PREG_CORRECTA, ntspregcorre);
			editor.commit();
		}

		// The count is read back after the write, so on first creation the view shows the
		// incremented value, while the incorrect count is shown as stored.
		String preguntacorrecta = preferences.getString(PREG_CORRECTA, "");
		String preguntaincorrecta = preferences
				.getString(PREG_INCORRECTA, "");
		textView8.setText(preguntacorrecta);
		textView9.setText(preguntaincorrecta);
		
		
		// Starting nivel1 and finishing this screen means back from the next question does not
		// return here.
		nexcuestion.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent actividad2 = new Intent(correcto.this, nivel1.class);
				 
				startActivity(actividad2);
				finish();
				
			}
		});

	}

	/**
	 * Builds a blog page link from the stored progress: preg_1 is seeded with "0" when empty, so
	 * the parseInt below has a value, and the page number is progress plus one after a fixed "0",
	 * so "0" gives .../01.html and "12" gives .../013.html. The fb flag is set to "si" before
	 * sharing is tried, so it is set even if nothing is posted.
	 */
	private void shareAppLinkViaFacebook() {

		SharedPreferences preferences = getSharedPreferences(
				MainActivity.class.getSimpleName(), Context.MODE_PRIVATE);

		String medafainada = preferences.getString(MEDA_FB, "");
		String acumpreguntas = preferences.getString(PREG_1, "");
		if (acumpreguntas.equals("")) {
			SharedPreferences.Editor preguntaslaref = preferences.edit();
			preguntaslaref.putString(PREG_1, "0");
			preguntaslaref.commit();
		}

		SharedPreferences.Editor medafb = preferences.edit();
		medafb.putString(MEDA_FB, "si");
		medafb.commit();
		String numpreguntas = preferences.getString(PREG_1, "");

		String url = "http://quizblog.example/2015/10/0"
				+ (Integer.parseInt(numpreguntas) + 1) + ".html";

		// The plain-text send is aimed at the Facebook app package; if starting it throws, the
		// public web sharer opens in a browser with the same link.
		try {

			// checa si esta instalado ejecuta a actividad y publica
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			sendIntent.putExtra(Intent.EXTRA_TEXT, url);
			sendIntent.setPackage("com.facebook.katana");
			startActivity(sendIntent);
		} catch (Exception e) {

			Intent sendIntentxix = new Intent(Intent.ACTION_SEND);
			String sharerUrl = "https://www.facebook.com/sharer/sharer.php?u="
					+ url;

			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(sharerUrl)));

		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		CrearMenu(menu);
		return true;
	}

	private void CrearMenu(Menu menu) {
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return MenuSelecciona(item);
	}

	/**
	 * Handles only the up button, android.R.id.home, by opening home and finishing this screen;
	 * any other item returns false, reporting it as not handled.
	 */
	private boolean MenuSelecciona(MenuItem item) {
		boolean selezionar = true;

		switch (item.getItemId()) {

		case android.R.id.home:
			
			Intent actividad2 = new Intent( this,  home.class);
			startActivity( actividad2);			
			finish();
		
			break;	

		default:
			selezionar = false;

		}

		return selezionar;
	}
	
	/**
	 * Frees the player created in onCreate, which ends its playback.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mp.release();
	}

	/**
	 * The menu key is swallowed, and back opens home and finishes this screen instead of going to
	 * the previous activity; other keys get the default handling.
	 */
	@Override 
	
	public boolean onKeyDown(int keyCode, KeyEvent event){ 
		switch(keyCode){ 
		
		case KeyEvent.KEYCODE_MENU: 
			
			return true; 
			
		case KeyEvent.KEYCODE_BACK:
		
			Intent actividad2 = new Intent(this, home.class);
			startActivity(actividad2);
			finish();
			return true;

		} 
		return super.onKeyDown(keyCode, event); 
		} 
}
