/*
 * Builds the overlay shown above a live stream. It inflates its own layout into itself and fills
 * empty slots with gift, like and barrage views obtained from TUICore extensions for a group. It
 * also hosts a member-enter view. Play-state callbacks switch between a loading panel and a
 * completion panel. A lazily built settings dialog switches the stream's definition. An IM
 * listener handles custom messages for the current group. Call setGroupId before the slots show
 * anything. Set setHasPlayBack before playback completes. Pair addGroupListener with
 * removeGroupListener.
 */
package com.tencent.qcloud.tuikit.tuiplayer.view.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ms.baselib.dialog.LiveMoreSettingDialog;
import com.ms.baselib.dialog.SettingItemBean;
import com.ms.baselib.utils.DensityUtils;
import com.ms.imageloader.MSImageLoader;
import com.synoro.kvcache.KVCacheUtils;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.liteav.demo.common.constants.PlayState;
import com.tencent.liteav.demo.common.entry.Definition;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuiplayer.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContainerViewLive extends BaseClearScreenView {

    /**
     * Shared by the TXCLog calls and the android.util.Log calls below.
     */
    private static final String TAG = "ContainerView";

    private View          mViewRoot;
    private ImageView     mImageLink;
    private RelativeLayout mLayoutBarrage;
    private LinearLayout mLayoutBarrageShow;
    private RelativeLayout mLayoutGift;
    private RelativeLayout mLayoutLink;
    private RelativeLayout mLayoutLike;
    /**
     * The final views are assigned once in the constructor and are never reassigned.
     */
    private final View mLayoutMore;
    private final RelativeLayout mViewMemberEnter;
    private final View mCompleteView;
    private final View mLoadingView;
    private RelativeLayout mLayoutGiftShow;
    private OnLinkListener mListener;
    /**
     * Set to 44dp in pixels in the constructor and used as the fixed size of the gift and like
     * slots.
     */
    private int            mIconWidth;
    private int            mIconHeight;
    private SimpleListener mSimpleListener;
    private boolean        mIsIMLogin;
    /**
     * Created once in the constructor; setMemberView reattaches this same instance on every
     * setGroupId call.
     */
    MemberShowView memberShowView;
    /**
     * Last group passed to setGroupId; custom IM messages from any other group are dropped.
     */
    private String mGroupId;
    /**
     * Read when the completion panel opens to choose between the "playback + exit" pair and the
     * single exit button.
     */
    private boolean mHasPlayBack;
    /**
     * Built on the first tap of the more button and reused afterwards, so its definition list
     * reflects getDefinitionList() as it was at that first tap.
     */
    LiveMoreSettingDialog mLiveMoreSettingDialog;
    List<SettingItemBean> definitionList = new ArrayList<>();

    public ContainerViewLive(Context context) {
        this(context, null);
    }

    public ContainerViewLive(Context context, AttributeSet attrs) {
        super(context, attrs);
        memberShowView=new MemberShowView(context);

        // With attachToRoot true, inflate returns the root passed in, so mViewRoot is this
        // container and the layout's views become its children.
        mViewRoot=LayoutInflater.from(getContext()).inflate(R.layout.tuiplayer_container_view ,this,true);
        mImageLink = mViewRoot.findViewById(R.id.iv_link);
        mLayoutBarrage = mViewRoot.findViewById(R.id.rl_barrage);
        mLayoutBarrageShow = mViewRoot.findViewById(R.id.rl_barrage_show);
        mLayoutGift = mViewRoot.findViewById(R.id.rl_gift);
        mLayoutLink= mViewRoot.findViewById(R.id.rl_link);
        mLayoutLike= mViewRoot.findViewById(R.id.rl_like);
        mLayoutMore = mViewRoot.findViewById(R.id.rl_more);
        mViewMemberEnter=mViewRoot.findViewById(R.id.view_member_enter_layout);
        mCompleteView = mViewRoot.findViewById(R.id.container_live_complete_view);
        mLayoutGiftShow = mViewRoot.findViewById(R.id.rl_gift_show);
        mLoadingView = mViewRoot.findViewById(R.id.container_live_loading_view);

        // dip2px(44) at density 3.0 gives 44 * 3 + 0.5 = 132.5, truncated to 132 px.
        mIconWidth = dip2px(44);
        mIconHeight = dip2px(44);

        // Must run after the findViewById calls above, because it attaches click listeners to
        // mImageLink and mLayoutMore.
        initExtentionView();
    }

    @Override
    public View getRootView() {
        return mViewRoot;
    }

    public void setListener(OnLinkListener listener) {
        mListener = listener;
    }

    private void initExtentionView() {
        // addKeyBoardListener has an empty body, so this call changes nothing.
        addKeyBoardListener();
        /*
         * 连麦Icon点击
         */
        mImageLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onLink();
                }
            }
        });
        // Notifies the listener first, then opens the dialog whether or not a listener is set.
        mLayoutMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClickMore();
                }
                showMoreDialog();
            }
        });
    }
    /**
     * On first use, copies name, level, selected flag and url from each Definition into a
     * SettingItemBean. When getDefinitionList() returns null, the dialog gets an empty list.
     * Picking an item stores its level under the "definition" key and switches the inherited
     * tuiPlayer to that item's url.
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
     * Only read inside showCompleteView, so it must be set before PLAY_COMPLETE arrives to affect
     * the panel.
     */
    public void setHasPlayBack(boolean hasPlayBack) {
        this.mHasPlayBack = hasPlayBack;
    }

    @Override
    public void setGroupId(String groupId,String liveRoomId) {
        mGroupId=groupId;
        {
            //礼物：
            HashMap<String, Object> param = new HashMap<>();
            param.put("context", getContext());
            param.put("groupId", groupId);
            param.put("liveRoomId",liveRoomId);
            // The extension is looked up by its class-name string; a null or empty result skips
            // the whole gift block.
            Map<String, Object> extensionInfo = TUICore
                    .getExtensionInfo("com.tencent.qcloud.tuikit.tuigift.core.TUIGiftExtension", param);
            if (extensionInfo != null && extensionInfo.size() > 0) {
                Object object = extensionInfo.get("TUIExtensionView");
                // instanceof is already false for null, so this test alone rejects both missing
                // and wrong-typed entries.
                if (object != null && object instanceof View) {
                    setGiftView((View) object);
                    TXCLog.i(TAG, "TUIGift TUIExtensionView getExtensionInfo success");
                } else {
                    TXCLog.i(TAG, "TUIGift TUIExtensionView getExtensionInfo not find");
                }

                // The gift play view fills the whole mLayoutGiftShow layer, while the gift button
                // goes into the 44dp slot.
                Object playView = extensionInfo.get("TUIGiftPlayView");
                if (playView != null && playView instanceof View) {
                    setGiftShowView((View) playView);
                    TXCLog.i(TAG, "TUIGift TUIGiftPlayView getExtensionInfo success");
                } else {
                    TXCLog.i(TAG, "TUIGift TUIGiftPlayView getExtensionInfo not find");
                }
                // The like button also comes from the gift extension's result map, not from a
                // separate extension.
                Object likeButton = extensionInfo.get("TUILikeButton");
                if (likeButton != null && likeButton instanceof View) {
                    setLikeView((View) likeButton);
                    TXCLog.i(TAG, "TUIGift TUILikeButton getExtensionInfo success");
                } else {
                    TXCLog.i(TAG, "TUIGift TUILikeButton getExtensionInfo not find");
                }
            } else {
                TXCLog.i(TAG, "TUIGift getExtensionInfo null");
            }
        }
        {
            //弹幕：
            HashMap<String, Object> param = new HashMap<>();
            param.put("context", getContext());
            param.put("groupId", groupId);
            param.put("liveRoomId",liveRoomId);
            Map<String, Object> extensionInfo = TUICore
                    .getExtensionInfo("com.tencent.qcloud.tuikit.tuibarrage.core.TUIBarrageExtension", param);
            if (extensionInfo != null && extensionInfo.size() > 0) {
                Object object = extensionInfo.get("TUIBarrageButton");
                if (object != null && object instanceof View) {
                    setBarrageView((View) object);
                    TXCLog.i(TAG, "TUIBarrage barrageSendView getExtensionInfo success");
                } else {
                    TXCLog.i(TAG, "TUIBarrage barrageSendView getExtensionInfo not find");
                }

                // The barrage display view goes into the LinearLayout list area at a fixed height,
                // separate from the send button slot.
                Object showView = extensionInfo.get("TUIBarrageDisplayView");
                if (showView != null && showView instanceof View) {
                    setBarrageShowView((View) showView);
                    TXCLog.i(TAG, "TUIBarrage TUIBarrageDisplayView getExtensionInfo success");
                } else {
                    TXCLog.i(TAG, "TUIBarrage TUIBarrageDisplayView getExtensionInfo not find");
                }
            } else {
                TXCLog.i(TAG, "TUIBarrage getExtensionInfo null");
            }
        }
        {
            //进房提示
            setMemberView(memberShowView,mGroupId);
        }
    }

    /**
     * removeAllViews detaches the shared MemberShowView from its earlier parent. Android refuses
     * to add a view that already has a parent, so without this step a repeated setGroupId would
     * fail.
     */
    private void setMemberView(MemberShowView view,String groupId) {
        mViewMemberEnter.removeAllViews();
        view.setGroupId(groupId);
        mViewMemberEnter.addView(view);
    }

    public void setBarrageView(View view) {
        // The barrage button fills its slot and is centred in it.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        mLayoutBarrage.addView(view, lp);
    }
    public void setBarrageShowView(View view) {
        // Full width and a fixed 200dp height inside the vertical barrage area.
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dip2px(getContext(),200));
        mLayoutBarrageShow.addView(view, layoutParams);
    }

    public void setLikeView(View view) {
        // Fixed 44dp square (mIconWidth × mIconHeight), centred in the like slot.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(mIconWidth, mIconHeight);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        mLayoutLike.addView(view, lp);
    }

    public void setGiftView(View view) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(mIconWidth, mIconHeight);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        mLayoutGift.addView(view, lp);
    }

    public void setGiftShowView(View view) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mLayoutGiftShow.addView(view, lp);
    }

    public void setLinkImage(int resId){
        // Ignores 0 and negative ids, so passing 0 keeps the current background.
        if(resId>0) {
            mImageLink.setBackgroundResource(resId);
        }
    }
    public void setLinkVisible(int  visibility){
        mLayoutLink.setVisibility(visibility);
    }
    public void setGiftVisible(int  visibility){
        // The gift and like slots always share one visibility.
        mLayoutGift.setVisibility(visibility);
        mLayoutLike.setVisibility(visibility);
    }
    public void addGroupListener() {
        // Reuses a single listener instance so that removeGroupListener removes the same object
        // that was added.
        if (mSimpleListener == null) {
            mSimpleListener = new SimpleListener();
        }
        V2TIMManager.getInstance().addSimpleMsgListener(mSimpleListener);
    }

    public void removeGroupListener() {
        V2TIMManager.getInstance().removeSimpleMsgListener(mSimpleListener);
    }


    /**
     * Callbacks to the host: link icon, more button, and the two completion-panel buttons.
     */
    public interface OnLinkListener {
        void onLink();

        void onClickMore();

        void onClickPlayBack();

        void onClickExit();
    }

    private void addKeyBoardListener() {
    }

    /**
     * Ignores group text messages and only inspects group custom messages.
     */
    private class SimpleListener extends V2TIMSimpleMsgListener {
        @Override
        public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
        }

        @Override
        public void onRecvGroupCustomMessage(String msgID, String groupID,
                                             V2TIMGroupMemberInfo sender, byte[] customData) {

            // Decodes the bytes with the platform default charset, which is UTF-8 on Android.
            String customStr = new String(customData);
            Log.i(TAG, "ContainerViewLive-customData :" + customStr);
            // Drops messages from other groups, including every message while mGroupId is still
            // null, since equals(null) is false.
            if (groupID!=null&&groupID.equals(mGroupId)){
            }else {
                Log.i(TAG, "ContainerViewLive-customData : 不是当前群组消息");
                return;
            }
            if (TextUtils.isEmpty(customStr)) {
                return;
            }
            try {
                // Gson turns the JSON into a raw HashMap. A numeric "type" such as 14 becomes a
                // Double, so the String cast throws and the catch swallows it. Only the string
                // "14" shows the toast.
                HashMap map=new Gson().fromJson(customStr,HashMap.class);
                if (map!=null&&"14".equals((String) map.get("type"))){
                    //主播关闭直播
                    ToastUtil.toastShortMessage("关闭直播");
                }
            } catch (Exception e) {
                // Malformed JSON or a wrong-typed "type" is printed and ignored, leaving the view
                // unchanged.
                e.printStackTrace();
            }

        }
    }

    private int dip2px(float dpValue) {
        float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds half up: 10dp at density 2.75 gives 27.5 + 0.5 =
        // 28.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onPlayStateChanged(PlayState state) {
        // States not listed here leave the loading and completion panels as they are.
        switch (state){
            case PLAY_BEGIN:
                showPlayingView();
                break;
            case PLAY_LOADING:
            case PLAY_SWITCHING:
                showLoadingView();
                break;
            case PLAY_COMPLETE:
                showCompleteView();
                break;
        }
    }

    @Override
    public void onPlayProgress(long pos, long duration, long playableDuration) {

    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    private void showPlayingView() {
        // Playing hides both overlays so the video shows through.
        mLoadingView.setVisibility(GONE);
        mCompleteView.setVisibility(GONE);
    }

    private void showLoadingView() {
        mLoadingView.setVisibility(VISIBLE);
        mCompleteView.setVisibility(GONE);
    }

    private void showCompleteView() {
        // The completion panel sits on top; its contents are set up again on every completion.
        mCompleteView.setVisibility(VISIBLE);
        TextView tvTime = mCompleteView.findViewById(R.id.complete_tv_time);
        TextView tvPlayback = mCompleteView.findViewById(R.id.complete_tv_playback);
        TextView tvExit = mCompleteView.findViewById(R.id.complete_tv_exit);
        TextView tvExitNoPlayback = mCompleteView.findViewById(R.id.complete_tv_exit_no_playback);
        ImageView ivCover=mCompleteView.findViewById(R.id.iv_cover);

        // Loads the inherited cover URL into the panel's cover image each time the panel opens.
        MSImageLoader.loadImgUrl(getContext(),getCoverUrl(),ivCover);

        // With playback available, shows separate playback and exit buttons with fixed labels;
        // otherwise only the standalone exit button shows.
        if(mHasPlayBack) {
            tvPlayback.setVisibility(VISIBLE);
            tvExit.setVisibility(VISIBLE);
            tvExitNoPlayback.setVisibility(GONE);
            tvPlayback.setText("查看回放");
            tvExit.setText("退出直播间");
        }else {
            tvPlayback.setVisibility(GONE);
            tvExit.setVisibility(GONE);
            tvExitNoPlayback.setVisibility(VISIBLE);
        }

        // Listeners are set again on each completion; the playback and both exit buttons call
        // mListener directly.
        tvPlayback.setOnClickListener(view -> mListener.onClickPlayBack());
        tvExit.setOnClickListener(view -> mListener.onClickExit());
        tvExitNoPlayback.setOnClickListener(view -> mListener.onClickExit());

    }

    public void setIsIMLogin(boolean isIMLogin){
        mIsIMLogin = isIMLogin;
    }

    @Override
    public void isInClearMode(boolean isClearMode) {

    }
}
