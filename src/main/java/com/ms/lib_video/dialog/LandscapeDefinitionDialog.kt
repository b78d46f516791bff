/*
 * Shows a right-side list of video definitions in which the current one is disabled. Tapping
 * another marks it selected, reports its URL and name to the caller, and closes the dialog.
 * setDefinitionList stores the list and callback and finds the selected index. The adapter is then
 * built in initView from that same list, or refreshed if it already exists. mSelecterDefinition
 * and each item's isSelecter flag together track the current choice.
 */
package com.ms.lib_video.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ms.lib_video.bean.DefinitionItemBean
import com.ms.video.R
import com.synoro.toast.FtToastExtension
import java.util.ArrayList

class LandscapeDefinitionDialog(context: Context) : BaseHorizontalDialog(context) {

    /**
     * Index of the current definition. setDefinitionList takes the last flagged item, so flags
     * false, true, true give 2, and it keeps the old value when no item is flagged.
     */
    private var mSelecterDefinition = 0
    private var mDefinitionClick: ((url: String, definition: String) -> Unit)? = null
    private var mDefinitionList: List<DefinitionItemBean> = ArrayList()
    var definitionAdapter: BaseQuickAdapter<DefinitionItemBean, BaseViewHolder>? = null

    override fun initView() {
        findViewById<RecyclerView>(R.id.rv_dialog_video_base_setting)?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = createDefinitionAdapter()
        }
    }

    override fun getContentView(): Int {
        return R.layout.dialog_video_base_setting
    }

    private fun createDefinitionAdapter(): RecyclerView.Adapter<*> {
        val adapter = object : BaseQuickAdapter<DefinitionItemBean, BaseViewHolder>(R.layout.item_dialog_video_base_setting, mDefinitionList) {
            override fun convert(helper: BaseViewHolder?, item: DefinitionItemBean?) {
                helper?.setText(R.id.tv_item_dialog_video_speed_text, item?.name.toString())
                // Rows whose isSelecter flag is set, and null items, are shown disabled.
                helper?.setEnabled(R.id.tv_item_dialog_video_speed_text, item != null && !item.isSelecter)
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            if (position in mDefinitionList.indices) {
                val item = definitionAdapter?.getItem(position)
                if (item == null) {
                    FtToastExtension.showToastInCenter("清晰度切换失败")
                    dismiss()
                    return@setOnItemClickListener
                }
                // Tapping the current row only shows a toast and leaves the dialog open.
                if (mSelecterDefinition == position){
                    FtToastExtension.showToastInCenter("当前清晰度已是${item.name}")
                    return@setOnItemClickListener
                }
                val count = mDefinitionList.size
                // The old index is range-checked because it can survive from an earlier, longer
                // list when the new list has no flagged item.
                if (mSelecterDefinition in 0 until count) {
                    definitionAdapter?.getItem(mSelecterDefinition)?.isSelecter = false
                }
                item.isSelecter = true
                // Both flags are switched before the caller is told, and notifyDataSetChanged then
                // redraws the old row enabled and the new one disabled.
                mDefinitionClick?.invoke(item.videoUrl, item.name)
                mSelecterDefinition = position
                definitionAdapter?.notifyDataSetChanged()
                dismiss()
            }
        }
        definitionAdapter = adapter
        return adapter
    }

    fun setDefinitionList(definitionList: List<DefinitionItemBean>, definitionClick: (url: String, definition: String) -> Unit): LandscapeDefinitionDialog {
        mDefinitionClick = definitionClick
        definitionList.forEachIndexed { index, definitionItemBean ->
            if (definitionItemBean.isSelecter) {
                mSelecterDefinition = index
            }
        }
        // Before onCreate there is no adapter yet, so the list is kept for
        // createDefinitionAdapter. After that the adapter's data is replaced as well.
        mDefinitionList = definitionList
        definitionAdapter?.run {
            setNewData(definitionList)
        }
        return this
    }
}
