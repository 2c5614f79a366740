package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class ReflexTest extends Screens {
    /**
     * WORDS and ARROWS line up by index, so ARROWS[i] is the arrow for WORDS[i]. SLOTS are the
     * text views that may show a word, in the same order.
     */
    static final int[] SLOTS = {R.id.TextView01, R.id.textView3, R.id.TextView02, R.id.textView4};
    static final String[] WORDS = {"IZQUIERDA", "DERECHA", "ARRIBA", "ABAJO"};
    static final int[] ARROWS = {R.id.imageView6, R.id.imageView7, R.id.imageView3, R.id.imageView2};

    /** tableon, MainActivity, the reflex row, saludreto's reflex path and its continue row. */
    static testfacil easy() {
        // Opened from MainActivity's reflex row, saludreto shows the reflex row tableRow5 and
        // hides the quiz row.
        saludreto reto = tap(launch(), R.id.tableRow2, saludreto.class);
        assertEquals(View.VISIBLE, reto.findViewById(R.id.tableRow5).getVisibility());
        assertEquals(View.GONE, reto.findViewById(R.id.TableRow01).getVisibility());
        return tap(reto, R.id.tableRow2, testfacil.class);
    }

    /** The index in WORDS of the word shown, and in SLOTS of the slot that shows it. */
    static int[] shown(Activity round) {
        // Scans the slots in order and stops at the first text that is one of the four words; on
        // an easy round the two indexes match.
        for (int slot = 0; slot < SLOTS.length; slot++) {
            String word = text(round, SLOTS[slot]);
            for (int w = 0; w < WORDS.length; w++) {
                if (WORDS[w].equals(word)) {
                    return new int[] {w, slot};
                }
            }
        }
        throw new AssertionError("no direction shown");
    }

    static <T extends Activity> T answer(Activity round, boolean right, Class<T> expected) {
        int word = shown(round)[0];
        // A miss taps the arrow of the next word, wrapping 3 to 0, so it never matches the word
        // shown.
        return tap(round, ARROWS[right ? word : (word + 1) % 4], expected);
    }

    static void stored(String ct, String ero, String fullpunta) {
        // An empty string means the key was never written.
        assertEquals(ct, prefs().getString("ct", ""));
        assertEquals(ero, prefs().getString("ero", ""));
        assertEquals(fullpunta, prefs().getString("fullpunta", ""));
    }

    @Test
    public void easyRoundsScoreAndTheFourthRightOpensTheHardOnes() {
        // With fullpunta at 2, three rights give ct 1, 2, 3, and fullpunta follows only once ct
        // passes it, becoming 3.
        prefs().edit().putString("fullpunta", "2").commit();
        testfacil round = easy();
        int[] word = shown(round);
        assertEquals(word[0], word[1]);
        round = answer(round, true, testfacil.class);
        stored("1", "", "2");
        round = answer(round, true, testfacil.class);
        stored("2", "", "2");
        round = answer(round, true, testfacil.class);
        stored("3", "", "3");
        assertEquals("3", text(round, R.id.textView6));
        assertEquals("3", text(round, R.id.textView7));
        assertEquals("3", prefs().getString("todos", ""));
        answer(round, true, testrefl.class);
        assertEquals("0", prefs().getString("todos", ""));
        stored("3", "", "3");
    }

    @Test
    public void hardRoundsScoreAndTheTenthRightOpensTheEasyOnes() {
        prefs().edit().putString("todos", "3").commit();
        testrefl round = answer(easy(), true, testrefl.class);
        assertEquals("0", prefs().getString("todos", ""));
        for (int right = 1; right < 10; right++) {
            round = answer(round, true, testrefl.class);
        }
        stored("9", "", "9");
        answer(round, true, testfacil.class);
        assertEquals("0", prefs().getString("todos", ""));
        stored("9", "", "9");
    }

    @Test
    public void wrongArrowsAndTimeoutsEndTheGameOnTheThirdErrorWithoutAnAd() {
        testfacil round = answer(easy(), true, testfacil.class);
        round = answer(round, false, testfacil.class);
        // A miss vibrates for 500 ms and makes ero 1, while ct and fullpunta stay at 1.
        assertEquals(500, shadowOf(QuizTest.vibrator()).getMilliseconds());
        stored("1", "1", "1");
        // A timeout restarts testfacil and counts the second error, shown in textView5.
        runOut();
        round = next(round, testfacil.class);
        stored("1", "2", "1");
        assertEquals("2", text(round, R.id.textView5));
        // The third error ends the game: a toast, home opened with the publi extra, ct and ero
        // back to 0, and fullpunta kept.
        home home = answer(round, false, home.class);
        assertEquals("JUEGO TERMINADO", ShadowToast.getTextOfLatestToast());
        assertEquals("publion", home.getIntent().getStringExtra("publi"));
        stored("0", "0", "1");

        // The interstitial that "publi" asks for loads nothing, and reset still asks.
        home.findViewById(R.id.TableRow01).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void hardRoundsCountWrongArrowsAndTimeoutsToo() {
        // ero preset to 1 means the hard miss is the second error and the timeout after it the
        // third.
        prefs().edit().putString("todos", "3").putString("ero", "1").commit();
        testrefl round = answer(easy(), true, testrefl.class);
        round = answer(round, false, testrefl.class);
        stored("0", "2", "0");
        runOut();
        home home = next(round, home.class);
        assertEquals("JUEGO TERMINADO", ShadowToast.getTextOfLatestToast());
        assertEquals("publion", home.getIntent().getStringExtra("publi"));
        stored("0", "0", "0");
    }

    @Test
    public void continueAndBackLeaveHomeAndTheCountdownCountsNoError() {
        testfacil easy = easy();
        // The easy round's continue row leads home, and so does back, after the SALISTE toast.
        tap(easy, R.id.tableRow2, home.class);
        easy = easy();
        back(easy);
        assertEquals("SALISTE", ShadowToast.getTextOfLatestToast());
        next(easy, home.class);

        prefs().edit().putString("todos", "3").commit();
        testrefl hard = answer(easy(), true, testrefl.class);
        tap(hard, R.id.tableRow2, home.class);
        prefs().edit().putString("todos", "3").commit();
        hard = answer(easy(), true, testrefl.class);
        back(hard);
        assertEquals("SALISTE", ShadowToast.getTextOfLatestToast());
        next(hard, home.class);

        // A round created again, as on rotation, leaves no countdown of the old one behind.
        saludreto reto = tap(launch(), R.id.tableRow2, saludreto.class);
        reto.findViewById(R.id.tableRow2).performClick();
        // The easy round is created again, then left with back.
        easy = started(reto, testfacil.class).recreate().get();
        back(easy);
        next(easy, home.class);

        // Running the queued countdowns now records no error and starts nothing from either
        // screen.
        runOut();
        assertEquals("", prefs().getString("ero", ""));
        assertNull(shadowOf(easy).getNextStartedActivity());
        assertNull(shadowOf(hard).getNextStartedActivity());
    }
}
