/*
 * Shows the result screen for a wrong answer. It is opened with the question and the tapped option
 * as extras, vibrates briefly, adds one to the stored wrong-answer count and shows both running
 * counts from the preferences file named after MainActivity. From here the user can go on to the
 * next question in nivel1, or open verrespuesta with the correct answer and explanation forwarded
 * from the same extras. The home link, the action-bar home item and the back key all lead to home.
 * A help sound plays on demand, and its player is released when the screen is destroyed.
 */
package com.game;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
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

public class incorrecto extends AppCompatActivity {

    static int numero;
    TextView textView3;
    TextView textView1;
    private TextView textView4;
    private TextView textView5;
    TableRow nextxuestion;
    TableRow nextrespuever;
    private TextView textView8;
    private TextView textView9;
    /**
     * Created once in onCreate and released in onDestroy; each tap on textView3 calls start on
     * this same player.
     */
    MediaPlayer mp;
    private Typeface Angri;
    private Typeface Berlin;
    private static final String MEDA_FB = "fb";
    private static final String PREG_1 = "preg_1";
    private static final String PREG_CORRECTA = "correctos";
    private static final String PREG_INCORRECTA = "incorrectos";

    /**
     * Marks fb as "si" and shares a page link built from preg_1: the stored number plus one
     * follows a fixed prefix that ends in 0, so a stored "2" gives page 03. preg_1 is seeded with
     * "0" first so that the parse never meets an empty string.
     */
    private void shareAppLinkViaFacebook() {
        SharedPreferences pref = getSharedPreferences(MainActivity.class.getSimpleName(),
                Context.MODE_PRIVATE);
        String faceboock=pref.getString(MEDA_FB, "");
        if (pref.getString(PREG_1, "").equals("")) {
            SharedPreferences.Editor edit = pref.edit();
            edit.putString(PREG_1, "0");
            edit.commit();
        }
        SharedPreferences.Editor edit = pref.edit();
        edit.putString(MEDA_FB, "si");
        edit.commit();

        String num = String.valueOf(pref.getString(PREG_1, ""));
        String linkapp="http://quizblog.example/2015/10/0"+(Integer.parseInt(num) + 1)+".html";

        try {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, linkapp);
            // Tying the share to the Facebook app package makes startActivity throw when that app
            // is absent, which sends control to the catch branch.
            sendIntent.setPackage("com.facebook.katana");
            startActivity(sendIntent);
        } catch (Exception e) {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            // The fallback opens the web share page for the same link with ACTION_VIEW, so a
            // browser handles it instead.
            String sharerUrl = "https://www.facebook.com/sharer/sharer.php?u="
                    + linkapp;
            // Define opciones para Intent
            Intent o = new Intent(Intent.ACTION_VIEW, Uri.parse(sharerUrl));
            startActivity(o);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features can only be requested before content is added, so this must precede
        // setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.incorecto);

        textView4 = (TextView) findViewById(R.id.textView4);
        Berlin= Typeface.createFromAsset(getAssets(),"fuentes/Berlin.TTF");
        textView4.setTypeface(Berlin);

        textView5 = (TextView) findViewById(R.id.textView5);
        Berlin = Typeface.createFromAsset(getAssets(), "fuentes/Berlin.TTF");
        textView5.setTypeface(Berlin);

        Vibrator vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);

        textView3 = (TextView) findViewById(R.id.textView3);
        mp = MediaPlayer.create(this, R.raw.ayuda);
        textView3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mp.start();
            }
        });

        textView1 = (TextView) findViewById(R.id.textView1);// le asigno su id
        Angri = Typeface.createFromAsset(getAssets(), "fuentes/Angri.ttf");
        textView1.setTypeface(Angri);

        // A 100 ms vibration marks the wrong answer as soon as the screen opens.
        vibrator.vibrate(100);
        // The screen must be started with extras, as nivel1.alertaNo does; with none, bundle is
        // null and the reads below cannot proceed.
        Bundle bundle = getIntent().getExtras();

        textView4 = (TextView) findViewById(R.id.textView4);
        textView5 = (TextView) findViewById(R.id.textView5);

        // pregunta is the question text and resputauser is the option the user tapped, both sent
        // by alertaNo.
        textView4.setText(bundle.getString("pregunta"));
        textView5.setText(bundle.getString("resputauser"));

        textView8 = (TextView) findViewById(R.id.textView8);
        textView9 = (TextView) findViewById(R.id.textView9);

        nextxuestion = (TableRow) findViewById(R.id.tableRow8);
        nextrespuever = (TableRow) findViewById(R.id.tableRow5);

        TextView home = (TextView) findViewById(R.id.TextView03088);
        home.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent homem = new Intent(incorrecto.this, home.class);
                startActivity(homem);
                finish();
            }
        });

        SharedPreferences prefdos = getSharedPreferences(MainActivity.class.getSimpleName(),
                Context.MODE_PRIVATE);
        // "incorrectos" must hold an integer string; nivel1 seeds it with "0". A stored "2"
        // becomes "3". The count rises once, not again when the screen is created anew.
        String incorrectosnum = String.valueOf(Integer.parseInt(prefdos.getString(PREG_INCORRECTA, "") )+ 1);
        if (savedInstanceState == null) {
            SharedPreferences.Editor editfff = prefdos.edit();
            editfff.putString(PREG_INCORRECTA, incorrectosnum);
            editfff.commit();
        }

        // Read back after the commit, so textView9 shows the count including this answer;
        // correctos is shown as stored, since this screen never changes it.
        String correctosn = prefdos.getString(PREG_CORRECTA,"");
        String incorecto = prefdos.getString(PREG_INCORRECTA, "");

        textView8.setText(correctosn);
        textView9.setText(incorecto);

        // nivel1 picks its question from preg_1, which alertaNo has already advanced, so this
        // opens the following question.
        nextxuestion.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent pasos = new Intent(incorrecto.this, nivel1.class);
                startActivity(pasos);
                finish(); }
        });

        // Re-reads this screen's extras to forward the question, the correct answer
        // (sendrespuescorre, which only the wrong-answer path sends) and the explanation.
        nextrespuever.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Bundle bundle = getIntent().getExtras();
                Intent a=new Intent (incorrecto.this,verrespuesta.class);
                a.putExtra("pregunta",bundle.getString("pregunta"));
                a.putExtra("sendrespuescorre",bundle.getString("sendrespuescorre"));
                a.putExtra("xplicationres", bundle.getString("xplicationres"));
                startActivity(a);
                finish();
            }
        });

        }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mp.release();
    }
     /**
      * CrearMenu adds no items, so the menu stays empty even though this returns true.
      */
     public boolean onCreateOptionsMenu(Menu menu) {
            super.onCreateOptionsMenu(menu);
            CrearMenu(menu);
            return true;
        }
            public boolean onOptionsItemSelected(MenuItem item) {
              return MenuSelecciona(item);
    }

            private void CrearMenu(Menu menu) {
            }

            /**
             * Only the action-bar home item is handled: it opens home and closes this screen. Any
             * other item returns false, which leaves it to default handling.
             */
            private boolean MenuSelecciona(MenuItem item) {

                switch (item.getItemId()) {
                    case android.R.id.home:
                        Intent home = new Intent(incorrecto.this, home.class);
                        startActivity(home);
                        finish();
                        return true;
                    default:
                        return false;
                }
            }

    /**
     * Back opens home instead of returning to the question screen, which closed when its countdown
     * was cancelled. The menu key is swallowed.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent home= new Intent(incorrecto.this, home.class);
            startActivity(home);
            finish();
            return true;
        }else if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
        }
