/*
 * Groups the outcome of a queue for one URL: a byte state plus lists of succeeded and failed
 * entries.
 */
package com.ms.downloader.entry;

import java.util.ArrayList;

/**
 * 队列状态
 */
public class QueueLocal {

    public String fileUrl;//文件下载链接
    public byte state;//状态
    public ArrayList<FilePathBean> successUrls;
    public ArrayList<FilePathBean> errorUrls;

}
