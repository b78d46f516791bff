/*
 * Shows and hides a loading dialog for fragments. showLoading creates one LoadingDialog for the
 * host activity the first time and reuses it after that. hideLoading dismisses that dialog if one
 * exists. The msg argument is not used.
 */
package com.lanmeto.router_center.base

import androidx.databinding.ViewDataBinding
import com.ff.router.base.RouterFragment
import com.kb.mvvm.base.BaseViewModel
import com.ms.baselib.dialog.LoadingDialog

/**
 * 描述: 基类 Fragment
 */
abstract class MSBaseFragment<V : ViewDataBinding?, VM : BaseViewModel<*>?> : RouterFragment<V, VM>() {

    protected var TAG = javaClass.simpleName
    private var mNetLoadingView: LoadingDialog? = null





    override fun showLoading(msg: String?) {
        activity?.let {
            // The dialog is created only while the fragment has an activity. When activity is
            // null, nothing is shown.
            mNetLoadingView = mNetLoadingView ?: LoadingDialog(it).apply { }
            mNetLoadingView?.apply {
                if (!this.isShowing) {
                    show()
                }
            }
        }
    }

    override fun hideLoading() {
        mNetLoadingView?.run {
            // Any exception thrown by dismiss is caught and ignored.
            try {
                this.dismiss()
            } catch (e: Exception) {
            }
        }
    }
}
