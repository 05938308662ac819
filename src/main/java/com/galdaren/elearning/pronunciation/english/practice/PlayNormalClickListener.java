/*
 * Plays the current ListeningFragment word through AudioPlayer with false as the last argument,
 * where PlaySlowClickListener passes true. wordIndex must lie within words.
 */
package com.galdaren.elearning.pronunciation.english.practice;

import android.view.View;

import com.galdaren.elearning.pronunciation.english.audio.AudioPlayer;

class PlayNormalClickListener implements View.OnClickListener{
    final ListeningFragment fragment;

    PlayNormalClickListener(ListeningFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick (View v) {
        AudioPlayer.play(fragment.getActivity(),fragment.words.get(fragment.wordIndex).getWord(), false );
    }
}
