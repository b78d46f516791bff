// Stands in for TUIKit tuichat's ChatMessageParser: V2TIM messages to message beans (custom
// payloads through the businessID table of TUIChatService) and type labels.
package com.tencent.qcloud.tuikit.tuichat.util;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.basic.ImageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.basic.TextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.basic.TipsMessageBean;

import java.util.ArrayList;
import java.util.List;

public class ChatMessageParser {
    private static final String TAG = "ChatMessageParser";

    public static TUIMessageBean parseMessage(V2TIMMessage message) {
        if (message == null) {
            return null;
        }
        TUIMessageBean bean;
        switch (message.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                bean = customBean(message);
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                bean = new ImageMessageBean();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS:
                bean = new TipsMessageBean();
                break;
            // Every other element type falls to a plain TextMessageBean here, including sound,
            // video, file and face. TUIKit instead gives each of those types its own message bean.
            default:
                bean = new TextMessageBean();
        }
        bean.setCommonAttribute(message);
        bean.onProcessMessage(message);
        return bean;
    }

    public static List<TUIMessageBean> parseMessageList(List<V2TIMMessage> messages) {
        List<TUIMessageBean> list = new ArrayList<>();
        if (messages != null) {
            for (V2TIMMessage m : messages) {
                TUIMessageBean bean = parseMessage(m);
                if (bean != null) {
                    list.add(bean);
                }
            }
        }
        return list;
    }

    public static String getBusinessId(V2TIMMessage message) {
        if (message.getCustomElem() == null || message.getCustomElem().getData() == null) {
            return null;
        }
        try {
            JsonObject json = JsonParser.parseString(new String(message.getCustomElem().getData())).getAsJsonObject();
            return json.has("businessID") ? json.get("businessID").getAsString() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static TUIMessageBean customBean(V2TIMMessage message) {
        String className = TUIChatService.getInstance().getMessageBeanClassName(getBusinessId(message));
        if (className != null) {
            try {
                return (TUIMessageBean) Class.forName(className).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                TUIChatLog.e(TAG, "no message bean " + className + ": " + e);
            }
        }
        TextMessageBean unknown = new TextMessageBean() {
            @Override
            public void onProcessMessage(V2TIMMessage m) {
                super.onProcessMessage(m);
                if (getText() == null) {
                    setText("[不支持的消息]");
                }
            }
        };
        return unknown;
    }

    /** The label of a message type (V2TIM element types) in a summary line. */
    public static String getMsgTypeStr(int messageType) {
        switch (messageType) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                return "[图片]";
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                return "[语音]";
            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                return "[视频]";
            case V2TIMMessage.V2TIM_ELEM_TYPE_FILE:
                return "[文件]";
            case V2TIMMessage.V2TIM_ELEM_TYPE_FACE:
                return "[动画表情]";
            default:
                return "";
        }
    }

    public static boolean isFileType(int messageType) {
        return messageType == V2TIMMessage.V2TIM_ELEM_TYPE_FILE;
    }
}
