/*
 * Runs the withdrawal flow on top of TiXianViewModel. initData loads the wallet details, and the
 * withdraw button asks the view model to start a withdrawal. The view model answers through uiob
 * events, which open WithdrawConfirmDialog and then WithdrawCaptionDialog. The SMS code typed into
 * the second dialog goes back to the view model's withdrawal call, together with the amount and
 * rate from the first dialog's WithdrawPreBean. A success event closes both dialogs and shows a
 * notice whose button finishes the activity.
 */
package com.ms.app_wallet.ui

import com.lanmeto.router_center.base.MSBaseActivity
import com.lanmeto.router_center.service.course.CourseManager
import com.ms.app_wallet.BR
import com.ms.app_wallet.R
import com.ms.app_wallet.databinding.WalletActivityTixianBinding
import com.ms.app_wallet.dialog.WithdrawCaptionDialog
import com.ms.app_wallet.dialog.WithdrawConfirmDialog
import com.ms.app_wallet.entry.WalletDetailBean
import com.ms.app_wallet.entry.WithdrawPreBean
import com.ms.app_wallet.view_model.TiXianViewModel
import com.ms.baselib.proxy.setOnClickWithFilter
import com.ms.basewidget.dialog.DialogHelper

/**
 * 提现页
 */
class TiXianActivity : MSBaseActivity<WalletActivityTixianBinding, TiXianViewModel>() {

    /**
     * Holds the caption dialog so that later caption events can restart its countdown and the
     * success event can dismiss it; it stays null until the first caption dialog is shown.
     */
    private var mCaptionDialog: WithdrawCaptionDialog? = null
    private var mWithdrawConfirmDialog: WithdrawConfirmDialog? = null

    override fun getViewModelId(): Int = BR.tiXianViewModel

    override fun creatLayoutId(): Int = R.layout.wallet_activity_tixian

    /**
     * Registers the uiob observers with this activity as the lifecycle owner.
     */
    override fun initViewObserver() {
        //监听弹出提现确认弹框
        getViewModel().uiob.withdrawConfigEvent.observe(
            this
        ) { data ->
            showWithdrawConfirmDialog(data)
        }
        //监听弹出提现验证码弹框
        getViewModel().uiob.withdrawCaptionEvent.observe(
            this
        ) {
            // The confirm dialog requests a code with true and the caption dialog requests one
            // with false. When the pair's first value is true, a new caption dialog opens for the
            // pending bean. When it is false or the event is null, only the countdown of the
            // dialog already open is restarted.
            if (it != null && it.first) {
                showCaptionDialog(it.second)
            } else {
                mCaptionDialog?.startCountDown()
            }
        }

        //提现成功
        getViewModel().uiob.withdrawSuccessEvent.observe(
            this
        ) { isSuccess ->
            mWithdrawConfirmDialog?.dismiss()
            // Both dialogs are closed before the success notice appears, and the notice's button
            // ends the activity.
            mCaptionDialog?.dismiss()
            //弹出提现申请成功弹框
            DialogHelper(getActivity(), null).showKnownDialog(
                "提现申请成功",
                "资金将于3个工作日内到账,\n请及时查收", "我知道了"
            ) { finish() }
        }
    }

    /**
     * bindAccount is copied from the intent extras and is null when the extra is absent.
     */
    override fun initView() {
        //获取绑定账号
        getViewModel()?.let { viewModel ->
            viewModel.bindAccount = intent.extras?.getString("bindAccount")
        }
        //确认提现
        getDataBinding()?.tvTixian?.setOnClickWithFilter {
            // The click goes through setOnClickWithFilter and only starts the view model's
            // withdrawal step; the dialogs follow from its events.
            getViewModel()?.doWithdrawal()
        }
    }

    /**
     * The wallet details loaded here are read later by showCaptionDialog.
     */
    override fun initData() {
        getViewModel().getWalletDetails()
    }

    /**
     * 提现
     * @param amount 提现金额
     * @param deductionRate 手续费率
     * @param smsCode 验证码
     */
    private fun doWithdraw(amount: String?, deductionRate: String?, smsCode: String?) {
        // The amount and deductionRate come from the WithdrawPreBean of the confirm step, and
        // smsCode comes from the caption dialog.
        getViewModel()?.withdrawal(amount, deductionRate, smsCode)
    }

    /**
     * 提现确认弹框
     */
    private fun showWithdrawConfirmDialog(preBean: WithdrawPreBean) {
        getActivity()?.let {
            val dialog = WithdrawConfirmDialog(it)
            dialog.setData(preBean)
            dialog.setListener(object : WithdrawConfirmDialog.WithdrawDialogListener {
                override fun onClickWithdraw(data: WithdrawPreBean?) {
                    //提现 请求验证码
                    getViewModel()?.getWalletCaption(true, preBean)
                }

                override fun onClickQuestion(data: WithdrawPreBean?) {
                    // The question button opens the bean's videoUrl through CourseManager, using
                    // the activity as context.
                    CourseManager.turnToDisplay(it, data?.videoUrl)
                }
            })
            mWithdrawConfirmDialog = dialog
            dialog.show()
        }
    }

    /**
     * 提现 验证码弹框
     */
    private fun showCaptionDialog(data: WithdrawPreBean?) {
        getActivity()?.let {
            val dialog = WithdrawCaptionDialog(it)
            // The wallet info is read when the dialog opens, so the dialog shows whatever
            // getWalletDetails has loaded by then.
            val walletInfo: WalletDetailBean? = getViewModel()?.walletInfo?.get()
            dialog.setData(walletInfo)//传递钱包信息
            dialog.setListener(object : WithdrawCaptionDialog.WithdrawCaptionDialogListener {
                override fun onClickWithdraw(smsCode: String?) {
                    //提现
                    doWithdraw(data?.amount, data?.deductionRate, smsCode)
                }

                override fun onClickGetCaption(withdrawCaptionDialog: WithdrawCaptionDialog) {
                    //点击获取验证码 请求验证码
                    getViewModel()?.getWalletCaption(false, data)
                }

                override fun onClickQuestion() {

                }
            })
            dialog.show()
            // The field is assigned after show, so later caption events reach this newest dialog.
            mCaptionDialog = dialog
        }
    }
}
