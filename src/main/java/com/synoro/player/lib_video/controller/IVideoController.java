package com.synoro.player.lib_video.controller;

/**
 * What the controller offers its components.
 */
public interface IVideoController {

    void startFadeOut();

    void stopFadeOut();

    boolean isShowing();

    void setLocked(boolean locked);

    boolean isLocked();

    void startProgress();

    void stopProgress();

    void hide();

    void show();

    boolean hasCutout();

    int getCutoutHeight();

    /** Whether full screen keeps the screen upright (a vertical video). */
    boolean isVerticalFullScreen();
}
