// Stand-in for the ad service's request, under a shortened name. It carries nothing: no ad is
// ever served.
package com.google.android.gms.ads;

public final class d {
}
