/*
 * Opens the next lesson in a new PlayViewActivity and may show an interstitial ad, counting clicks
 * on the current activity.
 */
package com.galdaren.elearning.pronunciation.english;

import android.content.Intent;
import android.view.View;

import com.galdaren.elearning.pronunciation.english.audio.AdUtils;

class NextLessonClickListener implements View.OnClickListener {

    final PlayViewActivity activity;

    NextLessonClickListener(PlayViewActivity playviewactivity) {
        activity = playviewactivity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(activity, PlayViewActivity.class);
        // The current item's position field is used as the id of the next lesson.
        intent.putExtra("id", activity.lessonItem.getPosition());
        // Swaps the /audioUrl/ segment of the current title for the trimmed /iconUrl/. For
        // example, title "Sound /a/" with audio url a and icon url " e " becomes "Sound /e/"; a
        // title without that segment is passed on unchanged.
        intent.putExtra("title", activity.title.replace("/" + activity.lessonItem.getAudioUrl() + "/", "/" + activity.lessonItem.getIconUrl().trim() + "/"));
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        // Show the interstitial on every third click, skipping the first
        if (activity.clickCount > 0 && activity.clickCount % 3 == 0 && AdUtils.adsEnabled && activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        }
        PlayViewActivity playviewactivity = activity;
        // Incremented after the check, whether or not an ad was shown.
        playviewactivity.clickCount = activity.clickCount + 1;
    }
}
