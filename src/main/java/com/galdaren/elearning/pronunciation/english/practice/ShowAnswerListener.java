/*
 * Reveals the answer view without checking the input, then moves focus from the answer field to
 * its parent so InputFocusListener slides the keyboard away.
 */
package com.galdaren.elearning.pronunciation.english.practice;

import android.view.View;

class ShowAnswerListener implements View.OnClickListener {
    final WritingFragment fragment;

    ShowAnswerListener(WritingFragment paramWritingFragment) {
        fragment = paramWritingFragment;
    }

    @Override
    public void onClick(View paramView) {
        if (fragment.answerView.getVisibility() != View.VISIBLE) {
            fragment.answerView.setVisibility(View.VISIBLE);
        }

        fragment.inputField.clearFocus();
        ((View) (fragment.inputField.getParent())).requestFocus();
    }
}
