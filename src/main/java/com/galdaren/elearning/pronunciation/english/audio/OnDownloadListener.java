/*
 * Callback DownloadTask calls on the UI thread with whether both files were saved.
 */
package com.galdaren.elearning.pronunciation.english.audio;

public interface OnDownloadListener {
    public void onDownloadComplete(boolean success);
}
