/*
 * Joins a player (MediaPlayerControl) and a controller (IVideoController) in one object so a
 * control component can reach both through a single reference. Every interface method forwards
 * unchanged to one of the two held objects: player methods go to the player, controller methods to
 * the controller. The toggle helpers at the end are built only from those forwarded calls: each
 * reads a state, then calls the opposite action, so its effect depends on what the wrapped objects
 * report. Neither reference is checked for null, so both must be supplied at construction.
 */
package com.synoro.player.lib_video.controller;

import android.app.Activity;
import android.content.pm.ActivityInfo;

/**
 * Hands a component both the player (MediaPlayerControl) and its controller (IVideoController).
 */
public class ControlWrapper implements MediaPlayerControl, IVideoController {

    /**
     * Receives every MediaPlayerControl call; it is set once in the constructor and never
     * replaced.
     */
    private final MediaPlayerControl mPlayerControl;
    /**
     * Receives every IVideoController call; it is set once in the constructor and never replaced.
     */
    private final IVideoController mController;

    public ControlWrapper(MediaPlayerControl playerControl, IVideoController controller) {
        mPlayerControl = playerControl;
        mController = controller;
    }

    /**
     * The player methods from here on forward unchanged, so their results and side effects are
     * those of the wrapped player.
     */
    @Override public void start() { mPlayerControl.start(); }
    @Override public void pause() { mPlayerControl.pause(); }
    @Override public long getDuration() { return mPlayerControl.getDuration(); }
    @Override public long getCurrentPosition() { return mPlayerControl.getCurrentPosition(); }
    @Override public long getPlayerPosition() { return mPlayerControl.getPlayerPosition(); }
    @Override public void seekTo(long pos) { mPlayerControl.seekTo(pos); }
    @Override public void seekToAndPlayer(long pos) { mPlayerControl.seekToAndPlayer(pos); }
    @Override public void seekFromUser(long pos) { mPlayerControl.seekFromUser(pos); }
    @Override public boolean isPlaying() { return mPlayerControl.isPlaying(); }
    @Override public int getBufferedPercentage() { return mPlayerControl.getBufferedPercentage(); }
    @Override public void startFullScreen() { mPlayerControl.startFullScreen(); }
    @Override public void stopFullScreen() { mPlayerControl.stopFullScreen(); }
    @Override public boolean isFullScreen() { return mPlayerControl.isFullScreen(); }
    @Override public void setMute(boolean isMute) { mPlayerControl.setMute(isMute); }
    @Override public boolean isMute() { return mPlayerControl.isMute(); }
    @Override public void setScreenScaleType(int screenScaleType) { mPlayerControl.setScreenScaleType(screenScaleType); }
    @Override public void setSpeed(float speed) { mPlayerControl.setSpeed(speed); }
    @Override public float getSpeed() { return mPlayerControl.getSpeed(); }
    @Override public long getTcpSpeed() { return mPlayerControl.getTcpSpeed(); }
    @Override public void replay(boolean resetPosition) { mPlayerControl.replay(resetPosition); }

    /**
     * The controller methods from here on forward unchanged to the wrapped controller.
     */
    @Override public void startFadeOut() { mController.startFadeOut(); }
    @Override public void stopFadeOut() { mController.stopFadeOut(); }
    @Override public boolean isShowing() { return mController.isShowing(); }
    @Override public void setLocked(boolean locked) { mController.setLocked(locked); }
    @Override public boolean isLocked() { return mController.isLocked(); }
    @Override public void startProgress() { mController.startProgress(); }
    @Override public void stopProgress() { mController.stopProgress(); }
    @Override public void hide() { mController.hide(); }
    @Override public void show() { mController.show(); }
    @Override public boolean hasCutout() { return mController.hasCutout(); }
    @Override public int getCutoutHeight() { return mController.getCutoutHeight(); }
    @Override public boolean isVerticalFullScreen() { return mController.isVerticalFullScreen(); }

    /**
     * Chooses by isPlaying() at the moment of the call: true pauses and false starts.
     */
    public void togglePlay() {
        if (isPlaying()) {
            pause();
        } else {
            start();
        }
    }

    /**
     * Into full screen turned to landscape (upright for a vertical video), or back out in portrait.
     */
    public void toggleFullScreen(Activity activity) {
        // A missing or finishing activity leaves both the full-screen state and the orientation
        // untouched.
        if (activity == null || activity.isFinishing()) return;
        if (isFullScreen()) {
            stopFullScreen();
            // Portrait is requested only if leaving took effect; if the player still reports full
            // screen, the orientation is left as it is.
            if (!isFullScreen()) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else {
            // Landscape is requested before the player enters full screen. It is skipped for a
            // vertical video, so the screen stays upright.
            if (!isVerticalFullScreen()) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            startFullScreen();
        }
    }

    /**
     * Flips the lock using the controller's own current value.
     */
    public void toggleLockState() {
        setLocked(!isLocked());
    }

    /**
     * Chooses by isShowing() at call time: showing hides, hidden shows.
     */
    public void toggleShowState() {
        if (isShowing()) {
            hide();
        } else {
            show();
        }
    }
}
