/*
 * An empty screen that only inflates R.layout.mine_order with a DefaultViewModel and sets up no
 * data, observers or views.
 */
package com.ms.app_mine.ui

import androidx.databinding.ViewDataBinding
import com.kb.mvvm.place.DefaultViewModel
import com.lanmeto.router_center.base.MSBaseActivity
import com.ms.app_mine.R

class MineOrderActivity : MSBaseActivity<ViewDataBinding, DefaultViewModel>() {
    override fun creatLayoutId(): Int {
        return R.layout.mine_order
    }

    override fun getViewModelId(): Int {
        return 0
    }

    override fun initData() {
    }

    override fun initViewObserver() {
    }

    override fun initView() {
    }
}
