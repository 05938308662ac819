// Stand-in for the swipe list's row-tap listener, under its shortened name.
package com.yydcdut.sdlv;

import android.view.View;

public interface p {
    void a(View view, int position);
}
