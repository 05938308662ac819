// Stand-in for the swipe list's menu button, built by its Builder and held by Menu. The menu is
// not drawn, so a button keeps only its side.
package com.yydcdut.sdlv;

import android.graphics.drawable.Drawable;

public class MenuItem {

    final int direction;

    MenuItem(int direction) {
        this.direction = direction;
    }

    /** Builds a button: its width, background, side (-1 or 1) and icon. Only the side is kept. */
    public static class Builder {

        private int direction;

        public Builder setWidth(int width) {
            return this;
        }

        public Builder setBackground(Drawable background) {
            return this;
        }

        public Builder setDirection(int direction) {
            this.direction = direction;
            return this;
        }

        public Builder setIcon(Drawable icon) {
            return this;
        }

        public MenuItem build() {
            return new MenuItem(direction);
        }
    }
}
