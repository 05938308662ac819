/*
 * Plays a word's ku or su recording through one MediaPlayer held in the static field player, which
 * PlayKuCallback and PlaySuCallback also replace. When the file is not stored yet, play starts a
 * download, and the callback plays the file once the download succeeds.
 */
package com.galdaren.elearning.pronunciation.english.audio;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;

public class AudioPlayer {
    static MediaPlayer player;

    public static void stop() {
        if (player != null) {
            player.release();
        }
    }

    public static void play(Activity activity, String content, boolean usKiss) {
        // usKiss true selects the ku recording, false the su one.
        if (usKiss) {
            if (AudioFileUtils.isKuFileAvailable(activity, content)) {
                // The old player is released before a new one is made, so only one plays at a time
                // and its native resources are freed.
                if (player != null) {
                    player.release();
                    player = null;
                }
                player = MediaPlayer.create(activity, Uri.parse(AudioFileUtils.getKuPath(activity, content)));
                if (null != player) {
                    player.start();
                }
            } else {
                AudioFileUtils.downloadWithProgress(activity, content, true, new PlayKuCallback(activity, content));
            }
        } else {
            if (AudioFileUtils.isSuFileAvailable(activity, content)) {
                if (player != null) {
                    player.release();
                    player = null;
                }
                player = MediaPlayer.create(activity, Uri.parse(AudioFileUtils.getSuPath(activity, content)));
                if (null != player) {
                    player.start();
                }
            } else {
                AudioFileUtils.downloadWithProgress(activity, content, true, new PlaySuCallback(activity, content));
            }
        }
    }

}
