/*
 * Shows a horizontal strip of tool tiles for items of any type T, drawn by a nested adapter that
 * binds at most eight rows and turns the eighth into a "more" tile once the data holds more than
 * eight. Callers give the adapter three extractor lambdas for an icon URL, an icon resource and a
 * label, plus a click callback. The adapter reads these when it binds each row. The filter lambda
 * passed to setNewData, setFirstData and removeFirstItem marks a special leading item, which is
 * kept, inserted or removed at index 0 while the rest of the list is replaced or appended.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.ms.baselib.adapter.BaseImageQuickAdapter
import com.ms.baselib.proxy.dp
import com.ms.baselib.proxy.lastClickTime
import com.ms.baselib.proxy.setShapeColor
import com.ms.baselib.proxy.setShapeCorner
import com.ms.baselib.proxy.shapeBackground
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil
import com.tencent.qcloud.tuikit.tuichat.R

class ToolsListView<T : Any> : RecyclerView {

    /**
     * Each constructor sets a left-to-right LinearLayoutManager and a fresh adapter; the body runs
     * after the mAdapter = null initializer, so the assignment is kept.
     */
    constructor(context: Context) : super(context) {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL,false)
        mAdapter = ToolsListAdapter()
        adapter = mAdapter
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL,false)
        mAdapter = ToolsListAdapter()
        adapter = mAdapter
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL,false)
        mAdapter = ToolsListAdapter()
        adapter = mAdapter
    }

    private var mAdapter: ToolsListAdapter<T>? = null

    /**
     * The callback's last argument receives the item type (NOMAL or MORE) from getToolsItemType,
     * not the adapter position; dates is the whole backing list, including items past the eighth.
     */
    fun setClickItem(back: (((view: View, dates: MutableList<T>, item: T, position: Int) -> Unit))? = null) {
        mAdapter?.setClickItem(back)
    }

    /**
     * If the current first item passes filter, data is appended after the existing items so that
     * item stays at index 0; otherwise the whole list is replaced. Null or empty data with a
     * matching first item changes nothing, but the view is still made visible.
     */
    fun setNewData(data: MutableList<T>?, filter: ((T?) -> Boolean)) {
        visibility = VISIBLE
        if (filter(mAdapter?.data?.firstOrNull())) {
            if(data.isNullOrEmpty().not()) {
                mAdapter?.data?.addAll(data!!)
                mAdapter?.notifyDataSetChanged()
            }
        } else {
            mAdapter?.setNewData(data)
        }
    }

    /**
     * Inserts only when the current first item fails filter, so repeated calls add the item once;
     * on an empty list filter receives null.
     */
    fun setFirstData(item: T, filter: ((T?) -> Boolean)) {
        visibility = VISIBLE
        if (filter(mAdapter?.data?.firstOrNull()).not()) {
            mAdapter?.data?.add(0, item)
            mAdapter?.notifyDataSetChanged()
            // The list keeps its old first item in place: scroll so the inserted one shows.
            scrollToPosition(0)
        }
    }

    /**
     * Removes index 0 only when it passes filter, and hides the view once that leaves the list
     * empty.
     */
    fun removeFirstItem(filter: ((T?) -> Boolean)) {
        if (filter(mAdapter?.data?.firstOrNull())) {
            mAdapter?.data?.removeAt(0)
            mAdapter?.notifyDataSetChanged()
            if(mAdapter?.data?.size==0){
                visibility= GONE
            }
        }
    }

    fun clear() {
        // Empties the list but leaves visibility as it was.
        mAdapter?.setNewData(null)
    }

    fun getItemEquipData(
        icon: (T) -> String?,
        iconRes: (T) -> Int?,
        name: (T) -> String?,
    ) {
        // The extractors are read in convert, so rows already bound change only on their next
        // bind.
        mAdapter?.getItemEquipData(icon, iconRes, name)
    }

    class ToolsListAdapter<T> :BaseImageQuickAdapter<T,BaseViewHolder>(R.layout.item_tools_list){
        private var icon:((T) -> String?)?=null
        private var name:((T) -> String?)?=null
        private var iconRes: ((T) -> Int?)?=null
        private var clickItem:((view: View, dates: MutableList<T>, item: T, position: Int) -> Unit)?=null
        companion object{
            const val NOMAL=1
            const val MORE=2
        }

        fun getItemEquipData(
            icon: (T) -> String?,
            iconRes: (T) -> Int?,
            name: (T) -> String?,
        ){
            this.icon=icon
            this.iconRes=iconRes
            this.name=name
        }


        fun setClickItem(back:((view: View, dates: MutableList<T>, item: T, position: Int) -> Unit)?=null){
         this.clickItem=back
        }

        // With more than 8 items, the 8th slot becomes the "more" entry
        internal fun getToolsItemType(position: Int):Int{
            // With 12 items, positions 0 to 6 are NOMAL and 7 is MORE; with exactly 8 items all
            // are NOMAL.
            return if (data.size > 8) if (position==7) MORE else NOMAL else NOMAL
        }


        override fun convert(helper: BaseViewHolder?, item: T) {
            helper?.run {
                getView<View>(R.id.cl_item_tools_layout )?.run {
                    shapeBackground { shape ->
                        shape.setShapeCorner(8.dp)
                        shape.setShapeColor(Color.WHITE)
                    }
                    setOnClickListener {
                        // Ignore repeated clicks within 500 ms
                        val currentTimeMillis = System.currentTimeMillis()
                        // Checkable views skip the time check, so every toggle reaches the
                        // callback.
                        if (currentTimeMillis - lastClickTime > 500 || this is Checkable) {
                            lastClickTime = currentTimeMillis
                            clickItem?.invoke(this,data,item,getToolsItemType(layoutPosition))
                        }
                    }
                    ( layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                        // Only the last bound row gets an 8 dp right margin; the else resets it
                        // because holders are reused at other positions.
                        if(layoutPosition+1==itemCount) rightMargin=ScreenUtil.dip2px(8f)
                        else rightMargin=0
                    }
                }
                when(getToolsItemType(layoutPosition)){
                    NOMAL ->{
                        val iconUrl = icon?.invoke(item)
                        // Without a URL the icon falls back to iconRes, then to icon_more when
                        // that gives null.
                        if(iconUrl.isNullOrEmpty()){
                            loadingImage(iconRes?.invoke(item) ?: R.drawable.icon_more, getView<ImageView>(R.id.iv_item_tools_icon))
                        }else{
                            loadingImage(iconUrl, getView<ImageView>(R.id.iv_item_tools_icon))
                        }
                        setText(R.id.tv_item_tools_name, name?.invoke(item))
                    }
                    MORE ->{
                        // The MORE tile ignores the item's own data and shows a fixed icon and
                        // label.
                        loadingImage(R.drawable.icon_more,getView(R.id.iv_item_tools_icon))
                        setText(R.id.tv_item_tools_name, "更多")
                    }
                    else -> {}
                }
            }

        }

        /**
         * Caps the bound rows at 8, so items past the eighth stay in data and in the click
         * callback's list but are never shown.
         */
        override fun getItemCount(): Int = if(data.size<=8) super.getItemCount() else 8

    }
}
