// Stands in for TUIKit tuichat's TextReplyQuoteView: the quoted text inside a reply bubble.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.reply;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager;
import com.tencent.qcloud.tuikit.tuichat.bean.message.basic.reply.TextReplyQuoteBean;

public class TextReplyQuoteView extends FrameLayout {
    private final TextView textView;

    public TextReplyQuoteView(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setTextSize(12);
        textView.setMaxLines(2);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        addView(textView);
    }

    public void onDrawReplyQuote(TextReplyQuoteBean quoteBean) {
        FaceManager.handlerEmojiText(textView, quoteBean.getText() == null ? "" : quoteBean.getText(), false);
    }

    public void setSelf(boolean isSelf) {
        textView.setTextColor(isSelf ? 0xFF5B6B92 : Color.GRAY);
    }
}
