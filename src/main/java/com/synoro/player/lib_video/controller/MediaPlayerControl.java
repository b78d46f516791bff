package com.synoro.player.lib_video.controller;

/**
 * What a controller may ask of the player view.
 */
public interface MediaPlayerControl {

    void start();

    void pause();

    long getDuration();

    long getCurrentPosition();

    /** The position playing resumes from: the current one, or the one kept while not playing. */
    long getPlayerPosition();

    void seekTo(long pos);

    /** Seeks, then plays if it was not playing. */
    void seekToAndPlayer(long pos);

    /** A seek the user asked for by dragging; the view's seek listener may intercept it. */
    void seekFromUser(long pos);

    boolean isPlaying();

    int getBufferedPercentage();

    void startFullScreen();

    void stopFullScreen();

    boolean isFullScreen();

    void setMute(boolean isMute);

    boolean isMute();

    void setScreenScaleType(int screenScaleType);

    void setSpeed(float speed);

    float getSpeed();

    long getTcpSpeed();

    void replay(boolean resetPosition);
}
