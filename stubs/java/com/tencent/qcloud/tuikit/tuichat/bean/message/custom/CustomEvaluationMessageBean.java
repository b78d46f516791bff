// Stands in for TUIKit tuichat's CustomEvaluationMessageBean: an evaluation card, from the custom payload
// {"businessID":"evaluation", "content": ..., "link": ...}.
package com.tencent.qcloud.tuikit.tuichat.bean.message.custom;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class CustomEvaluationMessageBean extends TUIMessageBean {
    private String content;
    private String link;

    @Override
    public void onProcessMessage(V2TIMMessage message) {
        try {
            JsonObject json = JsonParser.parseString(new String(message.getCustomElem().getData())).getAsJsonObject();
            content = json.has("content") ? json.get("content").getAsString() : null;
            link = json.has("link") ? json.get("link").getAsString() : null;
        } catch (RuntimeException ignored) {
            // an unreadable payload shows nothing
        }
        setExtra(content);
    }

    @Override
    public CharSequence onGetDisplayString() {
        return content;
    }

    public String getContent() {
        return content;
    }

    public String getLink() {
        return link;
    }
}
