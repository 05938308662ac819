/*
 * Closes the help popup from showHelpPopup when the popup's cancel button is tapped. The dialog is
 * passed in because that button sits inside the dialog's own view.
 */
package com.galdaren.elearning.pronunciation.english.practice;

import android.app.AlertDialog;
import android.view.View;

class HelpDialogCloseListener implements View.OnClickListener {
	private final AlertDialog dialog;
	final ListeningFragment fragment;

	HelpDialogCloseListener(ListeningFragment fragment, AlertDialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Dismissing fires ListeningHelpDismissListener, which saves the checkbox state.
		dialog.dismiss();
	}
}
