/*
 * A verification badge for the chat input area. initViews inflates the layout, finds the
 * background and unread-dot views, and turns taps on the background into a call to the listener
 * set through setClickBack. setCanClick swaps only the background drawable and setHaveUnread shows
 * or hides the dot. Neither method changes whether taps reach the listener.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ms.baselib.proxy.ViewClickExtension;
import com.tencent.qcloud.tuikit.tuichat.R;

public class ChatVerifiedView extends LinearLayout {
    protected AppCompatActivity mActivity;
    private View vVerifiedBg;
    private View vVerifiedUnread;

    public ChatVerifiedView(Context context) {
        super(context);
        initViews();
    }

    public ChatVerifiedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ChatVerifiedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // The cast requires the view to be created with an AppCompatActivity as its context; any
        // other context throws a ClassCastException here.
        mActivity = (AppCompatActivity) getContext();
        LayoutInflater.from(mActivity).inflate(R.layout.chat_verified_layout, this);
        vVerifiedUnread = findViewById(R.id.v_verified_unread);
        vVerifiedBg = findViewById(R.id.v_verified_bg);
        if (vVerifiedBg != null) {
            // Taps pass through ViewClickExtension's filter with a value of 500. The listener
            // field is read at tap time, so setClickBack may be called after inflation.
            ViewClickExtension.setOnClickWithFilter(vVerifiedBg, 500, view -> {
                if (mOnClickVerifiedTextListener != null) {
                    mOnClickVerifiedTextListener.onClick();
                }
                return null;
            });
        }
    }

    /**
     * Changes appearance only: a false value gives the un-verified drawable but taps are still
     * delivered.
     */
    public void setCanClick(boolean isCanClick) {
        if (vVerifiedBg != null) {
            vVerifiedBg.setBackgroundResource(isCanClick ? R.drawable.shape_chat_verified : R.drawable.shape_chat_un_verified);
        }
    }

    public void setHaveUnread(boolean isHaveUnread) {
        if (vVerifiedUnread != null) {
            vVerifiedUnread.setVisibility(isHaveUnread ? VISIBLE : GONE);
        }
    }

    private OnClickVerifiedTextListener mOnClickVerifiedTextListener;

    public void setClickBack(OnClickVerifiedTextListener onClickBack) {
        mOnClickVerifiedTextListener = onClickBack;
    }

    public interface OnClickVerifiedTextListener {
        void onClick();
    }
}
