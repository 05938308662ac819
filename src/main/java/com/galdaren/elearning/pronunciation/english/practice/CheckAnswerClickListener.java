/*
 * Checks the typed answer against the current word. On a match it hides the keyboard, plays the
 * correct sound, reveals the answer and moves on after a delay; otherwise it plays the wrong
 * sound.
 */
package com.galdaren.elearning.pronunciation.english.practice;

import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.galdaren.elearning.pronunciation.english.model.LessonWord;

import java.util.Locale;

class CheckAnswerClickListener implements View.OnClickListener {
    final SpeakPracticeFragment fragment;

    CheckAnswerClickListener(SpeakPracticeFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick (View v) {
        LessonWord word =fragment.words.get(fragment.index);
        // Both sides are trimmed and lower-cased in the English locale, so " Apple " matches
        // "apple", but inner spacing and spelling must match.
        String inputted = fragment.inputField.getText().toString().trim().toLowerCase(Locale.ENGLISH);
        String correct = word.getWord().trim().toLowerCase(Locale.ENGLISH);
        if (inputted.equals(correct)) {
            InputMethodManager inputManager = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            IBinder binder = fragment.inputField.getWindowToken();
            inputManager.hideSoftInputFromWindow(binder, 0);

            fragment.correctSound.start();
            if (fragment.answerView.getVisibility() != View.VISIBLE) {
                fragment.answerView.setVisibility(View.VISIBLE);
            }

            // The Handler uses the looper of the main thread, where onClick runs, so after 1500 ms
            // NextWordRunnable advances index and calls showWord there.
            new Handler().postDelayed(new NextWordRunnable(this),1500);
       } else {
            fragment.wrongSound.start();
        }
    }
}
