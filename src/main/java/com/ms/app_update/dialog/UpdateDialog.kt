/*
 * Builds a non-cancelable update prompt with three panels: an update offer, a download progress
 * view and an install view. Each panel is a ConstraintLayout Group whose visibility the
 * mDialogState setter switches. The constructor inflates the layout and binds the views once, so
 * the fluent setters called afterwards push their values straight into the bound views. Pressing
 * commit either opens Google Play or starts a DownloadWorker, whose callbacks move the state to
 * download, back to update on failure, or to install on success. When the force flag is set,
 * dismiss is refused with a toast and the state setter hides each panel's cancel control.
 */
package com.ms.app_update.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Checkable
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.IntDef
import androidx.constraintlayout.widget.Group
import androidx.core.widget.ContentLoadingProgressBar
import com.lanmeto.router_center.net.configs.AppConfigs
import com.ms.app_update.R
import com.ms.app_update.cons.UpdateConfig
import com.ms.app_update.download.DownloadWorker
import com.ms.app_update.expand.emptyBackgroundResource
import com.ms.app_update.expand.emptyText
import com.ms.app_update.expand.getLastClickTime
import com.ms.app_update.expand.setLastClickTime
import com.ms.app_update.utils.AppHelper
import com.ms.baselib.proxy.shapeBackground
import com.synoro.toast.FtToastExtension
import java.io.File
import java.util.UUID

/**
 * desciption : 更新Dialog
 */
@Suppress("unused")
class UpdateDialog(context: Context) : Dialog(context, R.style.UpdateAlertDialogStyle) {

    /**
     * Shown in mTitleView as soon as it is assigned; besides the constructor's default, it is only
     * ever set by the mVersionsName setter.
     */
    private var mTitle: String? = null
        set(value) {
            field = value
            mTitleView?.text = field
        }
    private var mTitleView: TextView? = null
    private var mGroupUpdate: Group? = null
    /**
     * Assigning the version also rebuilds the title, so "1.2.0" becomes "发现新版本 V1.2.0" and the
     * mTitle setter displays it; the same value forms part of the APK file name in downloadApk.
     */
    private var mVersionsName: String? = null
        set(value) {
            field = value
            // Title
            mTitle = "发现新版本${" V"}$field"
        }
    private var mUpdateUrl: String? = null
    private var mWebUrl: String? = null
    /**
     * Like the other text fields, this only reaches the screen through its bound view, which the
     * constructor binds, so builder calls made after construction show at once.
     */
    private var mBody: String? = null
        set(value) {
            field = value
            mBodyView?.text = field
        }
    private var mBodyView: TextView? = null
    private var mCommitText: String? = null
        set(value) {
            field = value
            mCommitView?.text = field
        }
    private var mCommitView: TextView? = null
    /**
     * Read by preworkInitUpdate during construction, while it is still null, which is why
     * setCommitBackground also applies the resource to the view directly.
     */
    private var mCommitBackground: Int? = null
    private var mCommitBackgroundGradient: ((GradientDrawable) -> GradientDrawable)? = null
    private var mCancelText: String? = null
        set(value) {
            field = value
            mCancelUpdate?.text = field
        }
    private var mCancelUpdate: TextView? = null
    private var mDialogBackground: Int? = null
    private var mDialogBackgroundGradient: ((GradientDrawable) -> GradientDrawable)? = null

    /**
     * Returned by DownloadWorker.startDownload and handed to stopDownload by the download panel's
     * cancel button; it stays null until a download is started.
     */
    private var mDownloadWorkerId: UUID? = null
    private var mCancelInstall: View? = null
    private var mGroupInstall: Group? = null
    private var mCancelDownload: View? = null
    private var mGroupDownload: Group? = null

