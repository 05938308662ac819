/*
 * Reveals the answer without checking the typed text, first hiding the soft keyboard through the
 * input field's window token.
 */
package com.galdaren.elearning.pronunciation.english.practice;

import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class HideKeyboardClickListener implements View.OnClickListener {
    final SpeakPracticeFragment fragment;

    HideKeyboardClickListener(SpeakPracticeFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick (View v) {
        InputMethodManager inputManager = (InputMethodManager)fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        IBinder binder =fragment.inputField.getWindowToken();
        inputManager.hideSoftInputFromWindow(binder, 0);
        // showWord sets answerView back to INVISIBLE for each new word, so an answer revealed here
        // is hidden again after moving on.
        if (fragment.answerView.getVisibility() != View.VISIBLE) {
            fragment.answerView.setVisibility(View.VISIBLE);
        }
    }
}
