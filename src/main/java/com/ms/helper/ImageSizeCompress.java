package com.ms.helper;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;

/**
 * Sizes for showing a picture file in the zoomable viewer.
 */
public class ImageSizeCompress {

    /**
     * The scale at which the picture fills the screen's width (a long picture then reads from
     * its top); 1 when the file can't be read.
     */
    public static float getImageScale(Context context, String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        int width = options.outWidth;
        int height = options.outHeight;
        try {
            int orientation = new ExifInterface(imagePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                width = height;
            }
        } catch (Exception ignored) {
            // No orientation to read: the picture is upright.
        }
        if (width <= 0) {
            return 1f;
        }
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        return screenWidth * 1f / width;
    }
}
