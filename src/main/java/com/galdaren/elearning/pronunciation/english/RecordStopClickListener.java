/*
 * Stop button: resets the play icon, releases and clears any existing player, and then opens the
 * record dialog.
 */
package com.galdaren.elearning.pronunciation.english;

import android.view.View;

class RecordStopClickListener implements View.OnClickListener {

    final RecordActivity activity;

    RecordStopClickListener(RecordActivity recordactivity) {
        activity = recordactivity;
    }

    public void onClick(View view) {
        activity.playImage.setImageResource(R.drawable.ic_play);
        if (activity.player != null) {
            activity.player.release();
            activity.player = null;
        }
        activity.showRecordDialog();
    }
}
