// Stand-in for the swipe list's menu, under its shortened name: the buttons that a row's swipe
// uses, each on its side.
package com.yydcdut.sdlv;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class k {

    final List<l> items = new ArrayList<>();

    public k(Drawable background, boolean wannaOver, int viewType) {
    }

    public void a(l item) {
        items.add(item);
    }
}
