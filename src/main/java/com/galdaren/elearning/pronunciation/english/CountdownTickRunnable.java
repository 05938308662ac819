/*
 * Performs one tick of the pre-recording countdown on the UI thread. It decrements the activity's
 * shared countdown field, and when that reaches zero it swaps the counter text for the button and
 * starts the recording timer.
 */
package com.galdaren.elearning.pronunciation.english;

import android.view.View;
import android.widget.TextView;

import java.util.Timer;

class CountdownTickRunnable implements Runnable {

    final CountdownTimerTask task;
    private final Timer timer;
    private final View button;
    private final TextView counterText;
    private final TextView resultText;

    CountdownTickRunnable(CountdownTimerTask countdowntimertask, Timer timer1, View view, TextView textview, TextView textview1) {
        task = countdowntimertask;
        timer = timer1;
        button = view;
        counterText = textview;
        resultText = textview1;
    }

    public void run() {
        RecordActivity recordactivity = task.activity;
        recordactivity.countdown = recordactivity.countdown - 1;
        // Only the tick that lands exactly on zero switches over; with countdown starting at 3,
        // that is the third tick.
        if (task.activity.countdown == 0) {
            timer.cancel();
            button.setVisibility(View.VISIBLE);
            counterText.setVisibility(View.GONE);
            task.activity.startTimer(resultText);
        }
        // Runs on every tick, including the last one, so the counter text ends at 0 even though it
        // was just hidden.
        counterText.setText((new StringBuilder(String.valueOf(task.activity.countdown))).toString());
    }
}
