/*
 * Opens the settings popup when the settings icon area set up in setupActionBar is tapped.
 */
package com.galdaren.elearning.pronunciation.english.practice;

import android.view.View;

class SettingsClickListener implements View.OnClickListener {
	final ListeningFragment fragment;

	SettingsClickListener(ListeningFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.showSettingsPopup();
	}
}
