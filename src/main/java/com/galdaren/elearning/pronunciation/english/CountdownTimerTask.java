/*
 * TimerTask that runs on a Timer's background thread. Each run hands a fresh
 * CountdownTickRunnable, with the same timer and views, to the UI thread, since Android views may
 * only be changed there.
 */
package com.galdaren.elearning.pronunciation.english;

import android.view.View;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

class CountdownTimerTask extends TimerTask {

    final RecordActivity activity;
    private final Timer timer;
    private final View button;
    private final TextView counterText;
    private final TextView resultText;

    CountdownTimerTask(RecordActivity recordactivity, Timer timer1, View view, TextView textview, TextView textview1) {
        activity = recordactivity;
        timer = timer1;
        button = view;
        counterText = textview;
        resultText = textview1;
    }

    public void run() {
        activity.runOnUiThread(new CountdownTickRunnable(this, timer, button, counterText, resultText));
    }
}
