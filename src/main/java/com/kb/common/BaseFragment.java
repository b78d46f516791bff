/*
 * Base fragment that inflates its layout once and keeps the view, so onCreateView returns the same
 * view object on later calls. Subclasses pick the layout by calling setContentView from
 * setContentLayout, bind views in initView on first inflation only, and load data in initData
 * after each view creation. A data-loaded flag, reset in onCreate, is left for subclasses to set
 * and read.
 */
package com.kb.common;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.kb.common.utils.LogUtils;
import com.synoro.toast.FtToastExtension;

public abstract class BaseFragment extends Fragment {
    protected Application softApplication;
    public View view;
    /**
     * -1 means no layout was chosen; onCreateView then returns null.
     */
    private int contentViewRes = -1;
    protected Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean mDataLoaded = false;

    protected abstract void initData();

    public abstract void initView(LayoutInflater inflater, View view);

    public abstract void setContentLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        this.softApplication = BaseApplication.instance;
        super.onCreate(savedInstanceState);
        LogUtils.log("[onCreate]-" + getClass().getSimpleName());
        this.mDataLoaded = false;
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        LogUtils.log("[onResume]-" + getClass().getSimpleName());
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.log("[onDestroyView]-" + getClass().getSimpleName());
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (this.view == null) {
            LogUtils.log(getClass().getName() + "初始化");
            setContentLayout(inflater, container, savedInstanceState);
            if (this.contentViewRes == -1) {
                LogUtils.log("未设置布局");
                return null;
            }

            // Inflated with a null parent, so the root's layout attributes that depend on a
            // container are not applied; the framework attaches the returned view itself.
            View view = inflater.inflate(this.contentViewRes, null);
            this.view = view;
            if (view != null) {
                initView(inflater, view);

            }
        } else {
            LogUtils.log(getClass().getName() + "再次加载,无需初始化");
        }
        return this.view;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, including when the cached view is reused and initView is
        // skipped, so initData must tolerate repeat calls.
        initData();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        LogUtils.log("[onDestroy]-" + getClass().getSimpleName());
    }

    public void setContentView(int layout) {
        this.contentViewRes = layout;
    }

    public void showLoading(String str) {
    }

    public void hideLoading() {
    }

    public void showToast(String str) {
        // Only this overload checks that the fragment is attached before showing.
        if (getActivity() != null) {
            FtToastExtension.showToastInBottom(str);
        }
    }

    public void showToastLong(String str) {
        FtToastExtension.showLongToastInBottom(str);
    }

    public void setDataLoaded(boolean dataLoaded) {
        this.mDataLoaded = dataLoaded;
    }

    public boolean isDataLoaded() {
        return this.mDataLoaded;
    }

    public void refresh(boolean force) {
    }
}
