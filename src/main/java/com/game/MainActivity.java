package com.game;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TableRow;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Start screen, opened by tableon. Its rows open the quiz, the reflex challenge and the form to
 * send a question. Every screen names its preferences file after this class.
 */
public class MainActivity extends AppCompatActivity {

	private static final String TOODOS = "todos";
	private static final String CONTADORPUB = "ct";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);

		// testfacil and testrefl parse both counters at once, so they are seeded with "0" here,
		// as home seeds its own.
		SharedPreferences preferences = getSharedPreferences(
				MainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		if (preferences.getString(TOODOS, "").equals("")) {
			editor.putString(TOODOS, "0");
		}
		if (preferences.getString(CONTADORPUB, "").equals("")) {
			editor.putString(CONTADORPUB, "0");
		}
		editor.commit();

		TableRow preguntas = (TableRow) findViewById(R.id.tableRow1);
		preguntas.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, home.class));
			}
		});

		TableRow reto = (TableRow) findViewById(R.id.tableRow2);
		reto.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(MainActivity.this, saludreto.class);
				i.putExtra("saludreto", "onreto");
				i.putExtra("saludpregcapcio", "ofretop");
				startActivity(i);
			}
		});

		TableRow enviar = (TableRow) findViewById(R.id.tableRow3);
		enviar.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, sendpregunta.class));
			}
		});
	}
}
