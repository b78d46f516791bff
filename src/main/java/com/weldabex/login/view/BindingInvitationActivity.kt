/*
 * Lets a user enter and bind an invitation code, optionally together with a phone number. initData
 * copies the union id, phone, SMS code and token from intent extras into fields. initView wires
 * the code field and bind button, then asks the view model for a default code. View model results
 * come back through the observers registered in initViewObserver: a default code fills the field,
 * and a lookup result updates the inviter hint and the bind button. The confirm dialog then uses
 * the stored fields and the looked-up inviter name to call one of two binding requests.
 */
package com.weldabex.login.view

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.lanmeto.router_center.base.MSBaseActivity
import com.weldabex.login.R
import com.weldabex.login.bean.DefaultInvitationCodeBean
import com.weldabex.login.bean.InvitationCodeBean
import com.weldabex.login.constant.LoginCons
import com.weldabex.login.databinding.LoginBindingInvitationBinding
import com.weldabex.login.dialog.ConfirmInvitationInfoDialog
import com.weldabex.login.helper.LoginCacheConfig
import com.weldabex.login.helper.LoginHelper
import com.weldabex.login.viewmodel.BindingInvitationViewModel
import com.weldabex.login.widget.ClearEditText
import com.synoro.toast.showToastInCenter
import com.ms.baselib.proxy.ProxyTextWatcher
import com.ms.baselib.proxy.getTextTrim
import com.ms.baselib.proxy.setOnClickWithFilter

/**
 * 用户绑定邀请码页面
 */
class BindingInvitationActivity : MSBaseActivity<LoginBindingInvitationBinding, BindingInvitationViewModel>() {
    /**
     * These fields start empty and are filled only in initData; a missing extra also leaves "".
     */
    private var wxUnionid: String = ""
    private var phone: String = ""
    private var smsCode: String = ""
    /**
     * Set from a successful lookup and cleared whenever the trimmed code is not six characters, so
     * the dialog shows the inviter of the current code or an empty name.
     */
    private var invitationName: String = ""
    private var geeTestToken:String = ""
    override fun creatLayoutId(): Int {
        return R.layout.login_binding_invitation
    }

    override fun initViewObserver() {
        viewModel?.uiob?.defaultInvitationCodeEvent?.observe(this, Observer {
            getDefaultInvitationCodeSuccess(it)
        })
        viewModel?.uiob?.invitationCodeEvent?.observe(this, Observer {
            contrastInvitationCodeSuccess(it)
        })
        viewModel?.uiob?.showErrorDialog?.observe(this, {
            it.showToastInCenter()
        })
        // Closes this screen when the login-change event is Boolean true; any other value is
        // ignored.
        LoginCacheConfig.getInstance().addIsLoginChange(this
        ) { event: Any? ->
            if (event is Boolean && event) {
                finish()
            }
            Unit
        }
        // 观察隐私协议同意和拒绝状态
        LoginCacheConfig.getInstance().addProtocolStateChange(this
        ) { event: Any? -> LoginHelper.getInstance()?.onPrivacyStatusChange(event == LoginCons.UserProtocolState.AGREE) }

    }

    private fun getDefaultInvitationCodeSuccess(
        defaultInvitationCodeBean: DefaultInvitationCodeBean?
    ) {
        if (defaultInvitationCodeBean != null) {
            // A null default code becomes empty text. Setting text fires the watcher from
            // initView, so a six-character default starts a lookup at once.
            dataBinding?.cetBindingInvitationCode?.setText(if (defaultInvitationCodeBean.defaultInviteCode == null) "" else defaultInvitationCodeBean.defaultInviteCode)
            // Puts the caret at the end of whatever was filled in; null text gives position 0.
            dataBinding?.cetBindingInvitationCode?.setSelection(
                dataBinding?.cetBindingInvitationCode?.text?.length ?: 0
            )
        }
    }

