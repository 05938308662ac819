/*
 * Loads the favorite lessons from the database on a worker thread, then binds them to the
 * favorites list on the UI thread. While loading, the progress bar is shown and the list is
 * hidden. Afterwards the reverse happens, and the fragment refreshes its empty state.
 */
package com.galdaren.elearning.pronunciation.english.practice;

import android.os.AsyncTask;
import android.widget.LinearLayout;

import com.galdaren.elearning.pronunciation.english.ui.DownloadItemAdapter;
import com.galdaren.elearning.pronunciation.english.model.LessonTopic;

import java.util.ArrayList;

class LoadFavoritesTask extends AsyncTask<Object, String, Void> {
    final FavoritesFragment outer;

    LoadFavoritesTask(FavoritesFragment fragment) {
        outer = fragment;
    }

    @Override
    protected Void doInBackground(Object... objs) {
        // A fresh list is assigned before loading, so the adapter built in onPostExecute wraps the
        // same list the database just filled.
        outer.lessons = new ArrayList<LessonTopic>();
        outer.database.loadFavorites(outer.lessons);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        outer.adapter = new DownloadItemAdapter(outer.getActivity(), outer.lessons);
        outer.listView.setAdapter(outer.adapter);
        outer.listView.setVisibility(LinearLayout.VISIBLE);
        outer.progressBar.setVisibility(LinearLayout.INVISIBLE);
        outer.updateEmptyState();
        super.onPostExecute(result);
    }

    @Override
    protected void onPreExecute() {
        outer.progressBar.setVisibility(LinearLayout.VISIBLE);
        outer.listView.setVisibility(LinearLayout.INVISIBLE);
        super.onPreExecute();
    }
}
