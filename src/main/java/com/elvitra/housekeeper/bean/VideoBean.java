/*
 * Holder for one video entry: its id, title, URL, comment count and creation time. It can be
 * serialized so the whole object can go into an Intent.
 */
package com.elvitra.housekeeper.bean;

import java.io.Serializable;

/**
 * A video of the list, handed to the player screen as the "videoBean" extra.
 */
public class VideoBean implements Serializable {
    private String id;
    private String title;
    private String videoUrl;
    /**
     * Boxed, so a missing count stays null rather than 0.
     */
    private Integer commentCount;
    private String createdAt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    /**
     * Kept as the string the server sent; nothing here parses it.
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
