/*
 * Checks the typed answer against the current word's sentence text. The expected string has
 * slashes, parentheses, ASCII apostrophes and ˌ removed, ļ mapped to l and is trimmed, and the
 * field text must equal it exactly. A match drops focus, plays the correct sound, reveals the
 * answer and advances after 1.5 seconds through WritingNextWordRunnable; a mismatch only plays the
 * wrong sound.
 */
package com.galdaren.elearning.pronunciation.english.practice;

import android.os.Handler;
import android.view.View;

import com.galdaren.elearning.pronunciation.english.model.LessonWord;

class KeyCheckListener implements View.OnClickListener {
    final WritingFragment fragment;

    KeyCheckListener(WritingFragment paramWritingFragment) {
        fragment = paramWritingFragment;
    }

    @Override
    public void onClick(View paramView) {
        LessonWord word = (LessonWord) fragment.words.get(fragment.wordPosition);
        System.out.println("dev input:" + fragment.inputField.getText().toString());
        String vowel = word.getSentence().replace("/", "").replace("(", "").replace(")", "").replace("'", "").replace("ˌ", "").replace("ļ", "l").trim();
        System.out.println("dev vowel:" + vowel);

        if (fragment.inputField.getText().toString().equals(vowel)) {
            fragment.inputField.clearFocus();
            ((View) (fragment.inputField.getParent())).requestFocus();
            fragment.correctSound.start();

            if (fragment.answerView.getVisibility() != View.VISIBLE) {
                fragment.answerView.setVisibility(View.VISIBLE);
            }

            Handler handler = new Handler();
            handler.postDelayed(new WritingNextWordRunnable(this), 1500L);
        } else {
            fragment.wrongSound.start();
        }
    }
}
