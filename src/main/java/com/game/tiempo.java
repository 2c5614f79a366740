/*
 * Handles the screen that follows a missed question. It buzzes briefly and shows the question text
 * passed in the "pregunta" extra. On first creation it raises the question counter and the
 * incorrect counter in shared preferences. It then shows the stored correct and incorrect counts.
 * Buttons lead to the answer screen, the next question (nivel1) or home, and the back key also
 * goes home.
 */
package com.game;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class tiempo extends AppCompatActivity {
	/**
	 * Keys in the shared-preferences file named after MainActivity; counters are stored as decimal
	 * strings.
	 */
	private static final String PREG_1 = "preg_1";
	private static final String PREG_CORRECTA = "correctos";
	private static final String PREG_INCORRECTA = "incorrectos";
	private static final String MEDA_FB = "fb";
	  private TextView textView5;
	  private TextView textView6;
      private Typeface Berlin;
      private TextView textView8;


      TableRow nextxuestion;
			TableRow nextrespuever;
      

	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.tiempoxm);

	      textView8 = (TextView) findViewById(R.id.textView8);
          // The font is loaded from the app assets and applied to the question text.
          Berlin=Typeface.createFromAsset(this.getAssets(),"fuentes/Berlin.TTF");
          this.textView8.setTypeface(Berlin); 

          Vibrator vibrator=(Vibrator)this.getSystemService(Service.VIBRATOR_SERVICE);
			// A 100 ms buzz when the screen opens.
			vibrator.vibrate(100);	 


	      textView5 = (TextView) findViewById(R.id.textView5);
	      textView6 = (TextView) findViewById(R.id.textView6);
	      textView8 = (TextView) findViewById(R.id.textView8);
	      nextxuestion=(TableRow)findViewById(R.id.tableRow3); 
	      nextrespuever=(TableRow)findViewById(R.id.TableRow01); 


            TextView home = (TextView) findViewById(R.id.TextView03088);

             home.setOnClickListener(new View.OnClickListener() {
                                                   @Override
                                                   public void onClick(View v) {
                                                       Intent intent = new Intent(tiempo.this, home.class);
                                                       startActivity(intent);
                                                       finish();
                                                   }
                                               }
             );


          // The screen must be started with extras, because the bundle is used without a null
          // check.
          Bundle bundle = this.getIntent().getExtras();
          String pregunta = bundle.getString("pregunta");


	      textView8.setText(pregunta);
		  SharedPreferences prefs = getSharedPreferences(MainActivity.class.getSimpleName(),Context.MODE_PRIVATE);
		  String incorrectos = prefs.getString(PREG_INCORRECTA, "");
		  String preg = prefs.getString(PREG_1, "");

		  // The question counter starts at "1" when unset; otherwise it is incremented, so "4"
		  // becomes "5".
		  String conteopg="";
		  if(preg.equals("")){
			conteopg="1";
		  }else{
			  conteopg=String.valueOf((Integer.parseInt(preg)+1));
		  }
		
		  // PREG_INCORRECTA and PREG_1 are incremented on the first onCreate only, so a screen
		  // created again adds nothing.
		  String incorrect = String.valueOf((Integer.parseInt(incorrectos))+1);
		  if (savedInstanceState == null) {
		      SharedPreferences.Editor editor = prefs.edit();
		      editor.putString(PREG_1, conteopg);
		      editor.putString(PREG_INCORRECTA, incorrect);
		      editor.commit();
		  }


			// Read again after commit, so the incorrect count shown includes this miss; a
			// recreated screen shows the stored values unchanged.
			SharedPreferences prefsrd = getSharedPreferences(MainActivity.class.getSimpleName(),  Context.MODE_PRIVATE);
			String correctosrd = prefsrd.getString(PREG_CORRECTA, "");
			String incorrectosrd = prefsrd.getString(PREG_INCORRECTA, "");
		          
			textView5.setText(correctosrd);
			textView6.setText(incorrectosrd);


         // Passes the question, the correct answer and the explanation extras on to verrespuesta,
         // then closes this screen.
         nextrespuever.setOnClickListener(new View.OnClickListener() 
         {
        	 public void onClick(View v)
        	 {
				 Bundle bundle =getIntent().getExtras();
				 Intent intent = new Intent(tiempo.this, verrespuesta.class);
				 intent.putExtra("pregunta",bundle.getString("pregunta"));
				 intent.putExtra("sendrespuescorre",bundle.getString("sendrespuescorre"));
				 intent.putExtra("xplicationres",bundle.getString("xplicationres"));
				 startActivity(intent);
				 finish();
			 }
         });
          
          
         // Opens nivel1 for the next question and closes this screen.
         nextxuestion.setOnClickListener(new View.OnClickListener() 
         {
        	 public void onClick(View v) 
        	 {
				 Intent intent = new Intent(tiempo.this, nivel1.class);
				 startActivity(intent);
				 finish(); 			                  
			 } 
        	 });
         


	}


	private void shareAppLinkViaFacebook() {
		
		SharedPreferences prefs = getSharedPreferences(MainActivity.class.getSimpleName(),  Context.MODE_PRIVATE);
		String preg = prefs.getString(PREG_1, "");
		if(preg.equals("")){
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString(PREG_1, "0");
			editor.commit();
		}
		
		
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(MEDA_FB, "si");
		editor.commit();
	
						
		
		String urlToShare = "http://quizblog.example/2015/10/0"+(Integer.parseInt(prefs.getString(PREG_1, ""))+1)+".html";
				
			try {
		        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
		        intent.setType("text/plain");
			    intent.putExtra(android.content.Intent.EXTRA_TEXT, urlToShare);

			    intent.setPackage("com.facebook.katana");
			    startActivity(intent);
			
		    } catch (Exception e) {
		        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
		    		    		    
		        String sharerUrl = "https://www.facebook.com/sharer/sharer.php?u=" + urlToShare;
		        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(sharerUrl)));
		    } 
		
		
		
		}


	 public boolean onCreateOptionsMenu(Menu menu) {
			  super.onCreateOptionsMenu(menu);
			   CrearMenu(menu);
			   return true;
			  }
			 
			 private void CrearMenu(Menu menu) {
				
			}

			 public boolean onOptionsItemSelected(MenuItem item) {
			  return MenuSelecciona(item);
			 }
			 
			 /**
			  * The home/up item returns to the home screen; any other item is left unhandled by
			  * returning false.
			  */
			 private boolean MenuSelecciona(MenuItem item) {
			   switch(item.getItemId()){
			       case android.R.id.home:	 
						startActivity(new Intent(tiempo.this, home.class));
				        finish();										    	   
			       return true;
			   }
			   return false;
			 }


            public boolean onKeyDown(int keyCode, KeyEvent event) {


                // Back goes to the home screen instead of the previous screen; the menu key is
                // swallowed.
                if(keyCode == KeyEvent.KEYCODE_BACK)
                {

                    startActivity(new Intent(tiempo.this, home.class));
                    finish();

                    return true;

                }

                if(keyCode == KeyEvent.KEYCODE_MENU)
                {

                    return true;

                }
                return super.onKeyDown(keyCode, event);

            }
	
	
}
