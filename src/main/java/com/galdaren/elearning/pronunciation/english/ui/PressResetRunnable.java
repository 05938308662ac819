/*
 * Clears the pressed state of the view a PressHighlightListener marked pressed; it is posted to
 * run 350 ms after the touch.
 */
package com.galdaren.elearning.pronunciation.english.ui;

import android.view.View;

class PressResetRunnable implements Runnable {

	final PressHighlightListener touchListener;
	private final View view;

	PressResetRunnable(PressHighlightListener touchListener, View view) {
		this.touchListener = touchListener;
		this.view = view;
	}

	@Override
	public void run() {
		view.setPressed(false);
	}
}
