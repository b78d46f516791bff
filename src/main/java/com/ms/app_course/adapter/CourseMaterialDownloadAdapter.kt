/*
 * Binds a filterable list of course material rows, each with a file icon, title, size, a download
 * button and an optional blurb link, and keeps the rows grouped by download progress. Whenever
 * data is set, a filter finishes or a row's download state changes, sortWith runs on the main
 * scope. It derives each item's fileState, grouping type and file type from its download bean,
 * sorts the list, and stores each group's first position and size in titleList. convert reads
 * titleList by layout position to draw a group heading above the first row of each group. Tapping
 * the download view asks for storage permission, then either starts the download or opens the
 * finished file in a viewer chosen by its type.
 */
package com.ms.app_course.adapter

import android.Manifest
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseViewHolder
import com.kb.common.manager.UIManager
import com.kb.common.utils.BundleBuilder
import com.ms.app_course.R
import com.ms.app_course.constants.FileDownloaderState
import com.ms.app_course.constants.FileGroupingType
import com.ms.app_course.constants.getFileIcon
import com.ms.app_course.constants.getFileType
import com.ms.app_course.entry.CourseMaterialDownloadBean
import com.ms.app_course.ui.MaterialImageActivity
import com.ms.app_course.ui.MaterialVideoActivity
import com.ms.baselib.adapter.BaseFilterQuickAdapter
import com.ms.baselib.utils.FileUtils
import com.ms.downloader.entry.FilePathBean
import com.ms.downloader.widget.SingleDownloaderView
import com.synoro.lib_openfile.OpenFileHelper
import com.synoro.permissions.PermissionsHelper
import com.synoro.toast.showToastInCenter
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * titleList holds pairs of (first layout position of a group, number of items in that group); it
 * starts null and is rebuilt by each sortWith pass.
 */
