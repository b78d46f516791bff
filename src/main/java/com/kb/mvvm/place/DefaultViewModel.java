package com.kb.mvvm.place;

import android.app.Application;

import androidx.annotation.NonNull;

import com.kb.mvvm.base.BaseUIObserver;
import com.kb.mvvm.base.BaseViewModel;

/**
 * View model of a screen that has no state of its own.
 */
public class DefaultViewModel extends BaseViewModel<BaseUIObserver> {
    public DefaultViewModel(@NonNull Application application) {
        super(application);
    }
}
