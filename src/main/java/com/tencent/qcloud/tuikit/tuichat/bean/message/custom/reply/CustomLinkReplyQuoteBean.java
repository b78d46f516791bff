/*
 * Supplies the quoted-text preview for a reply to a link message: a CustomLinkMessageBean's text
 * becomes the text held by the TextReplyQuoteBean base, and any other message leaves that text
 * unchanged.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.custom.reply;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.basic.reply.TextReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.CustomLinkMessageBean;

public class CustomLinkReplyQuoteBean extends TextReplyQuoteBean {

    @Override
    public void onProcessReplyQuoteBean(TUIMessageBean messageBean) {
        if (messageBean instanceof CustomLinkMessageBean) {
            setText(((CustomLinkMessageBean) messageBean).getText());
        }
    }
}
