/*
 * Material list whose items mix server fields, renamed through SerializedName, with local download
 * and grouping state.
 */
package com.ms.app_course.entry;

import com.google.gson.annotations.SerializedName;
import com.ms.downloader.entry.FilePathBean;

import java.util.List;

public class CourseMaterialDownloadBean {
    public List<CourseMaterialDownloadItemBean> list;

    public static       class CourseMaterialDownloadItemBean {
        @SerializedName("buttonType")
        public String blurbAction;//action

        @SerializedName("content")
        public String blurbDetail;//习题分析


        @SerializedName("lastDate2")
        public String  date;

        /**
         * Not renamed, so Gson fills it only from a matching downLoadBean key; otherwise it stays
         * null.
         */
        public FilePathBean downLoadBean;

        @SerializedName("encodeStr")
        public String fileMD5;

        public String filePath;//下载后存储路径


        public String fileType;
        @SerializedName("ossUrl")
        public String fileUrl;

        @SerializedName("id")
        public String                             id;
        @SerializedName("viewUrl")
        public String previewUrl;
        /**
         * Boxed Long preset to 0, so an item without this key reads 0 rather than null; Gson keeps
         * field initializers because it builds items through the no-argument constructor.
         */
        public Long fileDownloadDate = 0L;//文件下载时间

        @SerializedName("ossAbb")
        public String                             thumbnailUrl;
        @SerializedName("title")
        public String                             title;
        @SerializedName("sort")
        public int                                sort                     = 1;

        public int                                fileState                = 0; // 0-未下载  1-已下载 2-下载中  3-已失效

        public int                                fileGroupingType = 1; // 1-普通项  2-分组项 3-更多项

        public String videoSize;

        //课程详情附件 用
        public boolean isSelected = false;

    }
}
