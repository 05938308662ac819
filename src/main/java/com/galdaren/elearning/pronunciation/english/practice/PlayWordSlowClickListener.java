/*
 * Plays SpeakPracticeFragment's current word through AudioPlayer with true as the last argument,
 * where PlayWordClickListener passes false. index must lie within words.
 */
package com.galdaren.elearning.pronunciation.english.practice;

import android.view.View;

import com.galdaren.elearning.pronunciation.english.audio.AudioPlayer;

class PlayWordSlowClickListener implements View.OnClickListener {
    final SpeakPracticeFragment fragment;

    PlayWordSlowClickListener(SpeakPracticeFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick (View v) {
        AudioPlayer.play(fragment.getActivity(),fragment.words.get(fragment.index).getWord(), true);
    }
}
