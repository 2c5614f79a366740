/*
 * Runs one timed round of a direction-reaction game. Each round plays a random direction clip and
 * writes a random direction word into one of four text views. The player then taps one of four
 * arrow images, and the answer counts only if it matches the word, whatever the clip said. A
 * background task fills a seek bar in ten steps; if it finishes untouched, the round counts as an
 * error. correctfuc and errorfuc update counters kept as decimal strings in one shared-preferences
 * file, then restart this activity or leave it. After the last allowed error the game ends; after
 * enough correct answers play moves on.
 */
package com.game;

import android.app.Service;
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

public class testrefl extends AppCompatActivity {
	private MediaPlayer mp; 
	private SeekBar SeekBar;
    /**
     * Keys in the shared-preferences file named after MainActivity; every value under them is
     * stored as a decimal string and parsed with Integer.parseInt.
     */
    private static final String CONTADORERRO = "ero";
	private static final String CONTADORPUB = "ct";
	private static final String ALTOPUNTAJE = "fullpunta";
	private static final String TOODOS = "todos";
	/**
	 * Timer for the current round; every answer or exit path cancels it so its completion cannot
	 * add a second error.
	 */
	private MiTareaAsincrona tarea1;
    private Vibrator vibrator;
    private TextView maxpuntaje;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this call has to stay above
		// it.
		supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.testrefle);
		
		vibrator=(Vibrator)getSystemService(Service.VIBRATOR_SERVICE);
		  
	    TextView retrun = (TextView) findViewById(R.id.TextView01);
	    TextView retvr = (TextView) findViewById(R.id.TextView02);
	    TextView retiz = (TextView) findViewById(R.id.textView3);
	    TextView retab = (TextView) findViewById(R.id.textView4);

	    TextView errok = (TextView) findViewById(R.id.textView5);
	    TextView pubk = (TextView) findViewById(R.id.textView6);
	    maxpuntaje = (TextView) findViewById(R.id.textView7);

	    ImageView left = (ImageView) findViewById(R.id.imageView6);
	    ImageView im01 = (ImageView) findViewById(R.id.imageView7);
	    ImageView im03 = (ImageView) findViewById(R.id.imageView2);
	    ImageView im04 = (ImageView) findViewById(R.id.imageView3);
	    TableRow reoc = (TableRow) findViewById(R.id.tableRow2);


	    // Leaves for the home screen, cancelling the timer of this round.
	    reoc.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{                                
				Intent intent = new Intent(testrefl.this, home.class);
				startActivity(intent);
                overridePendingTransition(R.anim.abajox, R.anim.fade_in);
                finish();
                tarea1.cancel(true);
			}
		});


	    AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE);
	    // Forces the music stream to its maximum volume; flag 0 shows no volume UI.
	    am.setStreamVolume(AudioManager.STREAM_MUSIC, am.getStreamMaxVolume(AudioManager.STREAM_MUSIC),0);

	    SeekBar = (SeekBar)findViewById(R.id.seekBar1);
	    // Each activity instance gets its own task; execute runs onPreExecute, which resets the
	    // bar, then the background loop.
	    tarea1 = new MiTareaAsincrona();
	   
	    tarea1.execute();


	    // Seeds the high score with "0" so correctfuc can parse it on the first correct answer.
	    SharedPreferences prefs = getSharedPreferences(MainActivity.class.getSimpleName(),  Context.MODE_PRIVATE);
		String altoguardado = prefs.getString(ALTOPUNTAJE, "");
		if(altoguardado.equals("")){
			SharedPreferences.Editor editorAlto = prefs.edit();
			editorAlto.putString(ALTOPUNTAJE, "0");
			editorAlto.commit();
		}
		
		String alta = prefs.getString(ALTOPUNTAJE, "");
	    maxpuntaje.setText(alta); 
	    
	    
	    
	    // Shows the stored error count and score as they are, blank if never written.
	    SharedPreferences mapref = getSharedPreferences(MainActivity.class.getSimpleName(),  Context.MODE_PRIVATE);
		String preero = mapref.getString(CONTADORERRO, "");
		String preeroc = mapref.getString(CONTADORPUB, "");
		errok.setText(preero);
		pubk.setText(preeroc);


	    // The clip is drawn independently of the word, so it can contradict the right answer.
	    Random randomclip = new Random();
        String rops = String.valueOf(randomclip.nextInt(4));
        if(rops.equals("0")){
            mp = MediaPlayer.create(this, R.raw.abajom); 
            mp.start();
        }
        if(rops.equals("1")){
            mp = MediaPlayer.create(this, R.raw.arriba);
            mp.start();
        }
        if(rops.equals("2")){
            mp = MediaPlayer.create(this, R.raw.derecham);
            mp.start();
        }
        if(rops.equals("3")){
            mp = MediaPlayer.create(this, R.raw.izquierdam);
            mp.start();
        }

        Random randompalabra = new Random();
        // Value / 4 picks the text view and value % 4 picks the word in the order DERECHA,
        // IZQUIERDA, ABAJO, ARRIBA; for example 6 puts "ABAJO" in retiz.
        String nnasx = String.valueOf(randompalabra.nextInt(16));
        // The 16 cases cover every value of nextInt(16), so this default is always overwritten.
        String p_opcorrecta = "ARRIBA";
        
        
        if(nnasx.equals("0")){retrun.setText("DERECHA");p_opcorrecta = "DERECHA";}
        if(nnasx.equals("1")){retrun.setText("IZQUIERDA");p_opcorrecta = "IZQUIERDA";}
        if(nnasx.equals("2")){retrun.setText("ABAJO");p_opcorrecta = "ABAJO";}
        if(nnasx.equals("3")){retrun.setText("ARRIBA");p_opcorrecta = "ARRIBA";}
        if(nnasx.equals("4")){retiz.setText("DERECHA");p_opcorrecta = "DERECHA";}
        if(nnasx.equals("5")){retiz.setText("IZQUIERDA");p_opcorrecta = "IZQUIERDA";}
        if(nnasx.equals("6")){retiz.setText("ABAJO");p_opcorrecta = "ABAJO";}
        if(nnasx.equals("7")){retiz.setText("ARRIBA");p_opcorrecta = "ARRIBA";}
        if(nnasx.equals("8")){retvr.setText("DERECHA");p_opcorrecta = "DERECHA";}
        if(nnasx.equals("9")){retvr.setText("IZQUIERDA");p_opcorrecta = "IZQUIERDA";}
        if(nnasx.equals("10")){retvr.setText("ABAJO");p_opcorrecta = "ABAJO";}
        if(nnasx.equals("11")){retvr.setText("ARRIBA");p_opcorrecta = "ARRIBA";}
        if(nnasx.equals("12")){retab.setText("DERECHA");p_opcorrecta = "DERECHA";}
        if(nnasx.equals("13")){retab.setText("IZQUIERDA");p_opcorrecta = "IZQUIERDA";}
        if(nnasx.equals("14")){retab.setText("ABAJO");p_opcorrecta = "ABAJO";}
        if(nnasx.equals("15")){retab.setText("ARRIBA");p_opcorrecta = "ARRIBA";}
        
        
        
        // Final copy so the anonymous listeners below can capture the chosen word.
        final String coreectox = p_opcorrecta;
        
  
        
	    // Each of the four images stands for one word: left is IZQUIERDA, im01 DERECHA, im04
	    // ARRIBA, im03 ABAJO.
	    left.setOnClickListener(new View.OnClickListener() 
	    {
	        @Override
	        public void onClick(View v) 
	        {
                // Cancelling first stops the timer from also reaching finaltimerc after this
                // answer is handled.
                tarea1.cancel(true);

                if (coreectox.equals("IZQUIERDA"))
	            {
	    		correctfuc();
	    		
	    		}else {
	    		vibratorerror();    
	    		errorfuc();	
	    		}
	        }
	    });
	    
	    im01.setOnClickListener(new View.OnClickListener() 
	    {
	        @Override
	        public void onClick(View v) 
	        {
                tarea1.cancel(true);

                if (coreectox.equals("DERECHA"))
	            {
	    		correctfuc();
	    		}else{
	    		vibratorerror();	
	    		errorfuc();
	    		}
	        }
	    });
	    
	    im04.setOnClickListener(new View.OnClickListener() 
	    {
	        @Override
	        public void onClick(View v) 
	        {
                tarea1.cancel(true);

                if (coreectox.equals("ARRIBA"))
	            {
	    		correctfuc();
	    		}else{
	    		vibratorerror();	
	    		errorfuc();
	    		}
	        }
	    });
	    
	    im03.setOnClickListener(new View.OnClickListener() 
	    {
	        @Override
	        public void onClick(View v) 
	        {
                tarea1.cancel(true);

	            if (coreectox.equals("ABAJO"))
	            {
	    		correctfuc();
	    		}else{
	    		errorfuc();
	    		vibratorerror();
	    		}
	        }
	    });
	    
	   

}	
	
	
	  /**
	   * Shared by wrong answers and timeouts: a 500 ms vibration.
	   */
	  public void vibratorerror(){   
	   
             vibrator.vibrate(500);	         
	  
		}
	
	/**
	 * Counts a correct answer in TOODOS, then either moves to testfacil or adds a point to the
	 * score, updates the high score and restarts this activity.
	 */
	public void correctfuc()
	{
		 SharedPreferences prefs = getSharedPreferences(MainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
		 String todos = prefs.getString(TOODOS, "");
		 // TOODOS must already hold a number here, because it is read with an empty default and
		 // parsed.
		 String todotmp = String.valueOf(Integer.parseInt(todos)+1);
		 SharedPreferences.Editor editorTodos = prefs.edit();
		 editorTodos.putString(TOODOS, todotmp);
		 editorTodos.commit();         

		
		 String todosleidos = prefs.getString(TOODOS, "");
	            
		 int totaltodos=Integer.parseInt(todosleidos);
		 
	        // With TOODOS at 9, this answer makes it 10, so the branch resets it to "0" and opens
	        // testfacil; the score is not raised for this answer.
	        if (totaltodos > 9){
	        	tarea1.cancel(true);

	        	 SharedPreferences prefsreinicio = getSharedPreferences(MainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
		         SharedPreferences.Editor editorReinicio = prefsreinicio.edit();
		         editorReinicio.putString(TOODOS, "0");
		         editorReinicio.commit();   
	        startActivity(new Intent(testrefl.this, testfacil.class));
	    	overridePendingTransition(R.anim.abajox, R.anim.fade_in);
             finish();

	    		 
	 	}else{
	 		
	 	    SharedPreferences prefspuntaje = getSharedPreferences(MainActivity.class.getSimpleName(),  Context.MODE_PRIVATE);
		    // An absent score is treated as "0".
		    String puntaje = prefspuntaje.getString(CONTADORPUB, "0");
		    String nuevopuntaje = String.valueOf(Integer.parseInt(puntaje)+1);
		    SharedPreferences.Editor editorPuntaje = prefspuntaje.edit();
		    editorPuntaje.putString(CONTADORPUB, nuevopuntaje);
		    editorPuntaje.commit();


		    // Read back from the same file after commit, so ctkl is the new score.
		    String ctkl = prefs.getString(CONTADORPUB, "");
		    String altopuntjex = prefs.getString(ALTOPUNTAJE, "");
	 
		    int ctklv=Integer.parseInt(ctkl);
		    int altopuntjexv=Integer.parseInt(altopuntjex);
	 
                	 
                	 
                String contsartx = String.valueOf(ctklv);
                // With score 5 and high score 4, "5" is stored; equal scores leave it alone.
                if (ctklv > altopuntjexv){
            	 SharedPreferences prefsalto = getSharedPreferences(MainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
		         SharedPreferences.Editor editorAlto = prefsalto.edit();
		         editorAlto.putString(ALTOPUNTAJE, contsartx);
		         editorAlto.commit();
                }
	                	 	         
                
		         // Restarting the activity starts a new round with a fresh word, clip and timer.
		         startActivity(new Intent(testrefl.this, testrefl.class));
		    	 overridePendingTransition(R.anim.abajox, R.anim.fade_in);
                 finish();
	 			}

	
		
	}


	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item)
	{
		int id = item.getItemId();
		
		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}
		
		return super.onOptionsItemSelected(item);
	}


	/**
	 * The hardware menu key is swallowed; every other key gets default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
	    if(keyCode == KeyEvent.KEYCODE_MENU)
	    {

	            return true;

	                   }
		return super.onKeyDown(keyCode, event);

	}
	
	@Override
	protected void onPause() {
	    super.onPause();
	    // mp is always assigned in onCreate because nextInt(4) yields only 0 to 3.
	    mp.stop();
	}

	@Override
	protected void onDestroy() {
	    super.onDestroy();
	    // A round created again, as on rotation, runs its own timer, so the old one stops here.
	    mp.release();
	    tarea1.cancel(true);
	}


	/**
	 * Runs on a Timer thread, so it only posts a message and leaves the UI work to handler.
	 */
	class ScheduledTaskWithHandeler extends TimerTask
	{
        // un handler es el vinculo entre este tread y el hilo principal, y atraves de el se le envian msg
        public void run()
        {
            handler.sendEmptyMessage(0);
        }
	}

    // crea un handler que recibe el mensaje
    final Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            Intent gtg = new Intent(testrefl.this, home.class);
            gtg.putExtra("publi", "publion");
            startActivity(gtg);
            finish();
        }
    };


	@Override
	public void onBackPressed() {
        // Back shows a short toast, returns home and stops the timer.
        Toast.makeText(testrefl.this, "SALISTE", Toast.LENGTH_SHORT).show();
         startActivity(new Intent(testrefl.this, home.class));
        overridePendingTransition(R.anim.abajox, R.anim.fade_in);
         finish();
	    tarea1.cancel(true);
   }
	
	/**
	 * Sleeps for one timer step: 230 ms, or 110 ms once the stored score exceeds 40, so ten steps
	 * last about 2.3 s or about 1.1 s; cancel(true) interrupts the sleep early.
	 */
	private void tareaLarga()
    {
    	SharedPreferences prefs = getSharedPreferences(MainActivity.class.getSimpleName(),  Context.MODE_PRIVATE);
		// A score never stored counts as "0".
		String tiempustg = prefs.getString(CONTADORPUB, "0");
		
		int sumartimetiempo=0;
		int ctklv=Integer.parseInt(tiempustg);
		if(ctklv>40){
			sumartimetiempo=120;
		}else{
			sumartimetiempo=0;
		}
		
		
        try
        {
            Thread.sleep((230-sumartimetiempo));
        }
        catch(InterruptedException e) {}
    }
	
	
	
	 /**
	  * Background timer for a round: ten steps, each running tareaLarga, with the seek bar showing
	  * the progress.
	  */
	 private class MiTareaAsincrona extends AsyncTask<Void, Integer, Boolean>
	    {
	        @Override
	        protected Boolean doInBackground(Void... params)
	        {
	            for(int i=1; i<=10; i++)
	            {
	                // Simulacion de proceso en segundo plano
	                tareaLarga();
	                
	                // Progress goes 10, 20 … 100, matching the max set in onPreExecute;
	                // cancellation is checked only after each step.
	                publishProgress(i*10);
	                if(isCancelled()) break;
	            }
	 
	            return true;
	        }
	 
	        // Se ejecuta siempre que se llame a publishProgress
	        // Los datos que se hayan pasado a publishProgress estaran disponibles
	        // en el este metodo para ser utilizados
	        @Override
	        protected void onProgressUpdate(Integer ... values)
	        {
	            int progreso = values[0].intValue();
	            
	            SeekBar.setProgress(progreso);
	        }
	 
	        // Antes de empezar el proceso en segundo plano, se ejecuta
	        // este metodo dentro del hilo de la aplicacion principal
	        @Override
	        protected void onPreExecute()
	        {
	        	SeekBar.setMax(100);
	            SeekBar.setProgress(0);
	            
	        }
	 
	        // Una vez finalizado el proceso en segundo plano, se ejecuta
	        @Override
	        protected void onPostExecute(Boolean result)
	        { 
	        	
	            // AsyncTask calls onPostExecute only when the task was not cancelled, so a timeout
	            // error is recorded only when no answer or exit came first.
	            if(result)
	            	
	            {
	            	
	            	finaltimerc();
	            
	            }
	           
	        }
	    }


    /**
     * A timeout is handled exactly like a wrong answer.
     */
    public void finaltimerc()
	{
			tarea1.cancel(true);
            vibratorerror();
			errorfuc();


	}



    /**
     * The error count goes "0" → "1" → "2" across restarts, each time starting a new round; a
     * further error while it reads "2" ends the game, resets score and errors to "0", and goes
     * home with the "publi" extra.
     */
    public void errorfuc()
    {
        SharedPreferences prefs = getSharedPreferences(MainActivity.class.getSimpleName(),  Context.MODE_PRIVATE);
        String errores = prefs.getString(CONTADORERRO, "");

        if(errores.equals("2"))
        {
            Toast.makeText(testrefl.this, "JUEGO TERMINADO", Toast.LENGTH_SHORT).show();
            SharedPreferences prefsreinicio = getSharedPreferences(MainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
            SharedPreferences.Editor editorReinicio = prefsreinicio.edit();
            editorReinicio.putString(CONTADORPUB, "0");
            editorReinicio.putString(CONTADORERRO, "0");
            editorReinicio.commit();

            tarea1.cancel(true);

            Intent gtg = new Intent(this, home.class);
            gtg.putExtra("publi", "publion");
            startActivity(gtg);
            finish();


        }else {


            SharedPreferences prefserrores = getSharedPreferences(MainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
            // An absent error count counts as "0", so the first error stores "1".
            String erroresguardados = prefserrores.getString(CONTADORERRO, "0");
            String nuevoerrores = String.valueOf(Integer.parseInt(erroresguardados) + 1);
            SharedPreferences.Editor editorErrores = prefserrores.edit();
            editorErrores.putString(CONTADORERRO, nuevoerrores);
            editorErrores.commit();

            startActivity(new Intent(testrefl.this, testrefl.class));
            overridePendingTransition(R.anim.abajox, R.anim.fade_in);
            finish();

        }

    }

}
