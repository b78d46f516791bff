// Stand-in for the TUIPlayer kit's ITUIPlayer (not served): what the player's overlays ask of the
// player. Only the members this app calls.
package com.tencent.qcloud.tuikit.tuiplayer.model.base;

public interface ITUIPlayer {

    void switchStream(String url);

    void resumeVideo();

    void pauseVideo();

    void setSpeed(float speed);

    void seekTo(int time);

    enum TUIPlayerUIState {
        TUIPLAYER_UISTATE_DEFAULT
    }
}
