/*
 * Loads the lessons for the activity's title and category off the UI thread into
 * ListLessonsActivity's static list. Then, on the UI thread, it wraps that list in a
 * SubGroupAdapter and attaches it to the list view.
 */
package com.galdaren.elearning.pronunciation.english;

import android.os.AsyncTask;

import com.galdaren.elearning.pronunciation.english.ui.SubGroupAdapter;

class LoadLessonsTask extends AsyncTask {

    final ListLessonsActivity activity;

    LoadLessonsTask(ListLessonsActivity listlessonsactivity) {
        activity = listlessonsactivity;
    }

    protected Object doInBackground(Object... aobj) {
        // AsyncTask runs onPostExecute only after doInBackground returns, so the adapter is built
        // from this freshly assigned list.
        ListLessonsActivity.lessons = activity.lookup.getPhoneticsByCategory(activity.title, activity.category);
        return null;
    }

    protected void onPostExecute(Object obj) {
        super.onPostExecute(obj);
        activity.lessonAdapter = new SubGroupAdapter(activity, ListLessonsActivity.lessons);
        activity.listView.setAdapter(activity.lessonAdapter);
    }

    protected void onPreExecute() {
        super.onPreExecute();
    }
}