    @DialogState
    private var mDialogState: Int = DialogState.STATE_UPDATE
        set(value) {

            // Panels switch only when the state actually changes, and the new value is stored
            // after the when, so the comparison sees the old one. The visibility changes are
            // posted to the target group's queue, so they run on that view's thread even when a
            // download callback sets the state; if that group is missing from the layout, nothing
            // is posted but the state is still stored.
            if (field != value) {
                when (value) {
                    DialogState.STATE_UPDATE -> {
                        // UI 处理
                        mGroupUpdate?.post {
                            mGroupUpdate?.visibility = VISIBLE
                            // With the force flag on, no cancel control is shown, so the user can
                            // only go forward.
                            mCancelUpdate?.visibility = if (mForceState) GONE else VISIBLE

                            mGroupDownload?.visibility = GONE
                            mCancelDownload?.visibility = GONE

                            mGroupInstall?.visibility = GONE
                            mCancelInstall?.visibility = GONE
                        }
                    }
                    DialogState.STATE_DOWNLOAD -> {
                        // UI 处理
                        mGroupDownload?.post {
                            mGroupUpdate?.visibility = GONE
                            mCancelUpdate?.visibility = GONE

                            mGroupDownload?.visibility = VISIBLE
                            mCancelDownload?.visibility = if (mForceState) GONE else VISIBLE

                            mGroupInstall?.visibility = GONE
                            mCancelInstall?.visibility = GONE
                        }
                    }
                    DialogState.STATE_INSTALL -> {
                        // UI 处理
                        mGroupInstall?.post {
                            mGroupUpdate?.visibility = GONE
                            mCancelUpdate?.visibility = GONE

                            mGroupDownload?.visibility = GONE
                            mCancelDownload?.visibility = GONE

                            mGroupInstall?.visibility = VISIBLE
                            mCancelInstall?.visibility = if (mForceState) GONE else VISIBLE
                        }
                    }
                    else -> {
                    }
                }
            }
            field = value
        }
    /**
     * This setter only toggles the update panel's cancel button; the download and install cancel
     * buttons pick up the flag the next time the state changes.
     */
    private var mForceState: Boolean = false
        set(value) {
            field = value
            mCancelUpdate?.visibility = if (field) GONE else VISIBLE
        }


    init {
        // The layout must be set before initView, because every findViewById there depends on it;
        // back presses and outside touches are disabled so only the buttons can close the dialog.
        setContentView(R.layout.dialog_update)
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        initView()
    }

    private fun initView() {

        // findViewBackground
        findViewById<View>(R.id.v_update_dialog_bg)?.also { view ->
            view.emptyBackgroundResource(
                mDialogBackground,
                R.drawable.shape_base_solid
            )
            // The optional gradient transform is applied over the base resource; during
            // construction it is still null, so updateDialogBackground applies later changes
            // itself.
            mDialogBackgroundGradient?.also { function -> view.shapeBackground(function) }
        }

        /**
         * 预加载视图初始化
         */
        // Update预加载视图初始化
        preworkInitUpdate()

        // Download预加载视图初始化
        preworkInitDownload()

        // Install预加载视图初始化
        preworkInitInstall()
    }

    /**
     * 预加载视图-初始化Install
     */
    private fun preworkInitInstall() {

        findViewById<View>(R.id.tv_install_dialog_cancel)?.also { view ->

            view.setOnClickListener {
                // 防连点
                val nowTime = System.currentTimeMillis()
                val cacheTime = it.getLastClickTime()
                // Debounce: a click goes through only if more than 500 ms have passed since the
                // last accepted click on this view, or if the view is Checkable. With clicks at
                // 1000 ms and 1300 ms, the second is dropped, and since it is not recorded, the
                // window still runs from 1000 ms.
                val shouldDo = nowTime - cacheTime > 500L || it is Checkable
                if (shouldDo) {
                    it.setLastClickTime(nowTime)
                } else return@setOnClickListener

                // Do
                dismiss()

            }

            mCancelInstall = view
        }

        // Commit
        findViewById<View>(R.id.tv_install_dialog_commit)?.also { view ->
            view.setOnClickListener {

                // 防连点
                val nowTime = System.currentTimeMillis()
                val cacheTime = view.getLastClickTime()
                val shouldDo = nowTime - cacheTime > 500L || view is Checkable
                if (shouldDo) {
                    view.setLastClickTime(nowTime)
                } else return@setOnClickListener

                // Do
                if (apkFile != null) {
                    AppHelper.installApk(context, apkFile!!)
                } else {
                    // 回滚状态
                    mDialogState = DialogState.STATE_UPDATE
                    FtToastExtension.showToastInBottom("未找到Apk")
                }

            }
        }

        // Group
        findViewById<Group>(R.id.group_layout_install)?.also { group ->

            // 初始化最开始隐藏
            group.visibility = GONE

            mGroupInstall = group
        }
    }

