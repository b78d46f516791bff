/*
 * Plays a course live stream, a time-shift stream or a replay on one screen. initData reads the
 * live id from the intent and asks the view model for room info. The observer hands the result to
 * updateRoomInfo, which picks a player type from liveStatus. A live stream first logs into IM and
 * joins the room group before playing; a replay plays at once. startPlay configures the player
 * view and its listener, and finish stops playback and leaves the group. For non-live playback,
 * start, periodic progress and return events are reported, all tagged with one per-screen flag.
 */
package com.ms.app_live;

import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kb.common.utils.LogUtils;
import com.lanmeto.router_center.base.MSBaseActivity;
import com.lanmeto.router_center.callbacks.SimpleCallBack;
import com.lanmeto.router_center.net.configs.AppConfigs;
import com.lanmeto.router_center.service.app.AppManager;
import com.lanmeto.router_center.service.app.AppSensorsCons;
import com.lanmeto.router_center.service.im.ImManager;
import com.lanmeto.router_center.service.login.LoginManager;
import com.ms.app_live.databinding.LivePlayActivityBinding;
import com.ms.app_live.view_model.LivePlayViewModel;
import com.synoro.kvcache.KVCacheUtils;
import com.synoro.toast.FtToastExtension;
import com.tencent.liteav.demo.common.entry.Definition;
import com.tencent.liteav.showlive.model.services.RoomService;
import com.tencent.liteav.showlive.model.services.room.bean.RoomInfo;
import com.tencent.liteav.showlive.model.services.room.callback.CommonCallback;
import com.tencent.liteav.showlive.ui.floatwindow.FloatWindow;
import com.tencent.liteav.showlive.ui.view.ConfirmDialogFragment;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuiplayer.model.base.ITUIPlayer;
import com.tencent.qcloud.tuikit.tuiplayer.model.constant.PlayerModel;
import com.tencent.qcloud.tuikit.tuiplayer.view.TUIPlayerView;
import com.tencent.qcloud.tuikit.tuiplayer.view.listener.TUIPlayerViewListener;
import com.tencent.rtmp.TXLiveBaseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 直播/直播回放/录播页面
 */
public class LivePlayActivity extends MSBaseActivity<LivePlayActivityBinding, LivePlayViewModel> {
    private final static String TAG = LivePlayActivity.class.getSimpleName();

    /**
     * Reason codes checked in onRejectJoinAnchorResponse; any other value is shown raw in a toast.
     */
    private static final int REASON_NORMAL = 1; // 正常拒绝
    private static final int REASON_BUSY = 2; // 忙线拒绝


    /**
     * Set in initView from the binding; the observers, lifecycle callbacks and finish use it
     * without a null check.
     */
    private TUIPlayerView mTUIPlayerView;

    /**
     * The player view's parent and its child index (mPlayerIndex) are kept so onResume can put the
     * view back after the float window took it.
     */
    private ViewGroup mViewGroup;
    private ConfirmDialogFragment mDialogClose;

    private String mLiveId;
    /**
     * Timestamp string fixed for the life of this activity instance and sent as "flag" with every
     * report, so that the start, playing and return events of one viewing share a value.
     */
    private String flag_report = "" + System.currentTimeMillis();//一次流程标识
    /**
     * Null until updateRoomInfo sets it, and isLive() returns false while it is null.
     */
    private PlayerModel.PlayerType mPlayerType;//播放类型 直播&视频回放&录播
    private int mPlayerIndex = 0;
    /**
     * Set to false only in onPlayStarted; exit() finishes the same way whether it is true or
     * false.
     */
    private boolean mIsAnchorLeave       = false; // 主播是否已经离开
    private boolean mIsLinkMic           = false; // 主播是否开始连麦
    /**
     * Set only after enterRoom succeeds, and cleared only after exitRoom succeeds; exitRoom skips
     * the call while it is false.
     */
    private boolean mIsInIMGroup         = false; // 是否已经进入IM房间
    /**
     * Starts as an empty RoomInfo, so onResume, onDestroy and the reports can read fields before
     * the first load.
     */
    private RoomInfo mRoomInfo = new RoomInfo();
    /**
     * Set in onPause so that onResume resumes playback only after a real pause, not on the first
     * resume.
     */
    private boolean mIsPaused = false;
    private ArrayList<Definition> mDefinitionList = new ArrayList<>();

