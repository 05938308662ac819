/*
 * Plays SpeakPracticeFragment's current word through AudioPlayer with false as the last argument,
 * where PlayWordSlowClickListener passes true. index must lie within words.
 */
package com.galdaren.elearning.pronunciation.english.practice;

import android.view.View;

import com.galdaren.elearning.pronunciation.english.audio.AudioPlayer;

class PlayWordClickListener implements View.OnClickListener {
    final SpeakPracticeFragment fragment;

    PlayWordClickListener(SpeakPracticeFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick (View v) {
        AudioPlayer.play(fragment.getActivity(), fragment.words.get(fragment.index).getWord(), false);
    }
}
