// Stands in for TUIKit tuichat's TextMessageHolder: a message row whose bubble shows text (faces drawn).
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.basic;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager;
import com.tencent.qcloud.tuikit.tuichat.bean.message.basic.TextMessageBean;

public class TextMessageHolder extends MessageContentHolder {
    protected TextView msgBodyText;

    public TextMessageHolder(View itemView) {
        super(itemView);
        msgBodyText = new TextView(itemView.getContext());
        msgBodyText.setTextSize(16);
        msgBodyText.setTextColor(Color.BLACK);
        msgContentFrame.addView(msgBodyText);
    }

    @Override
    public int getVariableLayout() {
        return 0;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // Unlike TUIKit, whose holder returns its text content layout resource here, this stub
        // returns 0, which names no layout, and builds the text view in its constructor instead.
        msgBodyText.setVisibility(View.VISIBLE);
        CharSequence text = msg instanceof TextMessageBean ? ((TextMessageBean) msg).getText() : msg.onGetDisplayString();
        boolean isEmoji = FaceManager.handlerEmojiText(msgBodyText, text == null ? msg.getExtra() : text, false);
        if (!isForwardMode && !isReplyDetailMode) {
            setSelectableTextHelper(msg, msgBodyText, position, isEmoji);
        }
    }
}
