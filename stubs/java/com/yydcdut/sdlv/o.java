// Stand-in for the swipe list's delete listener, under its shortened name.
package com.yydcdut.sdlv;

import android.view.View;

public interface o {
    void a(View view, int position);
}
