/*
 * Click listener wired to the playUK button; plays the word at the fragment's current wordPosition
 * through AudioPlayer, passing true where PlayUsListener passes false.
 */
package com.galdaren.elearning.pronunciation.english.practice;

import android.view.View;

import com.galdaren.elearning.pronunciation.english.audio.AudioPlayer;
import com.galdaren.elearning.pronunciation.english.model.LessonWord;

class PlayUkListener implements View.OnClickListener {
    final WritingFragment fragment;

    PlayUkListener(WritingFragment paramWritingFragment) {
        fragment = paramWritingFragment;
    }

    @Override
    public void onClick(View paramView) {
        // The word is read at click time, so after navigation it plays the newly shown word.
        AudioPlayer
                .play(
                        fragment.getActivity(),
                        ((LessonWord) fragment.words
                                .get(fragment.wordPosition)).getWord(), true);
    }
}
