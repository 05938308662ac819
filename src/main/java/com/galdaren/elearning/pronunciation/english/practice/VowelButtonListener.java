/*
 * Opens the vowel chart dialog of the given VocabularyFragment when the action bar view it is
 * attached to is clicked.
 */
package com.galdaren.elearning.pronunciation.english.practice;

import android.view.View;

// Class: com.galdaren.elearning.pronunciation.english.practice.VowelButtonListener
class VowelButtonListener implements View.OnClickListener {
    final VocabularyFragment outer;

    VowelButtonListener(VocabularyFragment fragment) {
        outer = fragment;
    }

    @Override
    public void onClick(View view) {
        outer.showVowelDialog();
    }
}