    //录播上报间隔事件
    private long mVideoReportTime = 15;

    @Override
    public int creatLayoutId() {
        return R.layout.live_play_activity;
    }

    @Override
    public void initViewObserver() {
        getViewModel().getUIOB().getLiveInfoEvent().observe(this, roomInfo -> {
            // A null room info means loading failed; the screen stays open with only a toast.
            if(roomInfo==null){
                ToastUtils.showShort("直播信息获取失败");
                return;
            }
            updateRoomInfo(roomInfo);
        });

        getViewModel().getUIOB().getSystemTimeEvent().observe(this,systemTime -> {
            // Server time is requested by onResume in time-shift mode, and the player clock is set
            // before resumeVideo so playback resumes against the new time.
            mTUIPlayerView.setCurrentTimes(systemTime);
            mTUIPlayerView.resumeVideo();
        });
    }

    @Override
    public void initView() {

        // Closing the float window finishes this activity and destroys the window if it is still
        // showing; onDestroy clears this listener so the singleton drops its reference.
        FloatWindow.getInstance().setCloseClickListener(new FloatWindow.OnCloseClickListener() {
            @Override
            public void close() {
                finish();
                if (FloatWindow.mIsShowing) {
                    FloatWindow.getInstance().destroy();
                }
            }
        });
        mTUIPlayerView = getDataBinding().recyclerItemPlayerView;
    }

    @Override
    public void initData() {
        mLiveId = getIntent().getStringExtra("live_id");
        int playType = getIntent().getIntExtra("play_type", 0);
        String playUrl = getIntent().getStringExtra("play_url");
      // Without a live id, only a toast is shown: no SDK setup, no room info request and no
      // playback.
      if(StringUtils.isEmpty(mLiveId)){
            showToast("该直播不存在");
            return;
        }
        // The live SDK is set up before room info is requested; the licence result is only logged.
        LiveManager.Companion.initLiveSdk(getApplicationContext(),new TXLiveBaseListener(){
            @Override
            public void onLicenceLoaded(int result, String reason) {
                super.onLicenceLoaded(result, reason);
                LogUtils.logError("腾讯云licence校验结果:"+reason);
            }
        });
        getLiveInfo();
    }

    private void getLiveInfo(){
        getViewModel().getLiveInfo(mLiveId);
    }

    /**
     * Maps liveStatus to a player type and URL. Status 1 goes through IM login and room entry
     * before playing, 2 and 3 play replayLink at once, and 0 finishes the screen. Any other value
     * leaves the player type as it was.
     */
    private void updateRoomInfo(RoomInfo roomInfo){
        mRoomInfo = roomInfo;
        //直播状态：0--未开始，1--直播中，2--回放，3--禁止全部
        if(mRoomInfo.liveStatus==0){//未开始
            FtToastExtension.showToastInCenter("直播尚未开始,请稍后再试",0L);
            finish();
        }else if(mRoomInfo.liveStatus==1){//直播中
            // liveType 0 is a plain live stream; any other value is time-shift, which refetches
            // server time on resume.
            mPlayerType = mRoomInfo.liveType == 0 ? PlayerModel.PlayerType.LIVE : PlayerModel.PlayerType.LIVE_SHIFT;
            // This URL is replaced in startPlay when videoTypes lists qualities.
            mRoomInfo.playingUrl = mRoomInfo.watchingLink;
            checkLogin();
        }else if(mRoomInfo.liveStatus==2){//回放
            mPlayerType = PlayerModel.PlayerType.VOD;
            mRoomInfo.playingUrl = mRoomInfo.replayLink;
            startPlay();
        }else if(mRoomInfo.liveStatus==3){//禁止回放
            mPlayerType = PlayerModel.PlayerType.LIVE_COMPLETE;
            mRoomInfo.playingUrl = mRoomInfo.replayLink;
            startPlay();
        }
        // The start report is sent whenever the type is not live, including status 0 or an unknown
        // status while mPlayerType is still null.
        if(!isLive()) {
            courseLiveVodStart(mRoomInfo.courseId, LoginManager.Companion.getInstance().getUserId(), mRoomInfo.liveRoomId);
        }
    }


