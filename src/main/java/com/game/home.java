/*
 * Runs the main menu: each creation sets up a banner ad, seeds the shared answer counts, shows the
 * correct and incorrect totals, and decides whether another question may start. The counts live as
 * decimal strings in the preferences file named after MainActivity, which correcto increments and
 * parses, so the seeding here has to run before either screen parses them. The next-question row
 * opens saludreto unless the level table marks the limit, the restart row shows an interstitial
 * when one is loaded and then asks before resetting progress, and the medal icons only show
 * toasts.
 */
package com.game;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class home extends AppCompatActivity {

/**
 * These keys name values in the shared preferences file; PREG_CORRECTA, PREG_INCORRECTA, MEDA_FB
 * and PREG_1 are the same strings correcto uses, and SALUDOS is only touched here when progress is
 * reset.
 */
private static final String SALUDOS = "saludos";
private static final String PREG_CORRECTA = "correctos";
private static final String PREG_INCORRECTA = "incorrectos";
private static final String MEDA_FB = "fb";
private static final String PREG_1 = "preg_1";
TableRow nexcuestion,descargarpre;
private AdView mAdView;
TextView TextView01, textView5;
private TextView textView1;
private TextView textView2;
private TextView textView8;
private TextView textView9;
TableRow reiniciar;
private ImageView fbmeda;
private ImageView medaplata;
private ImageView medaoro;
private ImageView trofeo;
private ImageView alien;
/**
 * Null until a load succeeds, and set back to null once the ad is shown or a load fails, so each
 * loaded ad is shown at most once.
 */
private InterstitialAd mInterstitialAd;
private static final String TOODOS = "todos";
private static final String ALTOPUNTAJE = "fullpunta";
/**
 * limitgame is static, so it outlives this screen and keeps its last value until the level lookup
 * in onCreate finds a matching entry; the next-question handler compares it with "fin".
 */
public static String limitgame="";//limite
public static String globnumpreg="2";

private Typeface Angri;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.home);
		
        // The completion callback is empty and the banner request below does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);
        // The same request object is reused for the interstitial load further down.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
            }
        });

		
		textView5 = (TextView) findViewById(R.id.textView5);
		Angri = Typeface.createFromAsset(getAssets(), "fuentes/Angri.ttf");
		textView5.setTypeface(Angri);
		
		TextView01 = (TextView) findViewById(R.id.TextView01);
		Angri = Typeface.createFromAsset(getAssets(), "fuentes/Angri.ttf");
		TextView01.setTypeface(Angri);
		
		/*publicidad**/
		Bundle extras7 = getIntent().getExtras();
		// An interstitial is requested only when home was started with a publi extra; otherwise
		// mInterstitialAd stays null and the restart row goes straight to the dialog.
		if (extras7 != null) {
		  if (extras7.containsKey("publi")) {
				InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000", adRequest, new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
						// The mInterstitialAd reference will be null until
						// an ad is loaded.
						mInterstitialAd = interstitialAd;
						Log.i("ContentValues", "onAdLoaded");
						mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
							@Override
							public void onAdDismissedFullScreenContent() {
								// Called when fullscreen content is dismissed.
								Log.d("TAG", "The ad was dismissed.");
							}

							@Override
							public void onAdFailedToShowFullScreenContent(AdError adError) {
								// Called when fullscreen content failed to show.
								Log.d("TAG", "The ad failed to show.");
							}

							@Override
							public void onAdShowedFullScreenContent() {
								// Called when fullscreen content is shown.
								// Make sure to set your reference to null so you don't
								// show it a second time.
								mInterstitialAd = null;
								Log.d("TAG", "The ad was shown.");
							}
						});
					}

					@Override
					public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
						// Handle the error
						Log.i("ContentValues", loadAdError.getMessage());
						mInterstitialAd = null;
					}
				});
			}
		}


		textView8 = (TextView) findViewById(R.id.textView8);
		textView9 = (TextView) findViewById(R.id.textView9);
		fbmeda = (ImageView) findViewById(R.id.ImageView04);//facebook
		medaplata =  (ImageView) findViewById(R.id.ImageView03);//plata
		medaoro =  (ImageView) findViewById(R.id.imageView8);//oro
		trofeo = (ImageView) findViewById(R.id.ImageView05);//trofeo
		alien = (ImageView) findViewById(R.id.imageView9);
		
		nexcuestion = (TableRow) findViewById(R.id.tableRow6);
		reiniciar = ( TableRow)findViewById(R.id.TableRow01);
		descargarpre= ( TableRow)findViewById(R.id.TableRow02);
		
		TableRow opcionesgosa = (TableRow) findViewById(R.id.tableRow2);
        TableRow slocacion = (TableRow) findViewById(R.id.tableRow1);
  
		SharedPreferences preferences = getSharedPreferences(

		MainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
		String usuariocor = preferences
				.getString(PREG_CORRECTA, "");
		String usuarioinc = preferences.getString(
				PREG_INCORRECTA, "");
		String usuariomeda = preferences.getString(MEDA_FB,
				"");
		String usuariopunmax = preferences.getString(ALTOPUNTAJE,
				"");

		// If any of the three keys is empty, the counts are written as "0" together, and the high
		// score too where the reflex game has not set it. This keeps the parseInt calls here and in
		// correcto from failing on first run.
		if (usuariocor.equals("") || usuarioinc.equals("") || usuariopunmax.equals("")) {
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString(PREG_CORRECTA, "0");
			editor.putString(PREG_INCORRECTA, "0");
			// A stored high score is written back unchanged, so only an empty one becomes "0".
			editor.putString(ALTOPUNTAJE, usuariopunmax.equals("") ? "0" : usuariopunmax);
			editor.commit();
		}

		// These are read again after the possible seeding, so they are never empty here; the
		// parseInt below and in the next-question handler need each stored value to be a plain
		// integer.
		String preguntacorrecta = preferences.getString(PREG_CORRECTA,"");
		String preguntaincorrecta = preferences.getString(PREG_INCORRECTA,"");
		String preguntapuntajemax = preferences.getString(ALTOPUNTAJE, "");

		textView8.setText(preguntacorrecta);
		textView9.setText(preguntaincorrecta);
		
		int maxresultados =Integer.parseInt(preguntacorrecta);
		
		// The ad is shown first and the dialog is opened right after, so the dialog appears
		// whether or not an ad was ready.
		reiniciar.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				/*publicidad*/
				if (mInterstitialAd != null) {
					mInterstitialAd.show(home.this);


				} else {
					Log.d("TAG", "The interstitial ad wasn't ready yet.");
				}

				alertaone();
			}
		});
		
		/*descargar preguntas**/
		descargarpre.setOnClickListener(new View.OnClickListener() {

			// Only shows a notice toast; nothing is downloaded.
			@Override
			public void onClick(View v) {
				Context context = home.this;
				Toast toast1 = Toast.makeText(context, "No disponible, vuelve despu\u00ef\u00bf\u00bds gracias.", Toast.LENGTH_SHORT);
				
				toast1.show();
						   
				
			}
		});
		
		
		// The medal, trophy and alien icons each show a toast naming the award and its threshold;
		// none of them checks the counts, and their visibility is not changed here.
		fbmeda.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Context context = home.this;
				Toast toast1 = Toast.makeText(context, "Medalla de Facebook (por compartir)", Toast.LENGTH_SHORT);
				
				toast1.show();
						   
				
			}
		});
		
		
		medaplata.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Context context = home.this;
				Toast toast1 = Toast.makeText(context, "Medalla de plata (8 preguntas correctas)  ", Toast.LENGTH_SHORT);
				
				toast1.show();
						   
				
			}
		});
		
		
		
		medaoro.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Context context = home.this;
				Toast toast1 = Toast.makeText(context, "Medalla de oro (14 preguntas correctas)", Toast.LENGTH_SHORT);
				
				toast1.show();
						   
				
			}
		});
		
		
		trofeo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Context context = home.this;
				Toast toast1 = Toast.makeText(context, "TROFEO (39 preguntas correctas)  ", Toast.LENGTH_SHORT);
				
				toast1.show();
						   
				
			}
		});
		
		
		alien.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Context context = home.this;
				Toast toast1 = Toast.makeText(context, "ALIEN (70 preguntas correctas\u00ef\u00bf\u00bdno eres de este mundo\u00ef\u00bf\u00bd)  ", Toast.LENGTH_SHORT);
				
				toast1.show();
						   
				
			}
		});
		
		
		/*limite de the game**/
		String numpreguntas = preferences.getString(PREG_1, "");
		String siguientepreg;
		// preg_1 holds the progress reached; empty means none, so the next question is "1",
		// otherwise it is the stored value plus one, e.g. "4" gives "5".
		if(numpreguntas.equals("")){
		    siguientepreg = "1";//vacio
		}else{
		    siguientepreg = String.valueOf(Integer.parseInt(numpreguntas) + 1);		
			}
		
        // Each entry of cuestionnivel_botones_1 is split on "_", and the first one whose number
        // part equals the next question sets limitgame to its second part; e.g. with next question
        // "5", an entry "5_fin" sets "fin" and the loop stops. If nothing matches, limitgame keeps
        // its earlier value, and a matching entry needs text after the underscore or the index 1
        // access throws.
        String[] arrayString = this.getResources().getStringArray(
                R.array.cuestionnivel_botones_1);
        for (int i = 0; i < arrayString.length; i++) {
            String[] avans = arrayString[i].split("_");
            if (avans[0].trim().equals(siguientepreg.trim())) {
            	limitgame= avans[1];
            break;
            }
        }
		
		
		/*proximo juego**/
		nexcuestion.setOnClickListener(new View.OnClickListener() {

			// preguntacorrecta and preguntaincorrecta are the strings captured when this screen
			// was created, not values re-read at click time. Reaching the limit only shows a
			// toast; otherwise saludreto starts with the saludpregcapcio and saludreto extras and
			// home finishes, so back from there does not return to this instance.
			@Override
			public void onClick(View v) {
			int n = Integer.parseInt(globnumpreg);
				int preguntcorrecta = Integer.parseInt(preguntacorrecta);
				int preguntincorrecta = Integer.parseInt(preguntaincorrecta);
				
					if(limitgame.equals("fin")){
					Context context = home.this;
					Toast toast = Toast.makeText(context, "Limite de preguntas.", Toast.LENGTH_SHORT);
					
					toast.show();			     
					}else{
						Intent actividad2 = new Intent(home.this, saludreto.class);			
						actividad2.putExtra("saludpregcapcio","onretop");	
						
						actividad2.putExtra("saludreto","ofreto");	
						startActivity(actividad2);
						finish();
						}
				}
			
		
		});

	}

	/**
	 * Same steps as the sharing method in correcto: preg_1 is seeded with "0" when empty, the fb
	 * flag becomes "si" before sharing, and the link uses progress plus one after a fixed "0",
	 * e.g. stored "2" gives .../03.html.
	 */
	private void shareAppLinkViaFacebook() {
		
		SharedPreferences preferences = getSharedPreferences(
				MainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
		
		String medafainada = preferences.getString(MEDA_FB, "");
		String acumpreguntas = preferences.getString(PREG_1, "");
		if(acumpreguntas.equals("")){
			SharedPreferences.Editor preguntaslaref = preferences.edit();
			preguntaslaref.putString(PREG_1, "0");
			preguntaslaref.commit();
		}
		
		SharedPreferences.Editor medafb = preferences.edit();
		medafb.putString(MEDA_FB, "si");
		medafb.commit();		
		
		
		String numpreguntas = preferences.getString(PREG_1, "");

		String url = "http://quizblog.example/2015/10/0"+(Integer.parseInt(numpreguntas)+1)+".html";
		
		
		// If the app-targeted send throws, the catch opens the web sharer with the link passed as
		// its u parameter.
		try {
		 
		//checa si esta instalado ejecuta a actividad y publica
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		  sendIntent.setType("text/plain");
		  sendIntent.putExtra(Intent.EXTRA_TEXT, url);
		  sendIntent.setPackage("com.facebook.katana");
		  startActivity(sendIntent);		
		} catch (Exception e) {
			
			Intent sendIntentxix = new Intent(Intent.ACTION_SEND);
			String sharerUrl = "https://www.facebook.com/sharer/sharer.php?u=" + url;
			
			startActivity(new Intent(Intent.ACTION_VIEW,
			Uri.parse(sharerUrl)));
			
		}
	    
		
	}
	
	/**
	 * Cancel calls alertaNo, which has an empty body, so only SI changes anything, by calling
	 * alertaSi.
	 */
	public void alertaone(){
		new AlertDialog.Builder(this)
		.setTitle("\u00c2\u00bfESTA SEGURO DE REINICIAR LAS PREGUNTAS?")

		.setNegativeButton("CANCELAR", new DialogInterface.OnClickListener() {

			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				alertaNo();
				
			}
		})
        .setPositiveButton("SI", new DialogInterface.OnClickListener() {
		
			@Override
			public void onClick(DialogInterface dialog, int which) {
				alertaSi();			
				
			}
		}).create().show();
		
	}
	    
	public void alertaNo(){
		
	}

	/**
	 * Resets the correct and incorrect counts and preg_1 to "0" and clears the fb and saludos
	 * values, while fullpunta and the califi flag written by correcto keep their values; commit
	 * saves before home restarts.
	 */
	public void alertaSi() {
		SharedPreferences.Editor editss = getSharedPreferences(
				MainActivity.class.getSimpleName(), Context.MODE_PRIVATE)
				.edit();

		editss.putString(PREG_CORRECTA, "0");

		editss.putString(PREG_INCORRECTA, "0");
		editss.putString(PREG_1, "0");
		editss.putString(MEDA_FB, "");
		editss.putString(SALUDOS ,"");
		editss.commit();

		// A fresh home runs onCreate again, so the views show zeros and the level lookup runs for
		// next question 1; the new intent has no publi extra, so no interstitial loads.
		Intent actividad2 = new Intent(this, home.class);
		startActivity(actividad2);
		finish();

	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	/**
	 * action_settings is reported as handled without doing anything else; other items get the
	 * default handling.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Only the menu key is swallowed; back gets the default handling here, unlike correcto, where
	 * it opens home.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {

		case KeyEvent.KEYCODE_MENU:

			return true;

		}
		return super.onKeyDown(keyCode, event);
	}
	
	
}
