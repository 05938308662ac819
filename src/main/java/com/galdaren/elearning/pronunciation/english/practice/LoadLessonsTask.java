/*
 * Loads a batch of words for ListeningFragment and fetches their audio off the main thread.
 * onPreExecute shows a non-cancellable progress dialog. doInBackground delegates to loadLessons,
 * which reads the words for the given id, asks the UI thread to show the first word, then
 * downloads the audio of each word not yet on the device. onPostExecute delegates to
 * finishLoading, which closes the dialog, shows a toast on failure and calls playWord.
 */
package com.galdaren.elearning.pronunciation.english.practice;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.galdaren.elearning.pronunciation.english.R;
import com.galdaren.elearning.pronunciation.english.audio.AudioFileUtils;
import com.galdaren.elearning.pronunciation.english.model.LessonWord;

class LoadLessonsTask extends AsyncTask<Integer, Void, Boolean> {

    final ListeningFragment fragment;

    LoadLessonsTask(ListeningFragment fragment) {
        this.fragment = fragment;
    }

    protected Boolean loadLessons(Integer... params) {
        // Only params[0] is read. words is replaced before ReloadRunnable is posted, so the UI
        // thread shows the new list.
        fragment.words = fragment.dbHelper.getWordsFromId(params[0]);
        fragment.getActivity().runOnUiThread(new ReloadRunnable(this));

        Boolean result = true;
        for (LessonWord word : fragment.words) {
            if (! AudioFileUtils.isDownloaded(fragment.getActivity(), word.getWord())){
                try{
                    AudioFileUtils.downloadAudio(fragment.getActivity(), word.getWord());
                } catch (Exception e) {
                    e.printStackTrace();
                    result = false;
                    AudioFileUtils.deleteAudio(fragment.getActivity(), word.getWord());
                    break;
                }
            }
        }

        return result;
    }

    protected void finishLoading(Boolean success) {
        super.onPostExecute(success);
        fragment.progressDialog.dismiss();
        if (! success) {
            Toast.makeText(fragment.getActivity(), R.string.loading_fail, Toast.LENGTH_SHORT).show();
        }
        fragment.playWord();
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

    @Override
    protected Boolean doInBackground(Integer... params) {
        return loadLessons(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        finishLoading(result);
    }
}
