/*
 * Drives the listening practice screen: a word's recording plays and the user types its phonetic
 * spelling on an on-screen keyboard of symbol keys, then checks the answer. Opening the section by
 * title from a fresh main activity loads a batch of ten words, downloads their recordings from the
 * AudioServer rule, shows the help dialog and plays the first word. The static helpers read text
 * views, tell which recording is playing, press keys and send the back key, and SpeakPracticeTest
 * reuses some of them.
 */
package com.galdaren.elearning.pronunciation.english.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.galdaren.elearning.pronunciation.english.AppTestBase;
import com.galdaren.elearning.pronunciation.english.AudioServer;
import com.galdaren.elearning.pronunciation.english.MainActivity;
import com.galdaren.elearning.pronunciation.english.R;
import com.galdaren.elearning.pronunciation.english.audio.AudioFileUtils;
import com.galdaren.elearning.pronunciation.english.audio.AudioTest;
import com.galdaren.elearning.pronunciation.english.model.LessonWord;

import org.junit.Rule;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

public class ListeningTest extends AppTestBase {

    @Rule
    public final AudioServer server = new AudioServer();

    private MainActivity main;

    /**
     * Switches a fresh main activity to the listening section by title, whose fragment is then the
     * ListeningFragment.
     */
    private ListeningFragment open() {
        main = startMain();
        open(main, "Luyện nghe");
        return (ListeningFragment) main.getCurrentSection().fragment;
    }

    static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    static void assertPlayed(MediaPlayer player) {
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
    }

    /** The recording of this word now playing, "ku" or "su". */
    static String playing(MainActivity main, String word) {
        // Compares the shared player's source with the word's ku and su paths, and gives null when
        // it matches neither.
        DataSource source = shadowOf(AudioTest.player()).getDataSource();
        if (source.equals(DataSource.toDataSource(main, Uri.parse(AudioFileUtils.getKuPath(main, word))))) {
            return "ku";
        }
        return source.equals(DataSource.toDataSource(main, Uri.parse(AudioFileUtils.getSuPath(main, word)))) ? "su" : null;
    }

    /**
     * Each label is one key, so a two-character symbol such as iː goes in with a single press.
     */
    static void type(LinearLayout keyboard, String... labels) {
        for (String label : labels) {
            key(keyboard, label).performClick();
        }
    }

    static View key(LinearLayout keyboard, String label) {
        // Child 0 of the keyboard is the backspace key, so the rows of symbol keys start at index
        // 1.
        for (int row = 1; row < keyboard.getChildCount(); row++) {
            ViewGroup keys = (ViewGroup) keyboard.getChildAt(row);
            for (int i = 0; i < keys.getChildCount(); i++) {
                if (label.equals(((TextView) keys.getChildAt(i).findViewById(R.id.text)).getText().toString())) {
                    return keys.getChildAt(i).findViewById(R.id.background);
                }
            }
        }
        throw new AssertionError(label);
    }

