// Stand-in for the TUIPlayer kit's TUIPlayerView (not served; its player is LiteAV's native one): the
// player view of a live room or a recording. There is no decoder here, so the picture is a plain
// surface that shows the room's title, the play state and the address being played; over it lies
// the app's own overlay for the kind of playback (ContainerViewLive for a live, ContainerViewVod for a
// recording), which the player drives with its states as a real one does. Only the members this app
// calls.
package com.tencent.qcloud.tuikit.tuiplayer.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.liteav.demo.common.constants.PlayState;
import com.tencent.liteav.demo.common.entry.Definition;
import com.tencent.qcloud.tuikit.tuiplayer.model.base.BaseContainerView;
import com.tencent.qcloud.tuikit.tuiplayer.model.base.ITUIPlayer;
import com.tencent.qcloud.tuikit.tuiplayer.model.constant.PlayerModel;
import com.tencent.qcloud.tuikit.tuiplayer.view.component.ContainerViewLive;
import com.tencent.qcloud.tuikit.tuiplayer.view.component.ContainerViewVod;
import com.tencent.qcloud.tuikit.tuiplayer.view.listener.TUIPlayerViewListener;

import java.util.List;

public class TUIPlayerView extends FrameLayout implements ITUIPlayer {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final TextView mSurface;
    private BaseContainerView mContainer;
    private TUIPlayerViewListener mListener;
    private PlayerModel.PlayerType mPlayerType;
    private PlayState mPlayState = PlayState.PLAY_STOP;
    private ITUIPlayer.TUIPlayerUIState mUIState = ITUIPlayer.TUIPlayerUIState.TUIPLAYER_UISTATE_DEFAULT;
    private String mPlayUrl;
    private String mTitle;
    private String mAnchorAvatar;
    private String mOwnerId;
    private String mGroupId;
    private String mLiveId;
    private String mCoverUrl;
    private boolean mHasPlayBack;
    private boolean mIsIMLogin;
    private boolean mLinkMicEnabled = true;
    private boolean mGiftEnabled = true;
    private boolean mAudioMuted;
    private List<Definition> mDefinitionList;
    private Long mStartTime;
    private Long mEndTime;
    private Long mCurrentTime;
    private float mSpeed = 1f;
    private int mSeekTime;

    public TUIPlayerView(Context context) {
        this(context, null);
    }

