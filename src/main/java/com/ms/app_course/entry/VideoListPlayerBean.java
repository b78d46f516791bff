/*
 * Script video list; its items rename three server keys and carry audio and video download state
 * ints that start at 0.
 */
package com.ms.app_course.entry;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoListPlayerBean {
    public List<VideoListPlayerItemBean> list;

    public static class VideoListPlayerItemBean {
        public int audioDownLoadState;
        public String backgroundMusicUrl;
        @SerializedName("douyinVideoUrl")
        public String copyLink;
        @SerializedName("copywriting")
        public String copyWriting;
        public String id;
        /**
         * The receiveScriptId value is stored as receiveId.
         */
        @SerializedName("receiveScriptId")
        public String receiveId;
        public String sampleImageUrl;
        public String sampleVideoUrl;
        public int videoDownLoadState;
    }
}
