/*
 * Supplies the quoted-text preview for a reply to an evaluation message: when the quoted message
 * is a CustomEvaluationMessageBean, its content becomes the text held by the TextReplyQuoteBean
 * base, and any other message leaves that text unchanged.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.custom.reply;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.basic.reply.TextReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.CustomEvaluationMessageBean;

public class CustomEvaluationMessageReplyQuoteBean extends TextReplyQuoteBean {

    @Override
    public void onProcessReplyQuoteBean(TUIMessageBean messageBean) {
        if (messageBean instanceof CustomEvaluationMessageBean) {
            setText(((CustomEvaluationMessageBean) messageBean).getContent());
        }
    }
}
