/*
 * Renders a greeting custom message as colored, emoji-aware, selectable text, reusing the views
 * set up by the text message holder. layoutVariableViews first picks a theme text color from the
 * message direction and display mode. It then lets nonzero configured properties override that
 * color and the font size. Next it fills the text, falling back from the bean's text to its extra
 * field to a localized unsupported-message string. Text selection is wired up only outside forward
 * and reply-detail modes.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.custom;

import android.text.TextUtils;
import android.view.View;

import com.tencent.qcloud.tuicore.TUIThemeManager;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.CustomGreetMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.basic.TextMessageHolder;

public class CustomGreetMessageHolder extends TextMessageHolder {
    public CustomGreetMessageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        if (!(msg instanceof CustomGreetMessageBean)) return;
        CustomGreetMessageBean bean = (CustomGreetMessageBean) msg;
        // Forwarded and reply-detail views start from the other-party theme color even for the
        // user's own messages; the property overrides below can still replace it.
        if (isForwardMode || isReplyDetailMode || !bean.isSelf()) {
            int colorId = TUIThemeManager.getAttrResId(msgBodyText.getContext(), R.attr.chat_other_msg_text_color);
            int color = msgBodyText.getResources().getColor(colorId);
            msgBodyText.setTextColor(color);
        } else {
            int colorId = TUIThemeManager.getAttrResId(msgBodyText.getContext(), R.attr.chat_self_msg_text_color);
            int color = msgBodyText.getResources().getColor(colorId);
            msgBodyText.setTextColor(color);
        }
        msgBodyText.setVisibility(View.VISIBLE);
        // A size of zero means none is configured, so the layout's default size stays.
        if (properties.getChatContextFontSize() != 0) {
            msgBodyText.setTextSize(properties.getChatContextFontSize());
        }

        // These overrides ignore forward and reply-detail mode, so a nonzero right color wins over
        // the theme color picked above for any self message.
        if (bean.isSelf()) {
            if (properties.getRightChatContentFontColor() != 0) {
                msgBodyText.setTextColor(properties.getRightChatContentFontColor());
            }
        } else if (getGroupAdminDataSource().contains(msg.getSender()) && properties.getLeftAdminChatContentFontColor() != 0) {
            msgBodyText.setTextColor(properties.getLeftAdminChatContentFontColor());
        } else if (properties.getLeftChatContentFontColor() != 0) {
            msgBodyText.setTextColor(properties.getLeftChatContentFontColor());
        }

        msgArea.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press so no other long-click handler on the
                // bubble runs.
                selectableTextHelper.selectAll();
                return true;
            }
        });
        boolean isEmoji = false;
        // Only null text falls back; non-null empty text is still rendered, while an empty extra
        // falls through to the unsupported-message string.
        if (bean.getText() != null) {
            isEmoji = FaceManager.handlerEmojiText(msgBodyText, bean.getText(), false);
        } else if(!TextUtils.isEmpty(bean.getExtra())){
            isEmoji = FaceManager.handlerEmojiText(msgBodyText, bean.getExtra(), false);
        } else {
            isEmoji = FaceManager.handlerEmojiText(msgBodyText, TUIChatService.getAppContext().getString(R.string.no_support_msg), false);
        }
        if (!isForwardMode && !isReplyDetailMode) {
            // The emoji flag returned by handlerEmojiText is passed on so the selection helper
            // knows the text contains emoji.
            setSelectableTextHelper(msg, msgBodyText, position, isEmoji);
        }
    }
}
