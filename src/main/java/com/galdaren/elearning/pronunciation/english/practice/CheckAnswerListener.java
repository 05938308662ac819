/*
 * Compares the typed input with the current word's cleaned sentence text: a match plays the
 * correct sound, shows the answer and moves on after a delay, and any other input only plays the
 * wrong sound.
 */
package com.galdaren.elearning.pronunciation.english.practice;

import android.os.Handler;
import android.view.View;

import com.galdaren.elearning.pronunciation.english.model.LessonWord;

class CheckAnswerListener implements View.OnClickListener {
	final ListeningFragment fragment;

	CheckAnswerListener(ListeningFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		LessonWord word = fragment.words.get(fragment.wordIndex);
		System.out.println("dev input:"+fragment.inputField.getText().toString());
		// Strips /, (, ), ' and ˌ and maps ļ to l, so /ə'baʊt/ becomes əbaʊt, which the input must
		// then equal exactly.
		String vowel = word.getSentence() .replace("/", "").replace("(", "").replace(")", "").replace("'", "").replace("ˌ", "")
				.replace("ļ","l");
		vowel = vowel.trim();
		System.out.println("dev vowel:"+vowel);
		if(fragment.inputField.getText().toString().equals(vowel)){
			
			fragment.inputField.clearFocus();
            ((View)fragment.inputField.getParent()).requestFocus();
			fragment.correctSound.start();
			if(fragment.answerView.getVisibility()!=View.VISIBLE){
				fragment.answerView.setVisibility(View.VISIBLE);
			}
			// The next word appears 1500 ms later, and the answer stays visible until then.
			new Handler().postDelayed(new ListeningNextWordRunnable(this), 1500);
			
		}else{
			fragment.wrongSound.start();
		}
	}
}
