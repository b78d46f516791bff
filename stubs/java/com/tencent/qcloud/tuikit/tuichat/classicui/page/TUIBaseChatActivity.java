// Stands in for TUIKit tuichat's TUIBaseChatActivity: the chat screen. It reads the chat from its
// extras (chatId, chatName, chatType) and hands it to initChat, which puts the chat fragment into
// R.id.empty_view.
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.data.basic.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.data.basic.GroupInfo;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public abstract class TUIBaseChatActivity extends AppCompatActivity {
    private static final String TAG = "TUIBaseChatActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.empty_view);
        setContentView(container);
        chat(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        chat(intent);
    }

    private void chat(Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null || TextUtils.isEmpty(extras.getString("chatId")) || !TUILogin.isUserLogined()) {
            TUIChatLog.e(TAG, "no chat to open or not logged in to IM");
            finish();
            return;
        }
        int type = extras.getInt("chatType", V2TIMConversation.V2TIM_C2C);
        ChatInfo chatInfo = type == V2TIMConversation.V2TIM_GROUP ? new GroupInfo() : new ChatInfo();
        chatInfo.setType(type);
        chatInfo.setId(extras.getString("chatId"));
        chatInfo.setChatName(extras.getString("chatName"));
        if (chatInfo instanceof GroupInfo) {
            ((GroupInfo) chatInfo).setGroupName(extras.getString("chatName"));
        }
        initChat(chatInfo);
    }

    public abstract void initChat(ChatInfo chatInfo);
}
