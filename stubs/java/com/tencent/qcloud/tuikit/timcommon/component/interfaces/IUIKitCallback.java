// Stands in for TUIKit timcommon's IUIKitCallback: the result of a kit call, with an error
// form that also carries partial data.
package com.tencent.qcloud.tuikit.timcommon.component.interfaces;

public interface IUIKitCallback<T> {
    default void onSuccess(T data) {
    }

    default void onError(String module, int errCode, String errMsg) {
    }

    default void onError(int errCode, String errMsg, T data) {
        onError("", errCode, errMsg);
    }

    default void onProgress(Object data) {
    }
}
