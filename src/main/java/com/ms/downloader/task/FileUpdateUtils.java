/*
 * Static helpers that ask the system media scanner to index a saved file, and build paths under
 * the public Downloads directory.
 */
package com.ms.downloader.task;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;

import com.liulishuo.filedownloader.util.FileDownloadHelper;

import java.io.File;

public class FileUpdateUtils {

    /***
     * 更新图库
     */
    public static void updateContentValues(String path) {
        try {
            // The scan is requested twice, by broadcast and by scanFile; any exception is
            // swallowed, so callers get no failure signal.
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File file = new File(path);
            Uri contentUri = Uri.fromFile(file);
            mediaScanIntent.setData(contentUri);
            FileDownloadHelper.getAppContext().sendBroadcast(mediaScanIntent);
            MediaScannerConnection.scanFile(FileDownloadHelper.getAppContext(), new String[]{path}, null, null);
        } catch (Exception e) {
        }
    }


    public static String getFile() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + File.separator;
    }


    public static String getAudioFile() {
        // getFile already ends in a separator, so the result contains a double slash before
        // "WeldaBex", e.g. ".../Download//WeldaBex/".
        return getFile() + "/WeldaBex/";
    }
}
