// Stand-in for the navigation drawer's entry: a title and an icon, and what the entry opens, a
// fragment, an Intent or a listener.
package it.neokree.materialnavigationdrawer.elements;

import android.content.Intent;
import android.support.v4.app.Fragment;

import it.neokree.materialnavigationdrawer.elements.listeners.MaterialSectionListener;

public class MaterialSection {

    public final String title;
    public final int icon;
    public final Fragment fragment;
    public final Intent intent;
    public final MaterialSectionListener listener;
    private Integer color;

    public MaterialSection(String title, int icon, Fragment fragment, Intent intent, MaterialSectionListener listener) {
        this.title = title;
        this.icon = icon;
        this.fragment = fragment;
        this.intent = intent;
        this.listener = listener;
    }

    /** Sets the colour that the action bar takes while this entry is on show. */
    public MaterialSection setSectionColor(int color) {
        this.color = color;
        return this;
    }

    public Integer getSectionColor() {
        return color;
    }
}
