/*
 * Shows the settings screen for one one-to-one chat, identified by the "chatId" extra. The id goes
 * to the view model to load the chat state. The pinned switch, the do-not-disturb switch, the
 * report row and the delete button all act on that id. The view model's LiveData events flow back
 * to set the switches, show error toasts and close the screen once a delete succeeds. The switches
 * are written only from those events, so they show what the view model reports rather than the tap
 * itself.
 */
package com.ms.app_im.view

import android.view.View
import android.widget.Checkable
import com.lanmeto.router_center.base.MSBaseActivity
import com.ms.app_im.R
import com.ms.app_im.databinding.ImC2cInfoBinding
import com.ms.app_im.dialog.ImTipDialog
import com.ms.app_im.viewmodel.ImC2CInfoViewModel
import com.ms.baselib.proxy.lastClickTime
import com.synoro.toast.showToastInBottom
import com.tencent.qcloud.tuikit.timcommon.component.dialog.TUIKitDialog
import com.tencent.qcloud.tuicore.util.ToastUtil

/**
 *  @Description: C2C会话设置页
 */
class ImC2CInfoActivity : MSBaseActivity<ImC2cInfoBinding, ImC2CInfoViewModel>() {
    /**
     * Set once in initData; every request below reads it.
     */
    private var c2cId: String? = null
    override fun getViewModelId(): Int = 0

    override fun initData() {
        c2cId = intent.getStringExtra("chatId")
        // Only null is rejected here; the switch and delete handlers also skip an empty id.
        if (c2cId == null) {
            "c2cId is empty".showToastInBottom()
            finish()
            return
        }
        viewModel?.loadC2CInfo(c2cId!!)
    }

    override fun creatLayoutId(): Int = R.layout.im_c2c_info

    override fun initView() {
        dataBinding.tbImC2cInfoTitle.run {
            setLeftCallBack { finish() }
            setTitleMiddle("设置")
        }

        // The request carries the opposite of the current checked state, so a switch showing
        // unpinned sends true; the switch itself changes only when conversationPinnedEvent
        // arrives.
        dataBinding.sntiImC2cInfoConversationPinned.setChangeIntercept {
            if (!c2cId.isNullOrEmpty()) {
                viewModel?.updateC2CPinned(
                    c2cId!!,
                    !dataBinding.sntiImC2cInfoConversationPinned.getViewChecked()
                )
            }
            true
        }

        // Same pattern as the pinned switch: the inverted state goes to the view model, and
        // conversationDisturbingEvent sets the switch.
        dataBinding.sntiImC2cInfoConversationDisturbing.setChangeIntercept {
            if (!c2cId.isNullOrEmpty()) {
                viewModel?.updateC2CDisturbing(
                    c2cId!!,
                    !dataBinding.sntiImC2cInfoConversationDisturbing.getViewChecked()
                )
            }
            true
        }

        dataBinding.sntiImC2cInfoConversationReport.run {
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // ignore repeated clicks within 500 ms
                if (currentTimeMillis - lastClickTime > 500L || (this as View) is Checkable) {
                    lastClickTime = currentTimeMillis
                    TUIKitDialog(this@ImC2CInfoActivity)
                        .builder()
                        .setCancelable(true)
                        .setCancelOutside(true)
                        .setTitle("确认举报该会话")
                        .setDialogWidth(0.75f)
                        .setPositiveButton {
                            // Confirming only shows a toast; no request is sent to the view model.
                            ToastUtil.toastShortMessage("已举报")
                        }
                        .setNegativeButton(null)
                        .show()
                }
            }
        }

        dataBinding.tvImC2cInfoDelete.run {
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // ignore repeated clicks within 500 ms
                if (currentTimeMillis - lastClickTime > 500L || (this as View) is Checkable) {
                    lastClickTime = currentTimeMillis
                    // The delete request is sent only from the confirm callback; the screen closes
                    // later, when conversationDeleteEvent reports true.
                    ImTipDialog(this@ImC2CInfoActivity).setDialogText("提示", "确定删除会话吗？", 0, "取消", "确认")
                        .setClickBack {
                            if (!c2cId.isNullOrEmpty()) {
                                viewModel?.conversationDelete(c2cId!!)
                            }
                        }.show()
                }
            }
        }
    }

    override fun initViewObserver() {
        viewModel?.uiob?.showErrorDialog?.observe(this@ImC2CInfoActivity) {
            // Null messages are dropped without a toast.
            if (it == null) return@observe
            it.showToastInBottom()
        }

        viewModel?.uiob?.conversationPinnedEvent?.observe(this@ImC2CInfoActivity) {
            updateConversationPinned(it)
        }

        viewModel?.uiob?.conversationDisturbingEvent?.observe(this@ImC2CInfoActivity) {
            updateConversationDisturbing(it)
        }

        viewModel?.uiob?.conversationDeleteEvent?.observe(this@ImC2CInfoActivity) {
            // A false or null result keeps the screen open.
            if (it == true) {
                finish()
            }
        }
    }

    /**
     * A null state is shown as off.
     */
    private fun updateConversationPinned(isPinned: Boolean?) {
        dataBinding?.let {
            it.sntiImC2cInfoConversationPinned.setViewChecked(isPinned ?: false)
        }
    }

    private fun updateConversationDisturbing(isDisturbing: Boolean?) {
        dataBinding?.let {
            it.sntiImC2cInfoConversationDisturbing.setViewChecked(isDisturbing ?: false)
        }
    }
}
