/*
 * Click listener that closes the AlertDialog it was given; in WritingFragment it sits on the help
 * dialog's cancel button, so closing also runs WritingHelpDismissListener.
 */
package com.galdaren.elearning.pronunciation.english.practice;

import android.app.AlertDialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final WritingFragment fragment;

    private final AlertDialog dialog;

    DismissDialogListener(WritingFragment paramWritingFragment, AlertDialog paramAlertDialog) {
        fragment = paramWritingFragment;
        dialog = paramAlertDialog;
    }

    @Override
    public void onClick(View paramView) {
        dialog.dismiss();
    }
}
