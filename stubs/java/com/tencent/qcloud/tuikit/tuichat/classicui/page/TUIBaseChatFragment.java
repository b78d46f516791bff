// Stands in for TUIKit tuichat's TUIBaseChatFragment: the chat page (title bar, message list,
// input) over a presenter.
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.bean.data.basic.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;

public abstract class TUIBaseChatFragment extends Fragment {
    protected ChatView chatView;
    protected TitleBarLayout titleBar;
    protected View baseView;

    public abstract ChatInfo getChatInfo();

    public abstract ChatPresenter getPresenter();

    protected abstract void readArguments(Bundle arguments);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        readArguments(getArguments());
        chatView = new ChatView(inflater.getContext());
        titleBar = chatView.getTitleBar();
        baseView = chatView;
        initView();
        return baseView;
    }

    protected void initView() {
        ChatInfo info = getChatInfo();
        titleBar.setTitle(info == null ? "" : info.getChatName(), ITitleBarLayout.Position.MIDDLE);
        titleBar.setOnLeftClickListener(v -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        chatView.setPresenter(getPresenter());
        chatView.setChatInfo(info);
        if (getPresenter() != null) {
            getPresenter().loadMessage(ChatPresenter.TYPE_OLDER, null);
        }
    }

    public ChatView getChatView() {
        return chatView;
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (chatView != null) {
            chatView.getInputLayout().setDraft();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getPresenter() != null) {
            getPresenter().removeListener();
        }
    }
}
