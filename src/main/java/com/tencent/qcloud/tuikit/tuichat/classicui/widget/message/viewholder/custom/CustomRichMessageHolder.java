/*
 * Renders a rich-text (HTML) message, optionally preceded by a preview of the message it replies
 * to. layoutVariableViews acts only on CustomRichMessageBean. With reply info it shows the reply
 * strip, hides both preview views and then reveals one according to the quoted content type;
 * without reply info the strip is hidden. The HTML body is then set through HtmlHttpImageGetter,
 * and tapping an inline image opens the image list screen through TUICore with every image URL and
 * the tapped index. Tapping the image preview in the reply strip opens ImageVideoScanActivity.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.custom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ms.web_bridge.widget.html.ClickableImageSpan;
import com.ms.web_bridge.widget.html.HtmlHttpImageGetter;
import com.ms.web_bridge.widget.html.HtmlTextView;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.data.custom.CustomBaseReplyInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.CustomRichMessageBean;
import com.tencent.qcloud.tuikit.tuichat.component.imagevideoscan.ImageVideoScanActivity;

import java.io.Serializable;
import java.util.ArrayList;

public class CustomRichMessageHolder extends MessageContentHolder {

    /**
     * Reply preview strip, made visible only when the message carries reply info.
     */
    private final View llReply;
    private final TextView tvReplyName;
    private final TextView tvReplyContent;
    private final View rlReplyMedia;
    private final ImageView imgReplyContent;

    /**
     * Null-checked before use, so a layout without this view skips HTML rendering entirely.
     */
    private final HtmlTextView htvReplyMsg;

    public CustomRichMessageHolder(View itemView) {
        super(itemView);
        llReply = itemView.findViewById(R.id.ll_reply);
        tvReplyName = itemView.findViewById(R.id.tv_reply_name);
        tvReplyContent = itemView.findViewById(R.id.tv_reply_content);
        rlReplyMedia = itemView.findViewById(R.id.rl_reply_media);
        imgReplyContent = itemView.findViewById(R.id.img_reply_content);
        htvReplyMsg = itemView.findViewById(R.id.htv_reply_msg);
    }


    @Override
    public int getVariableLayout() {
        return R.layout.custom_message_adapter_contect_rich;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        if (msg instanceof CustomRichMessageBean) {
            CustomRichMessageBean messageBean = (CustomRichMessageBean) msg;
            CustomBaseReplyInfo replyInfo = messageBean.getReplyInfo();
            if (replyInfo != null) {
                llReply.setVisibility(View.VISIBLE);
                tvReplyName.setText(replyInfo.getNick() + ": ");
                // Both preview views are hidden first so a recycled holder starts clean; each case
                // below reveals only the one it needs.
                tvReplyContent.setVisibility(View.GONE);
                rlReplyMedia.setVisibility(View.GONE);
                // content types: 1 text, 3 image, 5 video, 6 rich text
                switch (replyInfo.getContentType()) {
                    case 1:
                        tvReplyContent.setVisibility(View.VISIBLE);
                        tvReplyContent.setText(replyInfo.getContent());
                        break;
                    case 3: {
                        rlReplyMedia.setVisibility(View.VISIBLE);
                        // For image replies the content field is what Glide loads as the image
                        // source.
                        GlideEngine.loadImage(imgReplyContent, replyInfo.getContent());
                        imgReplyContent.setOnClickListener(view -> {
                            Intent intent =
                                    new Intent(TUIChatService.getAppContext(), ImageVideoScanActivity.class);
                            // Starting an activity from the application context rather than an
                            // activity requires FLAG_ACTIVITY_NEW_TASK.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // In forward mode the non-empty data source list is passed too, and
                            // the cast needs that list to be Serializable at run time.
                            if (isForwardMode && getDataSource() != null && !getDataSource().isEmpty()) {
                                intent.putExtra(
                                        "open_messages_scan_forward", (Serializable) getDataSource());
                            }
                            // Passes the outer rich message bean, not the quoted reply info.
                            intent.putExtra("open_message_scan", msg);
                            intent.putExtra("forward_mode", isForwardMode);
                            TUIChatService.getAppContext().startActivity(intent);
                        });
                        break;
                    }
                    case 5:
                        tvReplyContent.setVisibility(View.VISIBLE);
                        // Video replies show a fixed placeholder label instead of their content.
                        tvReplyContent.setText("[视频]");
                        break;
                    case 6:
                        tvReplyContent.setVisibility(View.VISIBLE);
                        tvReplyContent.setText(replyInfo.getContent());
                        break;
                    default:
                        tvReplyContent.setVisibility(View.VISIBLE);
                        // Any code not handled above, such as 0 or 2, falls back to a generic
                        // custom-message label.
                        tvReplyContent.setText("[自定义消息]");
                        break;
                }
            } else {
                llReply.setVisibility(View.GONE);
            }

            if (htvReplyMsg != null) {
                htvReplyMsg.setClickableImageSpan(new ClickableImageSpan() {
                    @Override
                    public void onClickPosition(ArrayList<String> urls, int position) {
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("custom_rich_image_url", urls);
                        bundle.putInt("custom_rich_image_position", position);
                        TUICore.startActivity("ImImageListActivity", bundle);
                    }
                });
                // The image getter receives 220dp converted to pixels and the text size rounded to
                // whole pixels, so for example 15.6px is passed as 16.
                htvReplyMsg.setHtml(messageBean.getHtmlText(), new HtmlHttpImageGetter(htvReplyMsg, ScreenUtil.dip2px(220.0f), Math.round(htvReplyMsg.getTextSize())));
            }

        }
    }
}
