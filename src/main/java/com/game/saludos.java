/*
 * Shows a one-time message before a question, chosen by the mostrarmensaje extra that nivel1
 * sends: "consejo" reveals the advice row and "serio" the serious row. Each choice commits a
 * non-empty flag (saludos or srios) immediately, and nivel1 reads these flags so that the same
 * message is not shown again. Continuing reopens nivel1, which then loads its question.
 */
package com.game;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TableRow;

import androidx.appcompat.app.AppCompatActivity;

public class saludos extends AppCompatActivity {
    TableRow continuar;
    TableRow consejor;
    TableRow serio;
    private static final String SALUDOS = "saludos";
    private static final String SALUDOS_SERIO = "srios";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.saludoxm);


        continuar = (TableRow) findViewById(R.id.tableRow2);
        consejor = (TableRow) findViewById(R.id.tableRow1);
        serio = (TableRow) findViewById(R.id.tableRow5);

        // Must be started with mostrarmensaje set, as nivel1 does; without extras or without that
        // key, these reads would meet null.
        Bundle bundle = getIntent().getExtras();
        if(bundle.getString("mostrarmensaje").equals("consejo")) {
            consejor.setVisibility(View.VISIBLE);
            SharedPreferences prefe = getSharedPreferences(MainActivity.class.getSimpleName(),
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editff = prefe.edit();
            // nivel1 only checks that this value is non-empty, so "si" stops any further advice
            // detour.
            editff.putString(SALUDOS, "si");
            editff.commit();
        }


        if(bundle.getString("mostrarmensaje").equals("serio")) {
            SharedPreferences prefe = getSharedPreferences(MainActivity.class.getSimpleName(),
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editff = prefe.edit();
            // Any non-empty srios stops the serious detour, even if wrong answers later outnumber
            // right ones again.
            editff.putString(SALUDOS_SERIO, "yes");
            editff.commit();
            serio.setVisibility(View.VISIBLE);
        }

        // This message's flag is already committed, so the new nivel1 never sends the same message
        // again, though it may still send the other one.
        continuar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent homem = new Intent(saludos.this, nivel1.class);
                startActivity(homem);
                finish();
            }
        }); }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);}

    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if(keyCode == KeyEvent.KEYCODE_MENU)
        {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
