/*
 * Caches a vowel row's word, sentence, number and meaning views for VowelAdapter.
 */
package com.galdaren.elearning.pronunciation.english.ui;

import android.widget.TextView;

class VowelHolder {
	TextView title;
	TextView description;
	TextView number;
	TextView meaning;
	final VowelAdapter adapter;
	VowelHolder(VowelAdapter adapter){
		this.adapter = adapter;
	}

}