    /**
     * 预加载视图-初始化Download
     */
    private var clpbProgress: ContentLoadingProgressBar? = null
    private fun preworkInitDownload() {
        // Progress
        findViewById<ContentLoadingProgressBar>(R.id.clpb_download_dialog_progress)?.also { clpb ->

            // 初始化进度
            clpb.progress = 0
            clpbProgress = clpb
        }

        // Cancel
        findViewById<View>(R.id.iv_download_dialog_cancel)?.also { view ->

            view.setOnClickListener {


                // 防连点
                val nowTime = System.currentTimeMillis()
                val cacheTime = it.getLastClickTime()
                val shouldDo = nowTime - cacheTime > 500L || it is Checkable
                if (shouldDo) {
                    it.setLastClickTime(nowTime)
                } else return@setOnClickListener

                // Do
                DownloadWorker.stopDownload(
                    view.context,
                    mDownloadWorkerId
                )

                dismiss()
            }

            mCancelDownload = view
        }

        // Group
        findViewById<Group>(R.id.group_layout_download)?.also { group ->

            // 初始化最开始隐藏
            group.visibility = GONE

            mGroupDownload = group
        }
    }

    /**
     * 预加载视图-初始化Update
     */
    private fun preworkInitUpdate() {
        // Title
        findViewById<TextView>(R.id.tv_update_dialog_title)?.also { textView ->

            // 初始化文案
            textView.emptyText(mTitle, "版本更新")

            mTitleView = textView
        }

        // Body
        findViewById<TextView>(R.id.tv_update_dialog_body)?.also { textView ->

            // 初始化文案
            textView.emptyText(mBody, "有新版本！")

            // A scrolling movement method lets long release notes scroll inside the body view.
            textView.movementMethod = ScrollingMovementMethod.getInstance()
            mBodyView = textView
        }

        // Commit
        findViewById<TextView>(R.id.tv_update_dialog_commit)?.also { textView ->

            // 初始化文案
            textView.emptyText(mCommitText, "立即升级")
            // 初始化背景
            textView.emptyBackgroundResource(mCommitBackground, R.drawable.shape_base_stroke)
            textView.setOnClickListener {
                // 防连点
                val nowTime = System.currentTimeMillis()
                val cacheTime = it.getLastClickTime()
                val shouldDo = nowTime - cacheTime > 500L || it is Checkable
                if (shouldDo) {
                    it.setLastClickTime(nowTime)
                } else return@setOnClickListener

                // DoSomething
                if (AppConfigs.isZDD()) {
                    jumpToGooglePlay()
                } else {
                    downloadApk(textView)
                }
            }
            mCommitBackgroundGradient?.also { function -> textView.shapeBackground(function) }

            mCommitView = textView
        }

        // Cancel
        findViewById<TextView>(R.id.tv_update_dialog_cancel)?.also { textView ->

            // 初始化文案
            textView.emptyText(mCancelText, "暂不更新")

            textView.setOnClickListener {

                // 防连点
                val nowTime = System.currentTimeMillis()
                val cacheTime = it.getLastClickTime()
                val shouldDo = nowTime - cacheTime > 500L || it is Checkable
                if (shouldDo) {
                    it.setLastClickTime(nowTime)
                } else return@setOnClickListener
                // DoSomething
                dismiss()
            }

            mCancelUpdate = textView
        }

        // Group
        findViewById<Group>(R.id.group_layout_update)?.also { group ->

            // 初始化最开始显示
            group.visibility = VISIBLE

            mGroupUpdate = group
        }
    }

    /**
     * 下载APK
     */
    private fun downloadApk(textView: TextView) {
        // With a null or empty URL, the toast is shown and dismiss is delayed by 500 ms on the
        // commit view; the delayed dismiss still obeys the force flag.
        if (TextUtils.isEmpty(mUpdateUrl)) {
            FtToastExtension.showToastInBottom("下载地址不存在")
            textView.postDelayed({ dismiss() }, 500)
        } else {
            FtToastExtension.showToastInBottom("立即升级")
            // Dialog 状态
            mDialogState = DialogState.STATE_DOWNLOAD

            // Download
            mDownloadWorkerId = DownloadWorker.startDownload(
                context,
                mUpdateUrl!!,
                context.cacheDir.path,
                "${UpdateConfig.getInstance().name ?: "安装包"}-v${mVersionsName}.apk",
                mVersionsName,
                { _ ->
                    FtToastExtension.showToastInCenter("下载失败")
                    // On failure the dialog returns to the update panel, so the commit button can
                    // start a new download.
                    mDialogState = DialogState.STATE_UPDATE

                    jumpWebDownload()
                },
                { _, _, progress ->

                    clpbProgress?.post {
                        // The reported fraction is scaled to a percent and truncated, so 0.456
                        // becomes 45.
                        clpbProgress?.progress = (progress * 100).toInt()
                    }
                },
                {
                    // 回调File
                    apkFile = it

                    // Dialog 状态
                    mDialogState = DialogState.STATE_INSTALL

                    FtToastExtension.showToastInCenter("下载成功，跳转到安装页面")
                }
            )
        }
    }

