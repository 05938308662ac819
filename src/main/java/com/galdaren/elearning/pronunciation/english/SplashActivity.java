/*
 * Shows no layout of its own: it posts OpenMainRunnable to run 400 ms later and finishes in
 * onPause, so it closes as soon as another screen covers it.
 */
package com.galdaren.elearning.pronunciation.english;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Handler handler = new Handler();
        Runnable startApp = new OpenMainRunnable(this);
        handler.postDelayed(startApp, 400);

    }

    @Override
    protected void onPause() {
        super.onPause();
        finish();
    }
}
