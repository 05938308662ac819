/*
 * Builds the vocabulary topic list from two string-array resources on a worker thread and binds it
 * through a GrammarAdapter on the UI thread. Around the load, the progress bar and the list switch
 * between visible and gone.
 */
package com.galdaren.elearning.pronunciation.english.practice;

import android.os.AsyncTask;
import android.widget.LinearLayout;

import com.galdaren.elearning.pronunciation.english.R;
import com.galdaren.elearning.pronunciation.english.ui.GrammarAdapter;
import com.galdaren.elearning.pronunciation.english.model.LessonTopic;

import java.util.ArrayList;

class LoadLessonTopicsTask extends AsyncTask<Object, String, Void> {
    final VocabularyFragment outer;

    LoadLessonTopicsTask(VocabularyFragment fragment) {
        outer = fragment;
    }

    @Override
    protected Void doInBackground(Object... objs) {
        outer.lessons = new ArrayList<LessonTopic>();
        String[] names = outer.activity.getResources().getStringArray(R.array.lesson_filer);
        String[] descriptions = outer.activity.getResources().getStringArray(R.array.lesson_des);
        // index pairs each name with the description at the same position, so the third name gets
        // descriptions[2]; the description array must be at least as long as the name array.
        int index = 0;
        for(String name : names) {
            LessonTopic lesson = new LessonTopic();
            lesson.setTitle(name);
            lesson.setThumbnail(descriptions[index]);
            // List order follows the resource order, and categoryCode relies on that order when it
            // maps a position such as 0 to "s".
            outer.lessons.add(lesson);
            index++;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        outer.adapter = new GrammarAdapter(outer.activity, 1, outer.lessons);
        outer.listView.setAdapter(outer.adapter);
        outer.listView.setFastScrollEnabled(true);
        outer.listView.setVisibility(LinearLayout.VISIBLE);
        outer.progressBar.setVisibility(LinearLayout.GONE);
        super.onPostExecute(result);
    }

    @Override
    protected void onPreExecute() {
        outer.progressBar.setVisibility(LinearLayout.VISIBLE);
        outer.listView.setVisibility(LinearLayout.GONE);
        super.onPreExecute();
    }
}
