/*
 * Plays the bound word through AudioPlayer when a row's UK button is tapped, passing true as the
 * last argument where PlayUsClickListener passes false; the context is reached through the loading
 * task's activity.
 */
package com.galdaren.elearning.pronunciation.english;

import android.view.View;

import com.galdaren.elearning.pronunciation.english.audio.AudioPlayer;
import com.galdaren.elearning.pronunciation.english.model.LessonWord;

class PlayUkClickListener implements View.OnClickListener {

    final LoadPlayViewTask task;
    private final LessonWord item;

    PlayUkClickListener(LoadPlayViewTask loadplayviewtask, LessonWord lessonword) {
        task = loadplayviewtask;
        item = lessonword;
    }

    public void onClick(View view) {
        AudioPlayer.play(task.activity.activity, item.getWord(), true);
    }
}
