/*
 * On back key release while the input field is focused, moves focus to the field's parent, which
 * slides the custom keyboard away, and consumes the event so it is not taken as an exit press.
 */
package com.galdaren.elearning.pronunciation.english.practice;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener implements View.OnKeyListener {
	final ListeningFragment fragment;

	BackKeyListener(ListeningFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		  if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP))
		      {
		            fragment.inputField.clearFocus();
		            ((View)fragment.inputField.getParent()).requestFocus();
		            return true;
		      }  
		  return false;
	}
}
