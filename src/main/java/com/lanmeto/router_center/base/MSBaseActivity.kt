/*
 * Shows and hides one reusable loading dialog for the router-based screens. The dialog is created
 * on first use and then kept for the activity's life.
 */
package com.lanmeto.router_center.base

import androidx.databinding.ViewDataBinding
import com.ff.router.base.RouterActivity
import com.kb.mvvm.base.BaseViewModel
import com.ms.baselib.dialog.LoadingDialog

/**
 * 描述: 基类 Activity
 */
abstract class MSBaseActivity<V : ViewDataBinding?, VM : BaseViewModel<*>?> : RouterActivity<V, VM>() {

    protected var TAG = javaClass.simpleName
    private var mNetLoadingView: LoadingDialog? = null

    override fun showLoading(msg: String?) {
        // No dialog is created or shown once the activity is finishing.
        if (isFinishing) {
            return
        }
        mNetLoadingView = mNetLoadingView ?: LoadingDialog(this)
        mNetLoadingView?.apply {
            if (!this.isShowing) {
                show()
            }
        }
    }

    override fun hideLoading() {
        mNetLoadingView?.run {
            try {
                // Any exception from dismissing is caught, so hiding never throws; if no dialog
                // exists yet, nothing happens.
                this.dismiss()
            } catch (e: Exception) {
            }
        }
    }
}
