/*
 * Supplies the quoted-text preview for a reply to an order message: a CustomOrderMessageBean's
 * description becomes the text held by the TextReplyQuoteBean base, and other message types leave
 * that text unchanged.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.custom.reply;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.basic.reply.TextReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.CustomOrderMessageBean;

public class CustomOrderMessageReplyQuoteBean extends TextReplyQuoteBean {

    @Override
    public void onProcessReplyQuoteBean(TUIMessageBean messageBean) {
        if (messageBean instanceof CustomOrderMessageBean) {
            setText(((CustomOrderMessageBean) messageBean).getDescription());
        }
    }
}
