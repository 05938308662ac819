/*
 * Opens the tapped lesson in PlayViewActivity for a result, passing its id and title from the
 * shared static lessons list, and shows an interstitial ad on alternate taps.
 */
package com.galdaren.elearning.pronunciation.english;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galdaren.elearning.pronunciation.english.audio.AdUtils;
import com.galdaren.elearning.pronunciation.english.model.LessonTopic;

class ListLessonsItemClickListener implements AdapterView.OnItemClickListener {

    final ListLessonsActivity activity;

    ListLessonsItemClickListener(ListLessonsActivity listlessonsactivity) {
        activity = listlessonsactivity;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // Ignore further taps until the opened lesson has been handled
        if (activity.resultPending) {
            return;
        }
        // Set before the activity starts and never cleared here, so taps stay blocked until other
        // code resets the flag.
        activity.resultPending = true;
        Intent intent = new Intent(activity.getBaseContext(), PlayViewActivity.class);
        // Position i indexes the static lessons list directly, so the adapter must show that list
        // in the same order.
        intent.putExtra("id", ((LessonTopic) ListLessonsActivity.lessons.get(i)).getId());
        intent.putExtra("title", ((LessonTopic) ListLessonsActivity.lessons.get(i)).getTitle());
        // Request code 1000 identifies this launch when the result comes back to the activity.
        activity.startActivityForResult(intent, 1000);
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        // Show the interstitial on every second opened lesson
        if (activity.counter % 2 == 0 && AdUtils.adsEnabled && activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        }
        ListLessonsActivity listlessonsactivity = activity;
        // Counted on every opened lesson, whether or not the ad was shown.
        listlessonsactivity.counter = activity.counter + 1;
    }
}
