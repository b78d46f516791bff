/*
 * Shows the wallet home screen and reloads the wallet details and the withdrawal binding URL in
 * every onResume, so changes made on other screens appear when the user returns. The view model
 * raises two events. One carries a bind URL and opens a dialog that leads to a web page. The other
 * carries a code and a message, and the code decides which dialog appears. The title bar's right
 * action opens FundListActivity.
 */
package com.ms.app_wallet.ui

import android.content.Intent
import com.kb.common.manager.UIManager
import com.kb.common.utils.BundleBuilder
import com.kb.common.utils.StatusUtils
import com.lanmeto.router_center.base.MSBaseActivity
import com.lanmeto.router_center.service.mine.MineManager
import com.ms.app_wallet.BR
import com.ms.app_wallet.R
import com.ms.app_wallet.databinding.WalletActivityHomeBinding
import com.ms.app_wallet.dialog.WalletChangeBindDialog
import com.ms.app_wallet.view_model.WalletViewModel
import com.ms.baselib.widget.title.TitleBar
import com.ms.basewidget.dialog.DialogHelper
import com.ms.web_bridge.view.WebViewActivity

/**
 * 我的钱包页
 */
class WalletActivity : MSBaseActivity<WalletActivityHomeBinding, WalletViewModel>() {

    override fun creatLayoutId(): Int = R.layout.wallet_activity_home

    override fun getViewModelId(): Int = BR.walletViewModel

    /**
     * Both observers use this activity as the lifecycle owner, so they only deliver while the
     * screen is active.
     */
    override fun initViewObserver() {
        //监听变更绑定 弹框事件
        getViewModel()?.uiob?.changeBindDialogEvent?.observe(this) { bindUrl ->
            //显示变更绑定弹框
            showChangeBindDialog(bindUrl)
        }
        //已知弹框
        getViewModel()?.uiob?.showKnownDialogEvent?.observe(this) {
            //提示弹框
            showKnowDialog(it.first, it.second)
        }
    }

    /**
     * The status bar is set to non-light mode, and the title bar uses its white mode.
     */
    override fun initView() {
        //设置状态栏为非浅色模式
        StatusUtils.setLightStatusBar(getActivity(), false)
        val titleBar = getDataBinding().titleBar
        titleBar.setMode(TitleBar.MODE_WHITE)
        titleBar.setOnRightclickListener {
            startActivity(Intent(this, FundListActivity::class.java))
        }
    }

    /**
     * This is empty because loading happens in onResume, which runs on the first show and again on
     * every return.
     */
    override fun initData() {

    }

    override fun onResume() {
        super.onResume()
        getViewModel()?.getWalletDetails()
        // The flag is false here, while the 160009 dialog calls the same method with true.
        getViewModel()?.getWithdrawalBindH5Url(false)
    }

    /**
     * 变更绑定弹框
     */
    private fun showChangeBindDialog(bindUrl: String) {
        getActivity()?.let {
            val dialog = WalletChangeBindDialog(it)
            dialog.setListener(object : WalletChangeBindDialog.WalletBindDialogListener {
                // Confirming opens WebViewActivity with bindUrl under the "web_url" key and then
                // closes the dialog.
                override fun onClickConfirm() {
                    //点击了去绑定
                    // 跳转绑定h5
                    UIManager.turnToAct(
                        it,
                        WebViewActivity::class.java,
                        BundleBuilder().putString("web_url", bindUrl).build()
                    )
                    dialog.dismiss()
                }
            })
            dialog.show()
        }
    }

    /**
     * 已知弹框 弹框
     * @param type 160008=实名未认证 160009=账号未绑定
     * @param msg 描述文字
     */
    private fun showKnowDialog(type: Int, msg: String?) {
        // For example, type 160008 shows a "去实名" button that calls MineManager.isRealName(true),
        // and type 160009 shows a "去绑定" button that re-requests the bind URL. Any other code gets
        // a single-button notice with the message, and a null msg is shown as an empty string in
        // all three cases.
        when (type) {
            160008 -> {
                //未实名显示前往实名 按钮
                DialogHelper(getActivity(), null).showConfirmDialogCommon(
                    null,
                    msg ?: "",
                    "去实名",
                    "我知道了",
                    0f,
                    {
                        //前往实名
                        MineManager.isRealName(true)
                    }, null
                )
            }
            160009 -> {
                //未绑定显示前往绑定 按钮
                DialogHelper(getActivity(), null).showConfirmDialogCommon(
                    null,
                    msg ?: "",
                    "去绑定",
                    "我知道了",
                    0f,
                    {
                        //前往绑定
                        getViewModel()?.getWithdrawalBindH5Url(true)
                    }, null
                )
            }
            else -> {
                DialogHelper(getActivity(), null).showKnownDialog(
                    msg ?: "",
                    "我知道了"
                ) {
                    // The notice closes itself and has no other action.
                    it.dismiss()
                }
            }
        }
    }
}
