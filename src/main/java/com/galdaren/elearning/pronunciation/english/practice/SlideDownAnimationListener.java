/*
 * Sets the custom keyboard to GONE only when the slide-down animation ends, so it stays drawn
 * while sliding out. The start and repeat callbacks do nothing.
 */
package com.galdaren.elearning.pronunciation.english.practice;

import android.view.View;
import android.view.animation.Animation;

class SlideDownAnimationListener implements Animation.AnimationListener {
	final KeyboardFocusListener listener;

	SlideDownAnimationListener(KeyboardFocusListener listener) {
		this.listener = listener;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		listener.fragment.keyboardLayout.setVisibility(View.GONE);	
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}
}
