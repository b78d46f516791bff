/*
 * Shows image materials grouped by tag in a ViewPager with a MagicIndicator tab strip, lets the
 * user download the selected images, and can trigger AI generation. Intent extras pick the theme
 * before super.onCreate and then seed the view model with course, movie and category ids and a
 * generate flag. View-model live data drive the material count, the tag list that refills both
 * adapters, and the selection handed to the download widget. A preview fragment container overlays
 * the page, and finish() hides it instead of closing while it is visible. Back presses during a
 * download ask for confirmation first.
 */
package com.ms.app_course.ui.aiimage

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.Checkable

import com.google.android.material.appbar.AppBarLayout
import com.lanmeto.app_course.adapter.CourseMaterialImageFragmentAdapter
import com.lanmeto.router_center.base.MSBaseActivity
import com.lanmeto.router_center.service.app.AppManager
import com.lanmeto.router_center.service.app.AppSensorsCons
import com.ms.app_course.R
import com.ms.app_course.adapter.CourseMaterialImageTagIndicatorAdapter
import com.ms.app_course.databinding.CourseMaterialImageBinding
import com.ms.app_course.dialog.CourseAiLoadingDialog
import com.ms.app_course.view_model.CourseBaseMaterialImageViewModel
import com.ms.baselib.proxy.ViewClickExtension
import com.ms.baselib.utils.BarUtils
import com.ms.baselib.utils.DensityUtils
import com.ms.basewidget.dialog.DialogHelper
import com.ms.downloader.widget.pic_download.CombineDownLoadingResult
import com.synoro.permissions.PermissionsHelper
import com.synoro.toast.showToastInCenter

import java.util.Locale

import kotlin.math.abs

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 图片素材类Activity
 */
open class CourseBaseMaterialImageActivity<V : CourseMaterialImageBinding, VM : CourseBaseMaterialImageViewModel<out CourseBaseMaterialImageViewModel.UIObserver>> : MSBaseActivity<V, VM>() {

    /**
     * Holds the most recently created AI loading dialog; showAiLoading replaces it and
     * aiLoadingIsShow reads its isShow flag.
     */
    private var mAiLoadingDialog: CourseAiLoadingDialog? = null

    /** 页面适配器 */
    private var pageAdapter: CourseMaterialImageFragmentAdapter? = null

    /** Indicator适配器 */
    private var indicatorAdapter: CourseMaterialImageTagIndicatorAdapter? = null

    override fun creatLayoutId(): Int = R.layout.course_material_image

