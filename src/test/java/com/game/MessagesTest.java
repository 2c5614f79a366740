/*
 * Checks the saludos screen that nivel1 opens instead of a question: the advice before the first
 * question, and the serious message once wrong answers reach two against one right. It reaches the
 * quiz through QuizTest's helpers and plays answers through correcto and incorrecto. Unlike
 * QuizTest, it presets no flags, so each message's first showing can be seen along with the value
 * it stores.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;

public class MessagesTest extends Screens {

    /**
     * Takes the saludos screen that the quiz started last and checks that the quiz is closing. It
     * also checks that the given row is visible and the other gone: tableRow1 is the advice and
     * tableRow5 the serious message.
     */
    static saludos message(nivel1 quiz, int shown, int hidden) {
        saludos message = next(quiz, saludos.class);
        assertTrue(quiz.isFinishing());
        assertEquals(View.VISIBLE, message.findViewById(shown).getVisibility());
        assertEquals(View.GONE, message.findViewById(hidden).getVisibility());
        return message;
    }

    @Test
    public void adviceFirstThenTheSeriousMessageOnceWrongAnswersLead() {
        // With no saludos flag stored, the first question opens the advice, and the advice stores
        // "si" so it is not shown again.
        nivel1 first = QuizTest.question(QuizTest.home());
        saludos advice = message(first, R.id.tableRow1, R.id.tableRow5);
        assertEquals("si", prefs().getString("saludos", ""));
        nivel1 quiz = tap(advice, R.id.tableRow2, nivel1.class);
        assertTrue(text(quiz, R.id.textView1).startsWith("¿Cuántos meses"));

        // One right and one wrong: no message.
        quiz = tap(tap(quiz, R.id.button2, correcto.class), R.id.tableRow6, nivel1.class);
        quiz = tap(tap(quiz, R.id.button1, incorrecto.class), R.id.tableRow8, nivel1.class);
        assertTrue(text(quiz, R.id.textView1).startsWith("Un pastor"));

        // Two wrong to one right: the serious message, once.
        quiz = tap(tap(quiz, R.id.button1, incorrecto.class), R.id.tableRow8, nivel1.class);
        // At one right and two wrong the serious message appears, and "srios" becomes "yes".
        saludos serious = message(quiz, R.id.tableRow5, R.id.tableRow1);
        assertEquals("yes", prefs().getString("srios", ""));
        quiz = tap(serious, R.id.tableRow2, nivel1.class);
        assertTrue(text(quiz, R.id.textView1).startsWith("¿Cuántos animales"));
        // With "srios" set, a third wrong answer leads straight to the next question and no
        // message.
        quiz = tap(tap(quiz, R.id.button1, incorrecto.class), R.id.tableRow8, nivel1.class);
        assertTrue(text(quiz, R.id.textView1).startsWith("Si te adelantas"));
    }
}
