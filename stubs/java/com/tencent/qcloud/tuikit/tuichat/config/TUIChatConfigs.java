// Stands in for TUIKit tuichat's TUIChatConfigs: the chat page's shared settings, here the notice
// layouts the open chat page shows (the pinned-notice card and the marquee line).
package com.tencent.qcloud.tuikit.tuichat.config;

import android.view.ViewGroup;

import com.tencent.qcloud.tuikit.tuichat.classicui.component.noticelayout.MarqueeNoticeLayout;

public class TUIChatConfigs {
    private static final TUIChatConfigs CONFIGS = new TUIChatConfigs();
    private final NoticeLayoutConfig noticeLayoutConfig = new NoticeLayoutConfig();

    public static TUIChatConfigs getConfigs() {
        return CONFIGS;
    }

    public NoticeLayoutConfig getNoticeLayoutConfig() {
        return noticeLayoutConfig;
    }

    public static class NoticeLayoutConfig {
        private ViewGroup customNoticeLayout;
        private MarqueeNoticeLayout marqueeNoticeLayout;

        public ViewGroup getCustomNoticeLayout() {
            return customNoticeLayout;
        }

        public void setCustomNoticeLayout(ViewGroup layout) {
            customNoticeLayout = layout;
        }

        public MarqueeNoticeLayout getMarqueeNoticeLayout() {
            return marqueeNoticeLayout;
        }

        public void setMarqueeNoticeLayout(MarqueeNoticeLayout layout) {
            marqueeNoticeLayout = layout;
        }
    }
}
