// Stands in for TUIKit timcommon's OnItemClickListener: taps on a message row's parts.
package com.tencent.qcloud.tuikit.timcommon.interfaces;

import android.view.View;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public interface OnItemClickListener {
    default void onMessageLongClick(View view, int position, TUIMessageBean messageInfo) {
    }

    default void onUserIconClick(View view, int position, TUIMessageBean messageInfo) {
    }

    default void onMessageClick(View view, int position, TUIMessageBean messageInfo) {
    }

    default void onReplyMessageClick(View view, int position, TUIMessageBean messageBean) {
    }
}
