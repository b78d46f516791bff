// Stands in for TUIKit tuichat's TextReplyQuoteBean: a quote shown as a line of text.
package com.tencent.qcloud.tuikit.tuichat.bean.message.basic.reply;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.basic.TextMessageBean;

public class TextReplyQuoteBean extends TUIReplyQuoteBean {
    private String text;

    @Override
    public void onProcessReplyQuoteBean(TUIMessageBean messageBean) {
        if (messageBean instanceof TextMessageBean) {
            text = ((TextMessageBean) messageBean).getText();
        } else if (messageBean != null && messageBean.onGetDisplayString() != null) {
            text = messageBean.onGetDisplayString().toString();
        }
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
