// Stand-in for the TUIPlayer kit's TUIPlayerViewListener (not served): what the player view tells the
// screen that shows it.
package com.tencent.qcloud.tuikit.tuiplayer.view.listener;

import com.tencent.qcloud.tuikit.tuiplayer.view.TUIPlayerView;

public interface TUIPlayerViewListener {

    /** The user leaves from the player's overlay. */
    void exit();

    /** The user asks for the replay of a live that has ended. */
    void playBack();

    void onPlayStarted(TUIPlayerView player, String url);

    void onPlayStopped(TUIPlayerView player, String url);

    void onPlayComplete(TUIPlayerView player, String url);

    void onNetChangeToMobile(boolean isChange);

    /** Position, duration and buffered duration, in seconds. */
    void onPositionChanged(long progress, long duration, long playable);

    void onPlayEvent(TUIPlayerView player, TUIPlayerEvent event, String url);

    void onRejectJoinAnchorResponse(TUIPlayerView player, int reason);

    enum TUIPlayerEvent {
        TUIPLAYER_EVENT_LINKMIC_START,
        TUIPLAYER_EVENT_LINKMIC_STOP
    }
}
