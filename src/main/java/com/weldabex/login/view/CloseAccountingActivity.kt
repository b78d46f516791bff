/*
 * Shows a pending account-closure screen with a countdown and a way to recall the closure request.
 * initData copies the closure id and the server time offset from the intent into the view model,
 * then starts the countdown text, which closes the screen when it runs out. Tapping the recall
 * text opens CheckAccountingRecallDialog, and confirming it calls recallCloseAccounting. When
 * closeAccountingEvent emits true, the user is marked as logged in again and the screen finishes.
 */
package com.weldabex.login.view

import android.widget.Checkable
import com.lanmeto.router_center.base.MSBaseActivity
import com.weldabex.login.R
import com.weldabex.login.databinding.LoginCloseAccountingBinding
import com.weldabex.login.dialog.CheckAccountingRecallDialog
import com.weldabex.login.helper.LoginCacheConfig
import com.weldabex.login.viewmodel.CloseAccountingViewModel
import com.ms.baselib.proxy.lastClickTime
import com.synoro.toast.showToastInBottom
import com.synoro.toast.showToastInCenter

class CloseAccountingActivity :
    MSBaseActivity<LoginCloseAccountingBinding, CloseAccountingViewModel>() {

    override fun creatLayoutId(): Int {
        return R.layout.login_close_accounting
    }

    override fun getViewModelId(): Int {
        return 0
    }

    override fun initViewObserver() {
        viewModel?.getUIOB()?.run {
            showErrorDialog?.observe(this@CloseAccountingActivity) {
                it?.showToastInCenter()
            }
        }
        viewModel?.getUIOB()?.closeAccountingEvent?.observe(this) {
            // Only a true emission acts, and false values are ignored, so a failed recall leaves
            // the screen and the countdown running.
            if (it) {
                LoginCacheConfig.getInstance().setUserIsLogin(true)
                "取消注销成功".showToastInBottom()
                finish()
            }
        }
    }

    override fun initView() {
        dataBinding?.tbCheckAccountingTitle?.apply {
            setLeftCallBack {
                finish()
            }
            setTitleMiddle("注销账户")
        }
        dataBinding?.tvCheckAccountingRecall?.let { view ->
            // Ignore repeated clicks within 500 ms
            view.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // A click is accepted when more than 500 ms have passed since the last accepted
                // click on this view, or always if the view is Checkable. For example, clicks at
                // 1000 ms and 1300 ms open the dialog once, but a third click at 1600 ms opens it
                // again.
                if (currentTimeMillis - view.lastClickTime > 500L || view is Checkable) {
                    view.lastClickTime = currentTimeMillis
                    showRecallDialog()
                }
            }
        }
    }

    override fun initData() {
        val logoutId = intent?.getStringExtra(CLOSE_ACCOUNTING_ID)
        // Only a non-null, non-empty id is stored. Otherwise a toast is shown, logoutId is left
        // unset and the screen stays open.
        if (logoutId?.isNotEmpty() == true) {
            viewModel?.logoutId = logoutId
        } else {
            "未获取到用户数据".showToastInCenter()
        }
        // This must be assigned before setCountDownToText runs, because that method reads
        // serverTimeOffset. A missing extra gives 0.
        viewModel?.serverTimeOffset = (intent?.getLongExtra(CLOSE_ACCOUNTING_SERVER_TIME_OFFSET, 0) ?: 0)
        // getLongExtra returns 0 when the extra is absent, so a missing countdown closes the
        // screen at once.
        intent?.getLongExtra(CLOSE_ACCOUNTING_COUNT_DOWN, 0)?.let { countDown ->
            setCountDownToText(countDown)
        }
    }

    /**
     * 展示撤回弹框
     */
    private fun showRecallDialog() {
        CheckAccountingRecallDialog(this)
            .setRecallFirm {
                viewModel?.recallCloseAccounting()
            }
            .show()
    }

    private fun setCountDownToText(countDown: Long) {
        // Zero means nothing is left to count down, so the screen finishes instead of showing the
        // recall text.
        if (countDown == 0L) {
            finish()
        } else {
            val textCountDown: String =
                "账号将被注销;\n计时结束前，你还可以“撤回”注销申请。"
            dataBinding?.tvCheckAccountingCountDown?.apply {
                setCountDownText(countDown, textCountDown, viewModel?.serverTimeOffset ?: 0)
                setFinishCallback {
                    finish()
                }
            }
        }
    }

    companion object {
        const val CLOSE_ACCOUNTING_ID = "close_accounting_id"
        const val CLOSE_ACCOUNTING_COUNT_DOWN = "close_accounting_count_down"
        const val CLOSE_ACCOUNTING_SERVER_TIME_OFFSET = "close_accounting_server_time_offset"
    }

}
