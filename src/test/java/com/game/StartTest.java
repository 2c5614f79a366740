/*
 * Checks that launching through tableon lands on MainActivity, whose three rows open home,
 * saludreto with its reflex extras and the question form.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class StartTest extends Screens {
    @Test
    public void tableonLandsOnMainActivityWhoseRowsOpenTheThreeParts() {
        prefs().edit().putString("todos", "2").commit();
        MainActivity main = launch();
        assertEquals("2", prefs().getString("todos", ""));
        assertEquals("0", prefs().getString("ct", ""));

        tap(main, R.id.tableRow1, home.class);
        saludreto reto = tap(main, R.id.tableRow2, saludreto.class);
        assertEquals("onreto", reto.getIntent().getStringExtra("saludreto"));
        assertEquals("ofretop", reto.getIntent().getStringExtra("saludpregcapcio"));
        tap(main, R.id.tableRow3, sendpregunta.class);
        // Starting each part leaves MainActivity open.
        assertFalse(main.isFinishing());
    }
}
