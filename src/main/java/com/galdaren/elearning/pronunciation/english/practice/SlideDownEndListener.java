/*
 * Animation listener that InputFocusListener attaches to the slide-down animation; when the
 * animation ends it sets the keyboard layout to GONE, so the keyboard stays visible while sliding
 * and then takes no layout space.
 */
package com.galdaren.elearning.pronunciation.english.practice;

import android.view.View;
import android.view.animation.Animation;

class SlideDownEndListener implements Animation.AnimationListener {
    final InputFocusListener focusListener;

    SlideDownEndListener(InputFocusListener paramInputFocusListener) {
        focusListener = paramInputFocusListener;
    }

    @Override
    public void onAnimationEnd(Animation paramAnimation) {
        focusListener.fragment.keyboardLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation paramAnimation) {
    }

    @Override
    public void onAnimationStart(Animation paramAnimation) {
    }
}
