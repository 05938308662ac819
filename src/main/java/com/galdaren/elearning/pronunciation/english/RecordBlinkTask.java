/*
 * TimerTask for the recording indicator. Each run posts a RecordBlinkRunnable to the UI thread
 * with the same time view and start time, so the elapsed time always counts from one origin.
 */
package com.galdaren.elearning.pronunciation.english;

import android.widget.TextView;

import java.util.TimerTask;

class RecordBlinkTask extends TimerTask {

    final RecordActivity activity;
    private final TextView timeText;
    private final long startTime;

    RecordBlinkTask(RecordActivity recordactivity, TextView textview, long l) {
        activity = recordactivity;
        timeText = textview;
        startTime = l;
    }

    public void run() {
        activity.runOnUiThread(new RecordBlinkRunnable(this, timeText, startTime));
    }
}
