/*
 * Acts as a transparent gateway in front of ImGroupChatActivity. With no "chatId" extra it
 * forwards the incoming intent straight on. Otherwise it shows loading, asks the view model to
 * verify the chat and forwards the intent with the verified info once the view model posts it.
 * View model errors only show a centred toast.
 */
package com.ms.app_im.view

import android.os.Bundle

import com.lanmeto.router_center.base.MSBaseActivity
import com.ms.app_im.R
import com.ms.app_im.bean.ImGroupVerifiedInfo
import com.ms.app_im.databinding.ImJoinChatBinding
import com.ms.app_im.viewmodel.ImGroupChatVerifiedViewModel
import com.synoro.toast.showToastInCenter

class ImGroupChatVerifiedActivity : MSBaseActivity<ImJoinChatBinding,ImGroupChatVerifiedViewModel>() {


    override fun onCreate(savedInstanceState: Bundle?) {
        //设置透明主题
        setTheme(R.style.ImJoinChatTransparent)
        // setTheme has to come before super.onCreate so the transparent style is in place when the
        // window and its views are created.
        super.onCreate(savedInstanceState)
    }


    override fun initData() {
        val chatId = intent?.getStringExtra("chatId")
        if(chatId.isNullOrEmpty()){
            // Reuses the incoming intent, so every extra it carried reaches the chat screen
            // unchanged.
            startActivity(intent.setClass(this, ImGroupChatActivity::class.java))
            finish()
        }else{
            showLoading(null)
            viewModel.verifiedImChat(chatId)
        }
    }

    override fun creatLayoutId() =R.layout.im_join_chat

    override fun initView() {
    }


    override fun initViewObserver() {

        viewModel?.uiob?.showErrorDialog?.observe(this) {
            it.showToastInCenter()
        }
        viewModel?.uiob?.imGroupVerifiedEvent?.observe(this) {
            openImGroupChat(it)
        }
    }

    private fun openImGroupChat(it: ImGroupVerifiedInfo?) {
        intent.setClass(this, ImGroupChatActivity::class.java)
        // The verified info is added next to the original extras, which still include chatId.
        intent.putExtra("chatVerifiedInfo",it)
        startActivity(intent)
        // Finishing keeps this transparent step out of the back stack.
        finish()
    }

    override fun getViewModelId() = 0

    override fun haveSetWindowStyle() = false

}
