/*
 * Steps SpeakPracticeFragment back one word, disabling the previous button first.
 */
package com.galdaren.elearning.pronunciation.english.practice;

import android.view.View;

class PreviousWordClickListener implements View.OnClickListener {
    final SpeakPracticeFragment fragment;

    PreviousWordClickListener(SpeakPracticeFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick (View v) {
        fragment.previousButton.setEnabled(false);
        // At index 0 the batch before currentId replaces words. Setting index to its size makes
        // the decrement pick its last word: size 10 gives index 9.
        if (fragment.index == 0) {
            fragment.words = fragment.lessonDatabase.getWordsBeforeId(fragment.currentId);
            fragment.index = fragment.words.size();
        }

        fragment.index--;
        fragment.showWord();
    }
}
