/*
 * Saves bitmaps and Base64 image data into the public Downloads directory after asking for media
 * access. It also converts views, drawables and bitmaps into bitmaps or byte arrays. The three
 * save methods share one sequence: request permission through PermissionsHelper, ensure the
 * directory exists, write the file, then ask the media scanner to index it. Results reach the
 * caller through toasts and, for two of the methods, a BitmapBack callback invoked inside the
 * permission callback.
 */
package com.lanmeto.unicorn.wxapi.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ms.baselib.utils.DESUtils;
import com.ms.baselib.utils.FileIOUtils;
import com.synoro.permissions.PermissionsHelper;
import com.synoro.toast.FtToastExtension;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class BitmapUtil
{
    public static void conserveBit(Bitmap bitmap, String fileName, Activity activity)
    {
        // The activity is cast to FragmentActivity, so any other Activity throws
        // ClassCastException before permission is requested. All saving happens later, inside the
        // permission callback, not before this method returns.
        PermissionsHelper.mediaAccess((FragmentActivity) activity, true, false, (isGrant, permissions, foreverDenied) ->
        {
            // 是否拥有权限
            if (isGrant)
            {
                try
                {
                    File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                    if (!file.exists())
                    {
                        file.mkdir();
                    }
                    // The target name is DESUtils.getFileMD5(fileName) plus .jpg, not fileName
                    // itself.
                    final File picFile = new File(file, DESUtils.getFileMD5(fileName) + ".jpg");
                    FileOutputStream fos = null;
                    fos = new FileOutputStream(picFile);
                    // JPEG has no alpha channel, so any transparency in the bitmap is lost even at
                    // quality 100.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                    fos.close();
                    // Asks the media scanner to index the new file so gallery apps can list it.
                    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(picFile.getPath()))));
                    FtToastExtension.showToastInCenter("保存图片成功", 0L);
                }
                catch (Exception mE)
                {
                    FtToastExtension.showToastInCenter("保存图片失败", 0L);
                }
                finally
                {
                    // The bitmap is recycled whenever permission was granted, on success or
                    // failure, so the caller must not reuse it. If permission is denied, the
                    // bitmap is left untouched.
                    if (bitmap != null)
                    {
                        bitmap.recycle();
                    }
                }
            }
            return null;
        }, new String[0]);
    }

    public static void conserveBase64Bit(String baseStr, Activity activity, BitmapBack callback)
    {
        PermissionsHelper.mediaAccess((FragmentActivity) activity, true, false, (isGrant, permissions, foreverDenied) ->
        {
            // 是否拥有权限
            String fileUrl = "";
            if (isGrant)
            {
                try
                {
                    File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                    if (!file.exists())
                    {
                        file.mkdir();
                    }
                    // Named from DESUtils.getFileMD5 of the Base64 text plus .png. The decoded
                    // bytes are written directly, with no Bitmap decoding or re-encoding.
                    final File picFile = new File(file, DESUtils.getFileMD5(baseStr) + ".png");
                    if (FileIOUtils.writeFileFromBytesByChannel(picFile, DESUtils.base64Decode(baseStr), false))
                    {
                        fileUrl = picFile.getAbsolutePath();
                        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(picFile.getPath()))));
                        FtToastExtension.showToastInCenter("保存图片成功", 0L);
                    }
                }
                catch (Exception mE)
                {
                    fileUrl = null;
                    FtToastExtension.showToastInCenter("保存图片失败", 0L);
                }

            }
            // Runs for both the granted and the denied outcome, so the caller hears back either
            // way once the permission flow completes.
            callback.onSaveBitmap(fileUrl);
            return null;
        }, new String[0]);
    }


    /**
     * 本地存储图片 并且返回文件路径
     *
     * @param bitmap
     * @param activity
     */
    public static void conserveBitFile(final Bitmap bitmap, Activity activity, BitmapBack callback)
    {
        PermissionsHelper.mediaAccess((FragmentActivity) activity, true, false, (isGrant, permissions, foreverDenied) ->
        {
            // 是否拥有权限
            String fileUrl = "";
            if (isGrant)
            {
                try
                {
                    File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                    if (!file.exists())
                    {
                        file.mkdir();
                    }
                    // The name is the current time in milliseconds, so separate calls normally
                    // write new files instead of overwriting earlier ones.
                    final File picFile = new File(file, System.currentTimeMillis() + ".jpg");
                    FileOutputStream fos = null;
                    fos = new FileOutputStream(picFile);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                    fos.close();
                    // Unlike conserveBit, success shows no toast; the caller learns of it only
                    // through the returned path.
                    fileUrl = picFile.getAbsolutePath();
                    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(picFile.getPath()))));
                }
                catch (Exception mE)
                {
                    fileUrl = null;
                    FtToastExtension.showToastInCenter("保存图片失败", 0L);
                }
                finally
                {
                    if (bitmap != null)
                    {
                        bitmap.recycle();
                    }
                }
            }
            callback.onSaveBitmap(fileUrl);
            return null;
        }, new String[0]);
    }

    public interface BitmapBack
    {
        void onSaveBitmap(String fileUrl);
    }


    /**
     * 将View控件转换为Bitmap
     *
     * @param view
     * @return 返回Bitmap图片
     */
    public static Bitmap loadBitmapFromView(View view)
    {
        // 获得View的宽和高
        final int height = view.getHeight();
        // 1 创建Bitmap
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), height,
                Bitmap.Config.ARGB_8888);
        // 2 绑定Canvas
        Canvas canvas = new Canvas(bitmap);
        // 默认为白色
        canvas.drawColor(Color.WHITE);
        // 3 将View中的内容画到画布上
        view.draw(canvas);
        // 4 返回绘制的内容
        return bitmap;
    }

    /**
     * 将Bitmap转化为二进制流
     *
     * @param bmp
     * @param needRecycle
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle)
    {
        // Returns null for an already recycled bitmap instead of compressing it; a null bmp still
        // throws.
        if (bmp.isRecycled())
        {
            return null;
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect. Recycling after compress is
        // fine because the bytes are already in the stream.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try
        {
            output.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return result;
    }

    public static int getBitmapWidth(String path)
    {
        int width = 0;
        try
        {
            BitmapFactory.Options options = new BitmapFactory.Options();
            //只解析bitmap的尺寸
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds only the header is read and no pixels are allocated. An
            // undecodable file leaves outWidth at -1, and a caught exception leaves the result at
            // 0.
            BitmapFactory.decodeFile(path, options);
            width = options.outWidth;
        }
        catch (Exception mE)
        {

        }
        return width;
    }

    public static int getBitmapHeight(String path)
    {
        int height = 0;
        try
        {
            BitmapFactory.Options options = new BitmapFactory.Options();
            //只解析bitmap的尺寸
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            // Uses the same bounds-only read as getBitmapWidth, so the result is -1 for an
            // undecodable file and 0 when an exception is caught.
            height = options.outHeight;
        }
        catch (Exception mE)
        {

        }
        return height;
    }

    /**
     * Drawable转Bitmap
     *
     * @param drawable 图片
     * @return Bitmap
     */
    public static Bitmap drawableToBitmap(Drawable drawable)
    {
        int nWidth = drawable.getIntrinsicWidth();
        int nHeight = drawable.getIntrinsicHeight();
        // Opaque drawables use RGB_565 at 2 bytes per pixel; others use ARGB_8888 at 4 bytes to
        // keep alpha. For example, a 100 by 100 opaque drawable takes 20,000 bytes instead of
        // 40,000.
        Bitmap.Config nConfig = drawable.getOpacity() != PixelFormat.OPAQUE
                ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        // A drawable with no intrinsic size reports -1 for width or height, which createBitmap
        // rejects, so such drawables cannot be converted here.
        Bitmap mBitmap = Bitmap.createBitmap(nWidth, nHeight, nConfig);
        Canvas mCanvas = new Canvas(mBitmap);
        drawable.setBounds(0, 0, nWidth, nHeight);
        drawable.draw(mCanvas);
        return mBitmap;
    }
}
