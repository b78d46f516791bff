// Stands in for TUIKit tuichat's CustomLinkMessageBean: a link card (text and link), from the custom payload
// {"businessID":"link", "text": ..., "link": ...}.
package com.tencent.qcloud.tuikit.tuichat.bean.message.custom;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class CustomLinkMessageBean extends TUIMessageBean {
    private String text;
    private String link;

    @Override
    public void onProcessMessage(V2TIMMessage message) {
        try {
            JsonObject json = JsonParser.parseString(new String(message.getCustomElem().getData())).getAsJsonObject();
            text = json.has("text") ? json.get("text").getAsString() : null;
            link = json.has("link") ? json.get("link").getAsString() : null;
        } catch (RuntimeException ignored) {
            // an unreadable payload shows nothing
        }
        setExtra(text);
    }

    @Override
    public CharSequence onGetDisplayString() {
        return text;
    }

    public String getText() {
        return text;
    }

    public String getLink() {
        return link;
    }
}
