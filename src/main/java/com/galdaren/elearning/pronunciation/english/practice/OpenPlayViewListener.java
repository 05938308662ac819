/*
 * List-item click handler for FavoritesFragment: opens PlayViewActivity for the clicked lesson
 * with its id and title, and advances selectedIndex, which drives the ad check.
 */
package com.galdaren.elearning.pronunciation.english.practice;

import android.content.Intent;
import android.view.View;

import com.galdaren.elearning.pronunciation.english.PlayViewActivity;
import com.galdaren.elearning.pronunciation.english.R;
import com.galdaren.elearning.pronunciation.english.audio.AdUtils;
import com.galdaren.elearning.pronunciation.english.model.LessonTopic;
import com.yydcdut.sdlv.SlideAndDragListView;

class OpenPlayViewListener implements SlideAndDragListView.OnListItemClickListener {
    final FavoritesFragment listFragment;

    OpenPlayViewListener(FavoritesFragment fragment) {
        listFragment = fragment;
    }

    @Override
    public void onListItemClick(View view, int position) {
        Intent intent = new Intent(listFragment.getActivity(), PlayViewActivity.class);
        intent.putExtra("id", ((LessonTopic) listFragment.lessons.get(position)).getId());
        intent.putExtra("title", ((LessonTopic) listFragment.lessons.get(position)).getTitle());
        // Request code 1002 tags the result delivered back to this fragment.
        listFragment.startActivityForResult(intent, 1002);
        // Called right after starting the activity so the slide animations replace the default
        // transition.
        listFragment.getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

        // An ad is tried on even selectedIndex values (0, 2, 4 …) when ads are enabled and one
        // is loaded.
        if ((listFragment.selectedIndex % 2 == 0) && (AdUtils.adsEnabled) && (listFragment.interstitialAd.isLoaded())) {
            listFragment.interstitialAd.show();
        }

        // Incremented after the check, so the first click, at index 0, can show an ad.
        listFragment.selectedIndex = (1 + listFragment.selectedIndex);
    }
}
