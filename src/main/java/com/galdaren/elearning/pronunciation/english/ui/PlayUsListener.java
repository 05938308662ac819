/*
 * Plays the bound word through AudioPlayer on click with false as the last argument, the one
 * difference from PlayUkListener; the activity comes from the VowelAdapter.
 */
package com.galdaren.elearning.pronunciation.english.ui;

import android.view.View;

import com.galdaren.elearning.pronunciation.english.audio.AudioPlayer;
import com.galdaren.elearning.pronunciation.english.model.LessonWord;

class PlayUsListener implements View.OnClickListener {
	final VowelAdapter adapter;
	private final LessonWord vowel;
	PlayUsListener(VowelAdapter adapter, LessonWord vowel){
		this.adapter = adapter;
		this.vowel = vowel;
	}

	@Override
	public void onClick(View v) {
		AudioPlayer.play(adapter.activity, vowel.getWord(),false);
	}

}
