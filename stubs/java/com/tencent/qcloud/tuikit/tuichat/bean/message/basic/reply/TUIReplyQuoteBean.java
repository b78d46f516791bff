// Stands in for TUIKit tuichat's TUIReplyQuoteBean: what a quote shows of the message it quotes.
package com.tencent.qcloud.tuikit.tuichat.bean.message.basic.reply;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

import java.io.Serializable;

public abstract class TUIReplyQuoteBean implements Serializable {
    public abstract void onProcessReplyQuoteBean(TUIMessageBean messageBean);
}
