// Stand-in for the swipe list's menu-button builder, under its shortened name: a(int) the width,
// b(Drawable) the background, b(int) the side (-1 or 1), a(Drawable) the icon, a() builds. The
// menu is not drawn, so only the side is kept.
package com.yydcdut.sdlv;

import android.graphics.drawable.Drawable;

public class m {

    private int direction;

    public m a(int width) {
        return this;
    }

    public m b(Drawable background) {
        return this;
    }

    public m b(int direction) {
        this.direction = direction;
        return this;
    }

    public m a(Drawable icon) {
        return this;
    }

    public l a() {
        return new l(direction);
    }
}
