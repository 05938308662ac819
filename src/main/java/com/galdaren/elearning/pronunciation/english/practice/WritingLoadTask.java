/*
 * Loads a batch of words for WritingFragment on a background thread and then shows one.
 * onPreExecute creates a non-cancelable loading dialog in fragment.progressDialog, and
 * doInBackground replaces fragment.words with the database result for the given id. onPostExecute
 * calls showWord before dismissing that dialog.
 */
package com.galdaren.elearning.pronunciation.english.practice;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.galdaren.elearning.pronunciation.english.R;

class WritingLoadTask extends AsyncTask<Integer, Void, Boolean> {
    final WritingFragment fragment;

    WritingLoadTask(WritingFragment paramWritingFragment) {
        fragment = paramWritingFragment;
    }

    protected Boolean loadWords(Integer[] params) {
        fragment.words = fragment.database.getWordsFromId(params[0]);
        return true;
    }

    /**
     * Both callers reset wordPosition to 0 before executing, so showWord displays the first word
     * of the new batch.
     */
    protected void finishLoading(Boolean res) {
        super.onPostExecute(res);
        fragment.showWord();
        fragment.progressDialog.dismiss();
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
        fragment.progressDialog = new ProgressDialog(fragment.getActivity(), ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        fragment.progressDialog.setTitle("");
        fragment.progressDialog.setMessage(fragment.getActivity().getResources().getString(R.string.loading));
        fragment.progressDialog.setCancelable(false);
        fragment.progressDialog.show();
        super.onPreExecute();
    }
}
