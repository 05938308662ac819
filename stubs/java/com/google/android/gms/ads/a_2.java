// Stand-in for the ad service's listener, under its shortened name: a() loaded, a(int) failed,
// b(), c() and d() the other ad events. Every callback does nothing unless overridden.
package com.google.android.gms.ads;

public abstract class a_2 {

    /** The error code a load reports when no ad is there to serve. */
    public static final int NO_FILL = 3;

    public void a() {
    }

    public void a(int errorCode) {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }
}
