/*
 * Steps ListeningFragment back one word, disabling the previous button first.
 */
package com.galdaren.elearning.pronunciation.english.practice;

import android.view.View;

class PreviousClickListener implements View.OnClickListener{
    final ListeningFragment fragment;

    PreviousClickListener(ListeningFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick (View v) {
        fragment.previousButton.setEnabled(false);
        // At the start of a batch, the words before currentNumber replace words. index is set to
        // their size, so the decrement lands on the last of them.
        if (fragment.wordIndex == 0) {
            fragment.words = fragment.dbHelper.getWordsBeforeId(fragment.currentNumber);
            fragment.wordIndex = fragment.words.size();
        }
        fragment.wordIndex--;
        fragment.showWord(true);
    }
}
