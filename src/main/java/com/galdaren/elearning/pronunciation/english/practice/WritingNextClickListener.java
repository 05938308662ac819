/*
 * Steps forward one word: the next button is disabled, wordPosition grows by one and showWord
 * runs, which sets the button state again from the new id.
 */
package com.galdaren.elearning.pronunciation.english.practice;

import android.view.View;

class WritingNextClickListener implements View.OnClickListener {
    final WritingFragment fragment;

    WritingNextClickListener(WritingFragment paramWritingFragment) {
        fragment = paramWritingFragment;
    }

    @Override
    public void onClick(View paramView) {
        fragment.nextButton.setEnabled(false);
        fragment.wordPosition = (1 + fragment.wordPosition);
        fragment.showWord();
    }
}
