/*
 * Loads words for SpeakPracticeFragment off the UI thread. onPreExecute builds a non-cancelable
 * loading dialog and stores it in the fragment. doInBackground fills fragment.words from the
 * lesson database, and onPostExecute calls showWord and then dismisses that dialog.
 */
package com.galdaren.elearning.pronunciation.english.practice;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.galdaren.elearning.pronunciation.english.R;

class SpeakPracticeLoadTask extends AsyncTask<Integer, Void, Boolean> {
    final SpeakPracticeFragment fragment;

    SpeakPracticeLoadTask(SpeakPracticeFragment paramSpeakPracticeFragment) {
        fragment = paramSpeakPracticeFragment;
    }

    protected Boolean loadWords(Integer[] params) {
        // Only the first argument is read and passed to getWordsFromId.
        fragment.words = fragment.lessonDatabase.getWordsFromId(params[0]);
        return true;
    }

    protected void finishLoading(Boolean res) {
        super.onPostExecute(res);
        fragment.showWord();
        fragment.loadingDialog.dismiss();
    }

    @Override
    protected Boolean doInBackground(Integer... params) {
        return loadWords(params);
    }

    @Override
    protected void onPostExecute(Boolean res) {
        finishLoading(res);
    }

    @Override
    protected void onPreExecute() {
        fragment.loadingDialog = new ProgressDialog(fragment.getActivity(), ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        fragment.loadingDialog.setTitle("");
        fragment.loadingDialog.setMessage(fragment.getActivity().getResources().getString(R.string.loading));
        fragment.loadingDialog.setCancelable(false);
        fragment.loadingDialog.show();
        super.onPreExecute();
    }
}
