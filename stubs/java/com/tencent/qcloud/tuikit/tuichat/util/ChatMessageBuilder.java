// Stands in for TUIKit tuichat's ChatMessageBuilder: makes the V2TIM message for what the user
// sends and wraps it in its bean.
package com.tencent.qcloud.tuikit.tuichat.util;

import android.net.Uri;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.data.basic.ReplyPreviewBean;
import com.tencent.qcloud.tuikit.tuichat.bean.data.custom.CustomBaseReplyInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.data.custom.CustomReplyInfo;

import java.io.File;
import java.util.List;

public class ChatMessageBuilder {
    public static TUIMessageBean buildTextMessage(String text) {
        return ChatMessageParser.parseMessage(V2TIMManager.getMessageManager().createTextMessage(text));
    }

    public static TUIMessageBean buildTextAtMessage(List<String> atUserList, String text) {
        return ChatMessageParser.parseMessage(V2TIMManager.getMessageManager().createTextAtMessage(text, atUserList));
    }

    /** A face of a face group goes out as its key. */
    public static TUIMessageBean buildFaceMessage(int groupId, String faceKey) {
        return buildTextMessage(faceKey);
    }

    /** A reply: the new text and the quoted message, as the "reply" custom payload. */
    public static TUIMessageBean buildCustomReplyMessage(String content, ReplyPreviewBean replyPreviewBean) {
        CustomReplyInfo info = new CustomReplyInfo();
        CustomBaseReplyInfo newMessage = new CustomBaseReplyInfo();
        newMessage.setNick(TUILogin.getNickName() != null ? TUILogin.getNickName() : TUILogin.getUserId());
        newMessage.setUserId(TUILogin.getUserId());
        newMessage.setContent(content);
        newMessage.setContentType(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT);
        info.newMessage = newMessage;
        info.oldMessage = replyPreviewBean.getCustomBaseReplyInfo();
        return buildCustomMessage(new Gson().toJson(info));
    }

    public static TUIMessageBean buildCustomMessage(String data) {
        return ChatMessageParser.parseMessage(V2TIMManager.getMessageManager().createCustomMessage(data.getBytes()));
    }

    public static TUIMessageBean buildImageMessage(Uri uri) {
        String path = uri == null ? null : ("file".equals(uri.getScheme()) || uri.getScheme() == null ? uri.getPath() : uri.toString());
        if (path == null || (path.startsWith("/") && !new File(path).exists())) {
            return null;
        }
        return ChatMessageParser.parseMessage(V2TIMManager.getMessageManager().createImageMessage(path));
    }

    /** A video goes out as its first frame's picture (the stand-in IM keeps no video element). */
    public static TUIMessageBean buildVideoMessage(String imagePath, String videoPath, int width, int height, long duration) {
        if (imagePath == null || imagePath.isEmpty() || videoPath == null || !new File(videoPath).exists()) {
            return null;
        }
        return ChatMessageParser.parseMessage(V2TIMManager.getMessageManager().createImageMessage(imagePath));
    }

    /** A voice recording; null when nothing was recorded. */
    public static TUIMessageBean buildAudioMessage(String recordPath, int duration) {
        if (recordPath == null || !new File(recordPath).exists()) {
            return null;
        }
        return buildCustomMessage("{\"businessID\":\"audio\",\"text\":\"[语音]\",\"path\":" + new Gson().toJson(recordPath) + ",\"duration\":" + duration + "}");
    }
}
