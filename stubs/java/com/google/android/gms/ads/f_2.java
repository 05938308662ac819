// Stand-in for the ad service's request builder, under its shortened name: a() builds the request.
package com.google.android.gms.ads;

public class f_2 {

    public d a() {
        return new d();
    }
}
