package com.synoro.player.lib_video.interfaces;

/**
 * What a slow-network prompt asks of its host: lower the definition by itself (not full screen),
 * or let the user pick one (the prompt's action in full screen).
 */
public interface OnClickRemindClarityListener {
    void onAutoUpdateClarity();

    void onClickRemind();
}
