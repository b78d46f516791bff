/*
 * Shows the instant-messaging conversation list, wiring a ConversationPresenter with show type 1
 * into the layout's conversation view and reacting to login state from LoginManager. A login
 * change either fetches the user's IM info through the view model, or logs out of IM and, on
 * success, resets the list's conversation data. Avatar and nickname changes are passed on to the
 * view model. While the list reports loading, the title becomes a loading label and an animation
 * plays. Tapping the fold item opens the folded-conversation screen, and any other item opens its
 * chat.
 */
package com.ms.app_im.view

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import com.lanmeto.router_center.base.MSBaseFragment
import com.lanmeto.router_center.net.configs.AppConfigs
import com.lanmeto.router_center.service.login.LoginManager
import com.ms.app_im.R
import com.ms.app_im.databinding.ImChatListBinding
import com.ms.app_im.helper.ImExtend
import com.ms.app_im.viewmodel.ImChatListViewModel
import com.ms.baselib.utils.BarUtils
import com.synoro.toast.FtToastExtension
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import com.tencent.qcloud.tuikit.tuiconversation.classicui.interfaces.OnConversationAdapterListener
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIFoldedConversationActivity
import com.tencent.qcloud.tuikit.tuiconversation.classicui.setting.ConversationLayoutSetting
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter

class ImChatListFragment : MSBaseFragment<ImChatListBinding, ImChatListViewModel>() {
    /**
     * Time in milliseconds when the loading animation was last shown. It stays zero until the
     * first showing, which makes dismissLoading hide at once.
     */
    private var startTime: Long = 0
    /**
     * AppConfigs.isZDD() is read only once, so showing and clearing the loading label always
     * restore the same title.
     */
    private val titleText:String by lazy {
        if (AppConfigs.isZDD()) "消息" else "班级群"
    }
    override fun creatLayoutId(): Int {
        return R.layout.im_chat_list
    }

    override fun initViewObserver() {
        // Error messages reach the toast only when both viewModel and uiob exist, and null
        // messages are ignored.
        viewModel?.uiob?.showErrorDialog?.observe(this) {
            it?.let {
                FtToastExtension.showToastInCenter(it)
            }

        }

        LoginManager.getInstance().addIsLoginChangeListener(this) {
            // A payload that is not a Boolean counts as logged out. The stored flag also decides
            // whether onResume refreshes IM info.
            isLogin = it as? Boolean ?: false

            if (isLogin == true) {
                viewModel?.getUserImInfo()
            } else {
                // The list is reset only when the logout succeeds. Code and msg are not used, so a
                // failed logout leaves the shown conversations as they are.
                viewModel?.logoutIm { isSuccess, code, msg ->
                    if (isSuccess) {
                        dataBinding?.apply {
                            srfChatListList.conversationList?.let {
                                it.logoutImUpdateConversationInfo()
                            }
                        }
                    }
                }
            }
        }

        LoginManager.getInstance().addUserAvatarUpdateListener(this) {
            (it as? String)?.let {
                viewModel?.updateUserAvatar(it)
            }
        }

        LoginManager.getInstance().addUserNicknameUpdateListener(this) {
            (it as? String)?.let {
                viewModel?.updateUserNickname(it)
            }
        }
    }

    private var isLogin = false
    override fun onResume() {
        // Both the flag from the last login callback and LoginManager must report logged in. Until
        // a login callback arrives, isLogin stays false, so resuming never refreshes.
        if (isLogin && LoginManager.getInstance().isLogin()){
            viewModel?.getUserImInfo()
        }
        super.onResume()
    }

    override fun getViewModelId(): Int {
        return 0
    }

    override fun initData() {
    }

