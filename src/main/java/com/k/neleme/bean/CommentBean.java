/*
 * Plain holder for one comment as the comment adapter shows it: reviewer name, text, avatar
 * reference, time and score, each a String with its own getter and setter.
 */
package com.k.neleme.bean;

/**
 * One comment of the comments page; all fields are text, the score included.
 */
public class CommentBean {
    private String name;
    private String content;
    private String head_img;
    private String time;
    /**
     * Kept as text; the adapter prints it after a label without parsing, so any format passes
     * through unchanged.
     */
    private String score;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
