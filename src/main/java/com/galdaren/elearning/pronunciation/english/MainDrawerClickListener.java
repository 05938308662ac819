/*
 * Drawer section listener for MainActivity; selecting the section calls openAppAndRate, the same
 * action that MainButtonClickListener runs for its button.
 */
package com.galdaren.elearning.pronunciation.english;

import it.neokree.materialnavigationdrawer.elements.MaterialSection;
import it.neokree.materialnavigationdrawer.elements.listeners.MaterialSectionListener;

class MainDrawerClickListener implements MaterialSectionListener {

    final MainActivity activity;

    MainDrawerClickListener(MainActivity mainactivity) {
        activity = mainactivity;
    }

    public void onClick(MaterialSection section) {
        activity.openAppAndRate();
    }
}
