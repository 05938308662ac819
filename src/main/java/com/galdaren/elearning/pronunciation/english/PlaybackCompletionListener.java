/*
 * When playback of the recording finishes, resets the play icon, then releases the player and sets
 * it to null, so the next play tap in RecordPlayClickListener creates a fresh player.
 */
package com.galdaren.elearning.pronunciation.english;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    final RecordPlayClickListener owner;

    PlaybackCompletionListener(RecordPlayClickListener recordplayclicklistener) {
        owner = recordplayclicklistener;
    }

    public void onCompletion(MediaPlayer mediaplayer) {
        owner.activity.playImage.setImageResource(R.drawable.ic_play);
        if (owner.activity.player != null) {
            owner.activity.player.release();
            owner.activity.player = null;
        }
    }
}
