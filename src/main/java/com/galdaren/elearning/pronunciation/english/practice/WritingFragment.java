/*
 * Screen for a typing exercise: it shows one word at a time from a loaded batch and takes input
 * only from an on-screen keyboard built from string resources. The listener classes in this
 * package act on its package-visible fields. onCreateView binds the views; initialize sets up
 * preferences, the database, ads, sounds and listeners and starts a WritingLoadTask; buildKeyboard
 * adds the keys. showWord moves the display to words[wordPosition], saves the shown id and reloads
 * when the position runs past the batch.
 */
package com.galdaren.elearning.pronunciation.english.practice;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.galdaren.elearning.pronunciation.english.R;
import com.galdaren.elearning.pronunciation.english.audio.AdUtils;
import com.galdaren.elearning.pronunciation.english.audio.AudioPlayer;
import com.galdaren.elearning.pronunciation.english.data.PronunciationDatabase;
import com.galdaren.elearning.pronunciation.english.model.LessonWord;

import java.util.ArrayList;

public class WritingFragment extends Fragment {

    private Activity activity;
    private android.support.v7.app.ActionBar actionBar;
    private View playUkButton;
    private TextView listeningText;
    private TextView numberText;
    private View checkButton;
    private View answerButton;
    private TextView wordText;
    private TextView descriptionText;
    private TextView meaningText;
    private View playUsButton;
    private com.google.android.gms.ads.InterstitialAd interstitialAd;
    private AdView adView;
    private LinearLayout adContainer;
    /**
     * Counts showWord calls; an interstitial is tried when it is a positive multiple of 10 before
     * the increment, that is on calls 11, 21, 31 and so on.
     */
    private int counter = 0;
    /**
     * Preference key for the id of the last shown word: read in initialize as the id to load from,
     * written in showWord.
     */
    private final String writingKey = "writing";
    /**
     * WritingHelpDismissListener writes this same key by its literal value.
     */
    private final String helpPopupKey = "show_help_popup_writing";
    private final String languageKey = "language_listent";
    /**
     * Hidden by every showWord call, shown by the check and answer listeners.
     */
    View answerView;
    /**
     * The navigation buttons are package-visible so their listeners can disable them before
     * calling showWord.
     */
    View nextButton;
    View previousButton;
    /**
     * Filled by buildKeyboard; shown by InputFocusListener and hidden by SlideDownEndListener.
     */
    LinearLayout keyboardLayout;
    MediaPlayer wrongSound;
    MediaPlayer correctSound;
    /**
     * Current batch of LessonWord, replaced by WritingLoadTask and by
     * WritingPreviousClickListener.
     */
    ArrayList words;
    EditText inputField;
    /**
     * Index into words; it can equal words.size(), which showWord takes as the signal to load the
     * next batch.
     */
    int wordPosition = 0;
    /**
     * Id of the shown word, or during a load the id passed to it.
     */
    int currentWordId;
    /**
     * Created and dismissed by WritingLoadTask.
     */
    ProgressDialog progressDialog;
    /**
     * The field content split into the key labels pressed, in order; joined, they give the field
     * text. Reset on each showWord and when the keyboard is built.
     */
    ArrayList typedKeys;
    SharedPreferences preferences;
    PronunciationDatabase database;
    /**
     * Set by BackPressExitListener after the first back release on the parent view, so the next
     * one leaves the screen.
     */
    boolean exitPending = false;

