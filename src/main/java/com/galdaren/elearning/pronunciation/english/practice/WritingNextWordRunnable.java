/*
 * Posted by KeyCheckListener 1.5 seconds after a correct answer; moves on by incrementing
 * wordPosition and calling showWord.
 */
package com.galdaren.elearning.pronunciation.english.practice;

class WritingNextWordRunnable implements Runnable {
    final KeyCheckListener listener;

    WritingNextWordRunnable(KeyCheckListener paramKeyCheckListener) {
        listener = paramKeyCheckListener;
    }

    @Override
    public void run() {
        listener.fragment.wordPosition = (1 + listener.fragment.wordPosition);
        listener.fragment.showWord();
    }
}
