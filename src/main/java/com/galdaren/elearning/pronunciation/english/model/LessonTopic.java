/*
 * Holds one lesson topic's display and link fields through plain getters and setters with no
 * checks. Unset strings stay null and unset ints stay 0.
 */
package com.galdaren.elearning.pronunciation.english.model;

public class LessonTopic {

    private String title;
    private String subtitle;
    private String thumbnail;
    private int id;
    private int count;
    private String audioUrl;
    private String iconUrl;
    private int position;
    private String label;
    /**
     * url is a separate field from audioUrl: setUrl writes only url, despite its parameter name,
     * and setAudioUrl writes only audioUrl.
     */
    private String url;

    public int getPosition() { return position; }

    public void setPosition(int position) { this.position = position; }

    public void setLabel(String label) { this.label = label; }

    public String getLabel() { return label; }

    public void setCount(int count) {
        this.count = count;
    }

    public void setUrl(String urlAudio) {
        this.url = urlAudio;
    }

    public String getUrl() { return url; }

    public void setId(int id) {
        this.id = id;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getAudioUrl() {
        return this.audioUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    /**
     * getTitle returns the value stored here; setSubtitle fills subtitle in the same way, whatever
     * language its parameter name suggests.
     */
    public void setTitle(String topicNameEn) {
        this.title = topicNameEn;
    }

    public int getCount() {
        return this.count;
    }

    public void setSubtitle(String topicNameVi) {
        this.subtitle = topicNameVi;
    }

    public String getTitle() {
        return title;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public int getId() {
        return id;
    }

}
