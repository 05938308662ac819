/*
 * Shows and hides the fragment's custom keyboard as the answer field gains or loses focus,
 * animating each change over 300 ms. On gaining focus the keyboard is made visible before it
 * slides up. On losing focus it stays visible during the slide down and is set GONE only by
 * SlideDownEndListener when the animation ends.
 */
package com.galdaren.elearning.pronunciation.english.practice;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.galdaren.elearning.pronunciation.english.R;

class InputFocusListener implements View.OnFocusChangeListener {
    final WritingFragment fragment;

    InputFocusListener(WritingFragment paramWritingFragment) {
        fragment = paramWritingFragment;
    }

    @Override
    public void onFocusChange(View paramView, boolean hasFocus) {
        if (hasFocus) {

            fragment.keyboardLayout.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.slide_up1);
            animation.setDuration(300L);
            fragment.keyboardLayout.startAnimation(animation);
        } else {
            Animation animation = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.slide_down1);
            animation.setDuration(300L);
            animation.setAnimationListener(new SlideDownEndListener(this));
            fragment.keyboardLayout.startAnimation(animation);
        }
    }
}
