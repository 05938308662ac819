package com.galdaren.elearning.pronunciation.english;

import it.neokree.materialnavigationdrawer.a.a.b;
import it.neokree.materialnavigationdrawer.a.c;

/**
 * Forwards every drawer item click to MainActivity.openAppAndRate.
 */
class MainDrawerClickListener implements b {

    final MainActivity activity;

    MainDrawerClickListener(MainActivity mainactivity) {
        activity = mainactivity;
    }

    public void onClick(c c1) {
        activity.openAppAndRate();
    }
}
