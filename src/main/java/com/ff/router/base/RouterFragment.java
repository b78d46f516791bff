/*
 * Fragment counterpart of the router activity base: after the parent initBase runs with the
 * inflater and root view, ARouter.inject fills this fragment's fields, so later code sees them
 * set.
 */
package com.ff.router.base;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kb.mvvm.base.BaseViewModel;
import com.kb.mvvm.base.MVVMFragment;

public abstract class RouterFragment<V extends ViewDataBinding, VM extends BaseViewModel>
        extends MVVMFragment<V, VM> {

    @Override
    public void initBase(LayoutInflater inflater, View root) {
        super.initBase(inflater, root);
        ARouter.getInstance().inject(this);
    }
}
