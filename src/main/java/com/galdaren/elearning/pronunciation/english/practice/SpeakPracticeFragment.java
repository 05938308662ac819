/*
 * Runs a typing practice screen: it shows a word's sentence, checks what the learner types and
 * pages through words by id. onCreateView binds every view, then calls initialize. initialize
 * restores the saved position, starts SpeakPracticeLoadTask for it, sets up ads and sounds,
 * attaches the click listeners and may show the help popup. The listeners and the load task share
 * the package-visible fields words, index, currentId, inputField, answerView and the buttons, and
 * each move ends in showWord. showWord saves the position, so the next visit resumes at the last
 * word shown.
 */
package com.galdaren.elearning.pronunciation.english.practice;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.galdaren.elearning.pronunciation.english.MainActivity;
import com.galdaren.elearning.pronunciation.english.R;
import com.galdaren.elearning.pronunciation.english.audio.AdUtils;
import com.galdaren.elearning.pronunciation.english.audio.AudioPlayer;
import com.galdaren.elearning.pronunciation.english.data.PronunciationDatabase;
import com.galdaren.elearning.pronunciation.english.model.LessonWord;

import java.util.ArrayList;

@SuppressWarnings("WeakerAccess")
public class SpeakPracticeFragment extends Fragment {
    private View checkButton;
    private View answerButton;
    private View playUsButton;
    private View playUkButton;
    View answerView;
    private TextView wordText;
    private TextView descriptionText;
    private TextView meaningText;
    private TextView counterText;
    View nextButton;
    View previousButton;
    private TextView nameText;
    EditText inputField;
    private AdView adView;
    private LinearLayout adContainer;
    SharedPreferences preferences;
    PronunciationDatabase lessonDatabase;
    /**
     * Id of the word on screen, or the first id of a batch being loaded. It is saved as progress
     * and sets the limits of the previous and next buttons.
     */
    int currentId;
    MediaPlayer wrongSound;
    MediaPlayer correctSound;
    ArrayList<LessonWord> words ;
    /**
     * Position of the shown word in words; a value equal to words.size() means the batch is used
     * up.
     */
    int index = 0;
    /**
     * Counts showWord calls to space out interstitial ads.
     */
    private int shownCount = 0;
    /**
     * showWord saves the current id under this same key, so initialize resumes from it, with 1 as
     * the default.
     */
    private final String progressKey = "reading";
    private final String helpPopupKey = "show_help_popup_reading";
    private com.google.android.gms.ads.InterstitialAd interstitialAd;
    ProgressDialog loadingDialog;

    /**
     * Shows words[index], or loads the next batch once index has run past the end. It then sets
     * the buttons by currentId and may show an interstitial.
     */
    final void showWord() {
        answerView.setVisibility(View.INVISIBLE);

        if (index == words.size()) {
            // At the end of a batch the next id follows the last word's id: a last id of 50 gives
            // currentId 51, and the task loads from there with index reset to 0.
            currentId = words.get(index - 1).getId()+ 1;
            index = 0;
            SpeakPracticeLoadTask loadTask = new SpeakPracticeLoadTask(this);
            loadTask.execute(currentId);
        } else {
            LessonWord word = words.get(index);
            currentId = word.getId();
            nameText.setText(word.getSentence().trim());
            inputField.setText("");
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("reading", currentId);
            editor.commit();

            // Shows, for example, 51/1209. 1209 is also the id at which the next button is
            // disabled.
            counterText.setText(new StringBuilder().append(currentId).append("/1209").toString());
            wordText.setText(word.getWord());
            descriptionText.setText(word.getSentence());
            meaningText.setText(word.getMeaning());
        }

        // Previous is off only at id 1 and next only at id 1209, so the buttons cannot step
        // outside that range.
        if (currentId == 1) {
            previousButton.setEnabled(false);
        } else {
            previousButton.setEnabled(true);
        }

        if (currentId == 1209) {
            nextButton.setEnabled(false);
        } else {
            nextButton.setEnabled(true);
        }


        // shownCount is checked before it is incremented, so the ad is tried on the 11th, 21st and
        // 31st call and so on, and only if it is already loaded. adsEnabled guards it because
        // interstitialAd is null otherwise.
        if (shownCount > 0 && shownCount % 10 == 0 && AdUtils.adsEnabled) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }

