package com.kb.mvvm.base;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

/**
 * The events a view model posts to its screen. Subclasses add their own events; the screen's base
 * class observes loading, toast, finish and navigation, and screens observe showErrorDialog.
 */
public class BaseUIObserver {
    private final MutableLiveData<String> showErrorDialog = new MutableLiveData<>();
    /**
     * True shows the loading dialog (with loadingMessage), false hides it.
     */
    private final MutableLiveData<Boolean> loadingEvent = new MutableLiveData<>();
    private String loadingMessage;
    private final MutableLiveData<String> toastEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> finishEvent = new MutableLiveData<>();
    private final MutableLiveData<Navigation> navigationEvent = new MutableLiveData<>();

    public MutableLiveData<String> getShowErrorDialog() {
        return showErrorDialog;
    }

    public MutableLiveData<Boolean> getLoadingEvent() {
        return loadingEvent;
    }

    public String getLoadingMessage() {
        return loadingMessage;
    }

    public void setLoadingMessage(String loadingMessage) {
        this.loadingMessage = loadingMessage;
    }

    public MutableLiveData<String> getToastEvent() {
        return toastEvent;
    }

    public MutableLiveData<Boolean> getFinishEvent() {
        return finishEvent;
    }

    public MutableLiveData<Navigation> getNavigationEvent() {
        return navigationEvent;
    }

    /**
     * A screen to start, with its extras.
     */
    public static class Navigation {
        public final Class<?> activityClass;
        public final Bundle bundle;

        public Navigation(Class<?> activityClass, Bundle bundle) {
            this.activityClass = activityClass;
            this.bundle = bundle;
        }
    }
}