    /**
     * Both hint views are made visible in either case. A null result marks the code invalid,
     * unselects the hints and disables binding. A non-null result shows the nickname, selects the
     * hints and enables binding.
     */
    private fun contrastInvitationCodeSuccess(invitationCodeBean: InvitationCodeBean?) {
        dataBinding?.tvBindingInvitationPoint?.setVisibility(View.VISIBLE)
        dataBinding?.ivBindingInvitationPoint?.setVisibility(View.VISIBLE)
        if (invitationCodeBean == null) {
            dataBinding?.tvBindingInvitationPoint?.text = "无效邀请码"
            dataBinding?.tvBindingInvitationPoint?.setSelected(false)
            dataBinding?.ivBindingInvitationPoint?.setSelected(false)
            dataBinding?.tvBindingInvitation?.setEnabled(false)
        } else {
            invitationName = invitationCodeBean.nickname
            dataBinding?.tvBindingInvitationPoint?.text = "邀请人:$invitationName"
            dataBinding?.tvBindingInvitationPoint?.setSelected(true)
            dataBinding?.ivBindingInvitationPoint?.setSelected(true)
            dataBinding?.tvBindingInvitation?.setEnabled(true)
        }
    }

    override fun getViewModelId(): Int {
        return 0
    }

    override fun initView() {
        // Runs on every edit and looks only at the trimmed text. For example, "ab12cd" starts a
        // lookup with loading shown, while "ab12c" resets the hint and button state.
        findViewById<ClearEditText>(R.id.cet_binding_invitation_code)?.addTextChangedListener(object : ProxyTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val invitationCode = dataBinding?.cetBindingInvitationCode?.getTextTrim()
                if (invitationCode != null && invitationCode.length == 6) {
                    showLoading(null)
                    viewModel?.contrastInvitationCode(
                        invitationCode
                    )
                } else {
                    // Any other length disables binding. It also hides the hint, so a stale
                    // inviter from an earlier code is never shown.
                    invitationName = ""
                    dataBinding?.tvBindingInvitation?.setEnabled(false)
                    if (dataBinding?.tvBindingInvitationPoint?.getVisibility() == View.VISIBLE
                    ) {
                        dataBinding?.tvBindingInvitationPoint?.setVisibility(View.GONE)
                    }
                    if (dataBinding?.ivBindingInvitationPoint?.getVisibility() == View.VISIBLE
                    ) {
                        dataBinding?.ivBindingInvitationPoint?.setVisibility(View.GONE)
                    }
                }
            }
        })
        // An empty trimmed code resets the field and hides the hints instead of opening the
        // dialog. The setText also passes through the watcher, which keeps the button disabled.
        dataBinding?.tvBindingInvitation?.setOnClickWithFilter { view ->
            val invitationCode = dataBinding?.cetBindingInvitationCode?.getTextTrim()?:""
            if (!TextUtils.isEmpty(invitationCode)) {
                invitationConfirm(
                    view,
                    invitationCode
                )
            } else {
                dataBinding?.cetBindingInvitationCode?.setText("")
                dataBinding?.tvBindingInvitationPoint?.setVisibility(View.GONE)
                dataBinding?.ivBindingInvitationPoint?.setVisibility(View.GONE)
            }
        }
        viewModel?.getDefaultInvitationCode()
    }
    fun invitationConfirm(view: View, invitationCode:String) {
        // The dialog is built and shown while holding a lock on the class object.
        synchronized(BindingInvitationActivity::class.java) {
            ConfirmInvitationInfoDialog(
                this
            )
                .setInvitationInfo(invitationName, invitationCode)
                .setConfirmListener {
                    // A non-empty phone selects binding of phone and code, which also sends the
                    // SMS code, union id and token. Otherwise only the code and union id are sent.
                    if (!TextUtils.isEmpty(phone)) {
                        viewModel?.bindingPhoneAndInvitationCode(
                            view, phone, invitationCode, smsCode, wxUnionid, geeTestToken
                        )
                    } else {
                        viewModel?.bindingInvitationCode(view, invitationCode, wxUnionid)
                    }
                }.show()
        }
    }
    override fun initData() {
        wxUnionid = intent?.getStringExtra(WX_UNION_ID)?:""
        phone = intent?.getStringExtra(PHONE)?:""
        smsCode = intent?.getStringExtra(SMS_CODE)?:""
        // This extra is read with a literal key that is not among the companion constants.
        geeTestToken = intent?.getStringExtra("one_login_gee_test_token")?:""

    }

    /**
     * Intent extra keys that callers use to pass the union id, phone and SMS code.
     */
    companion object {
        const val WX_UNION_ID = "binding_invitation_wx_unionid"
        const val PHONE = "binding_invitation_phone"
        const val SMS_CODE = "binding_invitation_sms_code"
    }
}
