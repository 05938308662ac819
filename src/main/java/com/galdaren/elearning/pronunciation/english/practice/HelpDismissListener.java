/*
 * Saves the help popup's checkbox when the dialog closes, whether by the cancel button or any
 * other dismissal.
 */
package com.galdaren.elearning.pronunciation.english.practice;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.CheckBox;

class HelpDismissListener implements DialogInterface.OnDismissListener {
    final SpeakPracticeFragment fragment;
    private final CheckBox checkBox;

    HelpDismissListener(SpeakPracticeFragment fragment, CheckBox checkBox) {
        this.fragment = fragment;
        this.checkBox = checkBox;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        SharedPreferences.Editor editor = fragment.preferences.edit();
        // Stores the inverse of the checkbox under the key SpeakPracticeFragment reads with
        // default true. A ticked box stores false and hides the popup next time; commit writes
        // synchronously.
        editor.putBoolean("show_help_popup_reading", ! checkBox.isChecked());
        editor.commit();
    }
}
