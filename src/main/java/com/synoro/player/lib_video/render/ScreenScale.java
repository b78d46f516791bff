package com.synoro.player.lib_video.render;

/**
 * The screen scale types VideoView.setScreenScaleType takes.
 */
public final class ScreenScale {
    public static final int SCREEN_SCALE_DEFAULT = 0;
    public static final int SCREEN_SCALE_16_9 = 1;
    public static final int SCREEN_SCALE_4_3 = 2;
    public static final int SCREEN_SCALE_MATCH_PARENT = 3;
    public static final int SCREEN_SCALE_ORIGINAL = 4;
    public static final int SCREEN_SCALE_CENTER_CROP = 5;
    /** The render view picks the scale from the video's shape (TikTok and portrait renders). */
    public static final int SCREEN_SCALE_BY_RENDER = 6;
    public static final int SCREEN_SCALE_FIT_WIDTH = 7;

    private ScreenScale() {
    }
}
