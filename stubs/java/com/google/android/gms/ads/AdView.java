// Stand-in for the ad service's banner view. The service is not rebuilt: it serves no ad, so a
// load reports a failure to the listener and the view stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private a_2 listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(a_2 listener) {
        this.listener = listener;
    }

    public void a(d request) {
        if (listener != null) {
            listener.a(a_2.NO_FILL);
        }
    }
}
