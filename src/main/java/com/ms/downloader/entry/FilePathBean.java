/*
 * Describes one download: its URL, linked id, local path, checksum, size and progress. An integer
 * state is mapped by the is* methods to loading, success, error or invalid. getKey joins URL and
 * id into a lookup key, and getFileName builds a local name from an MD5 hash and the URL's last
 * path segment.
 */
package com.ms.downloader.entry;

import android.text.TextUtils;

import com.ms.downloader.util.AppPackageUtil;
import com.ms.downloader.util.Md5Util;

/**
 * 文件下载信息,包括下载状态、MD5、文件路径
 */
public class FilePathBean {

    public String fileUrl;//文件下载链接
    public String filePath;//文件本地存储的路径
    public String fileMD5;//文件MD5
    public String fileName;//文件名称
    public int fileSize;//文件大小
    public String id;//关联的ID
    public boolean isNewTaskAnyway;//是否强制新建任务
    public int downLoadState;//下载状态

    public int progress;//进度


    public String getKey() {
        // A null id is concatenated as the text "null", so it still yields a key.
        return fileUrl + id;

    }

    public String getFileName() {
        // An empty or null URL gives an empty name rather than a hash.
        if (TextUtils.isEmpty(fileUrl)) {
            return "";
        }
        if (isNewTaskAnyway){
            // Adding the current time to the hashed text makes each call return a different name,
            // so a forced task never reuses an earlier file; toString also shows a fresh name each
            // time.
            return Md5Util.getMD5((id != null ? id : "") + fileUrl+System.currentTimeMillis()) +
                    "_" + fileUrl.substring(fileUrl.lastIndexOf("/") + 1);
        }
        // The app uid sits between hash and segment, e.g. a URL ending in "/a.apk" gives
        // "<md5>_<uid>_a.apk".
        return Md5Util.getMD5((id != null ? id : "") + fileUrl) +
                "_" + AppPackageUtil.INSTANCE.myUid() + "_" + fileUrl.substring(fileUrl.lastIndexOf("/") + 1);
    }

    public boolean isLoading() {
        // States 1 and 2 both count as loading; state 3 matches none of these checks.
        return downLoadState == 2 || downLoadState == 1;
    }

    public boolean isSuccess() {
        return downLoadState == 4;
    }

    public boolean isError() {
        return downLoadState == 5;
    }

    public boolean isInvalid() {
        return downLoadState == 0;
    }

    @Override
    public String toString() {
        return "FilePathBean{" +
                "fileUrl='" + fileUrl + '\'' +
                ", filePath='" + filePath + '\'' +
                ", fileMD5='" + fileMD5 + '\'' +
                ", fileName='" + getFileName() + '\'' +
                ", fileSize=" + fileSize +
                ", id='" + id + '\'' +
                ", downLoadState=" + downLoadState +
                ", progress=" + progress +
                '}';
    }
}