    override fun initView(inflater: LayoutInflater, v: View) {
         dataBinding?.apply {
             BarUtils.setStatusBarCustom(viewChatListTitleStatus)
            tvChatListTitle.text = titleText

            srfChatListList.let { conversationLayout ->
                val presenter = ConversationPresenter()
                presenter.setConversationListener()

                presenter.setShowType(1)

                conversationLayout.presenter = presenter
                // The callback turns each conversation into its display name through ImExtend, and
                // a null conversation yields null.
                conversationLayout.initDefault { i ->
                    i?.let {
                        ImExtend.conversationName(it)
                    }
                }
                ConversationLayoutSetting.customizeConversation(conversationLayout)
                conversationLayout.headerContainer?.visibility = View.GONE
                conversationLayout.conversationList?.let { conversationListLayout ->
                    conversationListLayout.itemViewCacheSize = 15
                    conversationListLayout.setItemAvatarRadius(
                        ScreenUtil.getPxByDp(25F)
                    )
                    // A null state is ignored. True shows the loading label and animation, and
                    // false goes through the minimum-display logic in dismissLoading.
                    conversationListLayout.setOnLoadingStateChanged {
                        it?.let {
                            if (it){
                                showMessageLoading()
                            }else{
                                dismissLoading()
                            }
                        }
                    }
                    conversationListLayout.onConversationAdapterListener = object : OnConversationAdapterListener {
                        override fun onItemClick(view: View?, viewType: Int, conversationInfo: ConversationInfo?) {
                            // A null conversation makes this comparison false, so it falls through
                            // to startChatActivity with null.
                            if (conversationInfo?.isMarkFold == true) {
                                // 点击“折叠群聊”，进入折叠页面
                                dataBinding?.apply {
                                    srfChatListList.clearUnreadStatusOfFoldItem()
                                }
                                startFoldedConversationActivity()
                            } else {
                                TUIConversationUtils.startChatActivity(conversationInfo)
                            }
                        }

                        override fun onItemClickDelete(view: View?, conversationInfo: ConversationInfo?) {
                            dataBinding?.apply {
                                srfChatListList.deleteConversation(conversationInfo)
                            }
                        }

                        override fun onConversationChanged(dataSource: MutableList<ConversationInfo>?) {
                            dataSource?.firstOrNull()
                        }

                        override fun onItemLongClick(view: View?, conversationInfo: ConversationInfo?) {
                        }

                    }
                }
                // Runs once while the view is built, clearing any pressed-item highlight the
                // adapter still records.
                restoreConversationItemBackground()
            }
        }
    }

    private fun startFoldedConversationActivity() {
        val intent = Intent(activity, TUIFoldedConversationActivity::class.java)
        startActivity(intent)
    }

    private fun restoreConversationItemBackground() {
        dataBinding?.apply {
            srfChatListList.conversationList?.adapter?.let { conversationListAdapter ->
                if (conversationListAdapter.isClick) {
                    conversationListAdapter.isClick = false
                    conversationListAdapter.notifyItemChanged(conversationListAdapter.currentPosition)
                }
            }
        }
    }

    private fun showMessageLoading(){
        dataBinding?.apply {
            tvChatListTitle.text = "加载中"
            messageLoading.visibility = View.VISIBLE
            messageLoading.playAnimation()
        }
        // dismissLoading measures from this moment how long the animation has been visible.
        startTime = System.currentTimeMillis()
    }

    private fun dismissLoading(){
        // For example, if loading ends 800 ms after it was shown, 800 < 1500 and hiding is delayed
        // by 500 ms. At 2000 ms it hides at once. The delayed block reads dataBinding again
        // because the binding may have changed by the time it runs.
        if (startTime > 0 && (System.currentTimeMillis()-startTime) < 1500){
            dataBinding?.apply {
                messageLoading.postDelayed({
                    dataBinding?.apply {
                        tvChatListTitle.text = titleText
                        messageLoading.visibility = View.GONE
                        messageLoading.pauseAnimation()
                        messageLoading.clearAnimation()
                    }
                },500)
            }
        }else{
            // This branch also runs when startTime is still zero, that is, when loading was never
            // shown.
            dataBinding?.apply {
                tvChatListTitle.text = titleText
                messageLoading.visibility = View.GONE
                messageLoading.pauseAnimation()
                messageLoading.clearAnimation()
            }
        }
    }

}
