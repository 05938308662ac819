/*
 * Runs on every dismissal of the help popup and saves the inverse of its checkbox, so a ticked box
 * stops the popup from showing when the screen opens again.
 */
package com.galdaren.elearning.pronunciation.english.practice;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.CheckBox;

class ListeningHelpDismissListener implements DialogInterface.OnDismissListener {
	private final CheckBox checkbox;
	final ListeningFragment fragment;

	ListeningHelpDismissListener(ListeningFragment fragment, CheckBox checkbox) {
		this.fragment = fragment;
		this.checkbox = checkbox;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		SharedPreferences.Editor editor = fragment.prefs.edit();
		editor.putBoolean("show_help_popup_listen" ,!checkbox.isChecked());
		editor.commit();
	}
}
