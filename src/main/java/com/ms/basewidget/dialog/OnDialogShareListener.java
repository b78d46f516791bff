package com.ms.basewidget.dialog;

/**
 * @Description: 分享操作的监听
 */
public interface OnDialogShareListener<T> {
    /**
     * 回调当前分享对象
     *
     * @param shareType 分享对象类型
     */
    void onDialogShareListener(T shareType);
}