    override fun getViewModelId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // setTheme has to run before the layout is inflated, because theme attributes such as
        // course_material_image_enable_click_background are resolved from it.
        initTheme(intent?.getStringExtra(THEME))
        super.onCreate(savedInstanceState)
    }

    /**
     * 主题切换
     */
    private fun initTheme(theme: String?) {
        // Lowercasing with Locale.ROOT makes "RED" or "Red" match "red" whatever the device locale
        // is; null and unknown values fall back to the blue style.
        when (theme?.lowercase(Locale.ROOT)) {
            "red" -> setTheme(R.style.CourseMaterialImageRedStyle)
            "blue" -> setTheme(R.style.CourseMaterialImageBlueStyle)
            else -> setTheme(R.style.CourseMaterialImageBlueStyle)
        }
    }

    override fun initViewObserver() {
        getViewModel()?.getUIOB()?.showErrorDialog?.observe(this) { errorMessage ->
            errorMessage.showToastInCenter()
        }
        getViewModel()?.getUIOB()?.tipDialogEvent?.observe(this) { tipMessage ->
            tipMessage?.let { showTipDialog(it) }
        }
        // The event carries the count: for example "12" becomes "共12个素材" on both title views,
        // while null or empty hides both views.
        getViewModel()?.getUIOB()?.titleEvent?.observe(this) { title ->
            if (title.isNullOrEmpty()) {
                getDataBinding().tvCourseMaterialImageTitleTotal?.visibility = View.GONE
                getDataBinding().tvCourseMaterialImageTotal?.visibility = View.GONE
            } else {
                val titleValue = "共${title}个素材"
                getDataBinding().tvCourseMaterialImageTitleTotal?.let {
                    it.text = titleValue
                    it.visibility = View.VISIBLE
                }
                getDataBinding().tvCourseMaterialImageTotal?.let {
                    it.text = titleValue
                    it.visibility = View.VISIBLE
                }
            }
        }
        // The current item is reset to index 0 before both adapters are refilled, so the view
        // model's position matches the first tab of the new list.
        getViewModel()?.getUIOB()?.courseMaterialImageTagListEvent?.observe(this) { tags ->
            // 更新控件
            getViewModel()?.updateCurrentItem(0)
            indicatorAdapter?.setNewData(tags)
            pageAdapter?.setNewData(tags)
        }
        getViewModel()?.getUIOB()?.selectedItemEvent?.observe(this) { selectedList ->
            // 更新图片下载控件待下载列表
            if (selectedList != null) {
                // Entries without a downLoadBean are dropped, so three selections with one null
                // bean give two urls; a null list leaves the widget's urls unchanged.
                val urls = selectedList
                    .filter { it.downLoadBean != null }
                    .map { it.downLoadBean!! }
                    .toMutableList()
                getDataBinding().tvCourseMaterialImageDownload?.setUrls(urls)
            }
        }
    }

    /**
     * 显示提示弹窗
     *
     * @param tipMessage 提示文本
     */
    fun showTipDialog(tipMessage: String) {
        DialogHelper(activity, null).showKnownDialog(
            null, tipMessage, "我知道了",
            getAttrResId(
                this,
                R.attr.course_material_image_enable_click_background
            )
        ) { it?.dismiss() }
    }

    override fun initData() {

    }

    fun getActivityViewModel(): CourseBaseMaterialImageViewModel<out CourseBaseMaterialImageViewModel.UIObserver> =
        getViewModel()!!

    override fun initView() {
        // 获取Intent参数
        getIntentValue()
        // 初始化图片Material预览界面
        initMaterialImageView()
        // 初始化图片下载控件
        initDownload()
    }

    /**
     * 初始化图片下载控件
     */
    private fun initDownload() {
        getDataBinding().tvCourseMaterialImageDownload?.apply {
            setViewLoadingBackgroundResource(
                getAttrResId(
                    this.context,
                    R.attr.course_material_image_enable_click_background
                ),
                getAttrResId(
                    this.context,
                    R.attr.course_material_image_un_enable_click_background
                )
            )
            // Runs whether or not the combined download failed, and clears the selection in both
            // cases.
            setResultListener(object : CombineDownLoadingResult {
                override fun onCombineComplete(isError: Boolean) {
                    getViewModel()?.clearSelectedItem()
                }
            })
            // The click is first reported to analytics; startDownload runs only after the storage
            // permission request reports that everything was granted.
            setOnClickListener { v ->
                v?.let {
                    clickImageDownload(it)
                }
                checkPermission({
                    startDownload()
                })
            }
        }
    }

    /**
     * 下载组件是否正在下载
     */
    fun isLoading(): Boolean {
        // Compares against true, so a missing download view counts as not loading.
        return getDataBinding().tvCourseMaterialImageDownload?.isLoading() == true
    }

    private fun initMaterialImageView() {
        BarUtils.setStatusBarCustom(getDataBinding().viewCourseMaterialImageStatus)
        // 返回按钮
        val backView = getDataBinding().ivCourseMaterialImageBack
        backView.setOnClickListener {
            // 500ms内的重复点击不响应
            val currentTimeMillis = System.currentTimeMillis()
            // Debounce: with a last click at 1000 ms, a tap at 1400 ms (400 ms later) is ignored
            // and one at 1600 ms is accepted. Checkable views skip the time check.
            if (currentTimeMillis - ViewClickExtension.getLastClickTime(backView) > 500L || backView is Checkable) {
                ViewClickExtension.setLastClickTime(backView, currentTimeMillis)
                onBackPressed()
            }
        }
        // 63dp is the collapse distance over which the collapsed title fades in.
        val dip2px = DensityUtils.dip2px(this, 63.0f)
        getDataBinding().ablCourseMaterialImageTitle.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                // Alpha is |offset| / 63dp in px, capped at 1. At density 3 (189 px), an offset of
                // -94 gives about 0.50 and -250 gives 1.0; a fully expanded bar (offset 0) hides
                // the title.
                val alpha = if (verticalOffset == 0) 0.0f else {
                    val alpha = abs(verticalOffset) / (dip2px * 1.0f)
                    if (alpha >= 1.0f) 1.0f else alpha
                }
                getDataBinding().tvCourseMaterialImageTitleName.alpha = alpha
                getDataBinding().tvCourseMaterialImageTitleTotal.alpha = alpha
            }

        })
        // 初始化Indicator
        getDataBinding().midCourseMaterialImageIndicator.apply {
            // With adjust mode off, tabs keep their own widths and can scroll instead of sharing
            // the width evenly.
            val commonNavigator = CommonNavigator(this@CourseBaseMaterialImageActivity)
            // 每个页签展示类型
            commonNavigator.isAdjustMode = false
            // 页签指示控件
            indicatorAdapter = CourseMaterialImageTagIndicatorAdapter(
                getViewModel()?.getUIOB()?.courseMaterialImageTagListEvent?.value ?: mutableListOf()
            ) { position ->
                // 点击切换页面
                getDataBinding().vpCourseMaterialImagePage.setCurrentItem(position, true)
                // A tab tap smooth-scrolls the pager and records the new position in the view
                // model.
                getViewModel()?.updateCurrentItem(position)
            }
            commonNavigator.adapter = indicatorAdapter
            this.navigator = commonNavigator
        }
        // 初始化适配器
        getDataBinding().vpCourseMaterialImagePage.apply {
            // Starts with whatever tag list the live data already holds, or an empty list; later
            // tag events refill it through setNewData.
            pageAdapter =
                CourseMaterialImageFragmentAdapter(
                    supportFragmentManager,
                    getViewModel()?.getUIOB()?.courseMaterialImageTagListEvent?.value
                        ?: mutableListOf()
                )
            this.adapter = pageAdapter
        }
        // 绑定ViewPager与Indicator
        ViewPagerHelper.bind(
            getDataBinding().midCourseMaterialImageIndicator,
            getDataBinding().vpCourseMaterialImagePage
        )
        // AI生成按钮
        getDataBinding().tvCourseMaterialImageGenerate.apply {
            // The AI button shows only when the generate flag from the GENERATE extra is true,
            // which is why initView calls getIntentValue before this method.
            val isVisible = getViewModel()?.getGenerate() == true
            visibility = if (isVisible) View.VISIBLE else View.GONE
            setOnClickListener {
                // 500ms内的重复点击不响应
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - ViewClickExtension.getLastClickTime(this) > 500L || this is Checkable) {
                    ViewClickExtension.setLastClickTime(this, currentTimeMillis)
                    getViewModel()?.clickAiGenerate()
                }
            }
        }
    }


    /**
     * Open so subclasses can read more extras. Missing ids default to "-1" and a missing generate
     * flag to false.
     */
    open fun getIntentValue() {
        intent?.getStringExtra(TITLE)?.let {
            // 标题
            getDataBinding().tvCourseMaterialImageTitleName.text = it
            getDataBinding().tvCourseMaterialImageName.text = it
        }
        getViewModel()?.setCourseID(intent?.getStringExtra(COURSE_ID) ?: "-1")
        getViewModel()?.setMovieId(intent?.getStringExtra(MOVIE_ID) ?: "-1")
        getViewModel()?.setGenerate(intent?.getBooleanExtra(GENERATE, false) ?: false)
        getViewModel()?.setCurrentCategoryId(intent?.getStringExtra(MODEL_ID) ?: "-1")
    }

    private fun clickImageDownload(view: View) {
        // Values the view model does not supply become empty strings through orEmpty, so every key
        // in the map is still sent.
        AppManager.getInstance().clickSensorsPush(view, AppSensorsCons.IMAGE_DOWNLOAD_CLICK, mapOf(
            "bookId" to getViewModel()?.getCourseID(),
            "movieId" to getViewModel()?.getMovieId(),
            "generate" to getViewModel()?.getGenerate()?.toString(),
            "categoryId" to getViewModel()?.getCurrentCategoryId(),
        ).mapValues { it.value.orEmpty() })
    }

    /**
     * 跳转图片预览
     */
    fun jumpImagePreview(categoryId: String, position: Int = 0) {
        // The container is shown and status-bar light mode is turned off;
        // updateImagePreviewVisibility(false) reverses both.
        updateImagePreviewVisibility(true)
        CourseMaterialImagePreviewFragment.openImagePreview(
            this,
            getDataBinding().fcvCourseMaterialImagePreview.id,
            categoryId, position
        )
    }

    /**
     * 检测权限
     */
    private fun checkPermission(back: (() -> Unit)? = null) {
        // Both storage permissions are requested together, and the callback runs only when all of
        // them are granted.
        PermissionsHelper.requestPermission(this, { isAllGranted, _, _ ->
            if (isAllGranted) {
                back?.invoke()
            } else {
                showToast("您需打开存储权限,才能下载文件")
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    override fun finish() {
        // While the preview is visible, finish only hides it, so the first back or finish closes
        // the preview and a later one closes the activity.
        if (getDataBinding().fcvCourseMaterialImagePreview.visibility == View.VISIBLE) {
            updateImagePreviewVisibility(false)
        } else {
            super.finish()
        }
    }

    private fun updateImagePreviewVisibility(isShow: Boolean) {
        if (isShow) {
            getDataBinding().fcvCourseMaterialImagePreview.visibility = View.VISIBLE
            BarUtils.setStatusBarLightMode(this, false)
        } else {
            getDataBinding().fcvCourseMaterialImagePreview.visibility = View.GONE
            BarUtils.setStatusBarLightMode(this, true)
        }

    }

    override fun onBackPressed() {
        // 检查是否在下载
        if (getDataBinding().tvCourseMaterialImageDownload.isLoading()) {
            // Confirming calls finish, which still only hides the preview if one is open.
            DialogHelper(getActivity(), null).showConfirmDialogCommon(
                "退出",
                "退出页面后停止下载,是否退出?",
                "确认退出",
                "继续等待"
            ) {
                finish()
            }
        } else {
            finish()
        }
    }

    /**
     * ai载入动画
     */
    fun showAiLoading(
        back: (() -> Any)? = null
    ) {
        // Checking and creating inside one synchronized block allows just one new dialog while one
        // is showing; the callback runs only when a dialog was actually opened here.
        synchronized(this) {
            if (!aiLoadingIsShow()) {
                mAiLoadingDialog = CourseAiLoadingDialog(this)
                mAiLoadingDialog?.show()
                back?.invoke()
            }
        }
    }

    fun hideAiLoading() {
        // The reference is kept after dismissing, so aiLoadingIsShow then depends on the dialog's
        // own isShow value.
        mAiLoadingDialog?.dismiss()
    }

    fun aiLoadingIsShow(): Boolean {
        return mAiLoadingDialog?.isShow ?: false
    }

    /**
     * Intent extra keys read in onCreate and getIntentValue.
     */
    companion object {

        /** 标题名 */
        const val TITLE: String = "activity_title"
        /** 主题 */
        const val THEME: String = "activity_theme"
        /** 图册模型类型ID */
        const val MODEL_ID: String = "activity_model_id"
        /** 课程ID */
        const val COURSE_ID: String = "activity_course_id"
        /** 电影ID */
        const val MOVIE_ID: String = "activity_movie_id"
        /** 生成 */
        const val GENERATE: String = "activity_generate"

    }

}
