/*
 * Builds its UI observer by reflection from the subclass's type argument. Each helper method then
 * becomes a value posted on one of that observer's LiveData fields, and the screen observes those
 * fields. postValue hands the value to the main thread, so the helpers can be called from any
 * thread.
 */
package com.kb.mvvm.base;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/**
 * Base view model. Its UI observer (of the type the subclass names) carries the events to the
 * screen; the screen forwards its onResume and onDestroy.
 */
public class BaseViewModel<UO extends BaseUIObserver> extends AndroidViewModel {
    public final UO uiOB;
    public final UO UIOB;

    @SuppressWarnings("unchecked")
    public BaseViewModel(@NonNull Application application) {
        super(application);
        // Resolves UO against the concrete subclass; for DefaultViewModel it yields
        // BaseUIObserver. A null result also falls back to BaseUIObserver.
        Class<?> observerClass = TypeArguments.resolve(getClass(), BaseViewModel.class, 0);
        UO observer;
        try {
            // The observer class needs a no-argument constructor. Without one, the constructor
            // throws and the view model cannot be created.
            observer = (UO) (observerClass == null ? BaseUIObserver.class : observerClass).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create the UI observer of " + getClass().getName(), e);
        }
        uiOB = observer;
        UIOB = observer;
    }

    public UO getUIOB() {
        return uiOB;
    }

    public void showLoading() {
        showLoading(null);
    }

    public void showLoading(String msg) {
        // The message is stored before the true value is posted, so the screen's loading observer
        // finds it when it handles that value.
        uiOB.setLoadingMessage(msg);
        uiOB.getLoadingEvent().postValue(true);
    }

    public void hideLoading() {
        uiOB.getLoadingEvent().postValue(false);
    }

    public void showToast(String msg) {
        uiOB.getToastEvent().postValue(msg);
    }

    public void showErrorDialog(String msg) {
        uiOB.getShowErrorDialog().postValue(msg);
    }

    public void finish() {
        uiOB.getFinishEvent().postValue(true);
    }

    public void turnToAct(Class<?> activityClass) {
        turnToAct(activityClass, null);
    }

    public void turnToAct(Class<?> activityClass, Bundle bundle) {
        uiOB.getNavigationEvent().postValue(new BaseUIObserver.Navigation(activityClass, bundle));
    }

    public void onResume() {
    }

    public void onDestroy() {
    }
}
