/*
 * Makes a new core for VideoView each time a play starts, backed by the platform MediaPlayer;
 * create is only a shortcut for the constructor.
 */
package com.synoro.player.lib_video.exo;

import android.content.Context;

import com.synoro.player.lib_video.player.PlayerFactory;

public class ExoMediaPlayerFactory extends PlayerFactory<ExoMediaPlayer> {

    public static ExoMediaPlayerFactory create() {
        return new ExoMediaPlayerFactory();
    }

    @Override
    public ExoMediaPlayer createPlayer(Context context) {
        return new ExoMediaPlayer(context);
    }
}
