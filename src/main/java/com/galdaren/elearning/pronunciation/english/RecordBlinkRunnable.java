/*
 * Runs on the UI thread once per blink tick: it flips the recorder icon between two images and
 * shows the time elapsed since recording started.
 */
package com.galdaren.elearning.pronunciation.english;

import android.widget.TextView;

import com.galdaren.elearning.pronunciation.english.audio.AdUtils;

class RecordBlinkRunnable implements Runnable {

    final RecordBlinkTask task;
    private final TextView timeText;
    private final long startTime;

    RecordBlinkRunnable(RecordBlinkTask recordblinktask, TextView textview, long l) {
        task = recordblinktask;
        timeText = textview;
        startTime = l;
    }

    public void run() {
        // Alternate the recorder icon and show the elapsed recording time
        if (task.activity.isRecording) {
            // This flips the activity's shared isRecording flag on every tick, so any other code
            // reading it sees the flag alternate while the timer runs.
            task.activity.isRecording = false;
            task.activity.recordImage.setImageResource(R.drawable.ic_recorder_2);
        } else {
            task.activity.recordImage.setImageResource(R.drawable.ic_recorder_1);
            task.activity.isRecording = true;
        }
        // Elapsed time is always measured from the fixed start time; for example, 65000 ms after
        // the start this shows formatDuration(65000).
        timeText.setText((new StringBuilder(String.valueOf(AdUtils.formatDuration(System.currentTimeMillis() - startTime)))).toString());
    }
}
