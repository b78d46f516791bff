package com.ms.basewidget.dialog;

import android.app.Dialog;

/**
 * @Description: 弹窗确定监听
 */
public interface OnDialogConfirmListener {
    /**
     * 弹窗确定事件回调
     *
     * @param dialog 弹窗对象
     */
    void onDialogConfirmListener(Dialog dialog);
}
