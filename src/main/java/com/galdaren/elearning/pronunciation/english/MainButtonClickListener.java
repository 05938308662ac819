/*
 * Button listener whose only action is to call openAppAndRate on MainActivity.
 */
package com.galdaren.elearning.pronunciation.english;

import android.view.View;

class MainButtonClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainButtonClickListener(MainActivity mainactivity) {
        activity = mainactivity;
    }

    public void onClick(View view) {
        activity.openAppAndRate();
    }
}
