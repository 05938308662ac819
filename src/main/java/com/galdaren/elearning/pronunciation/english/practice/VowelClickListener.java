/*
 * Opens the lesson for a tapped vowel cell. It looks up the cell's text in the database and, when
 * a match is found, starts PlayViewActivity with the lesson's id and title, sometimes showing an
 * interstitial ad as well.
 */
package com.galdaren.elearning.pronunciation.english.practice;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galdaren.elearning.pronunciation.english.PlayViewActivity;
import com.galdaren.elearning.pronunciation.english.model.LessonTopic;
import com.galdaren.elearning.pronunciation.english.audio.AdUtils;

// Class: com.galdaren.elearning.pronunciation.english.practice.VowelClickListener
class VowelClickListener implements View.OnClickListener {
    final VocabularyFragment outer;
    private final TextView vowelText;

    VowelClickListener(VocabularyFragment fragment, TextView textView) {
        outer = fragment;
        vowelText = textView;
    }

    @Override
    public void onClick(View view) {
        if(!outer.vowelClicked) {
            outer.vowelClicked = true;
            // If no lesson matches the text, nothing starts and clickCount stays the same.
            LessonTopic lesson = outer.database.findPhoneticByWord(vowelText.getText().toString());
            if(lesson != null) {
                Intent intent = new Intent(outer.activity, PlayViewActivity.class);
                intent.putExtra("id", lesson.getId());
                intent.putExtra("title", lesson.getTitle());
                outer.activity.startActivity(intent);

                // An ad shows when the count before this launch is even and above zero, which
                // means launches 3, 5, 7 and so on. adsEnabled is checked before isLoaded, so the
                // null ad is never touched when ads are off.
                if (outer.clickCount > 0 && outer.clickCount % 2 == 0 && AdUtils.adsEnabled && outer.interstitialAd.isLoaded()) {
                    outer.interstitialAd.show();
                }
                outer.clickCount++;
            }
            outer.vowelClicked = false;
        }
    }
}
