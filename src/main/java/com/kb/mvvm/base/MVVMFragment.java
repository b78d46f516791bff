/*
 * Builds the fragment's view on the first onCreateView: it inflates through data binding and falls
 * back to a plain inflate. On that first build it creates the view model from the subclass's
 * second type argument and binds it. It then relays the view model's events to the fragment or its
 * host activity and calls initView and initViewObserver. onResume and onDestroy are passed on to
 * the view model.
 */
package com.kb.mvvm.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.kb.common.BaseFragment;
import com.kb.common.manager.UIManager;

/**
 * Fragment with a data-bound layout and a view model of the type the subclass names. Both exist
 * before initView runs; initViewObserver follows it, and initData runs once the view is created.
 */
public abstract class MVVMFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment {
    protected V dataBinding;
    protected VM viewModel;

    public abstract int creatLayoutId();

    /**
     * The BR id of the layout's view-model variable, or 0 when the layout has none.
     */
    public abstract int getViewModelId();

    public abstract void initViewObserver();

    @Override
    public void setContentLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(creatLayoutId());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Setup runs only while view is null. Once view is set, later calls return the same root
        // without inflating or observing again.
        if (view == null) {
            setContentLayout(inflater, container, savedInstanceState);
            // attachToParent is false because the fragment manager adds the returned root to the
            // container itself.
            dataBinding = DataBindingUtil.inflate(inflater, creatLayoutId(), container, false);
            // A null binding means the layout is inflated plainly, and initBase then skips the
            // binding steps.
            view = dataBinding != null ? dataBinding.getRoot() : inflater.inflate(creatLayoutId(), container, false);
            initBase(inflater, view);
            initView(inflater, view);
            initViewObserver();
        }
        return view;
    }

    /**
     * Creates the view model and joins it to the binding.
     */
    public void initBase(LayoutInflater inflater, View root) {
        viewModel = createViewModel();
        if (dataBinding != null) {
            // The fragment itself is the lifecycle owner here, the same owner the observers in
            // observeBaseEvents use.
            dataBinding.setLifecycleOwner(this);
            if (getViewModelId() != 0) {
                dataBinding.setVariable(getViewModelId(), viewModel);
            }
        }
        observeBaseEvents();
    }

    @Override
    public void initView(LayoutInflater inflater, View view) {
    }

    @SuppressWarnings("unchecked")
    private VM createViewModel() {
        Class<?> viewModelClass = TypeArguments.resolve(getClass(), MVVMFragment.class, 1);
        if (viewModelClass == null) {
            return null;
        }
        // The factory needs the Application, so the fragment must be attached at this point. The
        // view model is scoped to the fragment, not shared with its activity.
        return (VM) new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication()))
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
        MVVMActivity.observeEvent(this, observer.getToastEvent(), this::showToast);
        MVVMActivity.observeEvent(this, observer.getFinishEvent(), finish -> {
            // The finish event closes the host activity; a detached fragment has none, so the
            // event is dropped.
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        MVVMActivity.observeEvent(this, observer.getNavigationEvent(), navigation ->
                UIManager.turnToAct(getActivity(), navigation.activityClass, navigation.bundle));
    }

    @Override
    public void onResume() {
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
