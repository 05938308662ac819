/*
 * Play/pause toggle for the recorded file: it pauses or resumes an existing player, or creates a
 * new one from the activity's output path when none exists.
 */
package com.galdaren.elearning.pronunciation.english;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

class RecordPlayClickListener implements View.OnClickListener {

    final RecordActivity activity;

    RecordPlayClickListener(RecordActivity recordactivity) {
        activity = recordactivity;
    }

    public void onClick(View view) {
        if (activity.player != null) {
            if (activity.player.isPlaying()) {
                activity.playImage.setImageResource(R.drawable.ic_play);
                activity.player.pause();
            } else {
                activity.playImage.setImageResource(R.drawable.ic_pause);
                activity.player.start();
            }
        } else {
            // MediaPlayer.create returns null if the file cannot be opened; in that case nothing
            // plays and the icon stays unchanged.
            activity.player = MediaPlayer.create(activity.getBaseContext(), Uri.parse(activity.getOutputPath()));
            if (activity.player != null) {
                // The completion listener releases and clears the player, so after playback ends
                // the next tap takes this create branch again.
                activity.player.setOnCompletionListener(new PlaybackCompletionListener(this));
                activity.player.start();
                activity.playImage.setImageResource(R.drawable.ic_pause);
            }
        }
    }
}
