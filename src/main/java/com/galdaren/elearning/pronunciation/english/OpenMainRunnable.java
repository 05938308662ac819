/*
 * Runnable that starts MainActivity from SplashActivity, using the splash's base context and a
 * push-right transition.
 */
package com.galdaren.elearning.pronunciation.english;

import android.content.Intent;

class OpenMainRunnable implements Runnable {

    final SplashActivity activity;

    OpenMainRunnable(SplashActivity splashactivity) {
        activity = splashactivity;
    }

    public void run() {
        Intent intent = new Intent(activity.getBaseContext(), MainActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
