/*
 * Replays the current word's audio through playWord, which picks the AudioPlayer flag from
 * showVietnamese.
 */
package com.galdaren.elearning.pronunciation.english.practice;

import android.view.View;

class ListeningPlayWordClickListener implements View.OnClickListener {
	final ListeningFragment fragment;

	ListeningPlayWordClickListener(ListeningFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.playWord();
	}
}