    static void back(MainActivity main) {
        // Down and up are both sent so the activity sees a full back press, and idle then runs
        // whatever the press posted.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    @Test
    public void loadsTheBatchDownloadsItsRecordingsAndPlaysTheFirstWord() {
        ListeningFragment listening = open();
        // The counter counts over all 1256 words, while only a batch of ten is loaded at a time.
        assertEquals("1/1256", text(main, R.id.txtNumber));
        assertEquals(10, listening.words.size());
        for (LessonWord word : listening.words) {
            assertTrue(word.getWord(), AudioFileUtils.isDownloaded(main, word.getWord()));
        }
        // With the default accent setting, the su recording plays first.
        assertEquals("su", playing(main, "Ship"));
        assertEquals(1, listening.prefs.getInt("listening", 0));
        assertFalse(listening.progressDialog.isShowing());
    }

    @Test
    public void aFailedDownloadShowsTheToastAndStillGoesOn() {
        System.setProperty("audio.server.url", AudioServer.DOWN);
        open();
        // The failure toast appears, yet the screen still opens on the first word.
        assertEquals(main.getString(R.string.loading_fail), ShadowToast.getTextOfLatestToast());
        assertEquals("1/1256", text(main, R.id.txtNumber));
    }

    @Test
    public void theKeyboardTypesAndARightAnswerMovesOn() {
        ListeningFragment listening = open();
        listening.inputField.requestFocus();
        assertEquals(View.VISIBLE, listening.keyboardLayout.getVisibility());
        // ʃiːp does not match Ship's answer /ʃɪp/, so the wrong sound plays and the answer stays
        // hidden.
        type(listening.keyboardLayout, "ʃ", "iː", "p");
        main.findViewById(R.id.kiem_tra).performClick();
        assertPlayed(listening.wrongSound);
        assertEquals(View.GONE, listening.answerView.getVisibility());

        // Two backspaces remove p and then the whole iː, leaving ʃ before ɪp is typed.
        listening.keyboardLayout.getChildAt(0).performClick();
        listening.keyboardLayout.getChildAt(0).performClick();
        type(listening.keyboardLayout, "ɪ", "p");
        assertEquals("ʃɪp", listening.inputField.getText().toString());
        main.findViewById(R.id.kiem_tra).performClick();
        assertPlayed(listening.correctSound);
        assertEquals(View.VISIBLE, listening.answerView.getVisibility());
        assertEquals("Ship", text(main, R.id.txtText));
        // 300 ms after a right answer the keyboard hides, and 1200 ms later the screen is on word
        // 2 with an empty field and Sit's su recording playing.
        idleFor(300);
        assertEquals(View.GONE, listening.keyboardLayout.getVisibility());
        idleFor(1200);
        assertEquals("2/1256", text(main, R.id.txtNumber));
        assertEquals("", listening.inputField.getText().toString());
        assertEquals("su", playing(main, "Sit"));
    }

    @Test
    public void answerAndPlayButtons() {
        ListeningFragment listening = open();
        main.findViewById(R.id.dapan).performClick();
        assertEquals(View.VISIBLE, listening.answerView.getVisibility());
        assertEquals("/ʃɪp/", text(main, R.id.txtDes));
        assertEquals("con tàu", text(main, R.id.txtMean));
        main.findViewById(R.id.playUK).performClick();
        assertEquals("ku", playing(main, "Ship"));
        main.findViewById(R.id.playUS).performClick();
        assertEquals("su", playing(main, "Ship"));
    }

    @Test
    public void theAccentSettingChoosesTheRecordingAndIsSaved() {
        ListeningFragment listening = open();
        ((View) main.getActionBar().getCustomView().findViewById(R.id.imgFavorite).getParent()).performClick();
        Dialog settings = ShadowDialog.getLatestDialog();
        assertTrue(((RadioButton) settings.findViewById(R.id.anh_my)).isChecked());
        // Choosing anh_anh and closing stores false under language_listent, so both the listening
        // button and the next opening play ku.
        settings.findViewById(R.id.anh_anh).performClick();
        settings.findViewById(R.id.cancel).performClick();
        assertFalse(settings.isShowing());
        assertFalse(listening.prefs.getBoolean("language_listent", true));
        main.findViewById(R.id.listening).performClick();
        assertEquals("ku", playing(main, "Ship"));

        listening = open();
        assertEquals("ku", playing(main, "Ship"));
        ((View) main.getActionBar().getCustomView().findViewById(R.id.imgFavorite).getParent()).performClick();
        // Choosing anh_my writes true straight away, while the dialog is still open.
        ShadowDialog.getLatestDialog().findViewById(R.id.anh_my).performClick();
        assertTrue(listening.prefs.getBoolean("language_listent", false));
    }

    @Test
    public void backHidesTheKeyboardThenWarnsThenGoesToTheSecondEntry() {
        ListeningFragment listening = open();
        // The help dialog shown on opening is dismissed before any back key is sent.
        ShadowDialog.getLatestDialog().dismiss();
        listening.inputField.requestFocus();
        // The first back only takes focus off the field, the keyboard hides 300 ms later, and the
        // section does not change.
        back(main);
        assertFalse(listening.inputField.hasFocus());
        idleFor(300);
        assertEquals(View.GONE, listening.keyboardLayout.getVisibility());
        assertEquals("Luyện nghe", main.getCurrentSection().title);

        // The second back only shows the press-again toast, and the third moves to the second
        // section, titled Bài học yêu thích.
        back(main);
        assertEquals("Nhấn một lần nữa để thoát ra", ShadowToast.getTextOfLatestToast());
        assertEquals("Luyện nghe", main.getCurrentSection().title);
        back(main);
        assertEquals("Bài học yêu thích", main.getCurrentSection().title);
    }

    @Test
    public void nextAndPreviousPageAcrossBatches() {
        ListeningFragment listening = open();
        assertFalse(listening.previousButton.isEnabled());
        // Ten presses of next go past the first batch, so word 11 brings in a new batch starting
        // at id 11.
        for (int i = 0; i < 10; i++) {
            listening.nextButton.performClick();
            idle();
        }
        assertEquals("11/1256", text(main, R.id.txtNumber));
        assertEquals(11, listening.words.get(0).getId());
        assertTrue(listening.previousButton.isEnabled());
        // Going back one word saves 10 as the listening position, and reopening resumes from
        // there.
        listening.previousButton.performClick();
        assertEquals("10/1256", text(main, R.id.txtNumber));
        assertEquals(10, listening.prefs.getInt("listening", 0));

        listening = open();
        assertEquals("10/1256", text(main, R.id.txtNumber));
    }

    @Test
    public void theHelpShowsUntilClosedWithItsBoxTicked() {
        open();
        // The help dialog appears on every opening until it is closed with its box ticked. After
        // that, the first dialog is the loading ProgressDialog and show_help_popup_listen is
        // false.
        Dialog help = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.help_luyen_nghe), ((TextView) help.findViewById(R.id.content)).getText().toString());
        help.findViewById(R.id.cancel).performClick();
        // Clearing the latest dialog makes sure the next check only sees dialogs from the next
        // opening.
        ShadowDialog.reset();
        open();
        help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        ((CheckBox) help.findViewById(R.id.checkBox)).setChecked(true);
        help.findViewById(R.id.cancel).performClick();
        ShadowDialog.reset();
        open();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertFalse(main.getSharedPreferences(main.getPackageName(), Context.MODE_PRIVATE)
                .getBoolean("show_help_popup_listen", true));
    }

    @Test
    public void theCheckIgnoresSlashesBracketsAndStressAndReadsTheLAsL() {
        ListeningFragment listening = open();
        // Slashes, brackets and stress marks are dropped from /'ʌp(ˌ)ļ/ and ļ counts as l, so ʌpl
        // is right. The typed text is not cleaned the same way, so a leading space, a typed ļ or
        // typed brackets all fail.
        listening.words.get(0).setSentence("/'ʌp(ˌ)ļ/");
        EditText input = listening.inputField;
        String[] answers = {"ʌpl", " ʌpl", "ʌpļ", "ʌp(l)"};
        boolean[] right = {true, false, false, false};
        for (int i = 0; i < answers.length; i++) {
            // Hiding the answer before each try means its visibility shows the result of that
            // check alone.
            listening.answerView.setVisibility(View.GONE);
            input.setText(answers[i]);
            main.findViewById(R.id.kiem_tra).performClick();
            assertEquals(answers[i], right[i], listening.answerView.getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void keysInsertAndDeleteWholeChunksAtTheCursor() {
        ListeningFragment listening = open();
        EditText input = listening.inputField;
        View backspace = listening.keyboardLayout.getChildAt(0);
        // Each key inserts its whole symbol at the cursor, and iː is two characters, so iːpt has
        // length 4.
        type(listening.keyboardLayout, "iː", "p", "t");
        assertEquals("iːpt", input.getText().toString());
        // With the cursor at 3, just after p, backspace removes p and leaves the cursor at 2.
        input.setSelection(3);
        backspace.performClick();
        assertEquals("iːt", input.getText().toString());
        assertEquals(2, input.getSelectionEnd());
        input.setSelection(0);
        type(listening.keyboardLayout, "s");
        assertEquals("siːt", input.getText().toString());
        input.setSelection(3);
        // In siːt, position 3 is after siː, so ʃ goes in there and the cursor moves past it to 4.
        type(listening.keyboardLayout, "ʃ");
        assertEquals("siːʃt", input.getText().toString());
        assertEquals(4, input.getSelectionEnd());

        // Backspace at 0 changes nothing, at the end it removes t, and at 1 it removes s.
        input.setSelection(0);
        backspace.performClick();
        assertEquals("siːʃt", input.getText().toString());
        input.setSelection(input.length());
        backspace.performClick();
        assertEquals("siːʃ", input.getText().toString());
        input.setSelection(1);
        backspace.performClick();
        assertEquals("iːʃ", input.getText().toString());
    }
}