    public TUIPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mSurface = new TextView(context);
        mSurface.setGravity(Gravity.CENTER);
        mSurface.setTextColor(Color.WHITE);
        mSurface.setBackgroundColor(Color.rgb(0x20, 0x24, 0x30));
        addView(mSurface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setTUIPlayerViewListener(TUIPlayerViewListener listener) {
        mListener = listener;
    }

    public void disableLinkMic() {
        mLinkMicEnabled = false;
        if (mContainer instanceof ContainerViewLive) {
            ((ContainerViewLive) mContainer).setLinkVisible(GONE);
        }
    }

    public void disableGift() {
        mGiftEnabled = false;
        if (mContainer instanceof ContainerViewLive) {
            ((ContainerViewLive) mContainer).setGiftVisible(GONE);
        }
    }

    /**
     * Lays the overlay of this kind of playback over the picture: the live one for a live (also one
     * that has ended), the recording one with its seek bar, speed and definitions for a recording.
     */
    public void initPlayer(PlayerModel.PlayerType type) {
        mPlayerType = type;
        if (mContainer != null) {
            if (mContainer instanceof ContainerViewLive) {
                ((ContainerViewLive) mContainer).removeGroupListener();
            }
            removeView(mContainer);
        }
        if (type == PlayerModel.PlayerType.VOD) {
            ContainerViewVod vod = new ContainerViewVod(getContext());
            vod.setListener(new ContainerViewVod.OnContainerViewVodListener() {
                @Override
                public void onClickMore() {
                }

                @Override
                public void onClickPlayBack() {
                    startPlay(mPlayUrl, mPlayerType);
                }

                @Override
                public void onClickExit() {
                    if (mListener != null) {
                        mListener.exit();
                    }
                }
            });
            mContainer = vod;
        } else {
            ContainerViewLive live = new ContainerViewLive(getContext());
            live.setListener(new ContainerViewLive.OnLinkListener() {
                @Override
                public void onLink() {
                }

                @Override
                public void onClickMore() {
                }

                @Override
                public void onClickPlayBack() {
                    if (mListener != null) {
                        mListener.playBack();
                    }
                }

                @Override
                public void onClickExit() {
                    if (mListener != null) {
                        mListener.exit();
                    }
                }
            });
            live.setLinkVisible(mLinkMicEnabled ? VISIBLE : GONE);
            live.setGiftVisible(mGiftEnabled ? VISIBLE : GONE);
            live.setIsIMLogin(mIsIMLogin);
            live.setHasPlayBack(mHasPlayBack);
            mContainer = live;
        }
        mContainer.attach(this);
        mContainer.setPlayerType(type);
        mContainer.setCoverUrl(mCoverUrl);
        mContainer.setDefinitionList(mDefinitionList);
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAnchorInfo(String avatar, String title, String groupId, String ownerId) {
        mAnchorAvatar = avatar;
        mTitle = title;
        mGroupId = groupId;
        mOwnerId = ownerId;
        showSurface();
    }

    public void setGroupId(String groupId) {
        mGroupId = groupId;
    }

    /**
     * With the group known, the live overlay fetches its gift and barrage views and the banner of
     * members entering, for this group and live.
     */
    public void setLiveId(String liveId) {
        mLiveId = liveId;
        if (mContainer instanceof ContainerViewLive) {
            mContainer.setGroupId(mGroupId, liveId);
        }
    }

    public void setIsIMLogin(boolean isIMLogin) {
        mIsIMLogin = isIMLogin;
        if (mContainer instanceof ContainerViewLive) {
            ((ContainerViewLive) mContainer).setIsIMLogin(isIMLogin);
        }
    }

    public void setHasPlayBack(boolean hasPlayBack) {
        mHasPlayBack = hasPlayBack;
        if (mContainer instanceof ContainerViewLive) {
            ((ContainerViewLive) mContainer).setHasPlayBack(hasPlayBack);
        }
    }

    public void setCoverUrl(String coverUrl) {
        mCoverUrl = coverUrl;
        if (mContainer != null) {
            mContainer.setCoverUrl(coverUrl);
        }
    }

    /**
     * The definitions the overlay's dialog offers; the selected one is being played.
     */
    public void setDefinitionList(List<Definition> definitionList) {
        mDefinitionList = definitionList;
        if (mContainer != null) {
            mContainer.setDefinitionList(definitionList);
        }
    }

    /**
     * The live's start and end (milliseconds), for watching a live back in time.
     */
    public void setTimes(Long startTime, Long endTime) {
        mStartTime = startTime;
        mEndTime = endTime;
    }

    /**
     * The server's time now (milliseconds): where a live watched back in time stands.
     */
    public void setCurrentTimes(Long currentTime) {
        mCurrentTime = currentTime;
    }

    /**
     * Plays the address: loading first, then the picture. A live that has ended shows its end.
     */
    public void startPlay(String url, PlayerModel.PlayerType type) {
        mPlayUrl = url;
        mPlayerType = type;
        mHandler.removeCallbacksAndMessages(null);
        if (TextUtils.isEmpty(url)) {
            changeState(PlayState.PLAY_STOP);
            return;
        }
        changeState(PlayState.PLAY_LOADING);
        if (mContainer instanceof ContainerViewLive && type != PlayerModel.PlayerType.LIVE_COMPLETE) {
            ((ContainerViewLive) mContainer).addGroupListener();
        }
        mHandler.post(() -> {
            if (type == PlayerModel.PlayerType.LIVE_COMPLETE) {
                changeState(PlayState.PLAY_COMPLETE);
                if (mListener != null) {
                    mListener.onPlayComplete(this, url);
                }
                return;
            }
            changeState(PlayState.PLAY_BEGIN);
            changeState(PlayState.PLAY_START);
            if (mListener != null) {
                mListener.onPlayStarted(this, url);
            }
        });
    }

    public void stopPlay() {
        mHandler.removeCallbacksAndMessages(null);
        if (mContainer instanceof ContainerViewLive) {
            ((ContainerViewLive) mContainer).removeGroupListener();
        }
        boolean wasPlaying = mPlayState != PlayState.PLAY_STOP;
        changeState(PlayState.PLAY_STOP);
        if (wasPlaying && mListener != null) {
            mListener.onPlayStopped(this, mPlayUrl);
        }
    }

    @Override
    public void pauseVideo() {
        if (mPlayState == PlayState.PLAY_BEGIN || mPlayState == PlayState.PLAY_START) {
            changeState(PlayState.PLAY_PAUSE);
        }
    }

    @Override
    public void resumeVideo() {
        if (mPlayState == PlayState.PLAY_PAUSE) {
            changeState(PlayState.PLAY_START);
        }
    }

    public void pauseAudio() {
        mAudioMuted = true;
    }

    /**
     * Switches to another address of the same stream (another definition).
     */
    @Override
    public void switchStream(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        mPlayUrl = url;
        changeState(PlayState.PLAY_SWITCHING);
        mHandler.post(() -> {
            changeState(PlayState.PLAY_BEGIN);
            changeState(PlayState.PLAY_START);
        });
    }

    /**
     * This stub only stores the speed and nothing plays faster or slower, while the kit's player
     * changes the rate at which the stream plays.
     */
    @Override
    public void setSpeed(float speed) {
        mSpeed = speed;
    }

    /**
     * This stub only stores the position and nothing moves, while the kit's player jumps playback
     * to that time.
     */
    @Override
    public void seekTo(int time) {
        mSeekTime = time;
    }

    public void updatePlayerUIState(ITUIPlayer.TUIPlayerUIState state) {
        mUIState = state;
    }

    private void changeState(PlayState state) {
        mPlayState = state;
        if (mContainer != null) {
            mContainer.onPlayStateChanged(state);
        }
        showSurface();
    }

    private void showSurface() {
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(mTitle)) {
            text.append(mTitle).append('\n');
        }
        text.append(stateText());
        if (mPlayState != PlayState.PLAY_STOP && !TextUtils.isEmpty(mPlayUrl)) {
            text.append('\n').append(mPlayUrl);
        }
        mSurface.setText(text);
    }

    private String stateText() {
        switch (mPlayState) {
            case PLAY_LOADING:
                return "加载中";
            case PLAY_SWITCHING:
                return "切换中";
            case PLAY_PAUSE:
                return "已暂停";
            case PLAY_COMPLETE:
                return "直播已结束";
            case PLAY_STOP:
                return "未播放";
            default:
                return mPlayerType == PlayerModel.PlayerType.VOD ? "正在播放回放" : "正在直播";
        }
    }
}
