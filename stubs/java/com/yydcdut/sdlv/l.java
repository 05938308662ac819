// Stand-in for the swipe list's menu button, under a shortened name: built by m, held by k.
package com.yydcdut.sdlv;

import android.graphics.drawable.Drawable;

public class l {

    final int width;
    final Drawable background;
    final int direction;
    final Drawable icon;

    l(int width, Drawable background, int direction, Drawable icon) {
        this.width = width;
        this.background = background;
        this.direction = direction;
        this.icon = icon;
    }
}
