/*
 * Steps back one word. At the start of the batch it loads the words before the current id and sets
 * the position to the list size, so the decrement lands on that list's last element before
 * showWord runs.
 */
package com.galdaren.elearning.pronunciation.english.practice;

import android.view.View;

class WritingPreviousClickListener implements View.OnClickListener {
    final WritingFragment fragment;

    WritingPreviousClickListener(WritingFragment paramWritingFragment) {
        fragment = paramWritingFragment;
    }

    @Override
    public void onClick(View paramView) {
        fragment.previousButton.setEnabled(false);
        if (fragment.wordPosition == 0) {
            fragment.words = fragment.database.getWordsBeforeId(fragment.currentWordId);
            fragment.wordPosition = fragment.words.size();
        }

        fragment.wordPosition = (-1 + fragment.wordPosition);
        fragment.showWord();
    }
}
