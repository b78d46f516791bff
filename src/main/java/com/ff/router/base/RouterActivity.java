/*
 * Base MVVM activity in which ARouter fills this activity's injected fields once the parent
 * initBase setup has finished.
 */
package com.ff.router.base;

import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kb.mvvm.base.BaseViewModel;
import com.kb.mvvm.base.MVVMActivity;

public abstract class RouterActivity<V extends ViewDataBinding, VM extends BaseViewModel>
        extends MVVMActivity<V, VM> {

    @Override
    protected void initBase() {
        super.initBase();
        ARouter.getInstance().inject(this);//自动注入实现类对象
    }
}
