/*
 * Drives the reading practice screen, which shows a phonetic spelling for the user to type as an
 * English word. It reuses ListeningTest's text, playing and assertPlayed helpers. Each test opens
 * the section by title from a fresh main activity, with recordings served by the AudioServer rule.
 * The position is saved under reading and restored on reopening, and the 1209 words load in
 * batches of ten.
 */
package com.galdaren.elearning.pronunciation.english.practice;

import static com.galdaren.elearning.pronunciation.english.practice.ListeningTest.assertPlayed;
import static com.galdaren.elearning.pronunciation.english.practice.ListeningTest.playing;
import static com.galdaren.elearning.pronunciation.english.practice.ListeningTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galdaren.elearning.pronunciation.english.AppTestBase;
import com.galdaren.elearning.pronunciation.english.AudioServer;
import com.galdaren.elearning.pronunciation.english.MainActivity;
import com.galdaren.elearning.pronunciation.english.R;

import org.junit.Rule;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SpeakPracticeTest extends AppTestBase {

    @Rule
    public final AudioServer server = new AudioServer();

    private MainActivity main;

    private SpeakPracticeFragment open() {
        main = startMain();
        open(main, "Luyện đọc");
        return (SpeakPracticeFragment) main.getCurrentSection().fragment;
    }

    @Test
    public void theTypedWordIsCheckedAndARightOneMovesOn() {
        SpeakPracticeFragment reading = open();
        assertEquals("/ʃɪp/", text(main, R.id.txtName));
        assertEquals("1/1209", text(main, R.id.txtNumber));
        assertEquals(1, reading.preferences.getInt("reading", 0));
        // sheep is wrong, so the wrong sound plays and the answer stays invisible rather than
        // gone.
        reading.inputField.setText("sheep");
        main.findViewById(R.id.kiem_tra).performClick();
        assertPlayed(reading.wrongSound);
        assertEquals(View.INVISIBLE, reading.answerView.getVisibility());

        // Surrounding spaces and case are ignored, so "  SHIP " matches Ship. After 1500 ms the
        // screen is on word 2 and position 2 is saved.
        reading.inputField.setText("  SHIP ");
        main.findViewById(R.id.kiem_tra).performClick();
        assertPlayed(reading.correctSound);
        assertEquals(View.VISIBLE, reading.answerView.getVisibility());
        idleFor(1500);
        assertEquals("/sɪt/", text(main, R.id.txtName));
        assertEquals("2/1209", text(main, R.id.txtNumber));
        assertEquals(2, reading.preferences.getInt("reading", 0));
    }

    @Test
    public void answerAndPlayButtons() {
        SpeakPracticeFragment reading = open();
        main.findViewById(R.id.dapan).performClick();
        assertEquals(View.VISIBLE, reading.answerView.getVisibility());
        assertEquals("Ship", text(main, R.id.txtText));
        main.findViewById(R.id.playUS).performClick();
        // Idling lets the work queued by the click run before the player is checked.
        idle();
        assertEquals("su", playing(main, "Ship"));
        main.findViewById(R.id.playUK).performClick();
        idle();
        assertEquals("ku", playing(main, "Ship"));
    }

    @Test
    public void nextAndPreviousPageAcrossBatches() {
        SpeakPracticeFragment reading = open();
        assertFalse(reading.previousButton.isEnabled());
        // Ten presses of next reach word 11, the first of the second batch. Previous then goes
        // back to word 10 and reloads the first batch, whose first id is 1.
        for (int i = 0; i < 10; i++) {
            reading.nextButton.performClick();
            idle();
        }
        assertEquals("11/1209", text(main, R.id.txtNumber));
        assertEquals(11, reading.words.get(0).getId());
        reading.previousButton.performClick();
        assertEquals("10/1209", text(main, R.id.txtNumber));
        assertEquals(1, reading.words.get(0).getId());

        // Reopening resumes at word 10 with previous enabled. Next is then pressed until it is
        // disabled, with 1300 as a bound above the 1209 words, and the counter ends on the last
        // word.
        reading = open();
        assertEquals("10/1209", text(main, R.id.txtNumber));
        assertTrue(reading.previousButton.isEnabled());
        for (int i = 0; i < 1300 && reading.nextButton.isEnabled(); i++) {
            reading.nextButton.performClick();
            idle();
        }
        assertEquals("1209/1209", text(main, R.id.txtNumber));
    }

    @Test
    public void theHelpShowsUntilClosedWithItsBoxTicked() {
        open();
        Dialog help = ShadowDialog.getLatestDialog();
        // The help shows on every opening until it is closed with its box ticked, after which the
        // first dialog is the loading ProgressDialog.
        assertEquals(main.getString(R.string.help_luyen_doc), ((TextView) help.findViewById(R.id.content)).getText().toString());
        help.findViewById(R.id.cancel).performClick();
        ShadowDialog.reset();
        open();
        help = ShadowDialog.getLatestDialog();
        ((CheckBox) help.findViewById(R.id.checkBox)).setChecked(true);
        help.findViewById(R.id.cancel).performClick();
        ShadowDialog.reset();
        open();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
    }
}
