/*
 * Opens the bottom share sheet on the topmost activity and wires its buttons to WeChat sharing,
 * and also offers a plain-text system share chooser. The web, app and live entry points each fill
 * a new webpage-type ShareBean and funnel into showShareDialog or showShareDialogByCancel. Those
 * hand the bean to DialogHelper with four button handlers. The friend and moments handlers first
 * call WeiXinHelper.openWeixinShare with the matching destination, then the caller's optional
 * listener. The channel and mini handlers are passed through unchanged. No state is kept between
 * calls.
 */
package com.lanmeto.unicorn.wxapi.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;

import androidx.core.app.ShareCompat;

import com.kb.common.manager.ActManager;
import com.lanmeto.unicorn.wxapi.constant.ShareToDestination;
import com.lanmeto.unicorn.wxapi.constant.WeiXinShareType;
import com.lanmeto.unicorn.wxapi.utils.WeiXinHelper;
import com.ms.basewidget.dialog.DialogHelper;
import com.ms.basewidget.dialog.OnDialogCancelListener;
import com.ms.basewidget.dialog.OnDialogConfirmListener;
import com.ms.basewidget.dialog.OnDialogShareListener;

/**
 * 微信分享 辅助类
 */
public class WeiXinShareHelper
{
    /**
     * 微信分享
     *
     * @param shareBean               分享内容类
     * @param onDialogShareListener   分享弹窗点击事件回调接口
     * @param mOnDialogCancelListener 弹窗取消回调
     */
    public void showShareDialogByCancel(final int type,
                                        final ShareBean shareBean,
                                        final OnDialogShareListener onDialogShareListener,
                                        final OnDialogConfirmListener onSessionPassListener,
                                        final OnDialogConfirmListener onTimelinePassListener,
                                        final OnDialogConfirmListener onChannelPassListener,
                                        final OnDialogConfirmListener onMiniPassListener,
                                        final OnDialogCancelListener mOnDialogCancelListener)
    {
        // The sheet attaches to whatever activity ActManager reports as top at call time. If there
        // is none, or it is already destroyed, nothing is shown and no listener fires.
        final Activity top = ActManager.getTop();
        if (top == null || top.isDestroyed())
        {
            return;
        }
        // Unlike showShareDialog, the dialog type comes from the type argument rather than
        // shareBean.type. mOnDialogCancelListener is forwarded to DialogHelper, whereas the
        // showShareDialog overloads pass null there.
        new DialogHelper(top, mOnDialogCancelListener).showBottomShareDialog(type, shareBean, onDialogShareListener, dialog ->
        {
            // The share is launched before the caller's listener runs, and the last argument is
            // fixed at true for both destinations in this method.
            WeiXinHelper.openWeixinShare(top, ShareToDestination.DESTINATION_WEIXIN_FRIEND, shareBean, true);
            if (onSessionPassListener != null)
            {
                onSessionPassListener.onDialogConfirmListener(dialog);
            }
        }, dialog ->
        {
            WeiXinHelper.openWeixinShare(top, ShareToDestination.DESTINATION_WEIXIN_MOMENTS, shareBean, true);
            if (onTimelinePassListener != null)
            {
                onTimelinePassListener.onDialogConfirmListener(dialog);
            }
        }, onChannelPassListener, onMiniPassListener);
    }

    /**
     * 微信分享
     *
     * @param shareBean                 分享内容类
     * @param onDialogShareListener     分享弹窗点击事件回调接口
     */
    public void showShareDialog(final ShareBean shareBean,
                                final OnDialogShareListener onDialogShareListener,
                                final OnDialogConfirmListener onSessionPassListener,
                                final OnDialogConfirmListener onTimelinePassListener,
                                final OnDialogConfirmListener onChannelPassListener,
                                final OnDialogConfirmListener onMiniPassListener,
                                boolean justShareCopy) {
        final Activity top = ActManager.getTop();
        if (top == null || top.isDestroyed()) {
            return;
        }
        // The dialog type is read from shareBean.type, so the bean must have its type set first,
        // and a null shareBean throws here.
        new DialogHelper(top, null).showBottomShareDialog(shareBean.type, shareBean, onDialogShareListener, dialog ->
        {
            // The friend destination always receives true as the last argument; only the moments
            // handler below uses justShareCopy.
            WeiXinHelper.openWeixinShare(top, ShareToDestination.DESTINATION_WEIXIN_FRIEND, shareBean, true);
            if (onSessionPassListener != null)
            {
                onSessionPassListener.onDialogConfirmListener(dialog);
            }
        }, dialog ->
        {
            WeiXinHelper.openWeixinShare(top, ShareToDestination.DESTINATION_WEIXIN_MOMENTS, shareBean, justShareCopy);
            if (onTimelinePassListener != null)
            {
                onTimelinePassListener.onDialogConfirmListener(dialog);
            }
        }, onChannelPassListener, onMiniPassListener);
    }

    /**
     * 微信分享
     *
     * @param shareBean                 分享内容类
     * @param onDialogShareListener     分享弹窗点击事件回调接口
     */
    public void showShareDialog(final ShareBean shareBean,
                                final OnDialogShareListener onDialogShareListener,
                                final OnDialogConfirmListener onSessionPassListener,
                                final OnDialogConfirmListener onTimelinePassListener,
                                final OnDialogConfirmListener onChannelPassListener,
                                final OnDialogConfirmListener onMiniPassListener)
    {
        // Defaults justShareCopy to true, so the moments button gets the same fixed true as the
        // friend button.
        showShareDialog(shareBean, onDialogShareListener, onSessionPassListener, onTimelinePassListener, onChannelPassListener, onMiniPassListener, true);
    }

