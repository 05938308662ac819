/*
 * Shows a brief pressed state on a row when it is touched and clears it 350 ms later by posting a
 * PressResetRunnable on the calling thread's Handler.
 */
package com.galdaren.elearning.pronunciation.english.ui;

import android.os.Build;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

class PressHighlightListener implements View.OnTouchListener {

	private final View view;
	final DownloadItemAdapter adapter;

	PressHighlightListener(DownloadItemAdapter adapter, View view) {
		this.adapter = adapter;
		this.view = view;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		view.setPressed(true);
		// drawableHotspotChanged exists only from API 21, so older devices get the pressed state
		// without a hotspot.
		if (Build.VERSION.SDK_INT >= 21) {
			this.view.drawableHotspotChanged(event.getX(), event.getY());
		}
		// onTouch runs for every touch event, including each move, and each one posts another
		// reset.
		new Handler().postDelayed(new PressResetRunnable(this, view), 350);
		// Returning false leaves the event unconsumed, so the view's own click handling still
		// runs.
		return false;
	}
}
