// Stands in for TUIKit tuiconversation's ConversationLayoutSetting: the app's look of the
// conversation list (no header above the list).
package com.tencent.qcloud.tuikit.tuiconversation.classicui.setting;

import android.view.View;

import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationLayout;

public class ConversationLayoutSetting {
    public static void customizeConversation(ConversationLayout layout) {
        layout.getHeaderContainer().setVisibility(View.GONE);
    }
}