    /**
     * 系统分享
     */
    public void createShareIntent(Activity activity, String text)
    {
        // A null or destroyed activity makes this a no-op.
        if (activity == null || activity.isDestroyed())
        {
            return;
        }
        // Builds a text/plain share chooser around the given text, so the user picks the receiving
        // app instead of WeChat being targeted directly.
        Intent intent = ShareCompat.IntentBuilder.from(activity)
                .setText(text)
                .setType("text/plain")
                .createChooserIntent();
        // NEW_DOCUMENT with MULTIPLE_TASK makes the system open the chooser in a new document task
        // on every call, and NEW_TASK is added alongside them.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * 分享app
     */
    public void showShareAppDialog()
    {
        // Shares fixed strings as url, title and description through the three-argument web
        // overload, so no thumb and no listeners are set.
        showShareWebDialog("下載地址", "要做事，先謀事", "给老板打工，不如自己当老板；靠谱项目手把手教，创业其实也很简单！");
    }

    /**
     * 分享网页
     *
     * @param url   网页链接
     * @param title 网页标题
     * @param des   网页描述
     */
    public void showShareWebDialog(String url, String title, String des)
    {
        // Routes to the seven-argument overload with all four listeners null. That overload does
        // not assign thumb, unlike the four-argument one below.
        showShareWebDialog(url, title, des, null, null, null, null);
    }

    public void showShareWebDialog(String url, String title, String des, String thumb)
    {
        // Obtains an empty Parcel only to reach the Parcel constructor; every field the share
        // relies on is assigned afterwards.
        ShareBean mShareBean = ShareBean.CREATOR.createFromParcel(Parcel.obtain());
        mShareBean.type = WeiXinShareType.TYPE_SHARE_WEBPAGE;
        mShareBean.webpageUrl = url;
        mShareBean.title = title;
        mShareBean.description = des;
        mShareBean.thumb = thumb;
        // Passes no listeners, so tapping friend or moments only performs the WeChat share itself.
        showShareDialog(mShareBean, null, null, null, null, null);
    }

    public void showShareWebDialogByCancel(String url, String title, String des, String thumb,
                                           OnDialogConfirmListener onSessionPassListener,
                                           OnDialogConfirmListener onTimelinePassListener,
                                           OnDialogCancelListener mOnDialogCancelListener)
    {
        ShareBean mShareBean = ShareBean.CREATOR.createFromParcel(Parcel.obtain());
        mShareBean.type = WeiXinShareType.TYPE_SHARE_WEBPAGE;
        mShareBean.webpageUrl = url;
        mShareBean.title = title;
        mShareBean.description = des;
        mShareBean.thumb = thumb;
        // Goes through showShareDialogByCancel, so both WeChat buttons pass true to
        // openWeixinShare and the cancel listener reaches the dialog. The channel and mini
        // handlers are null.
        showShareDialogByCancel(mShareBean.type, mShareBean, null, onSessionPassListener, onTimelinePassListener, null, null, mOnDialogCancelListener);
    }

    /**
     * 分享网页
     *
     * @param url                       网页链接
     * @param title                     网页标题
     * @param des                       网页描述
     */
    public void showShareWebDialog(String url, String title, String des,
                                   OnDialogConfirmListener onSessionPassListener,
                                   OnDialogConfirmListener onTimelinePassListener,
                                   OnDialogConfirmListener onChannelPassListener,
                                   OnDialogConfirmListener onMiniPassListener)
    {
        ShareBean mShareBean = ShareBean.CREATOR.createFromParcel(Parcel.obtain());
        mShareBean.type = WeiXinShareType.TYPE_SHARE_WEBPAGE;
        mShareBean.webpageUrl = url;
        mShareBean.title = title;
        mShareBean.description = des;
        // thumb is not assigned here, so only the url, title and description are filled in by this
        // overload.
        showShareDialog(mShareBean, null, onSessionPassListener, onTimelinePassListener, onChannelPassListener, onMiniPassListener);
    }

    /**
     * 分享直播间
     */
    public void showShareLiveDialog(String url, String title,
                                    String thumb,
                                    String text,
                                    OnDialogShareListener onDialogShareListener,
                                    OnDialogConfirmListener onSessionPassListener,
                                    OnDialogConfirmListener onTimelinePassListener,
                                    OnDialogConfirmListener onChannelPassListener,
                                    OnDialogConfirmListener onMiniPassListener)
    {
        ShareBean mShareBean = ShareBean.CREATOR.createFromParcel(Parcel.obtain());
        mShareBean.type = WeiXinShareType.TYPE_SHARE_WEBPAGE;
        mShareBean.webpageUrl = url;
        mShareBean.title = title;
        mShareBean.thumb = thumb;
        // The text argument becomes the description and the text field itself is not set, so the
        // live share goes out as a webpage like the other entry points.
        mShareBean.description = text;
        showShareDialog(mShareBean, onDialogShareListener, onSessionPassListener, onTimelinePassListener, onChannelPassListener, onMiniPassListener);
    }
}
