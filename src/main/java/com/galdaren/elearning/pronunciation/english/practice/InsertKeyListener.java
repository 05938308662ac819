/*
 * Key press on the custom keyboard. It inserts the key's label as its own chunk at the cursor,
 * keeping typedChunks in step with the input text, and then moves the cursor past it.
 */
package com.galdaren.elearning.pronunciation.english.practice;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

class InsertKeyListener implements View.OnClickListener {
	private final TextView wordView;
	final ListeningFragment fragment;

	InsertKeyListener(ListeningFragment fragment, TextView textView) {
		this.fragment = fragment;
		this.wordView = textView;
	}

	// inserts the key's text as a new chunk at the cursor position
	@Override
	public void onClick(View v) {
		ArrayList list = new ArrayList<>();
		boolean used =false;
		// Cursor at the start: the new chunk goes first.
		if(fragment.inputField.getSelectionEnd()==0){
			used =true;
			list.add(wordView.getText().toString());
		}
		String word = "";
		for(int i=0;i<fragment.typedChunks.size();i++){
			String item = (String) fragment.typedChunks.get(i);
			list.add(item);
			word = word +item;
			// Inserts after chunk i when the cursor lies at or past that chunk's end but before
			// the next chunk's end. With chunks æ, b and the cursor at 1, the new chunk lands
			// between them.
			if(word.length()<=fragment.inputField.getSelectionEnd() && used == false
					&& i<fragment.typedChunks.size()-1
					&& (word +(String)fragment.typedChunks.get(i+1)).length()>fragment.inputField.getSelectionEnd()){
				System.out.println("dev i:"+i);
				used = true;
				list.add(wordView.getText().toString());
			}
		}
		// Not placed yet, as when the cursor is at the end of the text: append the chunk.
		if(used ==false){
			list.add(wordView.getText().toString());
		}
		fragment.typedChunks.clear();
		fragment.typedChunks = new ArrayList(list);
		// Read before setText, because setText resets the selection.
		int index = fragment.inputField.getSelectionEnd() + wordView.getText().toString().trim().length();
        fragment.inputField.setText(TextUtils.join("", fragment.typedChunks));
		if(index>=0 && index<= fragment.inputField.getText().toString().length()){
			fragment.inputField.setSelection(index);
		}
	}
}
