// Stands in for TUIKit tuichat's CustomOrderMessageBean: an order card, from the custom payload
// {"businessID":"order", "description": ..., "link": ...}.
package com.tencent.qcloud.tuikit.tuichat.bean.message.custom;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class CustomOrderMessageBean extends TUIMessageBean {
    private String description;
    private String link;

    @Override
    public void onProcessMessage(V2TIMMessage message) {
        try {
            JsonObject json = JsonParser.parseString(new String(message.getCustomElem().getData())).getAsJsonObject();
            description = json.has("description") ? json.get("description").getAsString() : null;
            link = json.has("link") ? json.get("link").getAsString() : null;
        } catch (RuntimeException ignored) {
            // an unreadable payload shows nothing
        }
        setExtra(description);
    }

    @Override
    public CharSequence onGetDisplayString() {
        return description;
    }

    public String getDescription() {
        return description;
    }

    public String getLink() {
        return link;
    }
}
