/*
 * Customizes the group chat screen built on the TUIGroupChatFragment base, wiring the title bar
 * filter toggle, the associate-question list, the tools strip and the verified-chat view to
 * ImGroupChatPresenter callbacks. Each message list refresh passes through a DataSourceAgent whose
 * filter reads four fields kept here: haveFilterMessage, mFilterSender, mShowMuteTip and
 * mShowAccessTip. After any change to them, the presenter's updateFilterAdapter is called so the
 * list is filtered again. The sender list comes back from ImGroupFilterSettingActivity through
 * onActivityResult. A marquee notice listener is added in initView and removed in onDestroy under
 * the same group id, and the presenter is released in onDestroyView.
 */
package com.ms.app_im.view

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.kb.common.manager.UIManager
import com.kb.common.utils.BundleBuilder
import com.lanmeto.router_center.service.app.AppManager
import com.lanmeto.router_center.service.app.AppSensorsCons
import com.lanmeto.router_center.service.im.ImManager
import com.ms.app_im.R
import com.ms.app_im.bean.ImGroupAssociateInfo.ImGroupAssociateInfoInfo
import com.ms.app_im.bean.ImGroupToolsItemInfo
import com.ms.app_im.bean.ImGroupVerifiedInfo
import com.ms.app_im.dialog.ImAllToolsDialog
import com.ms.app_im.dialog.ImMarqueeNoticeDialog
import com.ms.app_im.dialog.ImTipDialog
import com.ms.app_im.helper.ImExtend
import com.ms.app_im.presenter.ImGroupChatPresenter
import com.ms.app_im.room.ImRoomHelper
import com.synoro.room.im.ImNoticeTableEntity
import com.synoro.toast.showToastInCenter
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout
import com.tencent.qcloud.tuikit.tuichat.bean.message.basic.TipsMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.CustomAllMuteMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.CustomReplyMessageBean
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIGroupChatFragment
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.DataSourceAgent
import com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils
import com.tencent.qcloud.tuikit.tuisearch.bean.SearchDataBean

/**
 * Im 群聊页面
 *
 */
class ImGroupChatFragment : TUIGroupChatFragment() {

    /**
     * True while a sender filter is active; it switches the extra-right title action between
     * entering and leaving filter mode and makes filterMessage restrict the list.
     */
    private var haveFilterMessage = false
    /**
     * Senders whose messages pass the filter; it is only ever replaced whole, by
     * updateFilterSender or clearFilterSender.
     */
    private var mFilterSender: List<String> = mutableListOf()
    /**
     * Read by the data source agent: when false, every CustomAllMuteMessageBean is dropped from
     * the list.
     */
    var mShowMuteTip = true
    /**
     * When false, tips messages of types 259, 260 and 261 are dropped from the list.
     */
    var mShowAccessTip = true
    /**
     * Created on the first notice that must be shown and reused afterwards, so the fragment holds
     * at most one notice dialog.
     */
    private var mMarqueeNoticeDialog: ImMarqueeNoticeDialog? = null
    private val filterColor by lazy { Color.parseColor("#2A64F6") }



