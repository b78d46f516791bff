/*
 * A tip bar for a muted user, shown in place of the input. initViews inflates the layout and finds
 * its text view. setMutedTip writes the given text, or the built-in default when the text is null
 * or empty.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.qcloud.tuikit.tuichat.R;

public class MutedTipView extends LinearLayout {
    protected AppCompatActivity mActivity;
    private TextView tipTextView;

    public MutedTipView(Context context) {
        super(context);
        initViews();
    }

    public MutedTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MutedTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Like ChatVerifiedView, this requires an AppCompatActivity context, or the cast throws.
        mActivity = (AppCompatActivity) getContext();
        LayoutInflater.from(mActivity).inflate(R.layout.chat_muted_input_layout, this);
        tipTextView = (TextView) findViewById(R.id.tv_muted_tip_text); // 获取控件对象
    }

    public void setMutedTip(String content) {
        if (tipTextView != null) {
            tipTextView.setText(TextUtils.isEmpty(content) ? "禁言中" : content);
        }
    }
}
