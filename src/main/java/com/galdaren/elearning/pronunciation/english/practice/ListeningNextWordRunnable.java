/*
 * Runs after a correct answer to move wordIndex forward by one and show that word with its audio.
 */
package com.galdaren.elearning.pronunciation.english.practice;

class ListeningNextWordRunnable implements Runnable {
	final CheckAnswerListener clickListener;

	ListeningNextWordRunnable(CheckAnswerListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void run() {
		clickListener.fragment.wordIndex = clickListener.fragment.wordIndex + 1;
		clickListener.fragment.showWord(true);
	}
}
