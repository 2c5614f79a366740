/*
 * Acts only as a pass-through: after setting its layout it immediately starts MainActivity and
 * finishes, so it leaves no entry on the back stack. The hardware menu key is consumed.
 */
package com.game;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

public class tableon extends AppCompatActivity{
	
	private AdView adView;
	

private Button next;
//---------------------------------------------------------------------------------------
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tableon);
		
		Intent intent = new Intent(tableon.this, MainActivity.class);
        startActivity(intent);
        finish();
		
}
	@Override
	   public boolean onKeyDown(int keyCode,KeyEvent event) {
	   // Swallows the menu key; every other key goes to the superclass.
	   if (keyCode == KeyEvent.KEYCODE_MENU) {

	       return true; 
	   } 
	   return super.onKeyDown(keyCode,event);
	}
}
