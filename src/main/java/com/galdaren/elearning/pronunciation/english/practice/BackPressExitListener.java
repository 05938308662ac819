package com.galdaren.elearning.pronunciation.english.practice;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.galdaren.elearning.pronunciation.english.MainActivity;

class BackPressExitListener implements View.OnKeyListener {
    final WritingFragment fragment;

    BackPressExitListener(WritingFragment paramWritingFragment) {
        fragment = paramWritingFragment;
    }

    @Override
    public boolean onKey(View paramView, int keyCode, KeyEvent paramKeyEvent) {
        // The first back release shows a toast. Later ones call selectSecondSection. The release is
        // consumed, so the activity does not handle the same back press again.
        if ((paramKeyEvent.getKeyCode() == 4) && (paramKeyEvent.getAction() == 1)) {
            if (fragment.exitPending) {
                ((MainActivity) fragment.getActivity()).selectSecondSection();
            } else {
                Toast.makeText(fragment.getActivity(), "Nh\u1ea5n m\u1ed9t l\u1ea7n n\u1eefa \u0111\u1ec3 tho\u00e1t ra", Toast.LENGTH_SHORT).show();
            }
            // Stays armed until initialize runs again.
            fragment.exitPending = true;
            return true;
        }
        return false;
    }
}
