/*
 * Runs after a correct answer to advance index and show the next word, the same step as the next
 * button, but without disabling it.
 */
package com.galdaren.elearning.pronunciation.english.practice;

class NextWordRunnable implements Runnable{
    final CheckAnswerClickListener clickListener;

    NextWordRunnable(CheckAnswerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run () {
        clickListener.fragment.index ++;
        clickListener.fragment.showWord();
    }
}
