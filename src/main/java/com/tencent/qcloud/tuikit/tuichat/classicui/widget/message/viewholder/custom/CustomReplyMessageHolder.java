/*
 * Renders a reply message in the classic chat list, with the quoted original (the sender's nick
 * and a one-line abstract) shown above the new reply text. layoutVariableViews handles
 * CustomReplyMessageBean items. It writes the reply text, then calls performMsgAbstract, which
 * records isSelfMessage before performNotFound rebuilds the quote view, and then applies the theme
 * colours. Long presses on the bubble, the content frame and the quote area select the whole text,
 * and taps on the quote report onReplyMessageClick. Forward and reply-detail modes skip the
 * text-selection and quote-frame click setup, and they use the other-side colours.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.custom;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.TUIThemeManager;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.data.custom.CustomBaseReplyInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.basic.reply.TextReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.CustomReplyMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.reply.TextReplyQuoteView;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;

public class CustomReplyMessageHolder extends MessageContentHolder {
    private TextView senderNameTv;
    private LinearLayout replyContainer;
    private TextView replyContentTv;
    private View originMsgLayout;
    private FrameLayout quoteFrameLayout;
    private View line;
    /**
     * Set from the bound message in performMsgAbstract and read by performNotFound. It must be
     * assigned before the quote view is built, and it keeps its last value on a recycled holder
     * until the next bind overwrites it.
     */
    private boolean isSelfMessage;

    public CustomReplyMessageHolder(View itemView) {
        super(itemView);
        senderNameTv = itemView.findViewById(R.id.sender_tv);
        replyContainer = itemView.findViewById(R.id.reply_container);
        replyContentTv = itemView.findViewById(R.id.reply_content_tv);
        originMsgLayout = itemView.findViewById(R.id.origin_msg_abs_layout);
        quoteFrameLayout = itemView.findViewById(R.id.quote_frame_layout);
        line = itemView.findViewById(R.id.reply_line);
    }

    @Override
    public int getVariableLayout() {
        // Inflated into the base holder's variable content area; its ids must match the
        // findViewById lookups in the constructor.
        return R.layout.message_adapter_content_reply;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // Runs before the type check, so every bean bound here gets its extra text as the
        // selectable text, reply or not.
        msg.setSelectText(msg.getExtra());
        if (msg instanceof CustomReplyMessageBean) {
            CustomReplyMessageBean replyBean = (CustomReplyMessageBean) msg;
            String content = replyBean.getNewMessage().getContent();
            // This render runs in every mode, so forward and reply-detail views still show emoji
            // even though the later call is skipped there.
            FaceManager.handlerEmojiText(replyContentTv, content, false);
            performMsgAbstract(replyBean, position);
            // Each of the three long-press handlers returns true to mark the event as handled
            // after selecting all the text.
            msgArea.setOnLongClickListener(view -> {
                selectableTextHelper.selectAll();
                return true;
            });
            msgContentFrame.setOnLongClickListener(view -> {
                selectableTextHelper.selectAll();
                return true;
            });
            originMsgLayout.setOnLongClickListener(view -> {
                selectableTextHelper.selectAll();
                return true;
            });

            // The colours depend on isForwardMode and isReplyDetailMode, so those flags must be
            // set before binding.
            setThemeColor(msg);

            if (!isForwardMode && !isReplyDetailMode) {
                // Emoji expression compatibility display support
                boolean isFace = false;
                // Skipping empty content leaves isFace false, so the selection helper treats an
                // empty reply as plain text.
                if (!TextUtils.isEmpty(content)) {
                    isFace = FaceManager.handlerEmojiText(replyContentTv, content, false);
                }
                //Text Selection
                setSelectableTextHelper(msg, replyContentTv, position, isFace);
                // Routes to the same onReplyMessageClick callback as originMsgLayout, with this
                // bean and position; when the listener is null the tap does nothing.
                quoteFrameLayout.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onReplyMessageClick(v, position, replyBean);
                    }
                });
            }
        }

    }

    @Override
    protected void setGravity(boolean isLeft) {
        super.setGravity(isLeft);
    }

    /**
     * Chooses the self palette only for the user's own messages in normal list mode, so forwarded
     * or reply-detail views use the other palette even for own messages. Each colour comes from a
     * theme attribute that TUIThemeManager resolves to a colour resource id.
     */
    private void setThemeColor(TUIMessageBean msg) {
        Context context = itemView.getContext();
        Resources resources = itemView.getResources();
        if (!isReplyDetailMode && !isForwardMode && msg.isSelf()) {
            originMsgLayout.setBackgroundColor(resources.getColor(TUIThemeManager.getAttrResId(context, R.attr.chat_self_reply_quote_bg_color)));
            senderNameTv.setTextColor(resources.getColor(TUIThemeManager.getAttrResId(context, R.attr.chat_self_reply_quote_text_color)));
            replyContentTv.setTextColor(resources.getColor(TUIThemeManager.getAttrResId(context, R.attr.chat_self_reply_text_color)));
            line.setBackgroundColor(resources.getColor(TUIThemeManager.getAttrResId(context, R.attr.chat_self_reply_line_bg_color)));
        } else {
            originMsgLayout.setBackgroundColor(resources.getColor(TUIThemeManager.getAttrResId(context, R.attr.chat_other_reply_quote_bg_color)));
            senderNameTv.setTextColor(resources.getColor(TUIThemeManager.getAttrResId(context, R.attr.chat_other_reply_quote_text_color)));
            replyContentTv.setTextColor(resources.getColor(TUIThemeManager.getAttrResId(context, R.attr.chat_other_reply_text_color)));
            line.setBackgroundColor(resources.getColor(TUIThemeManager.getAttrResId(context, R.attr.chat_other_reply_line_bg_color)));
        }
    }
    /**
     * Fills the quote header and quote body for the original message and wires taps on the whole
     * quote area.
     */
    private void performMsgAbstract(final CustomReplyMessageBean replyMessageBean, final int position) {
        final CustomBaseReplyInfo originMsg = replyMessageBean.getOldMessage();
        // Must be assigned before performNotFound, which reads it for setSelf.
        isSelfMessage = replyMessageBean.isSelf();
        String userName = originMsg.getNick();
        // The nick gets a trailing colon, so nick "Amy" shows as "Amy:".
        senderNameTv.setText(userName + ":");

        performNotFound(originMsg);
        originMsgLayout.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onReplyMessageClick(v, position, replyMessageBean);
            }
        });
    }

    /**
     * Builds a new TextReplyQuoteView on every bind and replaces whatever the frame held, so a
     * recycled holder does not keep an old quote. The text is the type label from
     * ChatMessageParser when that label is non-empty, otherwise the original content.
     */
    private void performNotFound(CustomBaseReplyInfo originMsg) {
        String abstractText = ChatMessageParser.getMsgTypeStr(originMsg.getContentType());
        String originContent = originMsg.getContent();
        if (ChatMessageParser.isFileType(originMsg.getContentType())){
            // For file types the raw content is blanked, so only the type label can appear.
            originContent = "";
        }
        TextReplyQuoteBean quoteBean = new TextReplyQuoteBean();
        quoteBean.setText(TextUtils.isEmpty(abstractText) ? originContent : abstractText);

        TextReplyQuoteView textReplyQuoteView = new TextReplyQuoteView(itemView.getContext());
        textReplyQuoteView.onDrawReplyQuote(quoteBean);
        // Self styling applies only in normal list mode, the same rule setThemeColor uses.
        textReplyQuoteView.setSelf(!isForwardMode && !isReplyDetailMode && isSelfMessage);
        quoteFrameLayout.removeAllViews();
        quoteFrameLayout.addView(textReplyQuoteView);
    }
}
