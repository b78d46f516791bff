// Stands in for TUIKit tuichat's TUIGroupChatFragment: the chat page of a group (the GroupInfo in
// the "chatInfo" argument) over a GroupChatPresenter; the title bar's right button opens the
// group's settings (ImGroupInfoActivity, extra "group_id").
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.os.Bundle;

import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuichat.bean.data.basic.GroupInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter;

public class TUIGroupChatFragment extends TUIBaseChatFragment {
    private GroupInfo groupInfo;
    private GroupChatPresenter presenter;

    public void setPresenter(GroupChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public GroupChatPresenter getPresenter() {
        return presenter;
    }

    @Override
    public GroupInfo getChatInfo() {
        return groupInfo;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.setOnRightClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("group_id", groupInfo == null ? null : groupInfo.getId());
            TUICore.startActivity(getActivity(), "ImGroupInfoActivity", bundle);
        });
    }

    @Override
    protected void readArguments(Bundle arguments) {
        groupInfo = arguments == null ? null : (GroupInfo) arguments.getSerializable("chatInfo");
        if (presenter == null) {
            presenter = new GroupChatPresenter();
            presenter.initListener();
        }
        presenter.setGroupInfo(groupInfo);
    }
}
