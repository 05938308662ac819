/*
 * Advances ListeningFragment to the next word, disabling the next button first so further taps are
 * ignored until it is enabled again.
 */
package com.galdaren.elearning.pronunciation.english.practice;

import android.view.View;

class NextClickListener implements View.OnClickListener{
    final ListeningFragment fragment;

    NextClickListener(ListeningFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick (View v) {
        fragment.nextButton.setEnabled(false);
        fragment.wordIndex ++;
        fragment.showWord(true);
    }
}
