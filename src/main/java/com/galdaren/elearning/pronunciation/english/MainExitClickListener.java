/*
 * Button listener that closes MainActivity by calling finish on it.
 */
package com.galdaren.elearning.pronunciation.english;

import android.view.View;

class MainExitClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainExitClickListener(MainActivity mainactivity) {
        activity = mainactivity;
    }

    public void onClick(View view) {
        activity.finish();
    }
}
