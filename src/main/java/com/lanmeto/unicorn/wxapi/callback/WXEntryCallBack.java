package com.lanmeto.unicorn.wxapi.callback;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands WeChat's sign-in answer (the user's code) to the screens waiting for it: a screen adds
 * itself before it asks WeChat, the answer (code, error or cancel) goes to every screen added.
 */
public class WXEntryCallBack {
    private static final WXEntryCallBack INSTANCE = new WXEntryCallBack();
    private final List<WXCodeSuccessListener> listeners = new ArrayList<>();
    private String wxUserCode = "";

    public interface WXCodeSuccessListener {
        void infoSuccess();

        void onError(String message);

        void onCancel();
    }

    public static WXEntryCallBack getInstance() {
        return INSTANCE;
    }

    public void addWXCodeSuccessListener(WXCodeSuccessListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeWXCodeSuccessListener(WXCodeSuccessListener listener) {
        listeners.remove(listener);
    }

    /** The code of the last successful WeChat sign-in. */
    public String getWxUserCode() {
        return wxUserCode;
    }

    public void codeSuccess(String code) {
        wxUserCode = code == null ? "" : code;
        for (WXCodeSuccessListener listener : new ArrayList<>(listeners)) {
            listener.infoSuccess();
        }
    }

    public void codeError(String message) {
        for (WXCodeSuccessListener listener : new ArrayList<>(listeners)) {
            listener.onError(message);
        }
    }

    public void codeCancel() {
        for (WXCodeSuccessListener listener : new ArrayList<>(listeners)) {
            listener.onCancel();
        }
    }
}
