// Stand-in for the swipe list's menu: the buttons that a row's swipe uses, each on its side.
package com.yydcdut.sdlv;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class Menu {

    /** A menu-button listener's answer that deletes the row. */
    public static final int ITEM_DELETE_FROM_BOTTOM_TO_TOP = 2;

    final List<MenuItem> items = new ArrayList<>();

    public Menu(Drawable background, boolean wannaOver, int viewType) {
    }

    public void addItem(MenuItem item) {
        items.add(item);
    }
}
