/*
 * Plays the current ListeningFragment word through AudioPlayer with true as the last argument,
 * where PlayNormalClickListener passes false. wordIndex must lie within words.
 */
package com.galdaren.elearning.pronunciation.english.practice;

import android.view.View;

import com.galdaren.elearning.pronunciation.english.audio.AudioPlayer;

class PlaySlowClickListener implements View.OnClickListener{
    final ListeningFragment fragment;

    PlaySlowClickListener(ListeningFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick (View v) {
        AudioPlayer.play(fragment.getActivity(),fragment.words.get(fragment.wordIndex).getWord(), true);
    }
}
