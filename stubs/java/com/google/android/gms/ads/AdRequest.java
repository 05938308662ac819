// Stand-in for the ad service's request. It carries nothing: no ad is ever served.
package com.google.android.gms.ads;

public final class AdRequest {

    /** The error code a load reports when no ad is there to serve. */
    public static final int ERROR_CODE_NO_FILL = 3;

    /** Builds the request. */
    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
