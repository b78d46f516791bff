/*
 * Binds a group notice message: it shows the notice text and makes the detail view open the notice
 * link in a routed web activity. When the notice info is flagged as pinned, it also fills and
 * shows the shared custom notice layout taken from the chat configuration. Both click paths reach
 * the same clickNotice routine. The bubble background and padding are removed unless the message
 * carries reactions.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.custom;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.data.custom.CustomNoticeInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.CustomNoticeMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.custom.CustomNoticeLayout;
import com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs;

public class CustomNoticeMessageHolder extends MessageContentHolder {
    private final TextView noticeContent;
    private final TextView noticeDetail;

    public CustomNoticeMessageHolder(View itemView) {
        super(itemView);
        noticeContent = itemView.findViewById(R.id.tv_custom_notice_content);
        noticeDetail = itemView.findViewById(R.id.tv_custom_notice_detail);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_notice_message_layout;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean bean, int position) {
        // A non-notice bean skips all binding but still reaches the background reset below.
        if (bean instanceof CustomNoticeMessageBean) {
            CustomNoticeMessageBean noticeBean = (CustomNoticeMessageBean) bean;

            // findViewById returns null when the inflated layout lacks the id, so each view is
            // checked before use.
            if (noticeContent != null) {
                noticeContent.setText(noticeBean.getContent());
            }
            if (noticeDetail != null) {
                noticeDetail.setOnClickListener(v -> clickNotice(noticeBean));
            }
            setCustomNotice(noticeBean);
        }

        // With no reaction data or zero reactions the notice draws flat; with at least one
        // reaction the bubble background and padding stay so the reactions have a container.
        if (bean.getMessageReactBean() == null || bean.getMessageReactBean().getReactSize() <= 0) {
            msgArea.setBackground(null);
            msgArea.setPadding(0, 0, 0, 0);
        }
    }

    private void clickNotice(CustomNoticeMessageBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("web_behind_url", bean.getLink());
        bundle.putInt("web_front_type", 0);
        // The page title is a fixed Chinese string meaning group notice and is not taken from
        // resources.
        bundle.putString("web_title", "群公告");
        TUICore.startActivity("ImReactionActivity", bundle);
    }

    /**
     * Only an isTop value of exactly "1" shows the layout; null info or any other value leaves it
     * untouched. The layout is one shared config object, so the last pinned notice bound
     * overwrites earlier ones.
     */
    public void setCustomNotice(CustomNoticeMessageBean messageBean) {
        CustomNoticeInfo.CustomNoticeMessageInfo messageInfo = messageBean.getCustomNoticeInfo();
        if (messageInfo != null && "1".equals(messageInfo.getIsTop())) {
            ViewGroup noticeView = TUIChatConfigs.getConfigs().getNoticeLayoutConfig().getCustomNoticeLayout();
            if (noticeView instanceof CustomNoticeLayout) {
                CustomNoticeLayout customNoticeLayout = (CustomNoticeLayout) noticeView;
                // Each setter returns the layout for chaining, and show is called last, after
                // every field is filled.
                customNoticeLayout
                    .setAvatar(messageInfo.getFaceUrl())
                    .setContent(messageInfo.getContent())
                    .setName(messageInfo.getNickName())
                    .setNoticeClick(view1 -> clickNotice(messageBean))
                    .show();
            }
        }
    }
}
