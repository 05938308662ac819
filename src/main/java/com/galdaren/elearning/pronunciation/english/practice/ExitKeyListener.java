package com.galdaren.elearning.pronunciation.english.practice;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.galdaren.elearning.pronunciation.english.MainActivity;

/**
 * Two-press exit. The first back release shows a toast and sets exitPending; the next calls
 * selectSecondSection. The release is consumed, so the activity does not handle the same back
 * press again.
 */
class ExitKeyListener implements View.OnKeyListener {
	final ListeningFragment fragment;

	ExitKeyListener(ListeningFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)
				&& (event.getAction() == KeyEvent.ACTION_UP)) {				    
			if (fragment.exitPending) {
				((MainActivity)fragment.getActivity()).selectSecondSection();
			} else {
				String msg ="Nhấn một lần nữa để thoát ra";
				android.widget.Toast
						.makeText(fragment.getActivity(), msg, Toast.LENGTH_SHORT)
						.show();
			}
			fragment.exitPending = true;		
			return true;
		}
		return false;
	}
}
