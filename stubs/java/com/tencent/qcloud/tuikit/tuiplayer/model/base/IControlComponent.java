// Stand-in for the TUIPlayer kit's IControlComponent (not served): an overlay the player drives with
// its states and progress. Only the members this app uses.
package com.tencent.qcloud.tuikit.tuiplayer.model.base;

import android.view.View;

import com.tencent.liteav.demo.common.constants.PlayState;
import com.tencent.qcloud.tuikit.tuiplayer.model.constant.PlayerModel;

public interface IControlComponent {

    void attach(ITUIPlayer tuiPlayer);

    void setController(BaseController controller);

    void setPlayerType(PlayerModel.PlayerType type);

    View getView();

    void onPlayStateChanged(PlayState state);

    /**
     * Position, duration and buffered duration, in seconds.
     */
    void onPlayProgress(long progress, long duration, long playable);

    void onPlayerStateChanged(int playerState);
}
