/*
 * Reveals the answer in ListeningFragment and takes focus off the input field.
 */
package com.galdaren.elearning.pronunciation.english.practice;

import android.view.View;

class ShowInputClickListener implements View.OnClickListener {
    final ListeningFragment fragment;

    ShowInputClickListener(ListeningFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick (View v) {
        if (fragment.answerView.getVisibility() != View.VISIBLE) {
            fragment.answerView.setVisibility(View.VISIBLE);
        }
        // The parent then requests focus, so focus moves off the field.
        fragment.inputField.clearFocus();
        ((View)fragment.inputField.getParent()).requestFocus();
    }
}
