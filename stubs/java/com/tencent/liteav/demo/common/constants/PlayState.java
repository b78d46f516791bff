// Stand-in for the LiteAV demo module's PlayState (com.tencent.liteav.demo.common, not served): the
// states a player reports to its overlays.
package com.tencent.liteav.demo.common.constants;

public enum PlayState {
    PLAY_LOADING,
    PLAY_BEGIN,
    PLAY_START,
    PLAY_PAUSE,
    PLAY_SWITCHING,
    PLAY_COMPLETE,
    PLAY_STOP
}
