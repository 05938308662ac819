/*
 * Closes the help dialog from its cancel button; dismissing it also fires the dismiss listener set
 * in showHelpPopup, which saves the checkbox choice.
 */
package com.galdaren.elearning.pronunciation.english.practice;

import android.app.AlertDialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final SpeakPracticeFragment fragment;
    private final AlertDialog dialog;

    DismissDialogClickListener(SpeakPracticeFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    public void onClick (View v) {
        dialog.dismiss();
    }
}
