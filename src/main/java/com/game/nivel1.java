/*
 * Runs one quiz question against a countdown. onCreate seeds the right and wrong counters and may
 * detour to saludos for a one-time message. It then takes the entry of cuestionnivel_botones_1
 * whose number is preg_1 plus one and shows its question and four options. The correct answer,
 * question and explanation are kept in static fields that alertaNo and the countdown read later. A
 * tap goes to alertaNo, which advances preg_1, cancels the countdown and opens correcto or
 * incorrecto; if the countdown ends first, it opens tiempo, and either ending closes this screen.
 */
package com.game;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;

public class nivel1 extends AppCompatActivity {

    /**
     * The countdown for the current question; once it is cancelled, alertaNo treats the question
     * as already answered.
     */
    private MiTareaAsincrona tarea1;
    NotificationManager mNotificationManager;
    private static final int NOTIF_ALERTA_ID = 1;
    Button button1;
    Button button2;
    Button button3;
    Button button4;
    private Button btnRegistrars;
    private TextView textView1;
    /**
     * Static copies of the current question's correct answer, text and explanation. onCreate
     * writes them, and alertaNo and the countdown's notification read them.
     */
    public static String globalrespuestcor="";
    public static String globalprgunta="";
    public static String globalexplicati="";
    private TextView texcorrectosn;
    private TextView texincorrectosn;
    static int numero;

    private SeekBar SeekBar;
    private ProgressBar pbarProgreso;

    private Typeface Berlin;
    private static final String PREG_1 = "preg_1";
    private static final String MEDA_FB = "fb";
    private static final String PREG_CORRECTA = "correctos";
    private static final String PREG_INCORRECTA = "incorrectos";
    private static final String SALUDOS = "saludos";
    private static final String SALUDOS_SERIO = "srios";

