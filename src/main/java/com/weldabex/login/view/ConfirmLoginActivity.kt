/*
 * Shows a login-authorization screen that reads two keys from the launching intent and, when the
 * user taps confirm or cancel, passes the matching key with a message to
 * ConfirmLoginViewModel.confirmLogin. initData has to fill agree and refuse before either button
 * is tapped; a blank key makes its button do nothing. Results come back through uiob:
 * confirmLoginEvent toasts any non-null message and closes the screen, while showErrorDialog only
 * toasts, leaving the screen open for another try.
 */
package com.weldabex.login.view

import android.text.TextUtils
import android.view.View
import android.widget.Checkable
import com.lanmeto.router_center.base.MSBaseActivity
import com.weldabex.login.R
import com.weldabex.login.databinding.LoginConfirmLoginBinding
import com.weldabex.login.viewmodel.ConfirmLoginViewModel
import com.ms.baselib.proxy.lastClickTime
import com.synoro.toast.showToastInCenter

/**
 * Ignores clicks that follow the previous one within [time] ms; checkable views always pass.
 */
private inline fun <T : View> T.setOnClickWithFilter(time: Long = 500, crossinline block: (T) -> Unit) {
    setOnClickListener {
        val currentTimeMillis = System.currentTimeMillis()
        // With the 500 ms default, a tap 300 ms after the last accepted one is dropped and one 600
        // ms later passes; lastClickTime is an imported top-level value, so accepted taps anywhere
        // else that use it also start the window.
        if (currentTimeMillis - lastClickTime > time || this is Checkable) {
            lastClickTime = currentTimeMillis
            block(this)
        }
    }
}

class ConfirmLoginActivity : MSBaseActivity<LoginConfirmLoginBinding, ConfirmLoginViewModel>() {

    companion object {
        const val CONFIRM_LOGIN_AGREE = "confirm_login_agree"
        const val CONFIRM_LOGIN_REFUSE = "confirm_login_refuse"
    }

    var agree = ""
    var refuse = ""

    override fun initData() {
        intent?.let {
            agree = it.getStringExtra(CONFIRM_LOGIN_AGREE) ?: ""
            refuse = it.getStringExtra(CONFIRM_LOGIN_REFUSE) ?: ""
        }
    }

    override fun creatLayoutId(): Int {
        return R.layout.login_confirm_login
    }

    override fun initViewObserver() {
        viewModel?.uiob?.confirmLoginEvent?.observe(this) {
            if (it != null) {
                it.showToastInCenter()
            }
            // Closes even when the event carries null.
            this.finish()
        }

        viewModel?.uiob?.showErrorDialog?.observe(this) {
            if (it != null) {
                it.showToastInCenter()
            }
        }
    }

    override fun initView() {
        dataBinding?.tbConfirmLoginTitle?.apply {
            setLeftCallBack {
                this@ConfirmLoginActivity.finish()
            }
            setTitleMiddle("授权登录");
        }
        dataBinding?.tvConfirmLoginConfirm?.setOnClickWithFilter {
            if (!TextUtils.isEmpty(agree)) {
                showLoading(null)
                viewModel?.confirmLogin(agree,"授权成功")
            }
        }
        dataBinding?.tvConfirmLoginCancel?.setOnClickWithFilter {
            if (!TextUtils.isEmpty(refuse)) {
                showLoading(null)
                viewModel?.confirmLogin(refuse,"取消授权")
            }
        }
    }

    override fun getViewModelId(): Int {
        return 0
    }
}