    override fun initView() {
        // The chat name is converted before super.initView so the base setup already sees the
        // converted name.
        chatInfo.chatName = chatInfo.chatName?.let { ImExtend.conversationName(it) }
        super.initView()
        setOtherInfo()

        // Filter toggle, associate list, tools strip, verified view and presenter callbacks are
        // set up only for group chats.
        if (TUIChatUtils.isGroupChat(chatInfo.type)) {
            titleBar.setTitle("更多", ITitleBarLayout.Position.RIGHT)
            titleBar.extraRightGroup?.visibility = View.VISIBLE
            updateExtraRight()
            titleBar.setOnExtraRightClickListener {
                // The same button leaves filter mode when a filter is active, otherwise opens the
                // filter settings screen.
                if (haveFilterMessage) {
                    clearFilterSender()
                } else {
                    jumpFilterMessageActivity()
                }
            }
            // Installing the agent makes every data refresh go through the mute, tips and sender
            // filters below.
            chatView?.dataSourceAgent = dataSourceAgent
            chatView?.associateInputView?.apply {
                getItemEquipData {
                    it?.question ?: ""
                }
                setClickItem {
                    jumpAssociateActivity(it)
                }
            }
            chatView?.toolsListView?.apply {
                getItemEquipData({
                    it?.icon
                }, {
                    it?.iconRes
                }, {
                    it?.name
                })
                // Click type 1 opens the single tapped item; type 2 opens a dialog listing the
                // full data; other types do nothing.
                setClickItem { view, data, info, type ->
                    when (type) {
                        1 -> {
                            jumpToolsActivity(view, info)
                        }
                        2 -> {
                            showToolsDialog(data)
                        }
                    }
                }
            }
            // The presenter supplies the verified info. When the button is shown and editable, it
            // resolves a private chat id and opens the private chat. When shown but not editable,
            // the expiry message appears in a dialog. With no button, or null info, nothing
            // happens.
            chatView?.extendInputLayout?.chatVerifiedView?.setClickBack {
                (presenter as? ImGroupChatPresenter)?.clickVerifiedView {
                    it?.let { verified ->
                        if (verified.showButton) {
                            if (verified.buttonEditable) {
                                (presenter as? ImGroupChatPresenter)?.jumpToPrivateChat(
                                        verified.courseId, verified.groupId
                                ) { chatId ->
                                    val bundle = Bundle()
                                    bundle.putString("chatId", chatId)
                                    bundle.putString("chatName", "专属老师")
                                    bundle.putInt("chatType", 2)
                                    TUICore.startActivity("ImPrivateChatActivity", bundle)
                                }
                            } else {
                                showVerifiedDialog(verified.privateChatExpireMsg)
                            }
                        }
                    }
                }
            }
            (presenter as? ImGroupChatPresenter)?.apply {
                // The four callbacks receive, in order, the associate list, the tools list, the
                // mute info and a group chat to jump to.
                setExtendDataCallBack({
                    setAssociateList(it)
                }, {
                    setToolsList(it)
                }, {
                    // With a non-empty relearnId, showDialog takes priority over showRelearn.
                    // Whether or not relearnId is set, the filter flags are updated, each
                    // defaulting to true when the info or field is null.
                    if (!it?.relearnId.isNullOrEmpty()) {
                        if (it?.showDialog == true) {
                            showMuteTipDialog(it.relearnId, it.courseId)
                        } else if (it?.showRelearn == true) {
                            setToolsFirst(it.relearnId, it.courseId)
                        }
                    }
                    updateMessageFilter(it?.showMuteTip ?: true, it?.showAccessTip
                    ?: true, it?.muteText)
                }, {
                    jumpGroupChatActivity(it?.groupChatId, it?.groupChatName)
                })
                // Loading starts only after the callbacks above are registered, so results have
                // somewhere to go.
                loadToolsListInfo()
                loadMuteInfo()
            }
        }

        //显示公告
        presenter?.groupInfo?.id?.let {
            // Registered only when the presenter's group id is known; onDestroy removes it by the
            // same id.
            ImRoomHelper.instance.addMarqueeNoticeUpdateListener(
                it, object :
                    ImRoomHelper.MarqueeNoticeUpdateListener {
                override fun onUpdate(data: ImNoticeTableEntity?) {
                    showMarqueeNoticeLayout(data)
                }
            })
        }
    }

    private fun setOtherInfo() {
        // A missing or non-ImGroupVerifiedInfo argument yields null, which clears both button
        // flags and passes false to canInputMessage.
        val info = arguments?.getSerializable("chatVerifiedInfo") as? ImGroupVerifiedInfo
        (presenter as? ImGroupChatPresenter)?.let {
            it.updateVerified(info?.showButton == true,
                    info?.buttonEditable == true,
                    info?.privateChatId)
            it.canInputMessage(info != null)
        }
    }

    /**
     * 显示课程结束（禁言）提示弹框
     * @param relearnId 复学id
     * @param courseId 课程id
     */
    private fun showMuteTipDialog(relearnId: String, courseId: String) {
        // A null context, meaning the fragment is detached, shows no dialog.
        synchronized(this) {
            val context = context ?: return
            ImTipDialog(context).setDialogText("温馨提示",
                    "本期课程结束啦，群内服务将\n暂停，点击去复学即可重新学习~",
                    cancelText = "取消",
                    confirmText = "去复学").setClickBack(null, {
                // Of the callbacks given here, one puts the relearn item first in the tools strip.
                // The other requests resuming info and reports the click with the course id.
                setToolsFirst(relearnId, courseId)
            }, null, {
                (presenter as? ImGroupChatPresenter)?.apply {
                    getResumingInfo(relearnId)
                }
                AppManager.getInstance().clickSensorsPush(it,
                        AppSensorsCons.IM_MUTE_TIP_DIALOG_RESUMING,
                        mutableMapOf("courseId" to courseId))
            }).show()
        }
    }

