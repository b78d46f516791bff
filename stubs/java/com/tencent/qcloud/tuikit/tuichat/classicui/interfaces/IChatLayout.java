// Stands in for TUIKit tuichat's IChatLayout: the chat page layout as its parts see it.
package com.tencent.qcloud.tuikit.tuichat.classicui.interfaces;

import com.tencent.qcloud.tuikit.tuichat.bean.data.basic.ChatInfo;

public interface IChatLayout {
    ChatInfo getChatInfo();
}
