/*
 * Binds the screen's layout, attaches a view model found from the subclass's second type argument,
 * and relays that view model's loading, toast, finish and navigation events to this screen's own
 * methods. setContentLayout fills dataBinding and viewModel and starts the observing, so it has to
 * run before either one is used. onResume and onDestroy are passed on to the view model whenever
 * it exists.
 */
package com.kb.mvvm.base;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.kb.common.BaseActivity;
import com.kb.common.manager.UIManager;

/**
 * Screen with a data-bound layout and a view model of the type the subclass names. onCreate runs
 * creatLayoutId (content), then initView, initViewObserver and initData.
 */
public abstract class MVVMActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity {
    protected V dataBinding;
    protected VM viewModel;

    public abstract int creatLayoutId();

    /**
     * The BR id of the layout's view-model variable, or 0 when the layout has none.
     */
    public int getViewModelId() {
        return 0;
    }

    public abstract void initView();

    public abstract void initViewObserver();

    public abstract void initData();

    @Override
    public void setContentLayout() {
        // A null binding skips the binding steps below, but the view model is still created and
        // observed.
        dataBinding = DataBindingUtil.setContentView(this, creatLayoutId());
        viewModel = createViewModel();
        if (dataBinding != null) {
            // Once a lifecycle owner is set, LiveData used in binding expressions updates the
            // views while this screen is started.
            dataBinding.setLifecycleOwner(this);
            if (getViewModelId() != 0) {
                dataBinding.setVariable(getViewModelId(), viewModel);
            }
        }
        observeBaseEvents();
    }

    @SuppressWarnings("unchecked")
    private VM createViewModel() {
        // Index 1 is VM. A null result means no class could be resolved, and the screen then runs
        // without a view model.
        Class<?> viewModelClass = TypeArguments.resolve(getClass(), MVVMActivity.class, 1);
        if (viewModelClass == null) {
            return null;
        }
        // ViewModelProvider keeps one instance per class in this activity's store, so a recreated
        // screen gets the same view model and the same observer.
        return (VM) new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                .get((Class<? extends BaseViewModel>) viewModelClass);
    }

    private void observeBaseEvents() {
        if (viewModel == null) {
            return;
        }
        BaseUIObserver observer = viewModel.getUIOB();
        observer.getLoadingEvent().observe(this, show -> {
            if (Boolean.TRUE.equals(show)) {
                showLoading(observer.getLoadingMessage());
            } else {
                hideLoading();
            }
        });
        observeEvent(this, observer.getToastEvent(), this::showToast);
        observeEvent(this, observer.getFinishEvent(), finish -> finish());
        observeEvent(this, observer.getNavigationEvent(), navigation ->
                UIManager.turnToAct(this, navigation.activityClass, navigation.bundle));
    }

    /**
     * Observes a view model's one-shot event, skipping the value it already held, which a kept
     * view model would otherwise replay to a recreated screen. MVVMFragment shares it.
     */
    static <T> void observeEvent(LifecycleOwner owner, LiveData<T> event, Observer<? super T> target) {
        // The flag is fixed when observing starts. For example, a toast value left over from
        // before a rotation sets it to true, so that value's first delivery is dropped and the
        // next posted toast is shown.
        final boolean[] skipStored = {event.getValue() != null};
        event.observe(owner, value -> {
            if (skipStored[0]) {
                skipStored[0] = false;
                return;
            }
            target.onChanged(value);
        });
    }

    @Override
    public void initData(Bundle bundle) {
        initView();
        initViewObserver();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (viewModel != null) {
            viewModel.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.onDestroy();
        }
    }

    public V getDataBinding() {
        return dataBinding;
    }

    public VM getViewModel() {
        return viewModel;
    }
}
