/*
 * Binds each course material item to a row with its thumbnail, a two-digit sequence number, a
 * selection marker and a picture download widget. On first bind, convert gives an item a
 * FilePathBean if it has none and stores it back on the item, so later binds reuse the same bean.
 * It also wires the widget's callbacks: a successful completion goes to the callback set through
 * setSingleCompleteCallBack, and any state change clears the item's selection and refreshes the
 * marker. onBindViewHolder handles the UPDATE_MATERIAL_IMAGE_SELECTED payload by updating only the
 * marker's selected state.
 */
package com.ms.app_course.adapter

import android.util.Log
import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseViewHolder
import com.ms.app_course.R
import com.ms.app_course.entry.CourseMaterialDownloadBean
import com.ms.baselib.adapter.BaseImageQuickAdapter
import com.ms.downloader.entry.FilePathBean
import com.ms.downloader.widget.pic_download.PictureDownloaderView
import com.ms.downloader.widget.pic_download.SingleDownLoadingResult

import java.util.Locale

class CourseMaterialImageAdapter(data: MutableList<CourseMaterialDownloadBean.CourseMaterialDownloadItemBean>) : BaseImageQuickAdapter<CourseMaterialDownloadBean.CourseMaterialDownloadItemBean, BaseViewHolder>(R.layout.item_course_material_image_list, data) {

    /**
     * Receives the download view and the item id. Until setSingleCompleteCallBack is called it is
     * null, and completions are dropped.
     */
    private var mSingleComplete :((view: View,id:String?) -> Unit)? = null

    override fun convert(helper: BaseViewHolder?, item: CourseMaterialDownloadBean.CourseMaterialDownloadItemBean?) {
        helper?.let {
            loadingImage(item?.thumbnailUrl,it.getView<ImageView>(R.id.rciv_item_course_material_image_picture))
            // layoutPosition is zero-based, so position 0 shows "01" and position 11 shows "12".
            it.setText(R.id.tv_item_course_material_image_name,String.format(Locale.getDefault(),"%02d",it.layoutPosition+1))

            val ivSelector = it.getView<View>(R.id.iv_item_course_material_image_selector)
            ivSelector?.isSelected = item?.isSelected?:false
            val isDownLoaded = (item != null && item.downLoadBean?.isSuccess == true)
            // The marker hides while the download is loading and after it succeeds. It stays
            // visible when the item or its download bean is null.
            ivSelector?.visibility = if (isDownLoaded) View.INVISIBLE else if(item?.downLoadBean?.isLoading == true) View.INVISIBLE else View.VISIBLE

            val downloadView = it.getView<PictureDownloaderView>(R.id.item_downLoadView)
            downloadView?.let { view ->
                var downLoadBean = item?.downLoadBean
                // With no bean, one is built from the item's fileUrl and id, with isNewTaskAnyway
                // set, and stored on the item. If the item itself is null, the bean is built with
                // null url and id and is not stored.
                if (item == null || downLoadBean == null) {
                    downLoadBean = FilePathBean()
                    downLoadBean.fileUrl = item?.fileUrl
                    downLoadBean.id = item?.id
                    downLoadBean.isNewTaskAnyway = true
                    item?.downLoadBean = downLoadBean
                }
                view.initDownLoader(downLoadBean)
                view.setResultListener(object : SingleDownLoadingResult() {
                    override fun onSingleComplete(isError: Boolean) {
                        // Errors are not forwarded; only a successful finish reaches
                        // mSingleComplete.
                        if (!isError) mSingleComplete?.invoke(view,item?.id)
                    }
                })
                // Any state change deselects the item, then recomputes the marker with the same
                // rules as the initial bind. A download that starts or succeeds therefore hides
                // the marker.
                view.setStateChangeListener { _ ->
                    item?.isSelected = false
                    Log.e("download","切换---${item?.title}")
                    val ivSelector1 = it.getView<View>(R.id.iv_item_course_material_image_selector)
                    ivSelector1?.let {
                        ivSelector1.isSelected = item?.isSelected ?: false
                        val isDownLoaded1 = item != null && item.downLoadBean?.isSuccess == true
                        ivSelector1.visibility = if (isDownLoaded1) View.INVISIBLE else if (item?.downLoadBean?.isLoading == true) View.INVISIBLE else View.VISIBLE
                    }
                }
            }

            // A marker tap is reported through the adapter's child click listener rather than
            // toggled here.
            it.addOnClickListener(R.id.iv_item_course_material_image_selector)
        }
    }

    /**
     * 单个素材下载完成
     */
    fun setSingleCompleteCallBack(callback :(view: View, id:String?) -> Unit) {
        this.mSingleComplete = callback
    }


    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)

        // An empty payload list means a full rebind. Otherwise only an Int first payload equal to
        // UPDATE_MATERIAL_IMAGE_SELECTED is acted on, and other payloads do nothing here.
        if (payloads.getOrNull(0) == null) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            //局部更新 和 onBindViewHolder 对应
            when (payloads[0] as? Int) {
                UPDATE_MATERIAL_IMAGE_SELECTED -> {
                    // Subtracting headerLayoutCount turns the adapter position into a data index,
                    // e.g. with one header, position 3 reads item 2.
                    val item = getItem(position - headerLayoutCount)
                    item?.let {
                        holder.getView<View>(R.id.iv_item_course_material_image_selector)?.let {
                            it.isSelected = item.isSelected
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val UPDATE_MATERIAL_IMAGE_SELECTED = 1
    }
}
