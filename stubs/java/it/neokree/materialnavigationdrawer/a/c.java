// Stand-in for the navigation drawer's entry, under its shortened name: a title and an icon, and
// what the entry opens, a fragment, an Intent or a listener.
package it.neokree.materialnavigationdrawer.a;

import android.content.Intent;
import android.support.v4.app.Fragment;

import it.neokree.materialnavigationdrawer.a.a.b;

public class c {

    public final String title;
    public final int icon;
    public final Fragment fragment;
    public final Intent intent;
    public final b listener;
    private Integer color;

    public c(String title, int icon, Fragment fragment, Intent intent, b listener) {
        this.title = title;
        this.icon = icon;
        this.fragment = fragment;
        this.intent = intent;
        this.listener = listener;
    }

    /** Sets the colour that the action bar takes while this entry is on show. */
    public c a(int color) {
        this.color = color;
        return this;
    }

    public Integer getColor() {
        return color;
    }
}