    /**
     * Must run after onCreateView has bound the views, since it sets listeners on them; the load
     * it starts shows the first word later through showWord.
     */
    private void initialize() {
        preferences = getActivity().getSharedPreferences(getActivity().getPackageName(), Context.MODE_PRIVATE);
        database = new PronunciationDatabase(getActivity());
        // Defaults to 1 when nothing was saved, so a first run starts at id 1.
        currentWordId = preferences.getInt(writingKey, 1);
        wordPosition = 0;
        new WritingLoadTask(this).execute(currentWordId);

        // interstitialAd stays null when ads are off; showWord tests adsEnabled before touching
        // it.
        if (AdUtils.adsEnabled) {
            AdUtils.loadBannerAd(getActivity(), adView, adContainer);
            interstitialAd = AdUtils.createInterstitialAd(getActivity());
        }

        // A view made again keeps this fragment, so the earlier view's players are freed first.
        if (wrongSound != null) wrongSound.release();
        if (correctSound != null) correctSound.release();
        wrongSound = MediaPlayer.create(getActivity(), R.raw.wrong);
        correctSound = MediaPlayer.create(getActivity(), R.raw.correct);

        checkButton.setOnClickListener(new KeyCheckListener(this));
        answerButton.setOnClickListener(new ShowAnswerListener(this));
        playUsButton.setOnClickListener(new PlayUsListener(this));
        playUkButton.setOnClickListener(new PlayUkListener(this));
        previousButton.setOnClickListener(new WritingPreviousClickListener(this));
        nextButton.setOnClickListener(new WritingNextClickListener(this));
        // The system soft keyboard stays hidden on focus; only the custom keyboard is used.
        inputField.setShowSoftInputOnFocus(false);
        inputField.setOnFocusChangeListener(new InputFocusListener(this));
        inputField.setOnKeyListener(new BackKeyFocusListener(this));
        // Cleared with each new view so the first back press on it only shows the toast.
        exitPending = false;
        ((View) inputField.getParent()).setOnKeyListener(new BackPressExitListener(this));
        ((View) (inputField.getParent())).requestFocus();

        // Defaults to true, so the help keeps showing until it is closed with the checkbox ticked.
        if (preferences.getBoolean(helpPopupKey, true)) {
            showHelpDialog();
        }
    }


    /**
     * Shows words[wordPosition] and records its id. When wordPosition equals words.size(), it
     * instead starts loading the batch after the last word and leaves the display to that load's
     * own showWord call. Either way it resets typed keys, hides the answer, sets the navigation
     * buttons and may show an ad.
     */
    void showWord() {
        typedKeys = new ArrayList();
        answerView.setVisibility(View.GONE);
        if (wordPosition == words.size()) {
            // Example: a batch whose last word has id 60, with wordPosition at its size, loads
            // from id 61 with position 0.
            currentWordId = ((LessonWord) words.get(wordPosition - 1)).getId() + 1;
            wordPosition = 0;
            new WritingLoadTask(this).execute(currentWordId);
        } else {
            LessonWord word = (LessonWord) words.get(wordPosition);
            currentWordId = word.getId();
            inputField.setText("");
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(writingKey, currentWordId);
            // Saving each shown id lets initialize resume at this word on the next start.
            editor.commit();
            // Shown as the id over 1256, for example "57/1256".
            numberText.setText(currentWordId + "/1256");
            listeningText.setText(word.getWord());
            wordText.setText(word.getWord());
            descriptionText.setText(word.getSentence());
            meaningText.setText(word.getMeaning());
        }

        // Previous is disabled only at id 1 and next only at id 1256; this also re-enables a
        // button that its listener disabled before calling here.
        if (currentWordId == 1) {
            previousButton.setEnabled(false);
        } else {
            previousButton.setEnabled(true);
        }

        if (currentWordId == 1256) {
            nextButton.setEnabled(false);
        } else {
            nextButton.setEnabled(true);
        }

        if (counter > 0 && counter % 10 == 0 && AdUtils.adsEnabled) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }

