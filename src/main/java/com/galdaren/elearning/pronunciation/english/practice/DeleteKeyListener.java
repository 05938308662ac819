/*
 * Backspace for the custom keyboard. It removes a whole typed chunk rather than one character,
 * rebuilds the input text from typedChunks, and then restores the cursor.
 */
package com.galdaren.elearning.pronunciation.english.practice;

import android.text.TextUtils;
import android.view.View;

class DeleteKeyListener implements View.OnClickListener {
	final ListeningFragment fragment;

	DeleteKeyListener(ListeningFragment fragment) {
		this.fragment = fragment;
	}

	// removes the typed key chunk just before the cursor
	@Override
	public void onClick(View v) {
		 if(fragment.typedChunks.size()>0){
         	int index = 0;
         	int currentIndex = fragment.inputField.getSelectionEnd();
         	
         	// Cursor at the end of the text: drop the last chunk and move the cursor back by its
         	// length.
         	if(fragment.inputField.getSelectionEnd()  ==fragment.inputField.getText().length()){
         		index =  fragment.typedChunks.size()-1;
         		currentIndex = currentIndex -((String)fragment. typedChunks.remove(index)).length();
         	}else  if(fragment.inputField.getSelectionEnd()>  0){
         		String word = "";
         		for(int i=0;i<fragment. typedChunks.size();i++){
         			word = word +fragment. typedChunks.get(i);
         			if(word.length()>=fragment.inputField.getSelectionEnd() ){
         				index = i;
         				currentIndex = currentIndex -((String)fragment. typedChunks.remove(index)).length();
                		break;
                	}
         		}
         	}
         	fragment.inputField.setText(TextUtils.join("", fragment.typedChunks));
     		// The bounds check keeps setSelection from throwing when the computed position falls
     		// outside the rebuilt text.
     		if(currentIndex>=0 && currentIndex<= fragment.inputField.getText().toString().length()){
     			fragment.inputField.setSelection(currentIndex);
     		}
         }
	}
}
