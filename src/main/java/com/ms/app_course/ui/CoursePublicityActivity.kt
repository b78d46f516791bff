/*
 * Shows a course's publicity materials as a horizontal strip of types above a paged material list
 * inside a pull-to-refresh layout. initData passes the course id from the intent to the view model
 * and requests the types. Observers then feed the type adapter and the list adapter from
 * view-model events. Refresh and load-more gestures go back to the view model, and its listEvent
 * decides whether a page is appended or replaces the list. Sharing runs in this order: storage
 * permission, loading indicator, clipboard copy, file download, then a dialog whose confirm
 * reports the forward.
 */
package com.ms.app_course.ui

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.kb.common.manager.UIManager
import com.kb.common.utils.BundleBuilder
import com.lanmeto.router_center.base.MSBaseActivity
import com.ms.app_course.R
import com.ms.app_course.adapter.CoursePublicityListAdapter
import com.ms.app_course.adapter.CoursePublicityTypeAdapter
import com.ms.app_course.databinding.CoursePublicityBinding
import com.ms.app_course.dialog.DownloadPublicityDialog
import com.ms.app_course.entry.CoursePublicityItemBean
import com.ms.app_course.view_model.CoursePublicityViewModel
import com.ms.downloader.util.DownloadPublicityHelper
import com.synoro.permissions.PermissionsHelper
import com.synoro.toast.showToastInBottom
import com.synoro.toast.showToastInCenter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class CoursePublicityActivity : MSBaseActivity<CoursePublicityBinding, CoursePublicityViewModel>(),
    OnRefreshListener, OnLoadMoreListener {

    companion object {
        /**
         * Intent extra key for the course id; if a caller omits it, courseId is set to null.
         */
        const val COURSE_ID = "course_publicity_course_id"
    }

    /**
     * Null until initView creates them; observers reach them through safe calls, so an event that
     * arrives while an adapter is null changes nothing.
     */
    private var mListAdapter: CoursePublicityListAdapter? = null
    private var mTypeAdapter: CoursePublicityTypeAdapter? = null

    override fun creatLayoutId(): Int {
        return R.layout.course_publicity
    }

    /**
     * courseId is assigned before getCoursePublicityType is called, so the view model already
     * holds it when that request starts.
     */
    override fun initData() {
        viewModel?.getUIOB()?.apply {
            courseId = intent?.getStringExtra(COURSE_ID)
        }
        viewModel?.apply {
            getCoursePublicityType()
        }
    }

    override fun initViewObserver() {
        // 显示错误提示
        viewModel?.getUIOB()?.showErrorDialog?.observe(this) {
            it.showToastInCenter()
        }

        // 选中类型item
        viewModel?.getUIOB()?.typeClickEvent?.observe(this) { pair ->
            pair?.first?.let {
                // Each non-null position in the pair is rebound, so one event can redraw two type
                // items; for example (0, 3) rebinds items 0 and 3.
                mTypeAdapter?.notifyItemChanged(it)
            }
            pair?.second?.let {
                mTypeAdapter?.notifyItemChanged(it)
            }
        }

        // 设置类型item
        viewModel?.getUIOB()?.typesEvent?.observe(this) {
            // A null list is replaced by an empty one, which clears the type strip.
            mTypeAdapter?.setNewData(it ?: mutableListOf())
        }

        // 设置列表
        viewModel?.getUIOB()?.listEvent?.observe(this) { pair ->
            val list = pair?.second
            // 一页20条,满页时认为还有下一页
            val haveNext = (list?.size ?: 0) == 20
            // Runs before the data is applied and also ends any refresh; 20 items keep load-more
            // enabled, while 7 items or a null list switch the footer to no more data.
            finishLoadMore(haveNext)
            pair?.apply {
                // first true means a further page that is appended; false means a fresh page that
                // replaces the current items.
                if (first) {
                    mListAdapter?.addData(list ?: mutableListOf())
                } else {
                    mListAdapter?.setNewData(list ?: mutableListOf())
                }
            }
        }
    }

    override fun initView() {
        dataBinding?.tbCoursePublicityTitle?.apply {
            setLeftCallBack {
                finish()
            }
            setTitleMiddle("宣传素材")
        }

        // 初始化类型列表
        dataBinding?.rvCoursePublicityType?.apply typeList@{
            layoutManager = LinearLayoutManager(this@CoursePublicityActivity, LinearLayoutManager.HORIZONTAL, false)
            mTypeAdapter = CoursePublicityTypeAdapter().apply {
                setOnItemClickListener { _, _, position ->
                    viewModel?.apply {
                        // The tapped item is marked selected in place before the view model
                        // receives it with its position; redrawing is left to the typeClickEvent
                        // observer.
                        clickCoursePublicityType(position, mTypeAdapter?.getItem(position)?.apply { isSelected = true })
                    }
                }
                bindToRecyclerView(this@typeList)
            }
        }

        // 初始化资料列表
        dataBinding?.srlCoursePublicityList?.apply {
            // The activity is the listener itself, so pull and load gestures reach onRefresh and
            // onLoadMore below.
            setOnRefreshListener(this@CoursePublicityActivity)
            setOnLoadMoreListener(this@CoursePublicityActivity)
        }
        dataBinding?.rvCoursePublicityList?.apply materialList@{
            layoutManager = LinearLayoutManager(this@CoursePublicityActivity)
            mListAdapter = CoursePublicityListAdapter(arrayListOf()).apply {
                setOnItemChildClickListener { _, view, position ->
                    val coursePublicityItemBean = mListAdapter?.getItem(position)
                    // The position may not resolve to an item; the user gets a toast and none of
                    // the buttons act.
                    if (coursePublicityItemBean == null) {
                        "未找到内容".showToastInBottom()
                        return@setOnItemChildClickListener
                    }

                    when (view.id) {

                        // 点击分享
                        R.id.tv_material_share -> {
                            // Both storage permissions are requested; clickShare runs only when
                            // the result is true, and null item fields are passed to it as empty
                            // values.
                            PermissionsHelper.requestPermission(this@CoursePublicityActivity, { result, _, _ ->
                                if (result) {
                                    clickShare(
                                        view,
                                        coursePublicityItemBean.imgUrl.orEmpty(),
                                        coursePublicityItemBean.id,
                                        coursePublicityItemBean.content.orEmpty(),
                                        coursePublicityItemBean.path.orEmpty()
                                    )
                                } else {
                                    showToast("您需打开存储权限,才能下载文件")
                                }
                            }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

                        }

                        // 点击图片
                        R.id.iv_material_one_image -> {
                            jumpImageActivity(coursePublicityItemBean)
                        }

                        // 点击视频
                        R.id.iv_material_video -> {
                            jumpVideoActivity(coursePublicityItemBean)
                        }
                    }
                }
                // Clicks inside the multi-image grid pass the child index, so the image viewer
                // opens at the tapped image.
                setOnClickManyImageListener { position, childPosition ->
                    jumpImageActivity(mListAdapter?.getItem(position), childPosition)
                }
                bindToRecyclerView(this@materialList)
                // The empty layout is shown while the list adapter holds no items.
                setEmptyView(com.lanmeto.res.R.layout.view_empty, this@materialList)
            }
        }
    }

    private fun jumpVideoActivity(coursePublicityItemBean: CoursePublicityItemBean) {
        // A playable item has exactly two entries in imgUrl: the first is the cover and the last
        // is the video, each prefixed with path. For example, path "p/" with ["a.jpg", "b.mp4"]
        // gives "p/a.jpg" and "p/b.mp4". Any other size, or a null list, shows a toast instead.
        val isVideo = coursePublicityItemBean.imgUrl?.size == 2
        if (isVideo) {
            UIManager.turnToAct(
                this,
                MaterialVideoActivity::class.java,
                BundleBuilder()
                    .putString("material_cover_url", coursePublicityItemBean.path + coursePublicityItemBean.imgUrl?.firstOrNull())
                    .putString("material_video_url", coursePublicityItemBean.path + coursePublicityItemBean.imgUrl?.lastOrNull())
                    .build()
            )
        } else {
            "该视频无法播放".showToastInBottom()
        }
    }

    private fun jumpImageActivity(coursePublicityItemBean: CoursePublicityItemBean?, childPosition: Int = -1) {
        // A null or empty image list only shows a toast. childPosition -1 is the default and sends
        // no start index, so the viewer uses its own starting image.
        if (coursePublicityItemBean?.imgUrl.isNullOrEmpty()) {
            "图片未找到".showToastInBottom()
        } else if (childPosition != -1) {
            UIManager.turnToAct(
                this,
                MaterialImageActivity::class.java,
                BundleBuilder()
                    .putInt("material_image_start", childPosition)
                    .putSerializable("material_image_url", coursePublicityItemBean?.imgUrl as? ArrayList<String>)
                    .putString("material_base_url", coursePublicityItemBean?.path)
                    .build()
            )
        } else {
            UIManager.turnToAct(
                this,
                MaterialImageActivity::class.java,
                BundleBuilder()
                    .putSerializable("material_image_url", coursePublicityItemBean?.imgUrl as? ArrayList<String>)
                    .putString("material_base_url", coursePublicityItemBean?.path)
                    .build()
            )
        }
    }

    /**
     * 点击分享
     * @param view 分享按钮
     * @param imgUrls 资料图片地址列表
     * @param publicityId 资料ID
     * @param title 资料内容
     * @param basicPath 资料地址前缀
     */
    fun clickShare(view: View, imgUrls: List<String>, publicityId: String, title: String, basicPath: String) {

        // 显示加载框
        showLoading(null)

        // 写入剪贴板
        copyTextToClipboard(title)

        // 下载文件
        downloadFile(view, publicityId, imgUrls, basicPath)

    }

    /**
     * 下载文件
     */
    private fun downloadFile(view: View, publicityId: String, imgUrls: List<String>, basicPath: String) {
        // Blank names are dropped. If any remain, they are downloaded relative to basicPath, and
        // the completion callback posts the finishing work onto the view. Both branches hide the
        // loading indicator that clickShare showed, wait 200 ms on the UI thread through
        // postDelayed, and then open the dialog. Only the download branch shows the completion
        // toast.
        val files = imgUrls.filter { it.isNotEmpty() }
        if (files.isNotEmpty()) {
            val helper = DownloadPublicityHelper(this)
            helper.startMulti(files, basicPath, {
                view.postDelayed({
                    hideLoading()
                    "下载完成".showToastInBottom()
                    showDownloadDialog(publicityId)
                }, 200)
            })
        } else {
            view.postDelayed({
                hideLoading()
                showDownloadDialog(publicityId)
            }, 200)
        }
    }

    /**
     * 显示下载弹框
     */
    fun showDownloadDialog(publicityId: String) {
        // Dialog creation is locked on the class object. A concurrent caller waits for the lock,
        // but every call still builds and shows its own dialog.
        synchronized(CoursePublicityActivity::class.java) {
            DownloadPublicityDialog(this@CoursePublicityActivity).apply {
                setOnConfirmClickListener {
                    // Confirming reports this material's id to the view model; dismissing the
                    // dialog any other way sends nothing.
                    viewModel?.updateForwards(publicityId)
                }
            }.show()
        }
    }

    /**
     *  复制到剪切板
     */
    private fun copyTextToClipboard(text: String?) {
        // Any exception from the clipboard service is swallowed by runCatching, so sharing
        // continues to the download even if the copy fails. Null or empty text skips the copy.
        runCatching {
            if (!text.isNullOrEmpty()) {
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                clipboard?.apply {
                    if (text != null) {
                        setPrimaryClip(ClipData.newPlainText("text", text))
                    }
                }
            }
        }
    }

    private fun finishLoadMore(haveNext: Boolean = true) {
        dataBinding?.srlCoursePublicityList?.apply {
            finishRefresh()
            // With no more data, the layout stops offering load-more until it is reset; it
            // receives the next page only after onRefresh reloads.
            if (haveNext) {
                finishLoadMore()
            } else {
                finishLoadMoreWithNoMoreData()
            }
        }
    }

    override fun getViewModelId(): Int {
        return 0
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Results come back through listEvent with first false, which replaces the list.
        viewModel?.onRefresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The next page arrives through listEvent with first true and is appended.
        viewModel?.onLoadMore()
    }

}
