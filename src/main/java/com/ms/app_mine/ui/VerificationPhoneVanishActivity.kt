/*
 * Help screen shown when the SMS code does not arrive. It shows a title bar whose back action
 * finishes the activity, and a description taken from a string resource. Error messages from the
 * view model appear as bottom toasts.
 */
package com.ms.app_mine.ui

import com.kb.mvvm.place.DefaultViewModel
import com.lanmeto.router_center.base.MSBaseActivity
import com.ms.app_mine.R
import com.ms.app_mine.databinding.MineActivityVerificationPhoneVanishBinding
import com.synoro.toast.FtToastExtension

/**
 * 收不到验证码
 */
class VerificationPhoneVanishActivity : MSBaseActivity<MineActivityVerificationPhoneVanishBinding, DefaultViewModel>(){
    /**
     * No intent extras are read; the screen is the same every time it opens.
     */
    override fun initData() {
    }

    override fun creatLayoutId() = R.layout.mine_activity_verification_phone_vanish

    override fun initViewObserver() {
        viewModel.uiob.showErrorDialog.observe(this) {
            it?.let { message ->
                FtToastExtension.showToastInBottom(message)
            }
        }
    }

    override fun initView() {
        dataBinding.tbVerificationPhoneVanishTitle.apply {
            setLeftCallBack {
                finish()
            }
            setTitleMiddle("收不到验证码")
        }
        dataBinding.tvVerificationPhoneVanishDescription.setText(R.string.verification_phone_vanish_tips)
    }

    override fun getViewModelId(): Int=  0
}
