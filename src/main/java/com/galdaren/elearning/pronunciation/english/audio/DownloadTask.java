/*
 * Runs the two-file download for one word off the UI thread while a blocking progress dialog is
 * shown, then reports success or failure to an OnDownloadListener. onPreExecute, doInBackground
 * and onPostExecute run in that order, the first and last on the UI thread.
 */
package com.galdaren.elearning.pronunciation.english.audio;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.galdaren.elearning.pronunciation.english.R;

class DownloadTask extends AsyncTask {
    private final Activity activity;
    ProgressDialog dialog;
    private final String word;
    private final OnDownloadListener listener;

    DownloadTask(Activity activity, String word, OnDownloadListener listener) {
        this.activity = activity;
        this.word = word;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        dialog = new ProgressDialog(activity, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        dialog.setTitle("");
        dialog.setMessage(activity.getResources().getString(R.string.loading));
        // Not cancelable, so the dialog stays until finish dismisses it.
        dialog.setCancelable(false);
        dialog.show();
        super.onPreExecute();
    }

    protected Boolean download(Object... urls) {
        try {
            AudioFileUtils.downloadAudio(activity, word);
        } catch (Exception e) {
            e.printStackTrace();
            AudioFileUtils.deleteAudio(activity, word);
            return false;
        }
        return true;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return download(params);
    }

    protected void finish(Boolean result) {
        super.onPostExecute(result);
        dialog.dismiss();
        // The toast appears only on failure, but the listener is called in both cases.
        if (!result) {
            Toast.makeText(activity, activity.getResources().getString(R.string.loading_fail), Toast.LENGTH_SHORT).show();
        }
        listener.onDownloadComplete(result);
    }


    @Override
    protected void onPostExecute(Object result) {
        finish((Boolean) result);
    }


}
