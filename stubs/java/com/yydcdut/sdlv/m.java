// Stand-in for the swipe list's menu-button builder, under its shortened name: a(int) the width,
// b(Drawable) the background, b(int) the side (-1 or 1), a(Drawable) the icon, a() builds.
package com.yydcdut.sdlv;

import android.graphics.drawable.Drawable;

public class m {

    private int width;
    private Drawable background;
    private int direction;
    private Drawable icon;

    public m a(int width) {
        this.width = width;
        return this;
    }

    public m b(Drawable background) {
        this.background = background;
        return this;
    }

    public m b(int direction) {
        this.direction = direction;
        return this;
    }

    public m a(Drawable icon) {
        this.icon = icon;
        return this;
    }

    public l a() {
        return new l(width, background, direction, icon);
    }
}
