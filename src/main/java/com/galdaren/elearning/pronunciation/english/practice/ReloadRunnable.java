/*
 * Posted from LoadLessonsTask's background work to call showWord(false) on the UI thread once
 * words holds the new batch.
 */
package com.galdaren.elearning.pronunciation.english.practice;

class ReloadRunnable implements Runnable{
    final LoadLessonsTask task;

    ReloadRunnable(LoadLessonsTask task) {
        this.task = task;
    }

    @Override
    public void run () {
        task.fragment.showWord(false);
    }
}