    private fun updateMessageFilter(
        showMuteTip: Boolean, showAccessTip: Boolean, muteText: String?
    ) {
        // Stores the flags before updateFilterAdapter so the refiltered list uses the new values.
        mShowMuteTip = showMuteTip
        mShowAccessTip = showAccessTip
        (presenter as? ImGroupChatPresenter)?.apply {
            updateFilterAdapter()
            setAllMutedTip(muteText)
        }
    }

    /**
     * Icon, title and text colour all follow haveFilterMessage; it is called after each filter
     * change to keep the title bar in step.
     */
    private fun updateExtraRight() {
        titleBar.setExtraRightIcon(
            if (haveFilterMessage) R.drawable.icon_filter_message_filter
            else R.drawable.icon_filter_message_nomal
        )
        titleBar.setTitle(
            if (haveFilterMessage) "退出筛选" else "消息筛选",
            ITitleBarLayout.Position.EXTRA_RIGHT
        )
        titleBar.extraRightTitle?.setTextColor(
            if (haveFilterMessage) filterColor else Color.BLACK
        )
    }


    /**
     * 跳转Filter Activity
     */
    private fun jumpFilterMessageActivity() {
        ImGroupFilterSettingActivity.jumpFilterMessageActivity(this, chatInfo?.id)
    }

    private fun jumpGroupChatActivity(groupChatId: String?, groupChatName: String?) {
        // Nothing happens unless both id and name are non-empty. After the jump, the same jumpType
        // "5" / itemType "-1" predicate that setToolsFirst uses is passed to removeFirstItem.
        if (groupChatId.isNullOrEmpty() || groupChatName.isNullOrEmpty()) return
        ImManager.instance.jumpGroupChatActivity(groupChatId = groupChatId, groupChatName = groupChatName)
        chatView?.toolsListView?.removeFirstItem {
            it?.jumpType == "5" && it?.itemType == "-1"
        }
    }

    fun showVerifiedDialog(verified: String?) {
        synchronized(this) {
            val context = context ?: return
            // A null message falls back to the fixed default text.
            ImTipDialog(context).setDialogText("温馨提示",
                    if (verified == null) "本期课程已经结束，不能再私聊了，不好意思哦" else verified,
                    confirmText = "我知道了").show()
        }
    }

    /**
     * 显示群公告
     */
    private fun showMarqueeNoticeLayout(data: ImNoticeTableEntity?) {
        // A null notice hides the marquee layout; otherwise its text is shown and tapping it
        // reopens the dialog. Afterwards the dialog pops up by itself only for a non-null notice
        // whose show equals 0, and a null notice dismisses any open dialog.
        TUIChatConfigs.getConfigs().noticeLayoutConfig.marqueeNoticeLayout?.apply {
            if (data == null) {
                alwaysShow(false)
                visibility = View.GONE
            } else {
                alwaysShow(true)
                content?.text = data.content
                setOnNoticeClickListener {
                    showMarqueeNoticeDialog(data)
                }
            }
        }

        //显示群公告弹框
        showMarqueeNoticeDialog(data, data != null && data.show == 0)
    }

    /**
     * 显示群公告弹框
     */
    private fun showMarqueeNoticeDialog(
        data: ImNoticeTableEntity?, show: Boolean = true
    ) {
        // Null data or show == false dismisses an existing dialog. Otherwise the dialog is reused
        // and given fresh data and callbacks; when context is null none is ever built and nothing
        // shows.
        if (data != null && show) {
            if (mMarqueeNoticeDialog == null) {
                mMarqueeNoticeDialog = context?.run {
                    ImMarqueeNoticeDialog(this)
                }
            }
            mMarqueeNoticeDialog?.setData(
                    data.id, data.link, data.groupId
            )?.setClickMoreBack {
                clickNoticeMore(it)
            }?.setClickKnowBack {
                clickNoticeKnow(it)
            }?.show()
        } else {
            mMarqueeNoticeDialog?.dismiss()
        }
    }

