/*
 * Plays the word's ku recording after DownloadTask reports success, replacing the shared
 * AudioPlayer.player; on failure it does nothing beyond the task's toast.
 */
package com.galdaren.elearning.pronunciation.english.audio;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;

class PlayKuCallback implements OnDownloadListener {
    private final Activity activity;
    private final String word;

    PlayKuCallback(Activity activity, String word) {
        this.activity = activity;
        this.word = word;
    }

    @Override
    public void onDownloadComplete(boolean success) {
        if (success) {
            if (AudioPlayer.player != null) {
                AudioPlayer.player.release();
                AudioPlayer.player = null;
            }
            // MediaPlayer.create returns null if the file cannot be prepared, so start is guarded.
            AudioPlayer.player = MediaPlayer.create(activity, Uri.parse(AudioFileUtils.getKuPath(activity, word)));
            if (null != AudioPlayer.player) {
                AudioPlayer.player.start();
            }
        }
    }
}
