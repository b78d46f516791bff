package com.synoro.player.lib_video.player;

import android.content.Context;

/**
 * Makes the playing core each VideoView uses.
 */
public abstract class PlayerFactory<P extends AbstractPlayer> {
    public abstract P createPlayer(Context context);
}