    /**
     * Seeds preg_1 with "0" if it is empty and flags fb as "si". It then shares a page link
     * numbered preg_1 plus one through the Facebook app, or through the web share page in a
     * browser when startActivity throws because that app is missing.
     */
    private void shareAppLinkViaFacebook() {
        SharedPreferences pref = getSharedPreferences(MainActivity.class.getSimpleName(),
                Context.MODE_PRIVATE);
        String faceboock=pref.getString(MEDA_FB, "");
        if (pref.getString(PREG_1, "").equals("")) {
            SharedPreferences.Editor edit = pref.edit();
            edit.putString(PREG_1, "0");
            edit.commit();}

        SharedPreferences.Editor edit = pref.edit();
        edit.putString(MEDA_FB, "si");
        edit.commit();

        String num = String.valueOf(pref.getString(PREG_1, "") );
        String linkapp="http://quizblog.example/2015/10/0"+(Integer.parseInt(num) + 1)+".html";

        try {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, linkapp);
            sendIntent.setPackage("com.facebook.katana");
            startActivity(sendIntent);
        } catch (Exception e) {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            String sharerUrl = "https://www.facebook.com/sharer/sharer.php?u="
                    + linkapp;
            Intent o = new Intent(Intent.ACTION_VIEW, Uri.parse(sharerUrl));
            startActivity(o);}
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.nivel1);

        button1 = (Button) findViewById(R.id.button1);
        Berlin= Typeface.createFromAsset(getAssets(),"fuentes/Berlin.TTF");
        button1.setTypeface(Berlin);

        button2 = (Button) findViewById(R.id.button2);
        Berlin= Typeface.createFromAsset(getAssets(),"fuentes/Berlin.TTF");
        button2.setTypeface(Berlin);

        button3 = (Button) findViewById(R.id.button3);
        Berlin= Typeface.createFromAsset(getAssets(),"fuentes/Berlin.TTF");
        button3.setTypeface(Berlin);

        button4 = (Button) findViewById(R.id.button4);
        Berlin= Typeface.createFromAsset(getAssets(),"fuentes/Berlin.TTF");
        button4.setTypeface(Berlin);

        textView1 = (TextView) findViewById(R.id.textView1);
        Berlin= Typeface.createFromAsset(getAssets(),"fuentes/Berlin.TTF");
        textView1.setTypeface(Berlin);

        textView1 = (TextView) findViewById(R.id.textView1);
        texcorrectosn = (TextView) findViewById(R.id.texcorrectos);
        texincorrectosn = (TextView) findViewById(R.id.texincorrectos);



        SeekBar = (SeekBar) findViewById(R.id.seekBar1);
        // Started before the checks below so that every early exit can cancel it; onPreExecute
        // resets the bar to 0 out of 100.
        tarea1 = new MiTareaAsincrona();
        tarea1.execute();


        SharedPreferences prefdos = getSharedPreferences(MainActivity.class.getSimpleName(),
                Context.MODE_PRIVATE);
        String num = prefdos.getString(PREG_1, "");

        String correctosn = prefdos.getString(PREG_CORRECTA, "");
        String incorecto = prefdos.getString(PREG_INCORRECTA, "");

        // Seeds both counters with "0" only when both are empty, because the parses below need
        // integer strings.
        if (correctosn.equals("") & incorecto.equals("")) {
            SharedPreferences.Editor editfff = prefdos.edit();
            editfff.putString(PREG_CORRECTA,"0" );
            editfff.putString(PREG_INCORRECTA,"0" );
            editfff.commit();

        }

        String correctos=prefdos.getString(PREG_CORRECTA, "");
        String incorrectos=prefdos.getString(PREG_INCORRECTA, "");

        String consejodado=prefdos.getString(SALUDOS, "");
        String serious=prefdos.getString(SALUDOS_SERIO, "");

        int numincorrectos=Integer.parseInt(incorrectos);
        int numcorrectos=Integer.parseInt(correctos);

        // The advice shows once; the serious message shows once, when wrong answers outnumber
        // right ones. saludos returns here.
        if (consejodado.equals("") || (serious.equals("") && numincorrectos > numcorrectos)) {
            // Cancelling stops the countdown so that it never opens tiempo while saludos is
            // showing.
            tarea1.cancel(true);
            Intent saludo = new Intent(this, saludos.class);
            // The advice takes priority while it has not been shown; otherwise the serious message
            // is requested. Example: saludos set, srios empty, 3 wrong against 2 right gives
            // "serio".
            saludo.putExtra("mostrarmensaje", consejodado.equals("") ? "consejo" : "serio");
            startActivity(saludo);
            finish();
            // Returning here leaves the rest of onCreate unrun, so no question is loaded.
            return;
        }


        texcorrectosn.setText(correctos);
        texincorrectosn.setText(incorrectos);


        String nums;

        // The screen shows the question after the last one answered: an empty preg_1 gives 1, and
        // a stored "4" gives 5.
        if (num.equals("")) {
            nums = "1";
        } else {
            nums = String.valueOf(Integer.parseInt(prefdos.getString(PREG_1, ""))+1 );
        }


        // These placeholders stay in place when no entry matches the number, and texto then stays
        // empty.
        String texto = "";
        String textobut1 = "2";
        String textobut2="3";
        String textobut3="4";
        String textobut4="5";
        String  rspcorrecta="6";
        String explication="7";
        // Each entry holds underscore-separated fields: number, question, four options, correct
        // answer and explanation, so it needs at least eight fields. For example,
        // "5_Q_a_b_c_d_c_E" with nums "5" shows Q, puts a to d on the buttons and stores c as the
        // answer. An underscore inside a field would shift the fields that follow it.
        String[] preguntas = getResources().getStringArray(R.array.cuestionnivel_botones_1);
        for (int i = 0; i < preguntas.length; i++) {
            String[] campos = preguntas[i].split("_");
            // The first matching number wins; trimming both sides lets spaces around the number
            // still match.
            if (campos[0].trim().equals(nums.trim())) {
                texto = campos[1];
                textobut1=campos[2];
                textobut2=campos[3];
                textobut3=campos[4];
                textobut4=campos[5];
                rspcorrecta=campos[6];
                explication=campos[7];
                break;
            }
        }
        textView1.setText(texto);
        // Stored before any tap or timeout, because alertaNo and notification read these fields
        // rather than the locals.
        globalrespuestcor = rspcorrecta;
        globalprgunta = texto;
        globalexplicati = explication;
        // A question text of "fin" ends the list: the countdown stops and home opens.
        if (texto.equals("fin")) {
            tarea1.cancel(true);
            Intent myIntent = new Intent(this, home.class);
            startActivity(myIntent);
            finish();
        }

//inicio aqui button
        Button button = (Button) findViewById(R.id.button1);
        button.setText(textobut1);
        // Each button captures its own option text along with the shared question; alertaNo
        // compares that option with the stored correct answer.
        final String finalrealrespu = textobut1;
        final String sendpreg = texto;
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertaNo(finalrealrespu, sendpreg);
            }
        });
//fin codigo buttom

        button = (Button) findViewById(R.id.button2);
        button.setText(textobut2);
        final String finalrealrespu2 = textobut2;
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertaNo(finalrealrespu2, sendpreg);
            }
        });
//fin codigo buttom

        button = (Button) findViewById(R.id.button3);
        button.setText(textobut3);
        final String finalrealrespu3 = textobut3;
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertaNo(finalrealrespu3, sendpreg);
            }
        });
//fin codigo buttom
        button = (Button) findViewById(R.id.button4);
        button.setText(textobut4);
        final String finalrealrespu4 = textobut4;
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertaNo(finalrealrespu4, sendpreg);
            }
        });