    private void checkLogin() {
        // With IM already logged in, the room is entered at once; otherwise IM credentials are
        // fetched and used to log in first.
        if (TUILogin.isUserLogined()) {
            enterRoom();
        } else {
            ImManager.Companion.getInstance().getImInfo(new SimpleCallBack<Map<String, String>>() {
                @Override
                public void onResult(int code, Map<String, String> data) {
                    String userImId= data.get("userImId");
                    String userImSig = data.get("userImSig");
                    // If either credential is empty, nothing further happens and no toast is
                    // shown.
                    if (!TextUtils.isEmpty(userImId) && !TextUtils.isEmpty(userImSig)) {
                        LogUtils.logError("userImId=="+userImId);
                        TUILogin.login(getActivity(), AppConfigs.Companion.getIMAppId(), userImId, userImSig, new TUICallback() {
                            @Override
                            public void onSuccess() {
                                // The player is told about the IM login before the room is
                                // entered.
                                mTUIPlayerView.setIsIMLogin(true);
                                enterRoom();
                            }

                            @Override
                            public void onError(int code, String desc) {
                                Log.i(TAG, "IM login code:" + code + "msg:" + desc);
                                ToastUtils.showShort("进入直播间失败");
                            }
                        });
                    }
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through exit() so the link-mic confirmation applies.
        exit();
    }

    @Override
    protected void onResume() {
        // If the float window is showing, it is destroyed; when it held this same room, the player
        // view returns to its old parent at its old index. mViewGroup is set by startPlay or
        // showFloatWindow.
        if (FloatWindow.mIsShowing) {
            FloatWindow.getInstance().destroy();
            if (FloatWindow.getInstance().getRoomId().equals(mRoomInfo.groupId)) {
                mTUIPlayerView.updatePlayerUIState(ITUIPlayer.TUIPlayerUIState.TUIPLAYER_UISTATE_DEFAULT);
                mViewGroup.addView(mTUIPlayerView, mPlayerIndex);
            }
        }
        if (mIsPaused) {
            mIsPaused = false;
            if(mPlayerType == PlayerModel.PlayerType.LIVE_SHIFT){//如果是时移回看（系统已返回）。则重新请求系统时间
                getViewModel().getSystemTime();
            }else {
                mTUIPlayerView.resumeVideo();
            }
        }
        super.onResume();
    }

    @Override
    public void finish() {
        // Stops the player and leaves the group before closing; also reached from the float window
        // close, the player's exit callback and the dialog.
        recycleLiveRoom();
        super.finish();
    }

    /**
     * Also called by playBack before room info is reloaded, so the next load starts from a stopped
     * player.
     */
    public void recycleLiveRoom() {
        mTUIPlayerView.stopPlay();
        // Only live types joined a group, so only they leave one.
        if (isLive()) {
            exitRoom();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mTUIPlayerView.pauseVideo();
        mIsPaused = true;
    }

    /**
     * Detaches the player view and hands the room to the float window; the first call records the
     * parent and index for onResume.
     */
    private void showFloatWindow() {
        if (mViewGroup == null) {
            mViewGroup = (ViewGroup) mTUIPlayerView.getParent();
            mPlayerIndex = mViewGroup.indexOfChild(mTUIPlayerView);
        }
        mViewGroup.removeView(mTUIPlayerView);
        FloatWindow.getInstance().init(this, mRoomInfo);
        FloatWindow.getInstance().createView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FloatWindow.getInstance().setCloseClickListener(null);
         // The return report is sent only for non-live playback, matching the start report in
         // updateRoomInfo.
         if(!isLive()){
            courseLiveVodReturn(mRoomInfo.courseId,LoginManager.Companion.getInstance().getUserId(),mRoomInfo.liveRoomId);
         }
    }

    /**
     * Applies room data in order: link-mic and gifts off, quality list built and URL chosen,
     * player type set, metadata and times, then play. createDefaultPlayUrl must run before
     * startPlay(url) because it can replace playingUrl.
     */
    private void startPlay() {
        mTUIPlayerView.disableLinkMic();
        mTUIPlayerView.disableGift();
        createDefaultPlayUrl();
        mTUIPlayerView.initPlayer(mPlayerType);
        mTUIPlayerView.setAnchorInfo(mRoomInfo.ownerAvatar, mRoomInfo.title, mRoomInfo.groupId, mRoomInfo.ownerId);
        mTUIPlayerView.setGroupId("" + mRoomInfo.groupId);
        mTUIPlayerView.setLiveId("" + mRoomInfo.liveRoomId);
        // autoReplay 1 tells the player a replay is available.
        mTUIPlayerView.setHasPlayBack(mRoomInfo.autoReplay == 1);
        mTUIPlayerView.setCoverUrl(mRoomInfo.coverUrl);
        mTUIPlayerView.setDefinitionList(mDefinitionList);
        mTUIPlayerView.setTimes(mRoomInfo.startTime,mRoomInfo.endTime);
        mTUIPlayerView.setCurrentTimes(mRoomInfo.currentMillisecondTime);
        mTUIPlayerView.startPlay(mRoomInfo.playingUrl, mPlayerType);
        mTUIPlayerView.setTUIPlayerViewListener(new TUIPlayerViewListener() {
            @Override
            public void exit() {
                LivePlayActivity.this.finish();
            }

            @Override
            public void playBack() {
                // Stops the current stream and reloads room info, so updateRoomInfo starts again
                // with the new status, e.g. a replay once the live ends.
                recycleLiveRoom();
                getLiveInfo();
            }

            @Override
            public void onPlayStarted(TUIPlayerView player, String url) {
                mIsAnchorLeave = false;
            }

            @Override
            public void onPlayStopped(TUIPlayerView player, String url) {
            }

            @Override
            public void onPlayComplete(TUIPlayerView player, String url) {
            }

            @Override
            public void onNetChangeToMobile(boolean IsChange) {

            }

            @Override
            public void onPositionChanged(long progress, long duration, long playable) {
                //视频按照一定的时间间隔上报
                if(!isLive()){
                    // Reported time is progress times 1000 as a string, e.g. progress 30 gives
                    // "30000".
                    if(progress!=0&&progress%mVideoReportTime==0){
                        courseLiveVodPlaying(mRoomInfo.courseId,LoginManager.Companion.getInstance().getUserId(),mRoomInfo.liveRoomId,""+progress*1000);
                    }
                }
            }

            @Override
            public void onPlayEvent(TUIPlayerView player, TUIPlayerViewListener.TUIPlayerEvent event, String url) {
                // Link-mic state is tracked so exit() can ask before leaving during a call.
                if (event == TUIPlayerViewListener.TUIPlayerEvent.TUIPLAYER_EVENT_LINKMIC_START) {
                    mIsLinkMic = true;
                } else if (event == TUIPlayerViewListener.TUIPlayerEvent.TUIPLAYER_EVENT_LINKMIC_STOP) {
                    mIsLinkMic = false;
                }

                if (!TextUtils.isEmpty(url)) {
                    Log.d(TAG, "onPlayEvent:" + event);
                }
            }

            @Override
            public void onRejectJoinAnchorResponse(TUIPlayerView player, int reason) {
                if (reason == REASON_NORMAL) {
                    ToastUtil.toastShortMessage("主播拒绝了请求");
                } else if (reason == REASON_BUSY) {
                    ToastUtil.toastShortMessage("主播忙线中");
                } else {
                    ToastUtil.toastShortMessage("error -> reason:" + reason);
                }
                mIsLinkMic = false;
            }
        });
        // Recorded so onResume can reinsert the view after the float window.
        mViewGroup = (ViewGroup) mTUIPlayerView.getParent();
    }

    /**
     * Builds a quality list with nothing selected; returns null when there is no room or no
     * videoTypes.
     */
    private List<Definition> createDefinitionList() {
        if (mRoomInfo != null && mRoomInfo.videoTypes != null) {
            List<Definition> definitionList = new ArrayList<>();
            for (RoomInfo.VideoTypes videoTypes : mRoomInfo.videoTypes) {
                Definition definition = new Definition();
                definition.url = videoTypes.url;
                definition.level = videoTypes.level;
                definition.name = videoTypes.name + " " + videoTypes.level;
                definitionList.add(definition);
            }
            return definitionList;
        }
        return null;
    }

    /**
     * Rebuilds mDefinitionList from videoTypes and selects the entry whose level matches the one
     * cached under "definition", else the first entry. Its URL becomes playingUrl, e.g. a cached
     * "720p" with types 480p and 720p plays 720p. With null videoTypes, neither the list nor
     * playingUrl changes.
     */
    private void createDefaultPlayUrl() {
        if (mRoomInfo != null && mRoomInfo.videoTypes != null) {
            mDefinitionList.clear();
            Definition defaultPlayDefinition = null;
            String definition= KVCacheUtils.getSpCacheString("definition","");
            for (RoomInfo.VideoTypes videoTypes : mRoomInfo.videoTypes) {
                Definition definiton = new Definition();
                // If two types share the cached level, both are marked selected, but the later one
                // becomes the default.
                if(definition!=null&&definition.equals(videoTypes.level)) {
                    definiton.selected = true;
                    defaultPlayDefinition = definiton;
                }
                definiton.url = videoTypes.url;
                definiton.level = videoTypes.level;
                definiton.name = videoTypes.name + " " + videoTypes.level;
                mDefinitionList.add(definiton);
            }
            //缓存中没有清晰度默认或者默认没有被选中,选择第一个
            if (defaultPlayDefinition == null && mDefinitionList.size() > 0) {
                defaultPlayDefinition =  mDefinitionList.get(0);
                defaultPlayDefinition.selected = true;
            }
            if (null != defaultPlayDefinition) {
                mRoomInfo.playingUrl = defaultPlayDefinition.url;
            }
        }
    }

    private void enterRoom() {
        // Non-live types never join a group. On code 0 the membership flag is set and play starts;
        // any other code only shows a toast, so nothing plays.
        if (!isLive()) {
            return;
        }
        RoomService.getInstance().enterRoom(mRoomInfo.groupId, "mlvb-show-live", new CommonCallback() {
            @Override
            public void onCallback(int code, String msg) {
                Log.i(TAG, "enterRoom code:" + code + "msg:" + msg + "roomId:" + mRoomInfo.groupId);
                if (code == 0) {
                    mIsInIMGroup = true;
                    startPlay();
                } else {
                    ToastUtils.showShort("进入直播间失败");
                }
            }
        });
    }

    private void exitRoom() {
        if (!mIsInIMGroup) {
            return;
        }
        RoomService.getInstance().exitRoom(mRoomInfo.groupId, new CommonCallback() {
            @Override
            public void onCallback(int code, String msg) {
                Log.i(TAG, "exitRoom code:" + code + "msg:" + msg + "roomId:" + mRoomInfo.groupId);
                if (code == 0) {
                    mIsInIMGroup = false;
                }
            }
        });
    }

    /**
     * Pauses only the audio; reason is not read.
     */
    private void stopPlay(int reason) {
        if (mTUIPlayerView != null) {
            mTUIPlayerView.pauseAudio();
        }
    }


    private void exit() {
        // During link-mic, while the activity is not already finishing, a confirmation dialog is
        // shown; both other branches simply finish.
        if (mIsLinkMic && !isFinishing()) {//当前处于连麦
            showCloseDialog();
        } else {
            if (mIsAnchorLeave) {//主播离开后
                finish();
            } else {//离开连麦，观众关播
                finish();
            }
        }
    }


    private void showCloseDialog() {
        // The dialog is built once and reused: the positive button finishes the screen, the
        // negative button only dismisses.
        if (mDialogClose == null) {
            mDialogClose = new ConfirmDialogFragment();
            mDialogClose.setMessage("连麦进行中，确定离开吗？");
            mDialogClose.setNegativeText("再等等");
            mDialogClose.setNegativeClickListener(new ConfirmDialogFragment.NegativeClickListener() {
                @Override
                public void onClick() {
                    mDialogClose.dismiss();
                }
            });
            mDialogClose.setPositiveText("确定");
            mDialogClose.setPositiveClickListener(new ConfirmDialogFragment.PositiveClickListener() {
                @Override
                public void onClick() {
                    mDialogClose.dismiss();
                    LivePlayActivity.this.finish();
                }
            });
        }
        mDialogClose.show(getFragmentManager(), "audience_confirm_close");
    }

    private boolean isLive() {
        // Only LIVE and LIVE_SHIFT count as live; VOD, LIVE_COMPLETE and null do not.
        return mPlayerType == PlayerModel.PlayerType.LIVE || mPlayerType == PlayerModel.PlayerType.LIVE_SHIFT;
    }
    /**
     直播/回放开始播放：
     courseId、userId、liveId
     */
    private void courseLiveVodStart(String courseId,String userId,String liveId){
        HashMap<String, String> params = new HashMap<>();
        params.put("courseId", courseId);
        params.put("userId", userId);
        params.put("liveId", liveId);
        params.put("flag",flag_report);
        // The player view is passed with the event name and params; flag ties this start to the
        // later playing and return events.
        AppManager.getInstance().clickSensorsPush(mTUIPlayerView, AppSensorsCons.courseLiveVodPlay(),params);
    }

    /**
     直播/回放播放中：
     courseId、userId、liveId、reportTime
     */
    private void courseLiveVodPlaying(String courseId,String userId,String liveId,String reportTime){
        HashMap<String, String> params = new HashMap<>();
        params.put("courseId",courseId);
        params.put("userId",userId);
        params.put("liveId",liveId);
        // reportTime is milliseconds as text, built in onPositionChanged.
        params.put("reportTime",reportTime);
        params.put("flag",flag_report);
        AppManager.getInstance().clickSensorsPush(mTUIPlayerView, AppSensorsCons.courseLiveVodPlaying(),params);
    }

    /**
     直播/回放退房：
     courseId、userId、liveId
     */
    private void courseLiveVodReturn(String courseId,String userId,String liveId){
        HashMap<String, String> params = new HashMap<>();
        params.put("courseId",courseId);
        params.put("userId",userId);
        params.put("liveId",liveId);
        params.put("flag",flag_report);
        // Sent from onDestroy for non-live playback only.
        AppManager.getInstance().clickSensorsPush(mTUIPlayerView, AppSensorsCons.courseLiveVodReturn(),params);
    }

    @Override
    public int getViewModelId() {
        // 0 is the same value as BR._all.
        return 0;
    }
}
