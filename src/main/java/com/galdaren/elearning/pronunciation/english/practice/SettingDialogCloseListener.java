/*
 * Closes the settings dialog from its cancel button. LanguageCheckedListener has already saved any
 * change made to the radio selection.
 */
package com.galdaren.elearning.pronunciation.english.practice;

import android.app.AlertDialog;
import android.view.View;

class SettingDialogCloseListener implements View.OnClickListener {
	private final AlertDialog dialog;
	final ListeningFragment fragment;

	SettingDialogCloseListener(ListeningFragment fragment, AlertDialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
