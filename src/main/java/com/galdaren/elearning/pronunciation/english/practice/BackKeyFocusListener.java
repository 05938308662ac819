/*
 * Consumes the back-key release on the answer field and moves focus from the field to its parent
 * view; every other key event is returned unhandled.
 */
package com.galdaren.elearning.pronunciation.english.practice;

import android.view.KeyEvent;
import android.view.View;

class BackKeyFocusListener implements View.OnKeyListener {
    final WritingFragment fragment;

    BackKeyFocusListener(WritingFragment paramWritingFragment) {
        fragment = paramWritingFragment;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent paramKeyEvent) {
        boolean bool = false;
        if ((paramKeyEvent.getKeyCode() == 4) && (paramKeyEvent.getAction() == 1)) {
            // Dropping focus fires InputFocusListener, which slides the custom keyboard down.
            fragment.inputField.clearFocus();
            ((View) (fragment.inputField.getParent())).requestFocus();
            bool = true;
        }
        return bool;
    }
}
