package com.ms.basewidget.dialog;

import android.app.Dialog;

/**
 * @Description: 弹窗确定监听（带选择）
 */
public interface OnDialogConfirmRememberListener {
    /**
     * 弹窗-带选择事件回调
     *
     * @param dialog     弹窗对象
     * @param rememberUp 状态对象
     */
    void onDialogConfirmListener(Dialog dialog, boolean rememberUp);
}