        shownCount ++;
    }

    /**
     * Builds the help dialog from its layout; closing it in any way runs HelpDismissListener,
     * which stores the checkbox choice.
     */
    private void showHelpPopup() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.popup_help_practice_layout, null);

        TextView messageView = (TextView) dialogView.findViewById(R.id.content);
        messageView.setText(R.string.help_luyen_doc);

        Button cancelButton = (Button) dialogView.findViewById(R.id.cancel);
        builder.setView(dialogView);
        final CheckBox checkBox = (CheckBox) dialogView.findViewById(R.id.checkBox);
        final AlertDialog dialog = builder.create();
        dialog.show();

        dialog.setOnDismissListener(new HelpDismissListener(this, checkBox));
        cancelButton.setOnClickListener(new DismissDialogClickListener(this, dialog));
    }


    /**
     * Needs every view bound first, so onCreateView calls it last; the cast requires the host
     * activity to be MainActivity.
     */
    private void initialize() {
        ((MainActivity) getActivity()).readingBackPending = false;
        preferences = getActivity().getSharedPreferences(getActivity().getPackageName(), Context.MODE_PRIVATE);

        lessonDatabase = new PronunciationDatabase(getActivity());

        // Resumes at the saved id, or 1 on first run, from the start of a fresh batch.
        currentId = preferences.getInt(progressKey, 1);
        index = 0;

        SpeakPracticeLoadTask loadTask = new SpeakPracticeLoadTask(this);
        loadTask.execute(currentId);

        if (AdUtils.adsEnabled) {
            AdUtils.loadBannerAd(getActivity(), adView, adContainer);
            interstitialAd = AdUtils.createInterstitialAd(getActivity());
        }

        // Each sound is released, and set to null, in onDestroy(). A view made again keeps this
        // fragment, so the earlier view's players are freed first.
        if (wrongSound != null) wrongSound.release();
        if (correctSound != null) correctSound.release();
        wrongSound = MediaPlayer.create(getActivity(), R.raw.wrong);
        correctSound = MediaPlayer.create(getActivity(), R.raw.correct);

        checkButton.setOnClickListener(new CheckAnswerClickListener(this));
        answerButton.setOnClickListener(new HideKeyboardClickListener(this));

        playUsButton.setOnClickListener(new PlayWordClickListener(this));
        playUkButton.setOnClickListener(new PlayWordSlowClickListener(this));

        previousButton.setOnClickListener(new PreviousWordClickListener(this));
        nextButton.setOnClickListener(new NextWordClickListener(this));



        // Shown until the learner ticks the checkbox, because HelpDismissListener then stores
        // false under this key.
        if (preferences.getBoolean(helpPopupKey, true)) {
            showHelpPopup();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View periodView = inflater.inflate(R.layout.speak_practice_layout, container, false);

        // Views
        adView = periodView.findViewById(R.id.adView);
        adContainer = periodView.findViewById(R.id.view_ad);
        inputField =periodView.findViewById(R.id.input);

        nameText =  periodView.findViewById(R.id.txtName);;
        counterText = periodView.findViewById(R.id.txtNumber);

        answerView = periodView.findViewById(R.id.answerView);
        checkButton =   periodView.findViewById(R.id.kiem_tra);
        answerButton = periodView.findViewById(R.id.dapan);

        wordText = periodView.findViewById(R.id.txtText);
        descriptionText = periodView.findViewById(R.id.txtDes);
        meaningText = periodView.findViewById(R.id.txtMean);

        // Controls
        playUkButton = periodView.findViewById(R.id.playUK);
        playUsButton = periodView.findViewById(R.id.playUS);
        previousButton = periodView.findViewById(R.id.previous);
        nextButton = periodView.findViewById(R.id.next);

        initialize();

        return periodView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Both players are released and set to null, so a later initialize does not release them
        // again; AudioPlayer.stop ends any word audio still playing.
        if (wrongSound != null) {
            wrongSound.release();
        }
        wrongSound = null;

        if (correctSound != null) {
            correctSound.release();
        }
        correctSound = null;

        AudioPlayer.stop();
    }
}
