// Stand-in for the swipe list's menu-button listener, under its shortened name. An answer of
// SlideAndDragListView.DELETE deletes the row.
package com.yydcdut.sdlv;

import android.view.View;

public interface r {
    int a(View view, int position, int buttonPosition, int direction);
}
