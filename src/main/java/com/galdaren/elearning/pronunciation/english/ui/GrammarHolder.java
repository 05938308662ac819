/*
 * Holds a grammar row's title, description and number views for reuse by GrammarAdapter.
 */
package com.galdaren.elearning.pronunciation.english.ui;

import android.widget.TextView;

class GrammarHolder {
	TextView title;
	TextView description;
	TextView number;
	final GrammarAdapter adapter;
	GrammarHolder(GrammarAdapter adapter){
		this.adapter = adapter;
	}

}
