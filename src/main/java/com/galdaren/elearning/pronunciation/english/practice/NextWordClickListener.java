/*
 * Advances SpeakPracticeFragment one word; showWord loads the next batch once index passes the end
 * and re-enables the buttons by currentId.
 */
package com.galdaren.elearning.pronunciation.english.practice;

import android.view.View;

class NextWordClickListener implements View.OnClickListener {
    final SpeakPracticeFragment fragment;

    NextWordClickListener(SpeakPracticeFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick (View v) {
        fragment.nextButton.setEnabled(false);
        fragment.index ++;
        fragment.showWord();
    }
}
