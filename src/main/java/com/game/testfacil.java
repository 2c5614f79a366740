package com.game;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;
import java.util.TimerTask;

/**
 * One round: a random direction is shown and spoken, and the player must tap the matching arrow
 * before the bar fills. All counters live as strings in the SharedPreferences file named after
 * MainActivity.
 */
public class testfacil extends AppCompatActivity {
	
	private Vibrator vxx;
private TextView maxpuntajx;

/**
 * TOODOS counts correct answers toward the jump to testrefl. CONTADORERRO counts errors,
 * CONTADORPUB is the current score, and ALTOPUNTAJE is the high score ("fullpunta" is also used
 * literally below).
 */
private static final String TOODOS = "todos";
private static final String CONTADORERRO = "ero";
private static final String CONTADORPUB = "ct";
private static final String ALTOPUNTAJE = "fullpunta";
//contadores
private SeekBar SeekBar;
private MiTareaAsincrona tarea1;
private MediaPlayer mp; 
int timegame;
int totalinter;
	final Handler handler = new Handler() {@Override public void handleMessage(Message msg) {
		Intent i = new Intent(testfacil.this, home.class);i.putExtra("publi", "publion");
		startActivity(i);
		finish();}};
//---------------------------------------------------------------------------------------
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.testfacil);
		
		vxx=(Vibrator)getSystemService(VIBRATOR_SERVICE);
		
		TextView TextView01 = (TextView) findViewById(R.id.TextView01);
		TextView TextView02 = (TextView) findViewById(R.id.TextView02);
		TextView textView3 = (TextView) findViewById(R.id.textView3);
		TextView textView4 = (TextView) findViewById(R.id.textView4);
		TextView textView5 = (TextView) findViewById(R.id.textView5);
		TextView textView6 = (TextView) findViewById(R.id.textView6);
		maxpuntajx =  (TextView) findViewById(R.id.textView7);
		
		
		ImageView imageView6 = (ImageView) findViewById(R.id.imageView6);
		ImageView imageView7 = (ImageView) findViewById(R.id.imageView7);
		ImageView imageView2 = (ImageView) findViewById(R.id.imageView2);
		ImageView imageView3 = (ImageView) findViewById(R.id.imageView3);
		
		//continuar
		TableRow continuar = (TableRow) findViewById(R.id.tableRow2);
		continuar.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v){
			// finish only schedules the close, so cancelling the timer afterwards still stops it
			// before it can count an error.
			Intent i = new Intent(testfacil.this, home.class);startActivity(i);overridePendingTransition(R.anim.abajox, R.anim.fade_in);finish();tarea1.cancel(true);
			
		}}
		);
		//--------------------SEEKBAR------------------------------------------------------------
		AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);int desiredVolume = (int) audioManager.getStreamMaxVolume( AudioManager.STREAM_MUSIC);audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, desiredVolume, 0);SeekBar = (SeekBar) findViewById(R.id.seekBar1); tarea1 = new MiTareaAsincrona();tarea1.execute();
		
		
		// Seeds the high score with "0" on first run, because correctfuc parses it with
		// Integer.parseInt and an empty string would throw.
		SharedPreferences mPrefs = getSharedPreferences(MainActivity.class.getSimpleName(), 0);
		String todossx = mPrefs.getString("fullpunta", "");
		if (todossx.equals("")) {
			SharedPreferences.Editor editorCopias = mPrefs.edit();editorCopias.putString("fullpunta", "0");
			editorCopias.commit();}
		
		String fullpunta = mPrefs.getString(ALTOPUNTAJE, "");
				
		maxpuntajx.setText(fullpunta);
		
		
		SharedPreferences mPrefs14 = getSharedPreferences(MainActivity.class.getSimpleName(), 0);
		// Both values are empty strings until the first score or error is stored.
		String listasxx = mPrefs14.getString(CONTADORERRO, "");
		String contador = mPrefs14.getString(CONTADORPUB, "");
		textView5.setText(listasxx);
		textView6.setText(contador);
				
		//controles
		Random rand = new Random();
		String  n  = String.valueOf(rand.nextInt(4));
		Random rand2 = new Random();
		String  n2  = String.valueOf(rand2.nextInt(2));
		Random rand3 = new Random();
		// nextInt(16) gives 0–15. Each block of four values maps to one direction, so each
		// direction has a 4/16 = 1/4 chance.
		String  n3  = String.valueOf(rand3.nextInt(16));
		// Always overwritten, since every value 0–15 matches one branch.
		String coreectox="";
		if (n3.equals("0")) {
			// Exactly one branch assigns mp, and onPause relies on that when it calls mp.stop.
			mp= MediaPlayer.create(this, R.raw.izquierdam);
			mp.start();
			TextView01.setText("IZQUIERDA");
			coreectox = "IZQUIERDA";
		}
		if (n3.equals("1")) {
			mp= MediaPlayer.create(this, R.raw.izquierdam);
			mp.start();
			TextView01.setText("IZQUIERDA");
			coreectox = "IZQUIERDA";
		}
		if (n3.equals("2")) {
			mp= MediaPlayer.create(this, R.raw.izquierdam);
			mp.start();
			TextView01.setText("IZQUIERDA");
			coreectox = "IZQUIERDA";
		}
		if (n3.equals("3")) {
			mp= MediaPlayer.create(this, R.raw.izquierdam);
			mp.start();
			TextView01.setText("IZQUIERDA");
			coreectox = "IZQUIERDA";
		}
		
		//----------------------------------------------------------------------------------------
		if (n3.equals("4")) {
			mp= MediaPlayer.create(this, R.raw.derecham);
			mp.start();
			textView3.setText("DERECHA");
			coreectox = "DERECHA";
		}
		if (n3.equals("5")) {
			mp= MediaPlayer.create(this, R.raw.derecham);
			mp.start();
			textView3.setText("DERECHA");
			coreectox = "DERECHA";
		}
		if (n3.equals("6")) {
			mp= MediaPlayer.create(this, R.raw.derecham);
			mp.start();
			textView3.setText("DERECHA");
			coreectox = "DERECHA";
		}
		if (n3.equals("7")) {
			mp= MediaPlayer.create(this, R.raw.derecham);
			mp.start();
			textView3.setText("DERECHA");
			coreectox = "DERECHA";
		}
		
		//-----------------------------------------------------------------------------------------
		if (n3.equals("8")) {
			mp= MediaPlayer.create(this, R.raw.arriba);
			mp.start();
			TextView02.setText("ARRIBA");
			coreectox = "ARRIBA";
		}
		if (n3.equals("9")) {
			mp= MediaPlayer.create(this, R.raw.arriba);
			mp.start();
			TextView02.setText("ARRIBA");
			coreectox = "ARRIBA";
		}
		if (n3.equals("10")) {
			mp= MediaPlayer.create(this, R.raw.arriba);
			mp.start();
			TextView02.setText("ARRIBA");
			coreectox = "ARRIBA";
		}if (n3.equals("11")) {
			mp= MediaPlayer.create(this, R.raw.arriba);
			mp.start();
			TextView02.setText("ARRIBA");
			coreectox = "ARRIBA";
		}
		//-----------------------------------------------------------------------------------------
		if (n3.equals("12")) {
			mp= MediaPlayer.create(this, R.raw.abajom);
			mp.start();
			textView4.setText("ABAJO");
			coreectox = "ABAJO";
		}
		if (n3.equals("13")) {
			mp= MediaPlayer.create(this, R.raw.abajom);
			mp.start();
			textView4.setText("ABAJO");
			coreectox = "ABAJO";
		}
		if (n3.equals("14")) {
			mp= MediaPlayer.create(this, R.raw.abajom);
			mp.start();
			textView4.setText("ABAJO");
			coreectox = "ABAJO";
		}if (n3.equals("15")) {
			mp= MediaPlayer.create(this, R.raw.abajom);
			mp.start();
			textView4.setText("ABAJO");
			coreectox = "ABAJO";
		}
		//-----------------------------------------------------------------------------------------
		
		final String coreectoxx = coreectox;
		
		//icons clic from layout
		
		imageView6.setOnClickListener(new View.OnClickListener() {
			   public void onClick(View v) {
				   
				   // Cancelling first means onPostExecute is not called, so a tap and a timeout
				   // cannot both count for the same round.
				   tarea1.cancel(true);
					if (coreectoxx.equals("IZQUIERDA")) {
						testfacil.this.correctfuc();} else {
						
						vibratorerror();
			
						erroccouenfuc();}
					
			   
			}
			});
		//------------------------------------------------------------------------------------------
		imageView7.setOnClickListener(new View.OnClickListener() {
			   public void onClick(View v) {
				   
				   tarea1.cancel(true);
					if (coreectoxx.equals("DERECHA")) {
						testfacil.this.correctfuc();} else {
							vibratorerror();
						
					erroccouenfuc();}
					
			   
			}
			});
		//------------------------------------------------------------------------------------------
		imageView3.setOnClickListener(new View.OnClickListener() {
			   public void onClick(View v) {
				   
				   tarea1.cancel(true);
					if (coreectoxx.equals("ARRIBA")) {
						testfacil.this.correctfuc();} else {
							vibratorerror();
						
			
					erroccouenfuc();}
			}
			});
		//------------------------------------------------------------------------------------------
		imageView2.setOnClickListener(new View.OnClickListener() {
			   public void onClick(View v) {
				   tarea1.cancel(true);
					if (coreectoxx.equals("ABAJO")) {
		
						testfacil.this.correctfuc();} else {
							// Same outcome as the other arrows; only the order of vibration and
							// error handling differs.
							erroccouenfuc();
							vibratorerror();		}
					
			}
			});
		 
	}
	//--------------------------------CORRECTFUC-----------------------------------------------------------
	
	public void correctfuc()
	{
		// TOODOS must already hold an integer string; parseInt throws on "".
		SharedPreferences mPrefs14 = getSharedPreferences(MainActivity.class.getSimpleName(), 0);
		String listasxx = mPrefs14.getString(TOODOS, "");
		int converlistasx = Integer.parseInt(listasxx);
		converlistasx = converlistasx + 1;
		
		String varsetear = String.valueOf(converlistasx);
		
		SharedPreferences.Editor listax = mPrefs14.edit();listax.putString(TOODOS, varsetear);listax.commit();
		
		//----------------------------------------------------------
        SharedPreferences mPrefs12 = getSharedPreferences(MainActivity.class.getSimpleName(), 0);
		
		mPrefs12.getString(CONTADORPUB, "");
		
		
        SharedPreferences mPrefs4 = this.getSharedPreferences(MainActivity.class.getSimpleName(), 0);
		String listrix = mPrefs4.getString(TOODOS, "");
		int saludtotal = Integer.parseInt(listrix);
		// After the fourth correct answer since the last reset (value 4), TOODOS goes back to "0"
		// and play moves to testrefl. That answer does not add to the score. Errors do not reset
		// TOODOS.
		if (saludtotal > 3) {
			testfacil.this.tarea1.cancel(true);
			
			//BORRAR LAS SALUDES 2=(TODOS)
			SharedPreferences mPrefs1 = getSharedPreferences(MainActivity.class.getSimpleName(), 0);
	       	SharedPreferences.Editor variableCopias = mPrefs1.edit();
			variableCopias.putString(TOODOS, "0");
			variableCopias.commit();
			
			//fin borrar salud
			
			Intent i = new Intent(this, testrefl.class);
			startActivity(i);
			overridePendingTransition(R.anim.abajox, R.anim.fade_in);
			finish();
			
		} else {
				//SALUDES X ACIERTO
				SharedPreferences mPrefs1 = getSharedPreferences(MainActivity.class.getSimpleName(), 0);
				// The default "0" makes the first correct answer give a score of 1.
				String listasx = mPrefs1.getString(CONTADORPUB, "0");
				int conversors = Integer.parseInt(listasx);
				//+plus
				conversors +=1;
				
				String bring = String.valueOf(conversors);
				SharedPreferences.Editor editorCopias = mPrefs1.edit();editorCopias.putString(CONTADORPUB, bring);editorCopias.commit();
				
				
		        SharedPreferences mPrefs2 = getSharedPreferences(MainActivity.class.getSimpleName(), 0);
				String getcontador = mPrefs2.getString(CONTADORPUB, "");
				String fullpunta = mPrefs2.getString(ALTOPUNTAJE, "");
				int conter = Integer.parseInt(getcontador);
				int puntang = Integer.parseInt(fullpunta);
				String set = String.valueOf(conter);
				
				// Numeric comparison. The high score is replaced only when strictly beaten, so
				// equalling it leaves it unchanged.
				if (conter > puntang) {
					SharedPreferences mPrefs5 = getSharedPreferences(MainActivity.class.getSimpleName(), 0);
			       	SharedPreferences.Editor conteotooSaludes = mPrefs5.edit();
					conteotooSaludes.putString(ALTOPUNTAJE, set);
					conteotooSaludes.commit();
				}
		
				
			// Each new round restarts this activity, which draws a new direction and a new timer.
			Intent i = new Intent(this, testfacil.class);
			startActivity(i);
			overridePendingTransition(R.anim.abajox, R.anim.fade_in);
			finish();
			
		}
		
		
	}
	//--------------------------------CORRECTFUC-----------------------------------------------------------
	

	//---------menu------------------SETTINGS CUANDO SE LANZA LA APP SETTING------------------
	
	@Override
   public boolean onCreateOptionsMenu (Menu menu) {
      // Inflate the menu; this adds items to the action bar if it is present.
      getMenuInflater().inflate(R.menu.main, menu);
      return true;
   }
   
   //--------settings--------------SETTINGS CUANDO SE A CEPTA EL SETTINGS----------------------
   
   
	
   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      
      int id = item.getItemId();
      if (id == R.id.action_settings) {

        return true;
     }
     return super.onOptionsItemSelected(item);
   }
   
   //---------menu------------------SETTINGS----------------
   @Override
   public boolean onKeyDown(int keyCode,KeyEvent event) {
   if (keyCode == KeyEvent.KEYCODE_MENU) {

       return true; 
   } 
   return super.onKeyDown(keyCode,event);
   }
	@Override
	protected void onPause() {
		// Stops the prompt sound when the screen loses focus.
		super.onPause();mp.stop();
	}

	@Override
	protected void onDestroy() {
		// A round created again, as on rotation, runs its own timer, so the old one stops here.
		super.onDestroy();mp.release();tarea1.cancel(true);
	}
	
	public void vibratorerror(){
		
		// 500 ms vibration on every error, whether from a wrong tap or a timeout.
		vxx.vibrate(500);
	}
	
	//***********MANEJO DE SEEKBAR************
	private void tareaLarga() {
		try {
	
			SharedPreferences mPrefs14 = getSharedPreferences(MainActivity.class.getSimpleName(), 0);
			// A score never stored counts as "0", since only InterruptedException is caught here.
			String listasxx = mPrefs14.getString(CONTADORPUB, "0");
			// A score above 40 shortens each of the ten ticks to 110 ms, giving 1.1 s per
			// round instead of 2.3 s.
			totalinter = Integer.parseInt(listasxx);
			
			if (totalinter > 40){
				timegame =110;
			} else {
				timegame =230;
			}
			Thread.sleep(timegame);
		} catch (InterruptedException e) {
		}
	}
	public void finaltimerc(){
		tarea1.cancel(true);
		vibratorerror();
	
		erroccouenfuc();
	}
	
	
	// TAREA ASICRONA para carga en un segundo plano
		private class MiTareaAsincrona extends AsyncTask<Void, Integer, Boolean> {
			@Override
			protected Boolean doInBackground(Void... params) {
				// Ten ticks of 10% fill the 0–100 bar. Cancellation is checked only after a tick's
				// sleep, so one more tick can run after cancel.
				for (int i = 1; i <= 10; i++) {
					tareaLarga();
					publishProgress(i * 10);
					if (isCancelled())
						break;
				}
				return true;
			}
			@Override
			protected void onProgressUpdate(Integer... valores) {
				int progreso = valores[0].intValue();
				SeekBar.setProgress(progreso);
			}
			@Override
			protected void onPreExecute() {
				SeekBar.setMax(100);
				SeekBar.setProgress(0);
			}
			@Override
			protected void onPostExecute(Boolean a) {
				// Reached only when not cancelled, meaning time ran out, which counts as an error.
				if (a)
					finaltimerc();
			}
		}
		//***********MANEJO DE SEEKBAR************
		@Override
		public void onBackPressed() {
			   
			   // 0 is Toast.LENGTH_SHORT.
			   Toast.makeText(this, "SALISTE", 0).show();
			   Intent i = new Intent(this, home.class);
	           startActivity(i);
	           overridePendingTransition(R.anim.abajox, R.anim.fade_in);
	           finish();
	           tarea1.cancel(true);
			}
	
	//ERROR FUNC=====================================================================
		public void erroccouenfuc() { 
			

			SharedPreferences mPrefs14 = getSharedPreferences(MainActivity.class.getSimpleName(), 0);
			String listasxx = mPrefs14.getString(CONTADORERRO, "");
			// The stored count is compared as the string "2". Errors 1 and 2 are only counted, and
			// the third ends the game. Score and errors reset to "0", while the high score and
			// TOODOS are kept.
			if (listasxx.equals("2")) {
			
				Toast.makeText(this, "JUEGO TERMINADO", 0).show();
				//cerosa todo
							SharedPreferences.Editor editorCopias = mPrefs14.edit();
							editorCopias.putString(CONTADORPUB, "0");
							editorCopias.putString(CONTADORERRO, "0");
							editorCopias.commit();
							
							testfacil.this.tarea1.cancel(true);
							
							Intent i = new Intent(this, home.class);
							 i.putExtra("publi", "publion");
							startActivity(i);
							 finish();
											
			} else {
											SharedPreferences mPrefs12 = getSharedPreferences(MainActivity.class.getSimpleName(), 0);
											// The default "0" makes the first error count as 1.
											String listasxxs = mPrefs12.getString(CONTADORERRO, "0");
											
											int conversorsx = Integer.parseInt(listasxxs);
											//+plus
											conversorsx +=1;
											
											String bringx = String.valueOf(conversorsx);
											SharedPreferences.Editor editorCopiasx = mPrefs12.edit();editorCopiasx.putString(CONTADORERRO, bringx);editorCopiasx.commit();
											Intent i = new Intent(this, testfacil.class);	
											startActivity(i);
											overridePendingTransition(R.anim.abajox, R.anim.fade_in);
											 finish();
			}
			
			} 

	/**
	 * Posts an empty message to handler, which opens home with the "publi" extra.
	 */
	class ScheduledTaskWithHandeler extends TimerTask {public void run() {handler.sendEmptyMessage(0);}}
}
