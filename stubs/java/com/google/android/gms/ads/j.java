// Stand-in for the ad service's interstitial, under its shortened name. It never loads: a() is
// false, so b() is never reached by the app, and a load reports a failure to the listener.
package com.google.android.gms.ads;

import android.content.Context;

public class j {

    private a_2 listener;

    public j(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public void a(d request) {
        if (listener != null) {
            listener.a(a_2.NO_FILL);
        }
    }

    public boolean a() {
        return false;
    }

    public void b() {
    }
}
