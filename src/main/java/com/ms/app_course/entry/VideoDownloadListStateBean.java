package com.ms.app_course.entry;

public class VideoDownloadListStateBean {
    /**
     * 1-正在下载 2-删除当前项 3-下载完成 4-删除全部
     */
    public int type;
}
