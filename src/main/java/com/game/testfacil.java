/*
 * Runs one round of a timed direction game. A random one of four directions is spoken and written,
 * and the player must tap the matching arrow before a ten-step bar fills. Hits toward the next
 * stage, errors, the current score and the high score are kept in the preferences file named after
 * MainActivity. A correct tap calls correctfuc, which moves on to testrefl once the stored hit
 * count passes 3, or otherwise adds a point and restarts this activity. A wrong tap or a timeout
 * calls errorfuc, which ends the game on the third error or records the error and restarts. Since
 * each round is a new instance, tarea1 is cancelled on every exit so its timer can't score a
 * timeout afterwards.
 */
package com.game;

import android.content.Context;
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

public class testfacil extends AppCompatActivity {
	
	private Vibrator vibrator;
private TextView maxpuntaje;

/**
 * TOODOS counts correct answers toward the jump to testrefl. CONTADORERRO counts errors,
 * CONTADORPUB is the current score, and ALTOPUNTAJE is the high score.
 */
private static final String TOODOS = "todos";
private static final String CONTADORERRO = "ero";
private static final String CONTADORPUB = "ct";
private static final String ALTOPUNTAJE = "fullpunta";
//contadores
private SeekBar SeekBar;
/**
 * The round's countdown: started in onCreate and cancelled on each exit path, so onPostExecute
 * won't report a timeout after the player has answered.
 */
private MiTareaAsincrona tarea1;
private MediaPlayer mp; 
/**
 * timegame is the sleep per tick in ms, and totalinter is the score it is based on; tareaLarga
 * writes both on the background thread.
 */
int timegame;
int totalinter;
	/**
	 * Opens home with "publi" set to "publion"; its messages come from ScheduledTaskWithHandeler.
	 */
	final Handler handler = new Handler() {@Override public void handleMessage(Message msg) {
		Intent i = new Intent(testfacil.this, home.class);i.putExtra("publi", "publion");
		startActivity(i);
		finish();}};
//---------------------------------------------------------------------------------------
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The title feature must be requested before setContentView.
		super.onCreate(savedInstanceState);supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.testfacil);
		
		vibrator=(Vibrator)getSystemService(VIBRATOR_SERVICE);
		
		TextView TextView01 = (TextView) findViewById(R.id.TextView01);
		TextView TextView02 = (TextView) findViewById(R.id.TextView02);
		TextView textView3 = (TextView) findViewById(R.id.textView3);
		TextView textView4 = (TextView) findViewById(R.id.textView4);
		TextView textView5 = (TextView) findViewById(R.id.textView5);
		TextView textView6 = (TextView) findViewById(R.id.textView6);
		// textView7 shows the high score.
		maxpuntaje =  (TextView) findViewById(R.id.textView7);
		
		
		ImageView imageView6 = (ImageView) findViewById(R.id.imageView6);
		ImageView imageView7 = (ImageView) findViewById(R.id.imageView7);
		ImageView imageView2 = (ImageView) findViewById(R.id.imageView2);
		ImageView imageView3 = (ImageView) findViewById(R.id.imageView3);
		
		//continuar
		TableRow continuar = (TableRow) findViewById(R.id.tableRow2);
		continuar.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v){
			// Continue goes home; the timer is cancelled right after finish, so no timeout error
			// follows.
			Intent i = new Intent(testfacil.this, home.class);startActivity(i);overridePendingTransition(R.anim.abajox, R.anim.fade_in);finish();tarea1.cancel(true);
			
		}}
		);
		//--------------------SEEKBAR------------------------------------------------------------
		AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);int desiredVolume = audioManager.getStreamMaxVolume( AudioManager.STREAM_MUSIC);audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, desiredVolume, 0);SeekBar = (SeekBar) findViewById(R.id.seekBar1); tarea1 = new MiTareaAsincrona();tarea1.execute();
		
		
		// All counters share this file with other screens. A missing high score is stored as "0"
		// so that correctfuc can parse it.
		SharedPreferences mPrefs = getSharedPreferences(MainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
		String altoguardado = mPrefs.getString(ALTOPUNTAJE, "");
		if (altoguardado.equals("")) {
			SharedPreferences.Editor editorAlto = mPrefs.edit();editorAlto.putString(ALTOPUNTAJE, "0");
			editorAlto.commit();}
		
		String fullpunta = mPrefs.getString(ALTOPUNTAJE, "");
				
		maxpuntaje.setText(fullpunta);
		
		
		SharedPreferences mPrefs14 = getSharedPreferences(MainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
		// textView5 shows the error count and textView6 the current score; a key that was never
		// set shows as empty text.
		String errores = mPrefs14.getString(CONTADORERRO, "");
		String contador = mPrefs14.getString(CONTADORPUB, "");
		textView5.setText(errores);
		textView6.setText(contador);
				
		//controles
		Random rand3 = new Random();
		// nextInt(16) gives 0–15, and the branches below assign four values to each direction, so
		// each has a 1 in 4 chance (9 gives ARRIBA, 13 gives ABAJO). Every value matches exactly
		// one branch, so mp is always set before onPause and onDestroy use it.
		String  n3  = String.valueOf(rand3.nextInt(16));
		// Holds the expected answer; it is copied into a final local because the arrow listeners
		// capture it.
		String coreectox="";
		if (n3.equals("0")) {
			// Each branch plays its direction's sound and puts the word only in the label for that
			// direction.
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
			   // Left arrow. Every arrow first cancels the countdown so that the tap, not a
			   // timeout, decides the round.
			   public void onClick(View v) {
				   
				   tarea1.cancel(true);
					if (coreectoxx.equals("IZQUIERDA")) {
						testfacil.this.correctfuc();} else {
						
						vibratorerror();
			
						errorfuc();}
					
			   
			}
			});
		//------------------------------------------------------------------------------------------
		imageView7.setOnClickListener(new View.OnClickListener() {
			   // Right arrow: correct only when DERECHA was picked.
			   public void onClick(View v) {
				   
				   tarea1.cancel(true);
					if (coreectoxx.equals("DERECHA")) {
						testfacil.this.correctfuc();} else {
							vibratorerror();
						
					errorfuc();}
					
			   
			}
			});
		//------------------------------------------------------------------------------------------
		imageView3.setOnClickListener(new View.OnClickListener() {
			   // Up arrow: correct only when ARRIBA was picked.
			   public void onClick(View v) {
				   
				   tarea1.cancel(true);
					if (coreectoxx.equals("ARRIBA")) {
						testfacil.this.correctfuc();} else {
							vibratorerror();
						
			
					errorfuc();}
			}
			});
		//------------------------------------------------------------------------------------------
		imageView2.setOnClickListener(new View.OnClickListener() {
			   // Down arrow: correct only when ABAJO was picked; here the error is recorded before
			   // the vibration starts.
			   public void onClick(View v) {
				   tarea1.cancel(true);
					if (coreectoxx.equals("ABAJO")) {
		
						testfacil.this.correctfuc();} else {
							errorfuc();
							vibratorerror();		}
					
			}
			});
		 
	}
	//--------------------------------CORRECTFUC-----------------------------------------------------------
	
	public void correctfuc()
	{
		SharedPreferences mPrefs14 = getSharedPreferences(MainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
		// No default is given, so TOODOS must already hold a number: an empty value would make
		// parseInt throw.
		String todos = mPrefs14.getString(TOODOS, "");
		int numtodos = Integer.parseInt(todos);
		numtodos = numtodos + 1;
		
		String varsetear = String.valueOf(numtodos);
		
		SharedPreferences.Editor editorTodos = mPrefs14.edit();editorTodos.putString(TOODOS, varsetear);editorTodos.commit();
		
		//----------------------------------------------------------
        SharedPreferences mPrefs4 = this.getSharedPreferences(MainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
		String todosleidos = mPrefs4.getString(TOODOS, "");
		int totaltodos = Integer.parseInt(todosleidos);
		// The hit is counted before this check. Starting from 0, hits 1 to 3 take the else branch,
		// and the fourth makes the count 4, resets it to 0 and opens testrefl; that fourth hit
		// adds no score point.
		if (totaltodos > 3) {
			testfacil.this.tarea1.cancel(true);
			
			//BORRAR LAS SALUDES 2=(TODOS)
			SharedPreferences mPrefs1 = getSharedPreferences(MainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
	       	SharedPreferences.Editor editorReinicio = mPrefs1.edit();
			editorReinicio.putString(TOODOS, "0");
			editorReinicio.commit();
			
			//fin borrar salud
			
			Intent i = new Intent(this, testrefl.class);
			startActivity(i);
			overridePendingTransition(R.anim.abajox, R.anim.fade_in);
			finish();
			
		} else {
				//SALUDES X ACIERTO
				SharedPreferences mPrefs1 = getSharedPreferences(MainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
				// An unset score counts as "0", and one point is added to it.
				String puntaje = mPrefs1.getString(CONTADORPUB, "0");
				int numpuntaje = Integer.parseInt(puntaje);
				//+plus
				numpuntaje +=1;
				
				String nuevopuntaje = String.valueOf(numpuntaje);
				SharedPreferences.Editor editorPuntaje = mPrefs1.edit();editorPuntaje.putString(CONTADORPUB, nuevopuntaje);editorPuntaje.commit();
				
				
		        SharedPreferences mPrefs2 = getSharedPreferences(MainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
				String getcontador = mPrefs2.getString(CONTADORPUB, "");
				String fullpunta = mPrefs2.getString(ALTOPUNTAJE, "");
				int conter = Integer.parseInt(getcontador);
				int puntang = Integer.parseInt(fullpunta);
				String set = String.valueOf(conter);
				
				// The high score changes only when it is strictly beaten, for example a score of
				// 12 over a stored 11.
				if (conter > puntang) {
					SharedPreferences mPrefs5 = getSharedPreferences(MainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
			       	SharedPreferences.Editor editorAlto = mPrefs5.edit();
					editorAlto.putString(ALTOPUNTAJE, set);
					editorAlto.commit();
				}
		
				
			// Restarts this activity for the next round, with a new random direction and a new
			// timer; finish drops the current round.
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
      // Inflates the shared main menu; returning true lets it be shown.
      return true;
   }
   
   //--------settings--------------SETTINGS CUANDO SE A CEPTA EL SETTINGS----------------------
   
   
	
   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      
      int id = item.getItemId();
      // The settings item is consumed with no action.
      if (id == R.id.action_settings) {

        return true;
     }
     return super.onOptionsItemSelected(item);
   }
   
   //---------menu------------------SETTINGS----------------
   @Override
   public boolean onKeyDown(int keyCode,KeyEvent event) {
   // The hardware menu key is swallowed.
   if (keyCode == KeyEvent.KEYCODE_MENU) {

       return true; 
   } 
   return super.onKeyDown(keyCode,event);
   }
	@Override
	protected void onPause() {
		// Stops the round's sound when the screen leaves the foreground.
		super.onPause();mp.stop();
	}

	@Override
	protected void onDestroy() {
		// A round created again, as on rotation, runs its own timer, so the old one stops here.
		super.onDestroy();mp.release();tarea1.cancel(true);
	}
	
	public void vibratorerror(){
		
		// A half-second vibration for each wrong answer or timeout.
		vibrator.vibrate(500);
	}
	
	//***********MANEJO DE SEEKBAR************
	private void tareaLarga() {
		// Sleeps one tick on the background thread. cancel(true) interrupts the sleep, and the
		// exception is caught here so the loop can then check isCancelled.
		try {
	
			SharedPreferences mPrefs14 = getSharedPreferences(MainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
			// A score never stored counts as "0", since only InterruptedException is caught here.
			String contador = mPrefs14.getString(CONTADORPUB, "0");
			// A score above 40 shortens each of the ten ticks to 110 ms, giving 1.1 s per
			// round instead of 2.3 s.
			totalinter = Integer.parseInt(contador);
			
			if (totalinter > 40){
				timegame =110;
			} else {
				timegame =230;
			}
			Thread.sleep(timegame);
		} catch (InterruptedException e) {
		}
	}
	/**
	 * The timeout path: called on the main thread from onPostExecute, it counts the same as a
	 * wrong answer.
	 */
	public void finaltimerc(){
		tarea1.cancel(true);
		vibratorerror();
	
		errorfuc();
	}
	
	
	// TAREA ASICRONA para carga en un segundo plano
		private class MiTareaAsincrona extends AsyncTask<Void, Integer, Boolean> {
			@Override
			protected Boolean doInBackground(Void... params) {
				// Ten ticks of 10 percent each. The cancel check comes after publishing, so a
				// cancelled task still shows one more step. It returns true even then, but a
				// cancelled AsyncTask calls onCancelled instead of onPostExecute, so no timeout is
				// scored.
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
				// Values from 10 to 100 go onto a bar whose maximum is 100.
				int progreso = valores[0].intValue();
				SeekBar.setProgress(progreso);
			}
			@Override
			protected void onPreExecute() {
				// Runs on the main thread before the background work, so every round starts from
				// an empty bar.
				SeekBar.setMax(100);
				SeekBar.setProgress(0);
			}
			@Override
			protected void onPostExecute(Boolean a) {
				// Reached only when the task was not cancelled, and a is always true, so this
				// always scores a timeout.
				if (a)
					finaltimerc();
			}
		}
		//***********MANEJO DE SEEKBAR************
		@Override
		public void onBackPressed() {
			   // Back shows a toast, goes home and cancels the timer; the stored counters are left
			   // unchanged.
			   Toast.makeText(this, "SALISTE", Toast.LENGTH_SHORT).show();
			   Intent i = new Intent(this, home.class);
	           startActivity(i);
	           overridePendingTransition(R.anim.abajox, R.anim.fade_in);
	           finish();
	           tarea1.cancel(true);
			}
	
	//ERROR FUNC=====================================================================
		public void errorfuc() { 
			

			SharedPreferences mPrefs14 = getSharedPreferences(MainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
			String errores = mPrefs14.getString(CONTADORERRO, "");
			// The count is checked before it is increased. Stored "0" or "1" is raised by one and
			// a new round starts; at "2" the third error ends the game. An unset value takes the
			// else branch and counts up from "0".
			if (errores.equals("2")) {
			
				Toast.makeText(this, "JUEGO TERMINADO", Toast.LENGTH_SHORT).show();
				//cerosa todo
							SharedPreferences.Editor editorReinicio = mPrefs14.edit();
							// Game over resets the score and the error count but keeps the hit
							// count and the high score.
							editorReinicio.putString(CONTADORPUB, "0");
							editorReinicio.putString(CONTADORERRO, "0");
							editorReinicio.commit();
							
							testfacil.this.tarea1.cancel(true);
							
							Intent i = new Intent(this, home.class);
							 // Home gets "publi" set to "publion", the same extra the handler
							 // sends.
							 i.putExtra("publi", "publion");
							startActivity(i);
							 finish();
											
			} else {
											SharedPreferences mPrefs12 = getSharedPreferences(MainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
											String erroresguardados = mPrefs12.getString(CONTADORERRO, "0");
											
											int numerrores = Integer.parseInt(erroresguardados);
											//+plus
											numerrores +=1;
											
											String nuevoerrores = String.valueOf(numerrores);
											SharedPreferences.Editor editorErrores = mPrefs12.edit();editorErrores.putString(CONTADORERRO, nuevoerrores);editorErrores.commit();
											Intent i = new Intent(this, testfacil.class);	
											startActivity(i);
											overridePendingTransition(R.anim.abajox, R.anim.fade_in);
											 finish();
			}
			
			} 

	/**
	 * Posts message 0 to handler from the timer thread; the handler then opens home on the main
	 * thread.
	 */
	class ScheduledTaskWithHandeler extends TimerTask {public void run() {handler.sendEmptyMessage(0);}}
}
