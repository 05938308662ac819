/*
 * Handles the cancel button of the recording dialog: it closes the dialog, cancels the activity's
 * timer, stops the recorder, and then cancels the extra timer handed in at construction.
 */
package com.galdaren.elearning.pronunciation.english;

import android.app.AlertDialog;
import android.view.View;

import java.util.Timer;

class CancelRecordClickListener implements View.OnClickListener {

    final RecordActivity activity;
    private final AlertDialog dialog;
    private final Timer timer;

    CancelRecordClickListener(RecordActivity recordactivity, AlertDialog alertdialog, Timer timer1) {
        activity = recordactivity;
        dialog = alertdialog;
        timer = timer1;
    }

    public void onClick(View view) {
        dialog.dismiss();
        if (activity.timer != null) {
            activity.timer.cancel();
        }
        // Cleared even when it was already null, so the activity keeps no reference to a cancelled
        // Timer, which cannot be scheduled again.
        activity.timer = null;
        activity.stopRecorder();
        if (timer != null) {
            timer.cancel();
        }
    }
}
