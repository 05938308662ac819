package com.galdaren.elearning.pronunciation.english.audio;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Holds the interstitial so that onAdClosed() can repeat, on the same instance, the load made at
 * creation with a new request.
 */
class InterstitialAdListener extends AdListenerAdapter {

    private final InterstitialAd interstitial;

    InterstitialAdListener(Context context, InterstitialAd interstitial) {
        super(context);
        this.interstitial = interstitial;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }

    @Override
    public void onAdClosed() {
        // The adapter body is empty; the repeat call follows it.
        super.onAdClosed();
        // Begin loading your interstitial.
        interstitial.loadAd(new AdRequest.Builder().build());
    }
}
