/*
 * Caches the four views of a download row so DownloadItemAdapter looks them up once per inflated
 * row rather than on every bind.
 */
package com.galdaren.elearning.pronunciation.english.ui;

import android.view.View;
import android.widget.TextView;

class DownloadItemHolder {
	TextView title;
	View background;
	TextView description;
	TextView book;
	final DownloadItemAdapter adapter;
	DownloadItemHolder(DownloadItemAdapter adapter){
		this.adapter = adapter;
	}

}