class CourseMaterialDownloadAdapter(
    layoutResId: Int,
    data: List<CourseMaterialDownloadBean.CourseMaterialDownloadItemBean>?,
    private var titleList: List<Pair<Int, Int>>? = null
) : BaseFilterQuickAdapter<CourseMaterialDownloadBean.CourseMaterialDownloadItemBean, BaseViewHolder>(
    layoutResId,
    data
) {

    companion object {
        const val UPDATE_DOWNLOADER_STATA = 1
    }

    override fun setNewData(data: MutableList<CourseMaterialDownloadBean.CourseMaterialDownloadItemBean>?) {
        // sortWith launches on the main dispatcher, so the regrouping and the title list are built
        // only after super.setNewData has returned. The list is notified once they are built.
        sortWith(data, true)
        super.setNewData(data)
    }

    /**
     * Views are reused, so every optional view here is set to VISIBLE or GONE on each bind rather
     * than only shown.
     */
    override fun convert(helper: BaseViewHolder?, item: CourseMaterialDownloadBean.CourseMaterialDownloadItemBean?) {
        helper?.apply {
            // Only the row at position 0 carries the total count, taken from the whole current
            // data list.
            if (layoutPosition == 0) {
                getView<TextView>(R.id.tv_head_course_material_download_title_total)?.apply {
                    visibility = View.VISIBLE
                    text = "共${data.size}个文件"
                }
            } else {
                getView<TextView>(R.id.tv_head_course_material_download_title_total)?.apply {
                    visibility = View.GONE
                }
            }

            // When titleList is null, or no pair starts at this position, the filter gives null or
            // an empty list and both heading views are hidden.
            titleList?.filter {
                it.first == layoutPosition
            }.let { titles ->
                if (titles.isNullOrEmpty()) {
                    getView<View>(R.id.v_head_course_material_download_title_line)?.visibility = View.GONE
                    getView<TextView>(R.id.tv_head_course_material_download_title)?.visibility = View.GONE
                } else {
                    getView<View>(R.id.v_head_course_material_download_title_line)?.visibility = View.VISIBLE
                    getView<TextView>(R.id.tv_head_course_material_download_title)?.apply {
                        visibility = View.VISIBLE
                        // The heading label comes from this row's own grouping type, with an
                        // unknown type labelled as not downloaded, and the count comes from the
                        // matching pair. For example, if items 0 and 1 are completed and items 2
                        // to 4 are not downloaded, row 0 shows 已下载 2 and row 2 shows 未下载 3.
                        text = "${when (item?.fileGroupingType) {
                            FileGroupingType.TYPE_GROUPING_NOMAL -> {
                                "未下载 "
                            }
                            FileGroupingType.TYPE_GROUPING_DOWNLOADING -> {
                                "正在下载中 "
                            }
                            FileGroupingType.TYPE_GROUPING_COMPLETED -> {
                                "已下载 "
                            }
                            else -> {
                                "未下载 "
                            }
                        }}${titles.firstOrNull()?.second?:0}"
                    }
                }
            }
            //图标
            val iconRes = item?.fileType?.let {
                // If getFileIcon gives null for this type, the image is filled by loadingImage
                // from the file URL instead of from a fixed icon.
                getFileIcon(it)
            }
            getView<ImageView>(R.id.iv_item_course_material_download_tag)?.apply {
                if (iconRes != null) {
                    setImageResource(iconRes)
                } else {
                    loadingImage(item?.fileUrl, this)
                }
            }
            //标题
            loadTextViewByKeyWord(
                getView(R.id.tv_item_course_material_download_title),
                item?.title
            )
            //大小
            item?.videoSize?.let {
                // When videoSize is null, this view is not touched at all.
                getView<TextView>(R.id.tv_item_course_material_download_date)?.apply {
                    visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
                    text = it
                }
            }
            //下载
            getView<SingleDownloaderView>(R.id.tv_item_course_material_download_view).apply {
                initText("下载", "打开", "下载出错")
                initDownLoader(item?.downLoadBean)
                // Every state change reported by the download view triggers a full regroup and
                // redraw of the list.
                setStateChangeListener {
                    itemStateChanged(item, it)
                }
                //若文件已经下载,点击后即可打开
                setOnClickListener {
                    checkPermission { allow ->
                        if (allow) {
                            // State 4 is the same value that sortWith treats as download finished,
                            // so only finished files are opened; any other state starts or resumes
                            // the download.
                            if (getState() != 4) {
                                startDownload()
                            } else {
                                courseMaterialOpen(item)
                            }
                        }
                    }
                }
            }
            //辅助信息
            getView<TextView>(R.id.tv_item_course_material_blurb_view).apply {
                visibility = if (item?.blurbDetail.isNullOrEmpty()) View.GONE else View.VISIBLE
                // The blurb view is shown only when blurbDetail has text; its label falls back to
                // 查看资料 when blurbAction is null. Its clicks go to the adapter's item child click
                // listener.
                text = item?.blurbAction ?: "查看资料"
            }
            addOnClickListener(R.id.tv_item_course_material_blurb_view)
        }
    }

    /**
     * Filtering matches on the item title alone.
     */
    override fun getFilterStringSource(item: CourseMaterialDownloadBean.CourseMaterialDownloadItemBean): String {
        return item.title
    }

    /**
     * If mContext is not a FragmentActivity, no request is made and the callback is never called,
     * so a tap does nothing.
     */
    private fun checkPermission(back: ((Boolean) -> Unit)? = null) {
        if (mContext is FragmentActivity)
            PermissionsHelper.requestPermission(mContext as FragmentActivity, { allow, grantedList, deniedList ->
                back?.invoke(allow)
                if (!allow) {
                    "您需打开存储权限,才能下载文件".showToastInCenter()
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    private fun itemStateChanged(item: CourseMaterialDownloadBean.CourseMaterialDownloadItemBean?, state: Int) {
        //状态发生改变
        sort()
    }

    fun updateTitleList(titleList: List<Pair<Int, Int>>?) {
        this.titleList = titleList
    }

    /**
     * This returns at once, because sortWith's work is queued on the main scope.
     */
    fun sort() {
        sortWith(data, true)
    }

    //fileGroupingType：
    //1 未下载,
    //2 下载中,
    //3 已下载,
    fun sortWith(data: MutableList<CourseMaterialDownloadBean.CourseMaterialDownloadItemBean>?, needNotify: Boolean) {
        // All steps below run together in one launched block, so titleList and the notify always
        // reflect the same sorted order. A null data list still clears titleList and notifies.
        MainScope().launch {
            data?.forEach {
                // Items without a download bean get one for their file URL, and getInitState is
                // called on it before downLoadState is read below.
                if (it.downLoadBean == null) {
                    it.downLoadBean = FilePathBean().apply {
                        isNewTaskAnyway = false
                        fileUrl = it.fileUrl
                    }
                    SingleDownloaderView.getInitState(it.downLoadBean)
                }
                when (it.downLoadBean?.downLoadState) {
                    //如果已经下载完成
                    4 -> {
                        it.fileState = FileDownloaderState.STATE_COMPLETED
                        it.fileGroupingType = FileGroupingType.TYPE_GROUPING_COMPLETED
                    }
                    1, 3, 2, 5 -> {
                        it.fileState = FileDownloaderState.STATE_DOWNLOADING
                        it.fileGroupingType = FileGroupingType.TYPE_GROUPING_DOWNLOADING
                    }
                    else -> {
                        it.fileState = FileDownloaderState.STATE_NOMAL
                        it.fileGroupingType = FileGroupingType.TYPE_GROUPING_NOMAL
                    }
                }

                // fileType is recomputed from the URL on each pass; courseMaterialOpen chooses a
                // viewer from these strings.
                it.fileType = getFileType(it.fileUrl)
            }
            // Items with a larger fileState come first, and ties keep ascending order of the sort
            // field. fileState is set together with fileGroupingType, so sorting by it collects
            // each group into one run.
            data?.sortWith(Comparator<CourseMaterialDownloadBean.CourseMaterialDownloadItemBean> { o1, o2 ->
                if (o1.fileState != o2.fileState) {
                    return@Comparator o2.fileState.compareTo(o1.fileState)
                }
                return@Comparator o1.sort.compareTo(o2.sort)
            })

            /*
            * 创建“正在下载”、“未下载”、“已下载”的位置和数量,onBindView则根据当前位置，显示最上方的文件分组标题
            * */

            var notDownloadIndex: Int?=null
            var notDownloadCount =0

            var downloadingIndex: Int?=null
            var downloadingCount = 0

            var downloadedIndex: Int?=null
            var downloadedCount = 0

            // The index recorded for a group is its first occurrence in the sorted list, and its
            // count is the total number of items of that type.
            data?.forEachIndexed { index, it ->
                when (it.fileGroupingType) {
                    FileGroupingType.TYPE_GROUPING_NOMAL -> {
                        if (notDownloadCount == 0) {
                            notDownloadIndex = index
                        }
                        ++notDownloadCount
                    }
                    FileGroupingType.TYPE_GROUPING_DOWNLOADING -> {
                        if (downloadingCount == 0) {
                            downloadingIndex = index
                        }
                        ++downloadingCount
                    }
                    FileGroupingType.TYPE_GROUPING_COMPLETED -> {
                        if (downloadedCount == 0) {
                            downloadedIndex = index
                        }
                        ++downloadedCount
                    }
                }
            }
            // Groups with no items add no pair, so an empty list gives an empty titleList and no
            // headings.
            val titleList = arrayListOf<Pair<Int, Int>>()
            notDownloadIndex?.apply {
                titleList.add(Pair(this,notDownloadCount))
            }
            downloadingIndex?.apply {
                titleList.add(Pair(this,downloadingCount))
            }
            downloadedIndex?.apply {
                titleList.add(Pair(this,downloadedCount))
            }

            updateTitleList(titleList)

            if (needNotify) {
                notifyDataSetChanged()
            }
        }
    }

    //打开文件资料
    private fun courseMaterialOpen(item: CourseMaterialDownloadBean.CourseMaterialDownloadItemBean?) {
        MainScope()
        // A null file path leaves the tap with no effect.
        item?.downLoadBean?.filePath?.apply {
            if (FileUtils.isFileExists(this)) {
                checkPermission { allow ->
                    if (allow) {
                        // Types outside the listed strings match no branch, so nothing opens and
                        // no message is shown.
                        when (item.fileType) {
                            "audio", "video" -> {
                                UIManager.turnToAct(
                                    mContext,
                                    MaterialVideoActivity::class.java,
                                    BundleBuilder()
                                        .putString("material_video_url", this@apply)
                                        .putBoolean("material_is_audio", item.fileType == "audio")
                                        .build()
                                )
                            }
                            "doc", "pdf", "ppt", "txt", "xls",
                            "docx", "pptx", "xlsx" -> {
                                // Office documents, PDFs and text files are passed to
                                // OpenFileHelper with the local path instead of an in-app screen.
                                OpenFileHelper.openFile(mContext, this@apply)
                            }
                            "image" -> {
                                UIManager.turnToAct(
                                    mContext,
                                    MaterialImageActivity::class.java,
                                    BundleBuilder()
                                        .putStringArrayList("material_image_url", arrayListOf(this@apply))
                                        .build()
                                )
                            }
                            "other" -> {
                                "当前文件格式未支持打开".showToastInCenter()
                            }
                        }
                    }
                }
            } else {
                "未找到指定文件,请重新下载".showToastInCenter()
                // The file is gone from disk, so the list is regrouped with each bean's current
                // download state.
                sort()
            }
        }
    }

    /**
     * Filtering can change which items are in data, so the stored title positions would point at
     * the wrong rows until regrouping runs.
     */
    override fun onFilterFinished() {
        //过滤之后，需要重新排序
        sortWith(data, true)
    }

}
