package com.synoro.player.lib_video.render;

import android.view.View;

import com.synoro.player.lib_video.player.AbstractPlayer;

/**
 * The view a player draws its pictures into.
 */
public interface IRenderView {

    void attachToPlayer(AbstractPlayer player);

    void setVideoSize(int videoWidth, int videoHeight);

    void setScaleType(int scaleType);

    View getView();

    void release();
}
