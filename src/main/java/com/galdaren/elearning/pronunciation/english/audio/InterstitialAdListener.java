package com.galdaren.elearning.pronunciation.english.audio;

import android.content.Context;

import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.j;

/**
 * Holds the interstitial so that c() can repeat, on the same instance, the call made at creation
 * with a new f_2 result.
 */
class InterstitialAdListener extends AdListenerAdapter {

    private final j interstitial;

    InterstitialAdListener(Context context, j interstitial) {
        super(context);
        this.interstitial = interstitial;
    }

    @Override
    public void a() {
        super.a();
    }

    @Override
    public void a(int errorCode) {
        super.a(errorCode);
    }

    @Override
    public void c() {
        // The adapter body is empty; the repeat call follows it.
        super.c();
        // Begin loading your interstitial.
        interstitial.a(new f_2().a());
    }
}
