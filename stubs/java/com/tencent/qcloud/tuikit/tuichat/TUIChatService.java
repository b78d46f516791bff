// Stands in for TUIKit tuichat's TUIChatService: the chat module's context, its light theme and its table of
// custom messages (the payload's "businessID" -> message bean and view holder classes, named as
// the kit registers them).
package com.tencent.qcloud.tuikit.tuichat;

import android.content.Context;

import com.kb.common.BaseApplication;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.TUIThemeManager;

import java.util.HashMap;
import java.util.Map;

public class TUIChatService {
    private static final String BEAN = "com.tencent.qcloud.tuikit.tuichat.bean.message.custom.";
    private static final String HOLDER = "com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.";
    private static final TUIChatService INSTANCE = new TUIChatService();
    private final Map<String, String> beans = new HashMap<>();
    private final Map<String, String> holders = new HashMap<>();

    private TUIChatService() {
        TUIThemeManager.addLightTheme(R.style.TUIChatLightTheme);
        add("notice", "CustomNoticeMessageBean", "custom.CustomNoticeMessageHolder");
        add("greet", "CustomGreetMessageBean", "custom.CustomGreetMessageHolder");
        add("reply", "CustomReplyMessageBean", "custom.CustomReplyMessageHolder");
        add("rich", "CustomRichMessageBean", "custom.CustomRichMessageHolder");
        add("all_mute", "CustomAllMuteMessageBean", "TipsMessageHolder");
        add("shut_mute", "CustomShutMuteMessageBean", "TipsMessageHolder");
        add("join_refuse", "CustomJoinRefuseMessageBean", "basic.TextMessageHolder");
        add("confirm_notice", "CustomConfirmNoticeMessageBean", "basic.TextMessageHolder");
        add("link", "CustomLinkMessageBean", "basic.TextMessageHolder");
        add("order", "CustomOrderMessageBean", "basic.TextMessageHolder");
        add("evaluation", "CustomEvaluationMessageBean", "basic.TextMessageHolder");
    }

    private void add(String businessId, String bean, String holder) {
        beans.put(businessId, BEAN + bean);
        holders.put(BEAN + bean, HOLDER + holder);
    }

    public static TUIChatService getInstance() {
        return INSTANCE;
    }

    public static Context getAppContext() {
        Context context = TUILogin.getAppContext();
        return context != null ? context : BaseApplication.instance;
    }

    /** The bean class name for a custom payload's businessID, or null. */
    public String getMessageBeanClassName(String businessId) {
        return beans.get(businessId);
    }

    /** The view holder class name for a custom bean class name, or null. */
    public String getViewHolderClassName(String beanClassName) {
        return holders.get(beanClassName);
    }
}
