/*
 * Base ad listener whose callbacks all do nothing, so subclasses override only the events they
 * handle.
 */
package com.galdaren.elearning.pronunciation.english.audio;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class AdListenerAdapter extends AdListener {

    private Context context;

    public AdListenerAdapter(Context context) {
        this.context = context;

    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Every error code reaches default and returns, so load failures are ignored without any
        // action.
        switch (errorCode) {
            default:
                return;
        }
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdLeftApplication() {
    }
}