//fin codigo buttom

    }

    /**
     * respuesta is the tapped option and pregunta is the question. Both outcomes advance preg_1 by
     * one, so a wrong answer also moves on to the next question.
     */
    public void alertaNo(String respuesta,String pregunta) {
        // A second tap before this screen closes finds the countdown cancelled and does nothing.
        if (tarea1.isCancelled()) return;
        SharedPreferences prefdos = getSharedPreferences(MainActivity.class.getSimpleName(),
                Context.MODE_PRIVATE);
        // nums is recomputed from preg_1 the same way as in onCreate; committing it below marks
        // this question as answered.
        String nums;
        if (prefdos.getString(PREG_1, "").equals("")) {
            nums = "1";
        } else {
            nums = String.valueOf(Integer.parseInt(prefdos.getString(PREG_1, "")) + 1);
        }

        final String respuestacorrecta=globalrespuestcor;

        final String explicacion=globalexplicati;

        // An exact, case-sensitive string match of the tapped option against the correct-answer
        // field.
        if (respuestacorrecta.equals(respuesta)) {

            // Cancelling stops the timeout screen from opening and, through onCancelled, closes
            // this screen.
            tarea1.cancel(true);
            SharedPreferences pref = getSharedPreferences(MainActivity.class.getSimpleName(),
                    Context.MODE_PRIVATE);

            SharedPreferences.Editor edit = pref.edit();
            edit.putString(PREG_1, nums);
            edit.commit();

            // correcto gets the question, the chosen option and the explanation; the wrong-answer
            // branch also sends the correct answer for verrespuesta.
            Intent objetoIntent = new Intent(this, correcto.class);
            objetoIntent.putExtra("pregunta",pregunta);
            objetoIntent.putExtra("resputauser",respuesta);
            objetoIntent.putExtra("xplicationres",explicacion);

            startActivity(objetoIntent);
        } else {
            tarea1.cancel(true);

            SharedPreferences pref = getSharedPreferences(MainActivity.class.getSimpleName(),
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = pref.edit();
            edit.putString(PREG_1, nums);
            edit.commit();

            Intent objetoIntent = new Intent(this, incorrecto.class);
            objetoIntent.putExtra("pregunta",pregunta);
            objetoIntent.putExtra("resputauser",respuesta);
            objetoIntent.putExtra("sendrespuescorre",respuestacorrecta);
            objetoIntent.putExtra("xplicationres",explicacion);

            startActivity(objetoIntent);
        }
    }
///inicio metodos para correr progessbar //
    private class MiTareaAsincrona extends AsyncTask<Void, Integer, Boolean> {


        /**
         * Runs ten steps, each sleeping the timer_app delay and then publishing 10, 20 and so on
         * up to 100, so the whole countdown lasts ten delays. Cancelling interrupts the sleep, and
         * the isCancelled check ends the loop. The result is always true, so a run that is never
         * cancelled always reaches notification.
         */
        protected Boolean doInBackground(Void... params) {

            for (int i = 1; i <= 10; i++) {
                tareaLarga();
                publishProgress(i * 10);
                if (isCancelled())
                    break;
            }
            return true;
        }


        /**
         * Runs on the UI thread, which is why it may move the SeekBar field directly.
         */
        protected void onProgressUpdate(Integer... valores) {
            int progreso = valores[0].intValue();
            SeekBar.setProgress(progreso);
        }


        protected void onPreExecute() {
            SeekBar.setMax(100);
            SeekBar.setProgress(0);
        }

        /**
         * Reached only when the task was not cancelled, meaning the time ran out: the timeout
         * screen opens and this one closes.
         */
        protected void onPostExecute(Boolean result) {

            if (result)
                notification();
            finish();
        }

/// metodo notificador //
        public void notification() {
            // tiempo gets the question, correct answer and explanation from the static fields,
            // because the task keeps no copies of its own.
            Intent objetoIntent = new Intent(nivel1.this, tiempo.class);
            objetoIntent.putExtra("pregunta",globalprgunta);
            objetoIntent.putExtra("sendrespuescorre",globalrespuestcor);
            objetoIntent.putExtra("xplicationres",globalexplicati);
            startActivity(objetoIntent);
        }

        /**
         * Runs instead of onPostExecute after a cancel, so answering, the saludos detour and the
         * "fin" case all close this screen through here.
         */
        protected void onCancelled() {
            finish();
        }

    }

    /**
     * Blocks the background thread for the delay held in timer_app, which must contain exactly one
     * integer entry. A single entry "800" becomes "[800]" through Arrays.toString, then "800" once
     * the brackets are cut and commas removed. With two entries the string keeps a space and
     * parseInt throws NumberFormatException.
     */
    private void tareaLarga() {
        try {

            // el retardo en milisegundos se lee del recurso timer_app
            String[] timer_app=getResources().getStringArray(R.array.timer_app);
            String sString=Arrays.toString(timer_app);
            String sResult= sString.substring(1, sString.length() - 1).replaceAll(",", "");
            int s=Integer.parseInt(sResult);

            // An interrupt from cancel(true) ends the sleep early and is swallowed here; the
            // loop's isCancelled check then stops the countdown.
            Thread.sleep(s);
        } catch (InterruptedException e) {}

    }

    /**
     * A screen created again, as on rotation, runs its own countdown, so the old one stops here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        tarea1.cancel(true);
    }

    /**
     * Back is blocked while a question is open: only a toast appears, and the default handling
     * that would close the screen is skipped.
     */
    public void onBackPressed() {
        Toast.makeText(this, "Pregunta pendiente", Toast.LENGTH_SHORT).show();
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * action_settings is consumed without any action; other items get default handling.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);}

    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The menu key is consumed; every other key gets default handling.
        if(keyCode == KeyEvent.KEYCODE_MENU)
        {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

}
