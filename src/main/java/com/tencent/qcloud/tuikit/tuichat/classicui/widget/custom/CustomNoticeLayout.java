/*
 * A notice banner that stays hidden until shown. Each constructor inflates the same layout into
 * this RelativeLayout, wires the close button to hide the banner, and looks up the content, avatar
 * and name views. Callers chain setContent, setAvatar, setName and setNoticeClick, then call show
 * to make the banner visible. Each setter skips its view if the lookup returned null. A click
 * anywhere on the banner reaches onClick, which passes it on to the listener stored by
 * setNoticeClick.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.component.gatherimage.UserIconView;
import com.tencent.qcloud.tuikit.tuichat.R;

import java.util.ArrayList;
import java.util.List;

public class CustomNoticeLayout extends RelativeLayout implements View.OnClickListener {
    private TextView    tvContent;
    private UserIconView ivAvatar;
    private TextView    tvName;
    /**
     * Listener that onClick passes clicks on to; while it is null, clicks on the banner are
     * dropped.
     */
    private OnClickListener clickListener;

    public CustomNoticeLayout(Context context) {
        super(context);
        // Starts GONE so the banner appears only after show(); the close button returns it to
        // GONE.
        setVisibility(View.GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.custom_notice_view_groupe, this);
        View closeView = findViewById(R.id.iv_custom_notice_close);
        if (closeView != null) {
            closeView.setOnClickListener(v -> setVisibility(View.GONE));
        }
        tvContent = findViewById(R.id.tv_custom_notice_content);
        ivAvatar = findViewById(R.id.uiv_custom_notice_avatar);
        tvName = findViewById(R.id.tv_custom_notice_name);
        // The layout listens to its own clicks, so the listener can be replaced later through
        // setNoticeClick without registering again.
        setOnClickListener(this);
    }

    public CustomNoticeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.custom_notice_view_groupe, this);
        View closeView = findViewById(R.id.iv_custom_notice_close);
        if (closeView != null) {
            closeView.setOnClickListener(v -> setVisibility(View.GONE));
        }
        tvContent = findViewById(R.id.tv_custom_notice_content);
        ivAvatar = findViewById(R.id.uiv_custom_notice_avatar);
        tvName = findViewById(R.id.tv_custom_notice_name);
        setOnClickListener(this);
    }

    public CustomNoticeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(View.GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.custom_notice_view_groupe, this);
        View closeView = findViewById(R.id.iv_custom_notice_close);
        if (closeView != null) {
            closeView.setOnClickListener(v -> setVisibility(View.GONE));
        }
        tvContent = findViewById(R.id.tv_custom_notice_content);
        ivAvatar = findViewById(R.id.uiv_custom_notice_avatar);
        tvName = findViewById(R.id.tv_custom_notice_name);
        setOnClickListener(this);
    }

    public CustomNoticeLayout setContent(String content) {
        if (tvContent != null) {
            tvContent.setText(content);
        }
        return this;
    }

    public CustomNoticeLayout setAvatar(String url) {
        if (ivAvatar != null) {
            // setIconUrls takes a list, so the single URL is wrapped in a one-element list.
            List<Object> list = new ArrayList<>();
            list.add(url);
            ivAvatar.setIconUrls(list);
        }
        return this;
    }

    public CustomNoticeLayout setName(String name) {
        if (tvName != null) {
            tvName.setText(name);
        }
        return this;
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    /**
     * Returns this so the call can be chained with the setters; passing null makes onClick drop
     * clicks again.
     */
    public CustomNoticeLayout setNoticeClick(OnClickListener listener) {
        this.clickListener = listener;
        return this;
    }
}
