/*
 * Loads one lesson and its words off the UI thread, then builds the lesson screen. It shows a
 * progress dialog, fetches the lesson item and word list by id, and then fills in the image, text,
 * related sound, one inflated row per word and the favorite icon before closing the dialog. The
 * lesson item is stored on the activity, where FavoriteClickListener and NextLessonClickListener
 * also read it.
 */
package com.galdaren.elearning.pronunciation.english;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.galdaren.elearning.pronunciation.english.model.LessonWord;

class LoadPlayViewTask extends AsyncTask {

    final PlayViewActivity activity;

    LoadPlayViewTask(PlayViewActivity playviewactivity) {
        activity = playviewactivity;
    }

    /**
     * Runs off the UI thread; params[0] must be the lesson id. Always returns null, so showData
     * receives null.
     */
    protected Integer loadData(Integer... params) {
        activity.lessonItem = activity.lookup.getPhoneticById(params[0]);
        PlayViewActivity.lessons = activity.lookup.getWordsByPid(params[0]);
        return null;
    }

    protected void onPostExecute(Object obj) {
        showData((Integer) obj);
    }

    protected void onPreExecute() {
        // Stored on the activity so that showData can dismiss it once the screen has been filled.
        activity.progressDialog = ProgressDialog.show(activity.activity, "", activity.activity.getResources().getString(R.string.loading));
        super.onPreExecute();
    }

    protected Object doInBackground(Object... params) {
        // execute must receive the lesson id as an Integer in its first parameter, or this cast
        // fails.
        return loadData((Integer) params[0]);
    }

    protected void showData(Integer integer) {
        // The drawable name is the url, label and label joined together; getIdentifier returns 0
        // when no drawable of that name exists in this package.
        int imageId = activity.activity.getResources().getIdentifier(activity.lessonItem.getUrl() + activity.lessonItem.getLabel() + activity.lessonItem.getLabel(), "drawable", activity.activity.getPackageName());
        activity.vowelImage.setImageResource(imageId);
        activity.contentText.setText(activity.lessonItem.getThumbnail());
        // The related block is hidden when getIconUrl is null or empty.
        if (activity.lessonItem.getIconUrl() != null && (activity.lessonItem.getIconUrl() == null || !activity.lessonItem.getIconUrl().isEmpty())) {
            // Trimmed and wrapped in slashes, so an icon url of " ae " is shown as /ae/.
            activity.relatedText.setText("/" + activity.lessonItem.getIconUrl().trim() + "/");
        } else {
            ((View) activity.relatedText.getParent()).setVisibility(View.GONE);
        }
        for (int j = 0; j < PlayViewActivity.lessons.size(); j++) {
            View view = activity.activity.getLayoutInflater().inflate(R.layout.sub_group_vowel_item, null);
            TextView wordText = (TextView) view.findViewById(R.id.txtText);
            TextView sentenceText = (TextView) view.findViewById(R.id.txtDes);
            TextView meaningText = (TextView) view.findViewById(R.id.txtMean);
            TextView numberText = (TextView) view.findViewById(R.id.stt);
            LessonWord lessonword = (LessonWord) PlayViewActivity.lessons.get(j);
            // Rows are numbered from 1, so the word at index 0 is shown as 1.
            numberText.setText(String.valueOf(j + 1));
            wordText.setText(lessonword.getWord());
            sentenceText.setText(lessonword.getSentence());
            meaningText.setText(lessonword.getMeaning());
            activity.relatedList.addView(view);
            // Each row's UK and US buttons capture that row's own word, so a tap plays only the
            // word on its row.
            view.findViewById(R.id.playUK).setOnClickListener(new PlayUkClickListener(this, lessonword));
            view.findViewById(R.id.playUS).setOnClickListener(new PlayUsClickListener(this, lessonword));
        }

        // Same convention as FavoriteClickListener: count 0 shows the plain icon, and any other
        // value shows the filled one.
        if (activity.lessonItem.getCount() == 0) {
            activity.favoriteIcon.setImageResource(R.drawable.ic_favorite);
        } else {
            activity.favoriteIcon.setImageResource(R.drawable.ic_favorite_do);
        }
        // Dismissed only after every row has been added, so the loading dialog covers the whole
        // build.
        activity.progressDialog.dismiss();
        super.onPostExecute(integer);
    }
}
