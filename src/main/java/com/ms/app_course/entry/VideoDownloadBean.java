/*
 * Video download list with a message; each item renames videoUrl to url.
 */
package com.ms.app_course.entry;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoDownloadBean {
    public List<VideoDownloadItemBean> data;
    public String msg;
    /**
     * Download item whose int videoSize reads 0 when the key is missing.
     */
    public static class VideoDownloadItemBean {
        @SerializedName("videoUrl")
        public String url;
        public String id;
        @SerializedName("fileName")
        public String fileName;
        /**
         * 本地化使用 视频大小 因为下载管理实体中数据结构不一样
         * */
        @SerializedName("videoSize")
        public int videoSize;
    }

}
