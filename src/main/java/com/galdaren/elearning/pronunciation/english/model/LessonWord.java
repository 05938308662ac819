/*
 * Holds one practice word: its id, text, example sentence and meaning, each set and read through
 * plain accessors with no checks.
 */
package com.galdaren.elearning.pronunciation.english.model;

public class LessonWord {

    private String word;
    /**
     * The practice screens treat id as the word's place in the sequence, saving it as progress and
     * paging by it.
     */
    private int id;
    private String sentence;
    private String meaning;

    public int getId() {return id;}

    public void setWord(String wordText) {word = wordText;}

    public void setId(int id) {this.id = id;}

    public String getWord() { return word;}

    public void setSentence(String sentence) { this.sentence = sentence; }

    public String getSentence() { return sentence; }

    public void setMeaning(String meaning) { this.meaning = meaning; }

    public String getMeaning() { return meaning; }
}
