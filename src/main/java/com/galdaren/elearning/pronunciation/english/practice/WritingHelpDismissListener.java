/*
 * Runs when the writing help dialog closes and stores the inverse of the checkbox under the key
 * WritingFragment reads before showing the dialog, so ticking the box stops later dialogs.
 */
package com.galdaren.elearning.pronunciation.english.practice;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.CheckBox;

class WritingHelpDismissListener implements DialogInterface.OnDismissListener {
    final WritingFragment fragment;

    private final CheckBox checkBox;

    WritingHelpDismissListener(WritingFragment paramWritingFragment, CheckBox paramCheckBox) {
        fragment = paramWritingFragment;
        checkBox = paramCheckBox;
    }

    @Override
    public void onDismiss(DialogInterface paramDialogInterface) {
        SharedPreferences.Editor editor = fragment.preferences.edit();
        editor.putBoolean("show_help_popup_writing", !checkBox.isChecked());
        editor.commit();
    }
}
