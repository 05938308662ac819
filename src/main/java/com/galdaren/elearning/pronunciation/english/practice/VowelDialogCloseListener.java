/*
 * Closes the vowel chart dialog it was built with when the dialog's cancel button is clicked.
 */
package com.galdaren.elearning.pronunciation.english.practice;

import android.app.Dialog;
import android.view.View;

class VowelDialogCloseListener implements View.OnClickListener {
    final VocabularyFragment outer;
    private final Dialog dialog;

    VowelDialogCloseListener(VocabularyFragment fragment, Dialog dialog) {
        outer = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
