// Stand-in for the swipe list's menu button, under a shortened name: built by m, held by k. The
// menu is not drawn, so a button keeps only its side.
package com.yydcdut.sdlv;

public class l {

    final int direction;

    l(int direction) {
        this.direction = direction;
    }
}
