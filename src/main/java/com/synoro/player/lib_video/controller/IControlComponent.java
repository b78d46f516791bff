package com.synoro.player.lib_video.controller;

import android.view.View;
import android.view.animation.Animation;

/**
 * A part of a controller: told about play states, player states (normal / full screen),
 * progress, lock and show/hide.
 */
public interface IControlComponent {

    void attach(ControlWrapper controlWrapper);

    View getView();

    void onVisibilityChanged(boolean isVisible, Animation anim);

    void onPlayStateChanged(int playState);

    void onPlayerStateChanged(int playerState);

    void setProgress(int duration, int position);

    void onLockStateChanged(boolean isLocked);
}
