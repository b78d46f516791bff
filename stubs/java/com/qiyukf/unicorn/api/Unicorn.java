/*
 * Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.unicorn), which no registry here
 * serves: a plain local version with only the members the app calls, so the app runs without the
 * service.
 */
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.view.ViewGroup;

import com.qiyukf.nimlib.sdk.RequestCallback;
import com.qiyukf.unicorn.ui.fragment.ServiceMessageFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry point of the SDK: config stores the settings, initSdk starts it, setUserInfo/logout
 * switch users, newServiceFragment gives the chat screen. The conversation is kept in memory for
 * the current user.
 */
public final class Unicorn {
    /** Failure code when the SDK was not configured and started. */
    public static final int CODE_NOT_INIT = 1000;
    /** Failure code for a user without id. */
    public static final int CODE_NO_USER = 414;

    private static Context appContext;
    private static String appKey;
    private static YSFOptions options;
    private static boolean initialized;
    private static YSFUserInfo userInfo;
    private static final List<String> messages = new ArrayList<>();

    private Unicorn() {
    }

    /**
     * Stores the settings; nothing runs before initSdk.
     */
    public static synchronized boolean config(Context context, String key, YSFOptions ysfOptions) {
        if (context == null || key == null || key.isEmpty()) {
            return false;
        }
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        appKey = key;
        options = ysfOptions != null ? ysfOptions : new YSFOptions();
        return true;
    }

    public static synchronized void initSdk() {
        if (appContext != null && appKey != null) {
            initialized = true;
        }
    }

    public static synchronized boolean isInit() {
        return initialized;
    }

    public static synchronized void updateOptions(YSFOptions ysfOptions) {
        if (ysfOptions != null) {
            options = ysfOptions;
        }
    }

    public static synchronized YSFOptions getOptions() {
        return options;
    }

    public static void setUserInfo(YSFUserInfo info, RequestCallback<Void> callback) {
        int failure = 0;
        synchronized (Unicorn.class) {
            if (!initialized) {
                failure = CODE_NOT_INIT;
            } else if (info == null || info.userId == null || info.userId.isEmpty()) {
                failure = CODE_NO_USER;
            } else {
                if (userInfo == null || !info.userId.equals(userInfo.userId)) {
                    messages.clear();
                }
                userInfo = info;
            }
        }
        if (callback != null) {
            if (failure != 0) {
                callback.onFailed(failure);
            } else {
                callback.onSuccess(null);
            }
        }
    }

    public static synchronized YSFUserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Forgets the user and the conversation.
     */
    public static synchronized void logout() {
        userInfo = null;
        messages.clear();
    }

    /**
     * The chat screen for a consultation; its action buttons go into sdkIconContainer (may be
     * null).
     */
    public static ServiceMessageFragment newServiceFragment(String title, ConsultSource source, ViewGroup sdkIconContainer) {
        return ServiceMessageFragment.newInstance(title, source, sdkIconContainer);
    }

    /** The conversation of the current user, oldest first (shared, guard with this class). */
    public static List<String> messages() {
        return messages;
    }
}
