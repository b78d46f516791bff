/*
 * Builds the overlay shown over on-demand video playback. It provides a play/pause toggle, speed
 * cycling, a seek bar with buffered progress, current and total time labels, a definition dialog
 * and a completion panel. Its views are inflated in an instance initializer, which runs before the
 * constructor wires the click and seek listeners. onPlayStateChanged keeps the pause flag and the
 * play icon in step with the player. onPlayProgress stores the duration that seek-bar drags
 * convert back into a play time.
 */
package com.tencent.qcloud.tuikit.tuiplayer.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ms.baselib.dialog.LiveMoreSettingDialog;
import com.ms.baselib.dialog.SettingItemBean;
import com.ms.imageloader.MSImageLoader;
import com.synoro.kvcache.KVCacheUtils;
import com.tencent.liteav.demo.common.constants.PlayState;
import com.tencent.liteav.demo.common.entry.Definition;
import com.tencent.qcloud.tuikit.tuiplayer.R;
import com.tencent.qcloud.tuikit.tuiplayer.model.base.BaseContainerView;
import com.tencent.qcloud.tuikit.tuiplayer.model.constant.PlayerModel;
import com.tencent.qcloud.tuikit.tuiplayer.model.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ContainerViewVod extends BaseContainerView {
    private static final String TAG = "ContainerView";
    /**
     * Both are clamped to zero or more in onPlayProgress; mDuration scales seek-bar positions into
     * play times.
     */
    private long    mProgress;
    private long    mDuration;

    private OnContainerViewVodListener mListener;
    /**
     * Changed only by the PLAY_PAUSE and PLAY_START callbacks, not by the button tap itself.
     */
    private boolean isPause=false;
    /**
     * Order of the speed cycle; mSpeed starts at 1, which is index 1.
     */
    List<Float> speeds= Arrays.asList(0.5f,1f,1.5f,2f);
    private float mSpeed=1;
    /**
     * True while the user drags the seek bar; progress callbacks then leave the bar alone so it
     * does not jump under the finger.
     */
    private boolean mIsChangingSeekBarProgress;
    LiveMoreSettingDialog mLiveMoreSettingDialog;
    List<SettingItemBean> definitionList = new ArrayList<>();

    public ContainerViewVod(Context context) {
        this(context, null);
    }

    public ContainerViewVod(Context context, AttributeSet attrs) {
        super(context, attrs);

        // By now the instance initializer below has already assigned every view field, so the
        // listeners can be attached.
        initExtentionView();
    }

    public void setListener(OnContainerViewVodListener listener) {
        mListener = listener;
    }

    private void initExtentionView() {
        mViewMore.setOnClickListener(view -> {
            if(mListener!=null) {
                mListener.onClickMore();
            }
            showMoreDialog();
        });
        mViewPlay.setOnClickListener(view -> {
            // Chooses between resume and pause from the last state callback, not from the icon;
            // the icon changes only when the player reports the new state.
            if(isPause){
                tuiPlayer.resumeVideo();
            }else {
                tuiPlayer.pauseVideo();
            }
        });
        mViewSpeed.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Float.equals finds mSpeed in the list. At 1x, index 1 + 1 = 2 gives 1.5x. At 2x,
                // index 3 + 1 = 4 exceeds 3 and wraps to 0 for 0.5x. A speed not in the list gives
                // -1 + 1 = 0.
                int index=speeds.indexOf(mSpeed)+1;
                if(index>speeds.size()-1){
                    index=0;
                }
                mSpeed=speeds.get(index);
                // Float concatenation prints 1 as "1.0x" and 1.5 as "1.5x".
                mViewSpeed.setText(mSpeed+"x");
                tuiPlayer.setSpeed(mSpeed);
            }
        });
        mViewSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(final SeekBar seekBar, int progress, boolean fromUser) {
                // While dragging, only the time label previews the target; the seek happens on
                // release.
                if (fromUser) {
                    final float value = (float) progress / seekBar.getMax();
                    // With max 100, progress 25 and duration 200: 25 / 100 = 0.25, and 200 × 0.25
                    // = 50.
                    final float playTime = mDuration * value;
                    mViewCurrentTime.setText(TimeUtils.formattedTime((long) (playTime)));
                }
            }

            @Override
            public void onStartTrackingTouch(final SeekBar seekBar) {
                mIsChangingSeekBarProgress = true;
            }

            @Override
            public void onStopTrackingTouch(final SeekBar seekBar) {
                final int progress = seekBar.getProgress();
                final int max = seekBar.getMax();
                if (progress >= 0 && progress <= max) {
                    final float value = (float) (progress) / max;
                    // The cast truncates, so 49.9 becomes 49.
                    final int playTime = (int) (mDuration * value);

                    // tuiPlayer and mPlayerType are inherited; only a VOD-type player is asked to
                    // seek.
                    if (tuiPlayer != null && mPlayerType == PlayerModel.PlayerType.VOD) {
                        tuiPlayer.seekTo(playTime);
                    }
                }
                // Cleared after the seek so later progress callbacks move the bar again.
                mIsChangingSeekBarProgress = false;
            }
        });
    }

    /**
     * Same lazy build as the live view. Definitions are copied only on first open. A pick stores
     * its level under "definition" and switches the stream to its url.
     */
    private void showMoreDialog() {
        if(mLiveMoreSettingDialog==null){
            mLiveMoreSettingDialog=new LiveMoreSettingDialog(getContext());
            if (getDefinitionList() != null) {
                definitionList.clear();
                for (Definition definition : getDefinitionList()) {
                    SettingItemBean settingItemBean = new SettingItemBean();
                    settingItemBean.setName(definition.name);
                    settingItemBean.setLevel(definition.level);
                    settingItemBean.setSelected(definition.selected);
                    settingItemBean.setUrl(definition.url);
                    definitionList.add(settingItemBean);
                }
            }
            mLiveMoreSettingDialog.setSharpnessList(definitionList);
            mLiveMoreSettingDialog.setSelectedListener(settingItemBean -> {
                KVCacheUtils.putSpCacheString("definition",settingItemBean.getLevel());
                tuiPlayer.switchStream(settingItemBean.getUrl());
            });
        }
        mLiveMoreSettingDialog.show();
    }


    /**
     * Callbacks to the host for the more button and the two completion-panel buttons.
     */
    public interface OnContainerViewVodListener {
        void onClickMore();

        void onClickPlayBack();

        void onClickExit();
    }

    private int dip2px(float dpValue) {
        float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds half up.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onPlayStateChanged(PlayState state) {
        // States not listed here change nothing.
        switch (state){
            case PLAY_BEGIN:
                mViewPlay.setClickable(true);
                showPlayingView();
                break;
            case PLAY_LOADING:
            case PLAY_SWITCHING:
                showLoadingView();
                break;
            case PLAY_COMPLETE:
                mViewPlay.setImageResource(R.drawable.live_play_little);
                // Disables the toggle after completion; PLAY_BEGIN or PLAY_START make it clickable
                // again.
                mViewPlay.setClickable(false);
                showCompleteView();
                break;
            case PLAY_PAUSE:
                isPause=true;
                mViewPlay.setImageResource(R.drawable.live_play_little);
                break;
            case PLAY_START:
                // Only PLAY_START clears the pause flag and switches the icon to pause.
                isPause=false;
                mViewPlay.setClickable(true);
                mViewPlay.setImageResource(R.drawable.live_pause_little);
                break;
        }
    }

    @Override
    public void onPlayProgress(long progress, long duration, long playableDuration) {
        // Negative progress and duration are clamped to 0 before any ratio is taken.
        if (progress < 0) {
            progress = 0;
        }
        mProgress = progress;
        mDuration = duration;
        if (mDuration < 0) {
            mDuration = 0;
        }

        mViewCurrentTime.setText(TimeUtils.formattedTime(mProgress));

        // progress ratio
        float ratio = 1;
        // With progress 30 and duration 120, ratio = 0.25, which on a max of 1000 is 250. With
        // duration 0 and progress above 0, ratio stays 1 and the bar shows full. Zero progress
        // always gives 0.
        if (mDuration > 0) {
            ratio = (float) mProgress / mDuration;
        }
        if (mProgress == 0) {
            ratio = 0;
        }
        // When progress exceeds duration (ratio > 1), neither the bar nor the total-time label
        // changes.
        if (ratio >= 0 && ratio <= 1) {
            int seekProgress = Math.round(ratio * mViewSeekBar.getMax());
            if (!mIsChangingSeekBarProgress) {
                mViewSeekBar.setProgress(seekProgress);
            }
            mViewTotalTime.setText(TimeUtils.formattedTime(mDuration));
        }

        // playable duration ratio
        float dur = 1;
        // Buffered ratio. With duration 0 and playableDuration above 0, the division gives Infinity and
        // the range check returns. A negative playableDuration keeps dur at 1.
        if (playableDuration > 0) {
            // With playableDuration 60 and duration 120, dur = 0.5, which on a max of 1000 gives
            // 500.
            dur = (float) playableDuration / mDuration;
        }
        if (playableDuration == 0) {
            dur = 0f;
        }
        if (dur < 0 || dur > 1) {
            return;
        }

        // Math.round maps the buffered fraction onto the bar's own max, the same scale as the main
        // progress.
        final int secondaryProgress = Math.round(dur * mViewSeekBar.getMax());
        if (!mIsChangingSeekBarProgress) {
            mViewSeekBar.setSecondaryProgress(secondaryProgress);
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    public void setGroupId(String groupId) {

    }

    private void showPlayingView() {
        mLoadingView.setVisibility(GONE);
        mCompleteView.setVisibility(GONE);
    }

    /**
     * Declared after the methods, but all these final fields are assigned in the instance
     * initializer below.
     */
    private final View mViewRoot;
    private final ImageView mViewPlay;
    private final TextView mViewCurrentTime;
    private final TextView mViewTotalTime;
    private final SeekBar mViewSeekBar;
    private final TextView mViewSpeed;
    private final TextView mViewStatus;

    private final View mViewMore;

    private final View mLoadingView;
    private final View mCompleteView;
    {
        // attachToRoot true makes this container the parent of the inflated layout and the
        // returned root.
        mViewRoot = LayoutInflater.from(getContext()).inflate(R.layout.tuiplayer_container_view_vod ,
                this, true);

        mViewPlay = (ImageView) mViewRoot.findViewById(R.id.container_vod_iv_play);
        mViewCurrentTime = (TextView) mViewRoot.findViewById(R.id.container_vod_tv_current_time);
        mViewTotalTime = (TextView) mViewRoot.findViewById(R.id.container_vod_tv_total_time);
        mViewSeekBar = (SeekBar) mViewRoot.findViewById(R.id.container_vod_seekBar);
        mViewSpeed = (TextView) mViewRoot.findViewById(R.id.container_vod_tv_speed);
        mViewStatus = (TextView) mViewRoot.findViewById(R.id.container_vod_tv_status);
        mViewMore = mViewRoot.findViewById(R.id.container_vod_rl_more);
        mLoadingView = mViewRoot.findViewById(R.id.container_vod_loading_view);
        mCompleteView = mViewRoot.findViewById(R.id.container_vod_complete_view);

    }

    private void showLoadingView() {
        mLoadingView.setVisibility(VISIBLE);
        mCompleteView.setVisibility(GONE);
    }

    private void showCompleteView() {
        // Unlike showLoadingView, completion also hides the loading overlay so only the panel
        // remains.
        mLoadingView.setVisibility(GONE);
        mCompleteView.setVisibility(VISIBLE);
        // The buttons are found through mViewRoot, which searches the whole inflated tree; the
        // cover is found through mCompleteView.
        TextView tvTime = mViewRoot.findViewById(R.id.complete_tv_time);
        TextView tvPlayback = mViewRoot.findViewById(R.id.complete_tv_playback);
        TextView tvExit = mViewRoot.findViewById(R.id.complete_tv_exit);
        TextView tvExitNoPlayback = mViewRoot.findViewById(R.id.complete_tv_exit_no_playback);

        ImageView ivCover=mCompleteView.findViewById(R.id.iv_cover);

        MSImageLoader.loadImgUrl(getContext(),getCoverUrl(),ivCover);

        // The standalone exit button is always hidden here; only the replay and exit pair shows,
        // with fixed labels.
        tvExitNoPlayback.setVisibility(GONE);
        tvPlayback.setText("重新观看");
        tvExit.setText("退出");

        // Each button hides the panel before notifying the listener, so the panel is gone before
        // the host reacts.
        tvPlayback.setOnClickListener(view -> {
            mCompleteView.setVisibility(GONE);
            mListener.onClickPlayBack();
        });
        tvExit.setOnClickListener(view -> {
            mCompleteView.setVisibility(GONE);
            mListener.onClickExit();
        });
    }
}
