/*
 * Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.unicorn), which no registry here
 * serves: a plain local version with only the members the app calls, so the app runs without the
 * service.
 */
package com.qiyukf.nimlib.sdk;

/**
 * Result of an asynchronous SDK request.
 */
public interface RequestCallback<T> {
    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}
