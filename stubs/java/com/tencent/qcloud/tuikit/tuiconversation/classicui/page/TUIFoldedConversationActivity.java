// Stands in for TUIKit tuiconversation's TUIFoldedConversationActivity: the folded group
// conversations (those received without notification).
package com.tencent.qcloud.tuikit.tuiconversation.classicui.page;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter;

public class TUIFoldedConversationActivity extends AppCompatActivity {
    public static class FoldedFragment extends TUIConversationFragment {
        @Override
        protected int showType() {
            return ConversationPresenter.SHOW_FOLDED;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(android.view.View.generateViewId());
        setContentView(container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(container.getId(), new FoldedFragment()).commit();
        }
    }
}
