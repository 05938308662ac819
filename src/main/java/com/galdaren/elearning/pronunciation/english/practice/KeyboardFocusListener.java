/*
 * Shows the custom keyboard with a 300 ms slide-up when the input field gains focus, and slides it
 * down over 300 ms when focus is lost. This grid stands in for the system soft keyboard, which is
 * turned off for that field.
 */
package com.galdaren.elearning.pronunciation.english.practice;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.galdaren.elearning.pronunciation.english.R;

class KeyboardFocusListener implements View.OnFocusChangeListener {
	final ListeningFragment fragment;

	KeyboardFocusListener(ListeningFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFocusChange(View arg0, boolean hasFocus) {
		
		if(hasFocus){
			fragment.keyboardLayout.setVisibility(View.VISIBLE);
			Animation animation = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.slide_up1);
			animation.setDuration(300);
			fragment.keyboardLayout.startAnimation(animation);	
		}else{
			Animation animation = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.slide_down1);
			animation.setDuration(300);
			// Hiding is left to SlideDownAnimationListener at the animation's end.
			animation.setAnimationListener(new SlideDownAnimationListener(this));
			fragment.keyboardLayout.startAnimation(animation);
			
		}
		
	}
}
