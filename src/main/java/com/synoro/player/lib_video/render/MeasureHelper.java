/*
 * Stores the video's pixel size and the chosen scale type. doMeasure turns a parent's measure
 * specs into the width and height a render view should take for that scale.
 */
package com.synoro.player.lib_video.render;

import android.view.View;

/**
 * Sizes a render view inside its parent by the video's size and the screen scale type.
 */
public class MeasureHelper {

    private int mVideoWidth;
    private int mVideoHeight;
    private int mCurrentScreenScale;

    public void setVideoSize(int width, int height) {
        mVideoWidth = width;
        mVideoHeight = height;
    }

    public void setScreenScale(int screenScale) {
        mCurrentScreenScale = screenScale;
    }

    public int getScreenScale() {
        return mCurrentScreenScale;
    }

    public boolean isPortraitVideo() {
        // A square video, or one whose size is still 0×0, does not count as portrait.
        return mVideoHeight > mVideoWidth;
    }

    /**
     * @return width and height to measure the render view with
     */
    public int[] doMeasure(int widthMeasureSpec, int heightMeasureSpec, int screenScale) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        // Until the video size is known, or if the parent gives no room, the parent's size is
        // returned unchanged. This guard also keeps the divisions below from dividing by zero.
        if (mVideoWidth <= 0 || mVideoHeight <= 0 || width <= 0 || height <= 0) {
            return new int[]{width, height};
        }
        switch (screenScale) {
            case ScreenScale.SCREEN_SCALE_16_9:
                return fit(width, height, 16, 9);
            case ScreenScale.SCREEN_SCALE_4_3:
                return fit(width, height, 4, 3);
            case ScreenScale.SCREEN_SCALE_MATCH_PARENT:
                return new int[]{width, height};
            case ScreenScale.SCREEN_SCALE_ORIGINAL:
                return new int[]{mVideoWidth, mVideoHeight};
            case ScreenScale.SCREEN_SCALE_CENTER_CROP: {
                // Fill the parent, cropping the side that overflows.
                if ((long) mVideoWidth * height > (long) width * mVideoHeight) {
                    return new int[]{(int) ((long) height * mVideoWidth / mVideoHeight), height};
                }
                return new int[]{width, (int) ((long) width * mVideoHeight / mVideoWidth)};
            }
            case ScreenScale.SCREEN_SCALE_FIT_WIDTH:
                return new int[]{width, (int) ((long) width * mVideoHeight / mVideoWidth)};
            case ScreenScale.SCREEN_SCALE_DEFAULT:
            default:
                return fit(width, height, mVideoWidth, mVideoHeight);
        }
    }

    private static int[] fit(int width, int height, int ratioWidth, int ratioHeight) {
        // Returns the largest box of the given ratio that fits inside the parent. For 1080×1920 at
        // 16:9, 9720 is not greater than 30720, so the result is 1080×607. Equal products take the
        // second branch.
        if ((long) width * ratioHeight > (long) height * ratioWidth) {
            return new int[]{(int) ((long) height * ratioWidth / ratioHeight), height};
        }
        return new int[]{width, (int) ((long) width * ratioHeight / ratioWidth)};
    }
}
