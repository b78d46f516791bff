// Stands in for TUIKit tuisearch's SearchMoreMsgListActivity: searches the messages of the group
// in the "search_data_bean" extra for the typed keyword and lists the texts that hold it.
package com.tencent.qcloud.tuikit.tuisearch.classicui.page;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuisearch.bean.SearchDataBean;

import java.util.List;

public class SearchMoreMsgListActivity extends AppCompatActivity {
    private LinearLayout results;
    private String groupId;
    private String keyword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SearchDataBean bean = getIntent().getParcelableExtra("search_data_bean");
        groupId = bean == null ? null : bean.getGroupID();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText input = new EditText(this);
        input.setHint("搜索");
        input.setSingleLine(true);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString().trim());
            }
        });
        root.addView(input);
        results = new LinearLayout(this);
        results.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(results);
        root.addView(scroll);
        setContentView(root);
    }

    /** Lists the group's text messages (newest first) that hold the keyword; an empty one lists none. */
    private void search(String keyword) {
        this.keyword = keyword;
        results.removeAllViews();
        if (keyword.isEmpty() || groupId == null) {
            return;
        }
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(groupId, Integer.MAX_VALUE, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                if (!keyword.equals(SearchMoreMsgListActivity.this.keyword)) {
                    return;
                }
                for (V2TIMMessage message : messages) {
                    String text = message.getTextElem() == null ? null : message.getTextElem().getText();
                    if (text != null && text.contains(keyword)) {
                        TextView row = new TextView(SearchMoreMsgListActivity.this);
                        row.setPadding(24, 16, 24, 16);
                        row.setText(message.getNickName() + "：" + text);
                        results.addView(row);
                    }
                }
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }
}