    /**
     * 跳转第三方应用商店
     */
    private fun jumpToGooglePlay() {
        AppHelper.openInGooglePlay(context)
    }

    private fun jumpWebDownload() {
    }


    /**
     * 设置版本名称
     */
    fun setVersionName(versionsName: String): UpdateDialog {
        // Each builder method stores its value and returns this for chaining; where a field setter
        // exists, the bound view is refreshed at the same time.
        this.mVersionsName = versionsName
        return this
    }

    /**
     * 设置更新内容
     */
    fun setBody(body: String): UpdateDialog {
        this.mBody = body
        return this
    }

    /**
     * 设置更新地址
     */
    fun setUpdateUrl(updateUrl: String): UpdateDialog {
        this.mUpdateUrl = updateUrl
        return this
    }

    /**
     * 设置WebPage
     */
    fun setWebUrl(webUrl: String?): UpdateDialog {
        this.mWebUrl = webUrl
        return this
    }

    /**
     * 设置更新文案
     */
    fun setCommitText(commitText: String): UpdateDialog {
        this.mCommitText = commitText
        return this
    }

    /**
     * 设置其他选择
     */
    fun setCancelText(cancelText: String): UpdateDialog {
        this.mCancelText = cancelText
        return this
    }

    /**
     * 设置更新背景样式
     */
    fun setCommitBackground(@DrawableRes commitBackground: Int): UpdateDialog {
        this.mCommitBackground = commitBackground
        // The view is already bound after construction, so the resource is applied here; the
        // stored value only matters to the constructor-time background call.
        mCommitView?.setBackgroundResource(commitBackground)
        return this
    }

    /**
     * 更新更新背景样式
     */
    fun updateCommitBackground(commitBackgroundGradient: (GradientDrawable) -> GradientDrawable): UpdateDialog {
        this.mCommitBackgroundGradient = commitBackgroundGradient
        mCommitView?.shapeBackground(commitBackgroundGradient)
        return this
    }

    /**
     * 设置Dialog背景样式
     */
    fun setDialogBackground(@DrawableRes dialogBackground: Int): UpdateDialog {
        this.mDialogBackground = dialogBackground
        findViewById<View>(R.id.v_update_dialog_bg)?.setBackgroundResource(dialogBackground)
        return this
    }

    /**
     * 更新Dialog背景样式
     */
    fun updateDialogBackground(dialogBackgroundGradient: (GradientDrawable) -> GradientDrawable): UpdateDialog {
        this.mDialogBackgroundGradient = dialogBackgroundGradient
        // Applied straight to the background view for the same reason as the commit background;
        // the stored transform is read only during construction.
        findViewById<View>(R.id.v_update_dialog_bg)?.shapeBackground(dialogBackgroundGradient)
        return this
    }

    /**
     * 设置是否强制更新
     */
    fun setForceState(forceState: Boolean): UpdateDialog {
        // The download and install cancel buttons are not changed here, so a dialog already in
        // those states keeps its current cancel visibility until the state changes.
        this.mForceState = forceState
        return this
    }


    /**
     * 拦截强制更新
     */
    override fun dismiss() {
        // Every close path goes through here: the cancel buttons, the delayed dismiss for an empty
        // URL, and the download cancel.
        if (mForceState) {
            FtToastExtension.showToastInCenter("该版本升级为强制更新，无法跳过")
        } else dismissUpdate()
    }

    private fun dismissUpdate() {
        // The callback runs only when a dismiss is allowed, and before the window is actually
        // closed.
        mDismissBack?.invoke()
        super.dismiss()
    }

    private var mDismissBack: (() -> Unit)? = null
    fun setDismissBack(back: () -> Unit): UpdateDialog {
        this.mDismissBack = back
        return this
    }

    /**
     * Dialog State
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(DialogState.STATE_UPDATE, DialogState.STATE_DOWNLOAD, DialogState.STATE_INSTALL)
    annotation class DialogState {

        /**
         * Values checked by lint through the IntDef on mDialogState; with SOURCE retention, the
         * annotation is dropped after compilation.
         */
        companion object {
            const val STATE_UPDATE = 0
            const val STATE_DOWNLOAD = 1
            const val STATE_INSTALL = 2
        }
    }

    /**
     * Any non-null assignment calls AppHelper.installApk at once, before the field is stored;
     * assigning null only clears it.
     */
    private var apkFile: File? = null
        set(value) {

            value?.also {
                // 安装apk
                AppHelper.installApk(context, it)
            }

            field = value
        }

    override fun show() {
        // 重置
        mDialogState = DialogState.STATE_UPDATE
        super.show()
    }
}
