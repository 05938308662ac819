/*
 * Saves the language choice from the settings popup. The anh_my button sets showVietnamese true
 * and any other sets it false, and commit stores it under the key that initListeners reads back.
 */
package com.galdaren.elearning.pronunciation.english.practice;

import android.content.SharedPreferences;
import android.widget.RadioGroup;

import com.galdaren.elearning.pronunciation.english.R;

class LanguageCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final ListeningFragment fragment;

	LanguageCheckedListener(ListeningFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		 switch (checkedId) {
		case R.id.anh_my:
			fragment.showVietnamese = true;
			break;
		default:
			fragment.showVietnamese = false;
			break;
		}
		 SharedPreferences.Editor editor = fragment.prefs.edit();
			editor.putBoolean("language_listent",fragment.showVietnamese);
			editor.commit();
	}
}
