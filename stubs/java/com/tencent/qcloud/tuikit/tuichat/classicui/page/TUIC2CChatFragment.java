// Stands in for TUIKit tuichat's TUIC2CChatFragment: the chat page of a one-to-one chat (the
// ChatInfo in the "chatInfo" argument) over a C2CChatPresenter; the title bar's right button opens
// the chat's settings (ImC2CInfoActivity, extra "chatId").
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.os.Bundle;

import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuichat.bean.data.basic.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;

public class TUIC2CChatFragment extends TUIBaseChatFragment {
    private ChatInfo chatInfo;
    private C2CChatPresenter presenter;

    public void setPresenter(C2CChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public C2CChatPresenter getPresenter() {
        return presenter;
    }

    @Override
    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.setRightIcon(android.R.drawable.ic_menu_more);
        titleBar.setOnRightClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("chatId", chatInfo == null ? null : chatInfo.getId());
            TUICore.startActivity(getActivity(), "ImC2CInfoActivity", bundle);
        });
    }

    @Override
    protected void readArguments(Bundle arguments) {
        chatInfo = arguments == null ? null : (ChatInfo) arguments.getSerializable("chatInfo");
        if (presenter == null) {
            presenter = new C2CChatPresenter();
            presenter.initListener();
        }
        presenter.setChatInfo(chatInfo);
    }
}