        counter++;
    }


    /**
     * Closing the dialog in any way stores the checkbox state through WritingHelpDismissListener.
     */
    private void showHelpDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.popup_help_practice_layout, null);
        TextView content = (TextView) view.findViewById(R.id.content);

        content.setText(R.string.help_luyen_viet);
        Button cancel = (Button) view.findViewById(R.id.cancel);
        final CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkBox);
        builder.setView(view);
        final AlertDialog dialog = builder.create();

        dialog.show();
        dialog.setOnDismissListener(new WritingHelpDismissListener(this, checkBox));
        cancel.setOnClickListener(new DismissDialogListener(this, dialog));
    }


    /**
     * Fills keyboardLayout with a backspace key on top, then six rows of eight keys labeled from
     * string resources named "key" plus row plus column, key01 to key58. Needs the activity field
     * set, since sizes come from its display metrics.
     */
    private void buildKeyboard() {
        typedKeys = new ArrayList();
        float density = activity.getResources().getDisplayMetrics().density;
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // Eight keys share the width minus 38 dp: 28 dp for seven 4 dp gaps plus 10 dp. Example:
        // 1080 px at density 3 gives (1080 − 30 − 84) / 8 = 120 px after integer division.
        int itemWidth = (int) (width - 10.0F * density - 28.0F * density) / 8;
        View removeButton = getActivity().getLayoutInflater().inflate(R.layout.item_back_key, null);
        LinearLayout.LayoutParams removeButtonParams =
                new LinearLayout.LayoutParams(2 * itemWidth + (int) (4.0F * density), (int) (30.0F * density));
        removeButtonParams.gravity = Gravity.RIGHT;
        // Half the width left after eight keys and seven gaps: (1080 − 960 − 84) / 2 = 18 px in
        // that example.
        removeButtonParams.rightMargin = ((int) ((width - itemWidth * 8 - 28.0F * density) / 2.0F));
        removeButton.setOnClickListener(new BackspaceClickListener(this));
        keyboardLayout.addView(removeButton, removeButtonParams);

        for (int y = 0; y <= 5; y++) {
            LinearLayout.LayoutParams rowParams;
            LinearLayout row = new LinearLayout(activity);
            rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            for (int x = 1; x <= 8; x++) {
                View v = activity.getLayoutInflater().inflate(R.layout.keyboard_item, null);
                View button = v.findViewById(R.id.background);
                LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(itemWidth, (int) (30.0F * density));

                // The first key in a row gets no left margin, so each row is eight keys and seven
                // gaps.
                if (x != 1) {
                    itemParams.leftMargin = ((int) (4.0F * density));
                }

                itemParams.topMargin = ((int) (4.0F * density));
                button.setLayoutParams(itemParams);

                try {
                    TextView text = (TextView) v.findViewById(R.id.text);
                    // getIdentifier returns 0 for a missing name and getString(0) throws, which
                    // leads to the catch below.
                    int resId = activity.getResources().getIdentifier("key" + y + x, "string", activity.getPackageName());

                    // Colons in the resource text are shown as ː, and KeyInsertListener reads this
                    // label at click time, so the inserted text carries the replacement.
                    text.setText(activity.getResources().getString(resId).replace(":", "ː"));
                    button.setOnClickListener(new KeyInsertListener(this, text));
                } catch (Exception ignored) {
                    // no string resource for this position: leave an empty, disabled key
                    button.setBackgroundColor(Color.TRANSPARENT);
                    button.setEnabled(false);
                }

                row.addView(v);
            }

            // Row 3 gets an extra 3 dp top margin, setting rows 3 to 5 apart from rows 0 to 2.
            if (y == 3) {
                rowParams.topMargin = ((int) (3.0F * getResources().getDisplayMetrics().density));
            }
            keyboardLayout.addView(row, rowParams);
        }
    }


    /**
     * Binds every view field before initialize and buildKeyboard, which both use them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored for buildKeyboard, which sizes and inflates keys through this field.
        activity = getActivity();
        View rootView = inflater.inflate(R.layout.writing_practice_layout, container, false);

        adView = (AdView) rootView.findViewById(R.id.adView);
        adContainer = (LinearLayout) rootView.findViewById(R.id.view_ad);
        inputField = (EditText) rootView.findViewById(R.id.input);
        listeningText = (TextView) rootView.findViewById(R.id.listening);
        numberText = (TextView) rootView.findViewById(R.id.txtNumber);
        answerView = rootView.findViewById(R.id.answerView);
        checkButton = rootView.findViewById(R.id.kiem_tra);
        answerButton = rootView.findViewById(R.id.dapan);
        wordText = (TextView) rootView.findViewById(R.id.txtText);
        descriptionText = (TextView) rootView.findViewById(R.id.txtDes);
        meaningText = (TextView) rootView.findViewById(R.id.txtMean);
        playUkButton = rootView.findViewById(R.id.playUK);
        playUsButton = rootView.findViewById(R.id.playUS);
        previousButton = rootView.findViewById(R.id.previous);
        nextButton = rootView.findViewById(R.id.next);
        keyboardLayout = (LinearLayout) rootView.findViewById(R.id.keyboard);
        // The load task's onPostExecute runs on the UI thread after this method returns, so the
        // keyboard is built before showWord first runs.
        initialize();
        buildKeyboard();

        return rootView;
    }


    /**
     * Frees both MediaPlayers, hides the action bar's custom view when one is set, and stops
     * AudioPlayer.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (wrongSound != null) {
            wrongSound.release();
        }

        // Nulling after release lets initialize's null checks skip players already freed.
        wrongSound = null;
        if (correctSound != null) {
            correctSound.release();
        }

        correctSound = null;
        if (actionBar != null) {
            actionBar.getCustomView().setVisibility(View.GONE);
        }
        AudioPlayer.stop();
    }
}
