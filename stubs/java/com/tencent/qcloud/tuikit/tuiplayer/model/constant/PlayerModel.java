// Stand-in for the TUIPlayer kit's PlayerModel (not served): the kinds of playback.
package com.tencent.qcloud.tuikit.tuiplayer.model.constant;

public class PlayerModel {

    public enum PlayerType {
        /** A live stream. */
        LIVE,
        /** A live stream that can be watched back in time (time shift). */
        LIVE_SHIFT,
        /** A recording: the replay of a live, or a video. */
        VOD,
        /** A live that has ended. */
        LIVE_COMPLETE
    }
}