    /**
     * 跳转到Web
     */
    private fun clickNoticeMore(link: String?) {
        // The notice link is passed as web_behind_url, and ImReactionActivity is started by name
        // through TUICore.
        val bundle = Bundle()
        bundle.putString("web_behind_url", link)
        bundle.putInt("web_front_type", 1)
        bundle.putString("web_title", "群公告")
        TUICore.startActivity("ImReactionActivity", bundle)
    }

    /**
     * 公告弹框点击“知道了”
     */
    private fun clickNoticeKnow(noticeId: String?) {
        (presenter as? ImGroupChatPresenter)?.clickNoticeKnow(noticeId)
    }

    override fun onDestroy() {
        // Removes the listener added in initView, keyed by the same group id, before the base
        // teardown.
        presenter?.groupInfo?.id?.let {
            ImRoomHelper.instance.removeMarqueeNoticeUpdateListener(it)
        }
        super.onDestroy()
    }

    private fun jumpAssociateActivity(item: ImGroupAssociateInfoInfo?) {
        // The question text may carry <em> tags, which are stripped for the page title; a null
        // item gives null URL and title.
        UIManager.turnToAct(
            activity, ImReactionActivity::class.java, BundleBuilder().putString(
                "web_url", item?.questionUrl
            ).putString("web_title", item?.question?.replace("<em>", "")?.replace("</em>", ""))
                .build()
        )
    }

    private fun showToolsDialog(data: List<ImGroupToolsItemInfo>) {
        synchronized(this) {
            val context = context ?: return
            // A null context shows no dialog; tapping an item follows the same routing as a direct
            // tool tap.
            ImAllToolsDialog(context).setToolsData(data).setClickItem { view, item ->
                jumpToolsActivity(view, item)
            }.show()
        }
    }

    private fun jumpToolsActivity(view: View, item: ImGroupToolsItemInfo?) {
        // Only jumpType "5" is routed; any other value, including a null item, shows a toast. Item
        // types -1, 2, 3 and 5 have their own branches, and any other type opens a web page with
        // jumpData as its URL.
        if (item?.jumpType == "5") {
            when (item?.itemType) {
                "-1" -> {
                    (presenter as? ImGroupChatPresenter)?.apply {
                        // For the relearn item, id holds the relearnId and jumpData holds the
                        // courseId, as setToolsFirst sets them.
                        getResumingInfo(item.id)
                    }
                    AppManager.getInstance().clickSensorsPush(view,
                            AppSensorsCons.IM_MUTE_TIP_TOOLS_RESUMING,
                            mutableMapOf("courseId" to item.jumpData.orEmpty()))
                    return
                }
                "2" -> {
                    val bundle = Bundle()
                    // The group id, not a link, is sent as web_behind_url for this item type.
                    bundle.putString("web_behind_url", presenter?.groupInfo?.id)
                    bundle.putInt("web_front_type", 1)
                    bundle.putString("web_title", item?.name)
                    TUICore.startActivity("ImReactionActivity", bundle)
                    return
                }
                "3" -> {
                    UIManager.turnToAct(
                        activity,
                        ImGroupEssenceChatActivity::class.java,
                        BundleBuilder()
                            .putString("chatId", presenter?.groupInfo?.id)
                            .putString("chatName", item?.name)
                            .putInt("chatType", 2)
                            .build()
                    )
                    return
                }
                "5" -> {
                    val bundle = Bundle()
                    // The search covers this group's messages, built from the presenter's group
                    // info, with name reused as remark and title.
                    bundle.putParcelable("search_data_bean", SearchDataBean().apply {
                        groupID = presenter?.groupInfo?.id
                        isGroup = true
                        groupName = presenter?.groupInfo?.groupName
                        groupType = presenter?.groupInfo?.groupType
                        remark = presenter?.groupInfo?.groupName
                        iconPath = presenter?.groupInfo?.faceUrl
                        title = presenter?.groupInfo?.groupName
                        type = 3
                    })
                    TUICore.startActivity("SearchMoreMsgListActivity", bundle)
                    return
                }
            }
            UIManager.turnToAct(
                activity,
                ImReactionActivity::class.java,
                BundleBuilder().putString(
                    "web_url",
                    item.jumpData
                ).putString("web_title", item.name).build()
            )
            return
        } else {
            "无法解析跳转信息".showToastInCenter()
        }
    }

