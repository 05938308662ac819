package com.galdaren.elearning.pronunciation.english.audio;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Shows layout from onAdLoaded(); error codes are left to the adapter, which ignores them.
 */
class BannerAdListener extends AdListenerAdapter {

    private final LinearLayout layout;

    BannerAdListener(Context context, LinearLayout layout) {
        super(context);
        this.layout = layout;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // Made visible only from this callback.
        layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }
}
