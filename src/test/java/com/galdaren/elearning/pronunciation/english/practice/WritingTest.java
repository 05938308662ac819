/*
 * Drives the writing section of MainActivity: it opens the section from the drawer, types
 * transcriptions on the section's symbol keyboard, checks them and pages through the 1256 words.
 * The @Rule AudioServer wraps every test, and helpers from ListeningTest read views, tap keys,
 * press back and query playback.
 */
package com.galdaren.elearning.pronunciation.english.practice;

import static com.galdaren.elearning.pronunciation.english.practice.ListeningTest.assertPlayed;
import static com.galdaren.elearning.pronunciation.english.practice.ListeningTest.back;
import static com.galdaren.elearning.pronunciation.english.practice.ListeningTest.playing;
import static com.galdaren.elearning.pronunciation.english.practice.ListeningTest.text;
import static com.galdaren.elearning.pronunciation.english.practice.ListeningTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;

import com.galdaren.elearning.pronunciation.english.AppTestBase;
import com.galdaren.elearning.pronunciation.english.AudioServer;
import com.galdaren.elearning.pronunciation.english.MainActivity;
import com.galdaren.elearning.pronunciation.english.R;

import org.junit.Rule;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class WritingTest extends AppTestBase {

    @Rule
    public final AudioServer server = new AudioServer();

    private MainActivity main;

    /**
     * Also keeps the activity in main, which every helper call below needs; the cast fails if the
     * entry holds another fragment type.
     */
    private WritingFragment open() {
        main = startMain();
        open(main, "Luyện viết");
        return (WritingFragment) main.getCurrentSection().fragment;
    }

    @Test
    public void theTypedTranscriptionIsCheckedAndARightOneMovesOn() {
        WritingFragment writing = open();
        assertEquals("Ship", text(main, R.id.listening));
        assertEquals("1/1256", text(main, R.id.txtNumber));
        writing.inputField.requestFocus();
        assertEquals(View.VISIBLE, writing.keyboardLayout.getVisibility());
        // ʃiːp does not match the answer /ʃɪp/, so checking it plays wrongSound.
        type(writing.keyboardLayout, "ʃ", "iː", "p");
        main.findViewById(R.id.kiem_tra).performClick();
        assertPlayed(writing.wrongSound);

        // With the cursor after ː, backspace removes the whole chunk iː, leaving ʃp with the
        // cursor after ʃ, so typing ɪ gives ʃɪp.
        writing.inputField.setSelection(3);
        writing.keyboardLayout.getChildAt(0).performClick();
        type(writing.keyboardLayout, "ɪ");
        assertEquals("ʃɪp", writing.inputField.getText().toString());
        main.findViewById(R.id.kiem_tra).performClick();
        assertPlayed(writing.correctSound);
        assertEquals(View.VISIBLE, writing.answerView.getVisibility());
        // The keyboard is hidden 300 ms after the right answer, and the next word, Sit, is showing
        // by 1500 ms.
        idleFor(300);
        assertEquals(View.GONE, writing.keyboardLayout.getVisibility());
        idleFor(1200);
        assertEquals("Sit", text(main, R.id.listening));
        // The writing preference is expected to hold 2 once the second word is on show.
        assertEquals(2, writing.preferences.getInt("writing", 0));
    }

    @Test
    public void answerPlayAndPaging() {
        WritingFragment writing = open();
        // dapan shows the answer without checking the input; playUK and playUS then play Ship,
        // which playing reports as ku and su.
        main.findViewById(R.id.dapan).performClick();
        assertEquals(View.VISIBLE, writing.answerView.getVisibility());
        assertEquals("/ʃɪp/", text(main, R.id.txtDes));
        main.findViewById(R.id.playUK).performClick();
        idle();
        assertEquals("ku", playing(main, "Ship"));
        main.findViewById(R.id.playUS).performClick();
        idle();
        assertEquals("su", playing(main, "Ship"));

        assertFalse(writing.previousButton.isEnabled());
        for (int i = 0; i < 10; i++) {
            writing.nextButton.performClick();
            idle();
        }
        assertEquals("11/1256", text(main, R.id.txtNumber));
        writing.previousButton.performClick();
        assertEquals("10/1256", text(main, R.id.txtNumber));
        // Steps until next is disabled; the cap of 1300, above the 1256 words, stops the loop if
        // next never disables.
        for (int i = 0; i < 1300 && writing.nextButton.isEnabled(); i++) {
            writing.nextButton.performClick();
            idle();
        }
        assertEquals("1256/1256", text(main, R.id.txtNumber));
    }

    @Test
    public void backHidesTheKeyboardThenWarnsThenGoesToTheSecondEntry() {
        WritingFragment writing = open();
        // A dialog is expected to be showing when the section opens, and it is dismissed before
        // the back presses.
        ShadowDialog.getLatestDialog().dismiss();
        writing.inputField.requestFocus();
        // The first back only clears focus, the second only shows the toast, and the third goes to
        // Bài học yêu thích.
        back(main);
        assertFalse(writing.inputField.hasFocus());
        back(main);
        assertEquals("Nhấn một lần nữa để thoát ra", ShadowToast.getTextOfLatestToast());
        assertEquals("Luyện viết", main.getCurrentSection().title);
        back(main);
        assertEquals("Bài học yêu thích", main.getCurrentSection().title);
    }

    @Test
    public void keysInsertAndDeleteWholeChunksAtTheCursor() {
        WritingFragment writing = open();
        EditText input = writing.inputField;
        View backspace = writing.keyboardLayout.getChildAt(0);
        // Trace: iːpt; backspace at 3 drops p, giving iːt; s at 0 gives siːt; ʃ at 3, after ː,
        // gives siːʃt; backspace at the end drops t.
        type(writing.keyboardLayout, "iː", "p", "t");
        input.setSelection(3);
        backspace.performClick();
        assertEquals("iːt", input.getText().toString());
        input.setSelection(0);
        type(writing.keyboardLayout, "s");
        input.setSelection(3);
        type(writing.keyboardLayout, "ʃ");
        assertEquals("siːʃt", input.getText().toString());
        input.setSelection(input.length());
        backspace.performClick();
        assertEquals("siːʃ", input.getText().toString());
    }
}
