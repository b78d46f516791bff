// Stands in for TUIKit tuichat's TipsMessageHolder: a grey centred line for tips and group events.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;

public class TipsMessageHolder extends MessageBaseHolder {
    public TipsMessageHolder(View itemView) {
        super(itemView);
    }

    public static View createView(Context context) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(12);
        tv.setTextColor(Color.GRAY);
        int pad = ScreenUtil.dip2px(8);
        tv.setPadding(pad, pad, pad, pad);
        tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return tv;
    }

    @Override
    public int getVariableLayout() {
        return 0;
    }

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        CharSequence text = msg.onGetDisplayString();
        if (text == null) {
            text = msg.getExtra();
        }
        ((TextView) itemView).setText(text);
        itemView.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }
}
