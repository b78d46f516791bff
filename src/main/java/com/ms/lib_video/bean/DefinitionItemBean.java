package com.ms.lib_video.bean;

import java.io.Serializable;

/**
 * One definition of a video: its name ("720p", "1080p", "原画"), its url, and whether it is the
 * one playing.
 */
public class DefinitionItemBean implements Serializable {

    private String name;
    private String videoUrl;
    private boolean isSelecter;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public boolean isSelecter() {
        return isSelecter;
    }

    public void setSelecter(boolean selecter) {
        isSelecter = selecter;
    }
}
