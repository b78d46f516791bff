package com.lanmeto.unicorn.wxapi.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.lanmeto.router_center.service.login.IWeiXinService;
import com.lanmeto.unicorn.wxapi.callback.WXEntryCallBack;
import com.lanmeto.unicorn.wxapi.constant.ShareToDestination;
import com.lanmeto.unicorn.wxapi.share.ShareBean;
import com.synoro.toast.FtToastExtension;

import java.io.File;

/**
 * WeChat from the app: whether it is installed, and opening it for sign-in, sharing, a mini
 * program or payment through intents to its package. Where WeChat is not installed, each call
 * answers as the app does for that case ("请安装微信", or the caller's listener).
 */
public class WeiXinHelper {
    public static final String WEIXIN_PACKAGE = "com.tencent.mm";
    private static final String NOT_INSTALLED = "请安装微信";

    public static boolean isInstallationWeiXin(Context context) {
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(WEIXIN_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Opens WeChat's launcher screen. */
    public static void openWXApp(Context context) {
        Intent launch = context == null ? null : context.getPackageManager().getLaunchIntentForPackage(WEIXIN_PACKAGE);
        if (launch == null) {
            FtToastExtension.showToastInCenter(NOT_INSTALLED, 0L);
            return;
        }
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(launch);
    }

    /**
     * Asks WeChat for a sign-in code under the app's WeChat app id; WeChat answers through the
     * app's wxapi.WXEntryActivity, which hands the answer to WXEntryCallBack.
     */
    public static void initLoginWeixin(Activity activity) {
        if (!isInstallationWeiXin(activity)) {
            WXEntryCallBack.getInstance().codeError(NOT_INSTALLED);
            return;
        }
        registerApp(activity);
        activity.startActivity(new Intent()
                .setComponent(new ComponentName(WEIXIN_PACKAGE, "com.tencent.mm.plugin.base.stub.WXEntryActivity"))
                .putExtra("_mmessage_appPackage", activity.getPackageName())
                .putExtra("appId", com.lanmeto.router_center.net.configs.AppConfigs.Companion.getWXAppId())
                .putExtra("_wxapi_command_type", 1)
                .putExtra("_wxapi_sendauth_req_scope", "snsapi_userinfo")
                .putExtra("_wxapi_sendauth_req_state", String.valueOf(System.currentTimeMillis())));
    }

    /** Makes the app known to WeChat under its app id before a request. */
    public static void registerApp(Activity activity) {
        if (activity != null && isInstallationWeiXin(activity)) {
            activity.sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_HANDLE_APP_REGISTER")
                    .setPackage(WEIXIN_PACKAGE)
                    .putExtra("_mmessage_appPackage", activity.getPackageName())
                    .putExtra("appId", com.lanmeto.router_center.net.configs.AppConfigs.Companion.getWXAppId()));
        }
    }

    /**
     * Shares the bean's content to a chat (scene 1) or to moments (scene 2); with justShareCopy
     * only the text and link go.
     */
    public static void openWeixinShare(Activity activity, int scene, ShareBean shareBean, boolean justShareCopy) {
        if (!isInstallationWeiXin(activity)) {
            FtToastExtension.showToastInCenter(NOT_INSTALLED, 0L);
            return;
        }
        Intent share = new Intent(Intent.ACTION_SEND).setPackage(WEIXIN_PACKAGE);
        share.setComponent(new ComponentName(WEIXIN_PACKAGE, scene == ShareToDestination.DESTINATION_WEIXIN_MOMENTS
                ? "com.tencent.mm.ui.tools.ShareToTimeLineUI" : "com.tencent.mm.ui.tools.ShareImgUI"));
        StringBuilder text = new StringBuilder();
        if (shareBean != null) {
            for (String part : new String[]{shareBean.title, shareBean.description, shareBean.text, shareBean.webpageUrl}) {
                if (part != null && !part.isEmpty()) {
                    text.append(text.length() > 0 ? "\n" : "").append(part);
                }
            }
        }
        share.putExtra(Intent.EXTRA_TEXT, text.toString());
        File file = shareBean == null || justShareCopy || shareBean.filePath == null ? null : new File(shareBean.filePath);
        if (file != null && file.exists()) {
            share.setType("image/*").putExtra(Intent.EXTRA_STREAM, uriOf(activity, file)).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            share.setType("text/plain");
        }
        activity.startActivity(share);
    }

    /** Sends a picture to a WeChat friend. */
    public static void shareWechatFriend(Activity activity, File picFile) {
        if (!isInstallationWeiXin(activity)) {
            FtToastExtension.showToastInCenter(NOT_INSTALLED, 0L);
            return;
        }
        Intent share = new Intent(Intent.ACTION_SEND)
                .setComponent(new ComponentName(WEIXIN_PACKAGE, "com.tencent.mm.ui.tools.ShareImgUI"))
                .setType("image/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (picFile != null) {
            share.putExtra(Intent.EXTRA_STREAM, uriOf(activity, picFile));
        }
        activity.startActivity(share);
    }

    /** Opens a mini program at a path inside WeChat. */
    public static void PullUpWeiXin(Context context, String programId, String path) {
        if (!isInstallationWeiXin(context)) {
            FtToastExtension.showToastInCenter(NOT_INSTALLED, 0L);
            return;
        }
        Uri uri = Uri.parse("weixin://dl/business/?appid=" + (programId == null ? "" : programId)
                + "&path=" + (path == null ? "" : Uri.encode(path)));
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri).setPackage(WEIXIN_PACKAGE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Pays an order in WeChat; the listener hears when WeChat is not installed. */
    public static void openPay(Activity activity, String appId, String partnerId, String prepayId, String nonceStr,
                               String timeStamp, String sign, IWeiXinService.OnInstallationWeiXinListener listener) {
        if (!isInstallationWeiXin(activity)) {
            if (listener != null) {
                listener.onNotInstallationWeiXin();
            } else {
                FtToastExtension.showToastInCenter(NOT_INSTALLED, 0L);
            }
            return;
        }
        Uri uri = Uri.parse("weixin://app/" + appId + "/pay/?partnerId=" + partnerId + "&prepayId=" + prepayId
                + "&nonceStr=" + nonceStr + "&timeStamp=" + timeStamp + "&package=Sign%3DWXPay&sign=" + sign);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri).setPackage(WEIXIN_PACKAGE));
    }

    private static Uri uriOf(Context context, File file) {
        try {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (IllegalArgumentException e) {
            return Uri.fromFile(file);
        }
    }
}