    /**
     * Built lazily on first use. All-mute messages and tips are judged only by their own flags,
     * never by the sender filter. Every other message goes through filterMessage. A null source
     * returns null. Example: with mShowAccessTip false, a type-260 tip is dropped while a type-262
     * tip is kept.
     */
    private val dataSourceAgent: DataSourceAgent by lazy {
        object : DataSourceAgent {
            override fun getDataSource(dataSource: MutableList<TUIMessageBean>?): MutableList<TUIMessageBean>? {
                val newData = dataSource?.filter {
                    when (it) {
                        is CustomAllMuteMessageBean -> {
                            mShowMuteTip
                        }
                        is TipsMessageBean -> {
                            when (it.tipType) {
                                259, 260, 261 -> {
                                    mShowAccessTip
                                }
                                else -> true
                            }
                        }
                        else -> {
                            filterMessage(it)
                        }
                    }
                }?.toMutableList()
                return newData
            }
        }
    }

    private fun setToolsList(data: List<ImGroupToolsItemInfo>) {
        chatView?.toolsListView?.apply {
            // The predicate passed with the new list matches the relearn item, the same one
            // setToolsFirst uses.
            setNewData(data.toMutableList()) {
                it?.jumpType == "5" && it?.itemType == "-1"
            }
        }
    }

    /**
     * 在工具栏首位加入复学项
     */
    private fun setToolsFirst(relearnId: String, courseId: String) {
        chatView?.toolsListView?.apply {
            // This item's fields match the "-1" branch of jumpToolsActivity, so tapping it
            // requests resuming info for relearnId.
            ImGroupToolsItemInfo().apply {
                id = relearnId
                name = "复学"
                jumpType = "5"
                itemType = "-1"
                jumpData = courseId
                iconRes = R.drawable.icon_tools_resuming
            }.also {
                setFirstData(it) {
                    it?.jumpType == "5" && it?.itemType == "-1"
                }
            }
        }
    }

    private fun setAssociateList(data: MutableList<ImGroupAssociateInfoInfo>?) {
        chatView?.associateInputView?.apply {
            setNewData(data)
        }
    }

    /**
     * It passes everything while no filter is active. Example with sender list [A]: a message from
     * A or from oneself passes. A message from B passes if it replies to the current user's
     * message. Otherwise it passes if its @ list holds the all-members marker or the current user
     * id, and a null @ list drops it.
     */
    fun filterMessage(item: TUIMessageBean): Boolean {
        if (!haveFilterMessage) {
            return true
        }
        if (item.isSelf || mFilterSender.contains(item.sender)) {
            return true
        } else {
            if (item is CustomReplyMessageBean) {
                // A reply returns here, so a reply from another sender that quotes someone else is
                // dropped even if it @s the current user.
                return item.oldMessage.userId == TUILogin.getUserId()
            }
            val atUser = item.v2TIMMessage.groupAtUserList
            return atUser?.filter {
                it == "__kImSDK_MesssageAtALL__" || it == TUILogin.getUserId()
            }?.isNotEmpty() ?: false
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request codes recognized by ImGroupFilterSettingActivity are handled, and a null
        // user list leaves the current filter unchanged.
        if (ImGroupFilterSettingActivity.isFilterSetting(requestCode)) {
            val filterSettingUsers =
                ImGroupFilterSettingActivity.getFilterSettingUsersInfo(data, requestCode)
            if (filterSettingUsers != null) {
                updateFilterSender(filterSettingUsers)
            }
        }
    }

    private fun updateFilterSender(sender: List<String>?) {
        // The filter turns on even for a null or empty list; then only one's own messages, replies
        // to one's messages and @ mentions pass.
        haveFilterMessage = true
        mFilterSender = sender ?: mutableListOf()
        (presenter as? ImGroupChatPresenter)?.updateFilterAdapter()
        updateExtraRight()
    }

    private fun clearFilterSender() {
        // Resets both filter fields, then refilters and restores the title bar.
        haveFilterMessage = false
        mFilterSender = mutableListOf()
        (presenter as? ImGroupChatPresenter)?.updateFilterAdapter()
        updateExtraRight()
    }

    override fun onDestroyView() {
        (presenter as? ImGroupChatPresenter)?.onDestroy()
        super.onDestroyView()
    }
}
