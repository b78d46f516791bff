package com.ms.basewidget.dialog;

import android.app.Dialog;

/**
 * @Description: 弹窗取消监听
 */
public interface OnDialogCancelListener {
    /**
     * 弹窗取消事件回调
     */
    void onDialogCancelListener(Dialog dialog);
}
