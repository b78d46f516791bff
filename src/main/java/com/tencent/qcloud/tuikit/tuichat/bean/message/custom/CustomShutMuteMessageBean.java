/*
 * Turns a custom tip about particular members being muted or unmuted into tip text.
 * onProcessMessage parses the JSON into customShutMuteInfo. When the state is OFF_MUTE, it either
 * sets a text for the logged-in user directly, or asks V2TIMManager for the listed users' profiles
 * and builds the text from their nicknames in the callback. Because that lookup is asynchronous,
 * the text can be set after onProcessMessage returns. Other states set no text here, and a bean
 * with no parsed payload gets the unsupported-message string.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.custom;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.data.custom.CustomAllMuteInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.data.custom.CustomShutMuteInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.basic.TipsMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.util.List;

public class CustomShutMuteMessageBean extends TipsMessageBean {
    private CustomShutMuteInfo customShutMuteInfo;

    @Override
    public void onProcessMessage(V2TIMMessage message) {
        final String data = new String(message.getCustomElem().getData());
        if (!TextUtils.isEmpty(data)) {
            try {
                customShutMuteInfo = new Gson().fromJson(data, CustomShutMuteInfo.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomShutMuteInfo", "exception e = " + e);
            }
        }
        if (customShutMuteInfo != null) {
            // Compares against CustomAllMuteInfo.OFF_MUTE, so both mute beans read the state with
            // the same constant.
            if (customShutMuteInfo.getState().equals(CustomAllMuteInfo.OFF_MUTE)) {
                final List<String> userIds = customShutMuteInfo.getUserIds();
                // If the logged-in user is among the unmuted IDs, the first-person text is set
                // without any profile lookup, even when other users are listed too.
                if (userIds != null && userIds.contains(V2TIMManager.getInstance().getLoginUser())) {
                    setText("您恢复了发言权限");
                } else {
                    // The lookup is asynchronous: setText runs only in onSuccess, and an error
                    // leaves the text unset.
                    V2TIMManager.getInstance().getUsersInfo(userIds, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
                        @Override
                        public void onError(int code, String desc) {

                        }
                        @Override
                        public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                            V2TIMUserFullInfo info = v2TIMUserFullInfos.get(0);
                            StringBuilder sb =new StringBuilder();
                            // Joins the nicknames with commas and no trailing separator; for
                            // example, nicknames A, B and C give "A,B,C".
                            for (int i = 0; i < v2TIMUserFullInfos.size(); i++) {
                                if (i == v2TIMUserFullInfos.size()-1){
                                    sb.append(v2TIMUserFullInfos.get(i).getNickName());
                                }else {
                                    sb.append(v2TIMUserFullInfos.get(i).getNickName()).append(",");
                                }
                            }
                            // Wraps the joined names in double quotes before the suffix; for
                            // example, names A and B give "A,B" in quotes followed by the
                            // restored-speaking text.
                            String s = "\"" + sb + "\"" + "已恢复了发言权限";
                            SpannableString spannableString = new SpannableString(s);
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#5B6B92")), 6, s.length()-3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            setText(s);
                        }
                    });
                }
            }
        } else {
            setText(TUIChatService.getAppContext().getString(R.string.no_support_msg));
        }
    }

    @Override
    public CharSequence onGetDisplayString() {
        // Always returns null, whatever the parsed state.
        return null;
    }

}
