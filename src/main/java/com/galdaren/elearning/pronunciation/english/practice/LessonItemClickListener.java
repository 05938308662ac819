/*
 * Opens the lessons screen for a tapped topic row in the vocabulary list. It passes the topic's
 * category code and title as extras and starts the screen for a result, so the fragment learns
 * when the user comes back.
 */
package com.galdaren.elearning.pronunciation.english.practice;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galdaren.elearning.pronunciation.english.ListLessonsActivity;
import com.galdaren.elearning.pronunciation.english.R;
import com.galdaren.elearning.pronunciation.english.model.LessonTopic;

// Class: com.galdaren.elearning.pronunciation.english.practice.LessonItemClickListener
class LessonItemClickListener implements AdapterView.OnItemClickListener {
    final VocabularyFragment outer;

    LessonItemClickListener(VocabularyFragment fragment) {
        outer = fragment;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // itemClicked stays true until onActivityResult receives request 1000, so taps made before
        // then open only one screen.
        if(!outer.itemClicked) {
            outer.itemClicked = true;
            outer.selectedPosition = position;
            Intent intent = new Intent(outer.getActivity(), ListLessonsActivity.class);
            intent.putExtra("category", outer.categoryCode(position));
            intent.putExtra("title", ((LessonTopic) outer.lessons.get(position)).getTitle());
            // Request code 1000 must match the case in VocabularyFragment.onActivityResult, or the
            // click guard is never cleared.
            outer.startActivityForResult(intent, 1000);
            outer.getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        }
    }
}
