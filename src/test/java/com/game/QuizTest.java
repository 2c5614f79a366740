/*
 * Drives the quiz from MainActivity through home and saludreto to nivel1, and from there to
 * correcto, incorrecto, tiempo and verrespuesta. It checks the texts shown, the counters and
 * question index stored in the shared preferences, and where each row and the back key lead. Each
 * test starts with both message flags set, so nivel1 shows its question at once. The countdown
 * waits in the queue kept by Screens, so time runs out only when a test calls runOut. The helpers
 * are static so MessagesTest can use them to reach a question.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

public class QuizTest extends Screens {

    /** The advice and the serious message have been seen: nivel1 shows its question at once. */
    @Before
    public void messagesSeen() {
        prefs().edit().putString("saludos", "si").putString("srios", "yes").commit();
    }

    /**
     * Launches through tableon and taps MainActivity's first row.
     */
    static home home() {
        return tap(launch(), R.id.tableRow1, home.class);
    }

    /** From home: next question, then saludreto's quiz path and its continue row. */
    static nivel1 question(home home) {
        // Opened from home, saludreto shows the quiz row TableRow01 and hides the reflex row
        // tableRow5; its tableRow2 then opens the question.
        saludreto reto = tap(home, R.id.tableRow6, saludreto.class);
        assertEquals(View.VISIBLE, reto.findViewById(R.id.TableRow01).getVisibility());
        assertEquals(View.GONE, reto.findViewById(R.id.tableRow5).getVisibility());
        return tap(reto, R.id.tableRow2, nivel1.class);
    }

    /**
     * A key that was never written reads as an empty string here and fails the comparison.
     */
    static void counts(String correct, String wrong) {
        assertEquals(correct, prefs().getString("correctos", ""));
        assertEquals(wrong, prefs().getString("incorrectos", ""));
    }

    /** The screen's home row and back both open home; its next row opens the next question. */
    static nivel1 leads(Activity screen, int nextRow) {
        // Each step consumes the screen's last started activity, so the home row, the back key and
        // the next row are checked one after another, each followed by its own next.
        tap(screen, R.id.TextView03088, home.class);
        back(screen);
        next(screen, home.class);
        return tap(screen, nextRow, nivel1.class);
    }

    /** verrespuesta shows the first question, its right answer and its explanation. */
    static void firstAnswerShown(verrespuesta answer) {
        assertEquals("¿Cuántos meses tienen 28 días?", text(answer, R.id.textView1));
        assertEquals("Todos", text(answer, R.id.textView2));
        assertEquals("Todos los meses tienen al menos 28 días.", text(answer, R.id.textView9));
    }

    /**
     * Gives the system vibrator, so a test can read through its shadow how long the last vibration
     * was.
     */
    static Vibrator vibrator() {
        return (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Test
    public void homeShowsCountsMedalsAndNoDownload() {
        home home = home();
        assertEquals("0", text(home, R.id.textView8));
        assertEquals("0", text(home, R.id.textView9));
        // Each medal image is paired by index with the start of the toast it must show.
        int[] medals = {R.id.ImageView04, R.id.ImageView03, R.id.imageView8, R.id.ImageView05, R.id.imageView9};
        String[] toasts = {"Medalla de Facebook", "Medalla de plata", "Medalla de oro", "TROFEO", "ALIEN"};
        for (int i = 0; i < medals.length; i++) {
            home.findViewById(medals[i]).performClick();
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith(toasts[i]));
        }
        // The download row only shows a toast and starts nothing.
        home.findViewById(R.id.TableRow02).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No disponible"));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void resetAsksFirstThenClearsProgress() {
        home home = home();
        // Seeds progress so that reset has something to clear, plus fullpunta, which reset must
        // keep.
        prefs().edit().putString("correctos", "3").putString("incorrectos", "2").putString("preg_1", "5")
                .putString("fb", "si").putString("fullpunta", "7").commit();

        home.findViewById(R.id.TableRow01).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // Declining closes the dialog, leaves the counts as they were and starts nothing.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper lets anything the button posted run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        counts("3", "2");
        assertNull(shadowOf(home).getNextStartedActivity());

        home.findViewById(R.id.TableRow01).performClick();
        // Accepting restarts home with counts "0" and "0", preg_1 back to "0", and finishes the
        // old home.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home again = next(home, home.class);
        counts("0", "0");
        assertEquals("0", prefs().getString("preg_1", ""));
        // The default "x" is not returned, so fb and saludos hold an empty string rather than
        // being absent, and the advice shows again.
        assertEquals("", prefs().getString("fb", "x"));
        assertEquals("", prefs().getString("saludos", "x"));
        // The reflex challenge's stored fullpunta survives the reset.
        assertEquals("7", prefs().getString("fullpunta", ""));
        assertEquals("0", text(again, R.id.textView8));
        assertTrue(home.isFinishing());
    }

    @Test
    public void rightAnswersAdvanceToTheNextQuestionAndCount() {
        nivel1 quiz = question(home());
        assertEquals("¿Cuántos meses tienen 28 días?", text(quiz, R.id.textView1));
        assertEquals("Uno", text(quiz, R.id.button1));
        assertEquals("Doce", text(quiz, R.id.button4));
        assertEquals("0", text(quiz, R.id.texcorrectos));

        // The right-answer screen plays its sound at once and shows the question, the answer, the
        // explanation and the new count. preg_1 moves to 1, which picks the next question.
        correcto right = tap(quiz, R.id.button2, correcto.class);
        assertTrue(right.mp.isPlaying());
        assertEquals("¿Cuántos meses tienen 28 días?", text(right, R.id.textView1));
        assertEquals("Todos", text(right, R.id.textView2));
        assertEquals("Todos los meses tienen al menos 28 días.", text(right, R.id.textView3));
        assertEquals("1", text(right, R.id.textView8));
        assertEquals("1", prefs().getString("preg_1", ""));

        // The continue row tableRow6 opens the second question, whose right answer is on button3.
        quiz = tap(right, R.id.tableRow6, nivel1.class);
        assertTrue(text(quiz, R.id.textView1).startsWith("¿Qué pesa más"));
        right = tap(quiz, R.id.button3, correcto.class);
        assertEquals("2", text(right, R.id.textView8));
        // Two rights and no wrongs are stored after the second question.
        counts("2", "0");
        assertEquals("2", prefs().getString("preg_1", ""));

        tap(right, R.id.TextView03088, home.class);
        back(right);
        next(right, home.class);
    }

    @Test
    public void wrongAnswersAdvanceToo() {
        nivel1 quiz = question(home());
        // A wrong answer vibrates for 100 ms and shows the question, the answer picked and the
        // wrong count. The right answer travels to the screen as the sendrespuescorre extra.
        incorrecto wrong = tap(quiz, R.id.button1, incorrecto.class);
        assertEquals(100, shadowOf(vibrator()).getMilliseconds());
        assertEquals("¿Cuántos meses tienen 28 días?", text(wrong, R.id.textView4));
        assertEquals("Uno", text(wrong, R.id.textView5));
        assertEquals("1", text(wrong, R.id.textView9));
        assertEquals("Todos", wrong.getIntent().getStringExtra("sendrespuescorre"));
        // Unlike correcto, incorrecto plays its sound only when textView3 is clicked.
        wrong.findViewById(R.id.textView3).performClick();
        assertTrue(wrong.mp.isPlaying());
        assertEquals("1", prefs().getString("preg_1", ""));

        // tableRow8 continues to the next question even after a wrong answer, and preg_1 still
        // advances.
        quiz = tap(wrong, R.id.tableRow8, nivel1.class);
        wrong = tap(quiz, R.id.button4, incorrecto.class);
        assertEquals("Depende del día", text(wrong, R.id.textView5));
        counts("0", "2");
        assertEquals("2", prefs().getString("preg_1", ""));

        tap(wrong, R.id.TextView03088, home.class);
        back(wrong);
        next(wrong, home.class);
        // Opened from the second wrong screen, verrespuesta shows the second question's right
        // answer.
        verrespuesta answer = tap(wrong, R.id.tableRow5, verrespuesta.class);
        assertEquals("Pesan lo mismo", text(answer, R.id.textView2));
    }

    @Test
    public void answerScreenShowsTheRightAnswerAndLeads() {
        nivel1 quiz = question(home());
        // button3 is wrong on the first question, so its answer screen shows 0 right and 1 wrong.
        verrespuesta answer = tap(tap(quiz, R.id.button3, incorrecto.class), R.id.tableRow5, verrespuesta.class);
        firstAnswerShown(answer);
        assertEquals("0", text(answer, R.id.textView7));
        assertEquals("1", text(answer, R.id.textView8));

        // The answer screen's tableRow5 opens the second question.
        assertTrue(text(leads(answer, R.id.tableRow5), R.id.textView1).startsWith("¿Qué pesa más"));
    }

    @Test
    public void countdownRunningOutOpensTiempo() {
        nivel1 quiz = question(home());
        // The seek bar starts at 0 and is at 100 once the queued countdown has run out.
        assertEquals(0, ((android.widget.SeekBar) quiz.findViewById(R.id.seekBar1)).getProgress());
        runOut();
        assertEquals(100, ((android.widget.SeekBar) quiz.findViewById(R.id.seekBar1)).getProgress());
        // Running out finishes nivel1 and opens tiempo, which counts as a wrong answer and still
        // advances preg_1 to 1.
        tiempo late = next(quiz, tiempo.class);
        assertTrue(quiz.isFinishing());
        assertEquals("¿Cuántos meses tienen 28 días?", text(late, R.id.textView8));
        assertEquals("1", text(late, R.id.textView6));
        counts("0", "1");
        assertEquals("1", prefs().getString("preg_1", ""));

        // tiempo's TableRow01 opens the answer screen and its tableRow3 opens the next question.
        verrespuesta answer = tap(late, R.id.TableRow01, verrespuesta.class);
        firstAnswerShown(answer);
        assertTrue(text(leads(late, R.id.tableRow3), R.id.textView1).startsWith("¿Qué pesa más"));
    }

    @Test
    public void recreatedScreensCountOnceReleaseTheirSoundAndDropTheOldCountdown() {
        saludreto reto = tap(home(), R.id.tableRow6, saludreto.class);
        // The row is clicked rather than tapped, so that started gives the controller that can
        // create nivel1 again, as a rotation does.
        reto.findViewById(R.id.tableRow2).performClick();
        nivel1 quiz = started(reto, nivel1.class).recreate().get();
        quiz.findViewById(R.id.button1).performClick();
        ActivityController<incorrecto> wrong = started(quiz, incorrecto.class);
        MediaPlayer help = wrong.get().mp;
        // Creating incorrecto again must release the first instance's player, leaving it in the
        // END state.
        wrong.recreate();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(help).getState());
        // After the answer, running every queued countdown, including the old instance's, must
        // open no tiempo screen.
        runOut();
        assertNull(shadowOf(quiz).getNextStartedActivity());

        quiz = tap(wrong.get(), R.id.tableRow8, nivel1.class);
        quiz.findViewById(R.id.button3).performClick();
        // Creating correcto again must not count the answer twice: 1 right, 1 wrong, and preg_1 at
        // 2.
        correcto right = started(quiz, correcto.class).recreate().get();
        assertEquals("1", text(right, R.id.textView8));
        counts("1", "1");
        assertEquals("2", prefs().getString("preg_1", ""));
    }

    @Test
    public void ratingOpensTheStoreOnceAndHidesItsControls() {
        nivel1 quiz = question(home());
        // The first correct screen shows the rating link textView10; clicking it opens the market
        // URI and stores "calificado" under califi.
        correcto right = tap(quiz, R.id.button2, correcto.class);
        assertEquals(View.VISIBLE, right.findViewById(R.id.textView10).getVisibility());
        right.findViewById(R.id.textView10).performClick();
        assertEquals("market://details?id=com.game",
                shadowOf(right).getNextStartedActivity().getData().toString());
        assertEquals("calificado", prefs().getString("califi", ""));

        // With no store app, the web store page opens instead.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.game"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
        // With activity checking on, starting an intent that nothing resolves throws, so the
        // market intent fails. The web intent, which the browser entry added above resolves, is
        // the one started.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        right.findViewById(R.id.imageView9).performClick();
        assertEquals(web.getData(), shadowOf(right).getNextStartedActivity().getData());
        // Checking is turned off again so that later starts in this test need no resolver.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        // Once rated, a later correct screen hides both rating controls.
        correcto later = tap(tap(right, R.id.tableRow6, nivel1.class), R.id.button3, correcto.class);
        assertEquals(View.GONE, later.findViewById(R.id.textView10).getVisibility());
        assertEquals(View.GONE, later.findViewById(R.id.imageView9).getVisibility());
    }

    @Test
    public void finEntrySendsHomeAndBlocksTheNextQuestion() {
        // preg_1 at 4 opens the question that starts with "Si te adelantas".
        prefs().edit().putString("preg_1", "4").commit();
        nivel1 quiz = question(home());
        assertTrue(text(quiz, R.id.textView1).startsWith("Si te adelantas"));
        // The question after it opens home at once and finishes itself.
        nivel1 end = tap(tap(quiz, R.id.button2, correcto.class), R.id.tableRow6, nivel1.class);
        home last = next(end, home.class);
        assertTrue(end.isFinishing());
        // home's next-question row now only toasts the limit, starts nothing and stays open.
        last.findViewById(R.id.tableRow6).performClick();
        assertEquals("Limite de preguntas.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(last).getNextStartedActivity());
        assertFalse(last.isFinishing());
    }

    @Test
    public void backOnAQuestionOnlyShowsPendiente() {
        nivel1 quiz = question(home());
        // Back on a question only shows a toast; the screen neither leaves nor finishes.
        back(quiz);
        assertEquals("Pregunta pendiente", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(quiz).getNextStartedActivity());
        assertFalse(quiz.isFinishing());
    }

    @Test
    public void backBeforeAQuestionOpensHome() {
        // Back on saludreto, before any question, opens home and finishes saludreto.
        saludreto reto = tap(home(), R.id.tableRow6, saludreto.class);
        back(reto);
        next(reto, home.class);
        assertTrue(reto.isFinishing());
    }
}
