// Stands in for TUIKit tuichat's TextMessageBean: a text message (or a custom one whose payload
// carries a "text"/"content" field).
package com.tencent.qcloud.tuikit.tuichat.bean.message.basic;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class TextMessageBean extends TUIMessageBean {
    private String text;

    @Override
    public void onProcessMessage(V2TIMMessage message) {
        if (message.getTextElem() != null) {
            text = message.getTextElem().getText();
        } else if (message.getCustomElem() != null && message.getCustomElem().getData() != null) {
            try {
                JsonObject json = JsonParser.parseString(new String(message.getCustomElem().getData())).getAsJsonObject();
                String key = json.has("text") ? "text" : json.has("content") ? "content" : null;
                if (key != null && json.get(key).isJsonPrimitive()) {
                    text = json.get(key).getAsString();
                }
            } catch (RuntimeException ignored) {
                // a payload that is no JSON object keeps no text
            }
        }
        setExtra(text);
    }

    @Override
    public CharSequence onGetDisplayString() {
        return getText();
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
