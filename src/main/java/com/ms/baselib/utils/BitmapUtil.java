package com.ms.baselib.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.synoro.toast.FtToastExtension;

import java.io.File;

/**
 * Saves pictures the web pages hand over. The caller asks for the storage permission first.
 */
public class BitmapUtil {

    public interface BitmapBack {
        void onSaveBitmap(String fileUrl);
    }

    /**
     * Writes a Base64 picture as a PNG into the public Downloads folder (named by the MD5 of the
     * data), tells the media scanner, and shows a toast. The callback, when given, gets the file's
     * path, "" when the write failed, or null on an error.
     */
    public static void conserveBase64Bit(String baseStr, Activity activity, BitmapBack callback) {
        String fileUrl = "";
        try {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File picFile = new File(dir, DESUtils.getFileMD5(baseStr) + ".png");
            if (FileIOUtils.writeFileFromBytesByChannel(picFile, DESUtils.base64Decode(baseStr), false)) {
                fileUrl = picFile.getAbsolutePath();
                if (activity != null) {
                    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(picFile)));
                }
                FtToastExtension.showToastInCenter("保存图片成功", 0L);
            } else {
                FtToastExtension.showToastInCenter("保存图片失败", 0L);
            }
        } catch (Exception e) {
            fileUrl = null;
            FtToastExtension.showToastInCenter("保存图片失败", 0L);
        }
        if (callback != null) {
            callback.onSaveBitmap(fileUrl);
        }
    }
}
