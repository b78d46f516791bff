/*
 * Shows a group notice in a height-capped web view with close, "know" and "more" actions, and
 * reports the notice as shown to ImRoomHelper whenever the dialog closes. The constructor wires
 * the views before any data exists, so the page loads only after setData supplies the link and
 * group id. Callers chain setData and the two callback setters on the returned instance.
 */
package com.ms.app_im.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.Checkable
import com.ms.app_im.R
import com.ms.app_im.helper.ImCacheConfig
import com.ms.app_im.room.ImRoomHelper
import com.ms.app_im.widget.ImMarqueeNoticeWebView
import com.tencent.qcloud.tuicore.util.ScreenUtil
import com.ms.baselib.proxy.ViewClickExtension

/**
 * 公告弹窗
 */
class ImMarqueeNoticeDialog(context: Context) :
    Dialog(context, R.style.ImAlertDialogStyle) {

    /**
     * Every exit path (close icon, know, more, or a direct dismiss call) goes through here, so the
     * group is reported on each close; nothing is reported while mGroupId is null.
     */
    override fun dismiss() {
        mGroupId?.let { ImRoomHelper.getInstance().showMarkerMarqueeNoticeInfo(it) }
        super.dismiss()
    }
    private var mWebView: ImMarqueeNoticeWebView? = null
    private var mNoticeId: String? = null
    private var mLink: String? = null
    private var mGroupId: String? = null
    private var moreBack: ((String?) -> Unit)? = null
    private var knowBack: ((String?) -> Unit)? = null

    /**
     * initView runs here, while mLink and mGroupId are still null, so no page loads yet.
     */
    init {
        setContentView(R.layout.dialog_im_marquee_notice)
        setCanceledOnTouchOutside(false)
        initView()
    }

    /**
     * 防重复点击：距上次点击超过 time 毫秒（或控件为 Checkable）才响应
     */
    private inline fun <T : View> T.setOnClickWithFilter(time: Long = 500L, crossinline block: (T) -> Unit) {
        setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // Per-view throttle: taps at 1000 ms and 1300 ms differ by 300, which is not above
            // 500, so the second tap is dropped; Checkable views are never throttled.
            if (currentTimeMillis - ViewClickExtension.getLastClickTime(this) > time || this is Checkable) {
                ViewClickExtension.setLastClickTime(this, currentTimeMillis)
                block(this)
            }
        }
    }

    private fun initView() {
        findViewById<View>(R.id.iv_dialog_im_marquee_notice_close)?.setOnClickWithFilter {
            dismiss()
        }
        findViewById<ImMarqueeNoticeWebView>(R.id.wv_dialog_im_marquee_notice_web)?.let {
            it.setMaxHeight(ScreenUtil.dip2px(450f))
            if (!mLink.isNullOrEmpty() && !mGroupId.isNullOrEmpty()) {
                webLoading()
            }
            mWebView = it
        }
        findViewById<View>(R.id.tv_dialog_im_marquee_notice_know)?.setOnClickWithFilter {
            // Each callback runs before dismiss, so the caller acts before the group is reported.
            knowBack?.invoke(mNoticeId)
            dismiss()
        }
        findViewById<View>(R.id.tv_dialog_im_marquee_notice_more)?.setOnClickWithFilter {
            moreBack?.invoke(mGroupId)
            dismiss()
        }
    }

    private fun webLoading() {
        // Posting defers the load to the view's message queue, and mLink is read when the post
        // runs rather than when it is queued.
        mWebView?.post {
            mWebView?.loadUrl("${ImCacheConfig.getInstance().userImNoticeDetail}${mLink}${"&hideNavigation=true"}")
        }
    }

    fun setData(
        noticeId: String?, link: String?, groupId: String?
    ): ImMarqueeNoticeDialog {
        mNoticeId = noticeId
        mLink = link
        mGroupId = groupId
        // If the web view was not found, the data is stored but nothing loads.
        mWebView?.let {
            webLoading()
        }
        return this
    }

    fun setClickMoreBack(more: (String?) -> Unit): ImMarqueeNoticeDialog {
        moreBack = more
        return this
    }

    fun setClickKnowBack(know: (String?) -> Unit): ImMarqueeNoticeDialog {
        knowBack = know
        return this
    }
}
