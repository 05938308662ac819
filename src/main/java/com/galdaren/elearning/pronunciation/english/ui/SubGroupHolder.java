/*
 * Caches a sub-group row's title, description, book and background views for SubGroupAdapter.
 */
package com.galdaren.elearning.pronunciation.english.ui;

import android.view.View;
import android.widget.TextView;

class SubGroupHolder {
	TextView title;
	View background;
	TextView description;
	TextView book;
	final SubGroupAdapter adapter;
	SubGroupHolder(SubGroupAdapter adapter){
		this.adapter = adapter;
	}

}
