package com.galdaren.elearning.pronunciation.english.audio;

import android.content.Context;

import com.google.android.gms.ads.a_2;

/**
 * Gives every callback an empty body so subclasses override only the ones they need.
 */
public class AdListenerAdapter extends a_2 {

    private Context context;

    public AdListenerAdapter(Context context) {
        this.context = context;

    }

    @Override
    public void a() {
    }

    @Override
    public void a(int errorCode) {
        // Every error code is ignored.
        switch (errorCode) {
            default:
                return;
        }
    }

    @Override
    public void b() {
    }

    @Override
    public void c() {
    }

    @Override
    public void d() {
    }
}
