/*
 * A RecyclerView of suggestion rows. Callers set a click callback and a text extractor, then push
 * items through setNewData. Each row's text goes through the extractor, has its em tags renamed to
 * em-color, and is rendered as HTML. Three or more items cap the height at 132dp; fewer items wrap
 * content.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.ms.baselib.adapter.BaseImageQuickAdapter
import com.ms.web_bridge.widget.html.HtmlHttpImageGetter
import com.ms.web_bridge.widget.html.HtmlTextView
import com.tencent.qcloud.tuicore.util.ScreenUtil
import com.tencent.qcloud.tuikit.tuichat.R

class AssociateInputView<T> : RecyclerView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val maxHeight: Int by lazy {
        ScreenUtil.dip2px(132f)
    }

    private var mAdapter: AssociateListAdapter<T>? = null
    private var clickItem: ((T) -> Unit)? = null

    init {
        layoutManager = LinearLayoutManager(context)
        mAdapter = AssociateListAdapter<T>().apply {
            // Reads the clicked item back from the adapter by position, casts it unchecked to T,
            // and passes it on only when a callback is set.
            setOnItemClickListener { adapter, view, position ->
                @Suppress("UNCHECKED_CAST")
                clickItem?.invoke(mAdapter?.getItem(position) as T)
            }
        }
        adapter = mAdapter
    }

    fun setClickItem(back: ((T) -> Unit)? = null) {
        clickItem = back
    }

    /**
     * This shows the view and assumes it already has layout params from its parent. For example, 2
     * items wrap their content, while 5 items are held to maxHeight and scroll.
     */
    fun setNewData(data: MutableList<T>?) {
        visibility = View.VISIBLE
        mAdapter?.setNewData(data)
        layoutParams.height = if ((data?.size ?: 0) >= 3) {
            maxHeight
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    fun getItemEquipData(text: (T) -> String) {
        mAdapter?.getItemEquipData(text)
    }

    /**
     * Empties the list but leaves visibility and height as they were.
     */
    fun clear() {
        mAdapter?.setNewData(null)
    }

    class AssociateListAdapter<T> : BaseImageQuickAdapter<T, BaseViewHolder>(R.layout.item_associate_list) {

        private var text:((T) -> String) ? = null

        /**
         * Until this is called, convert renders every row as an empty string.
         */
        fun getItemEquipData (text :(T) -> String) {
            this.text = text
        }

        override fun convert(helper: BaseViewHolder?, item: T) {
            helper?.getView<HtmlTextView>(R.id.tv_item_associate_list_name)?.let {
                val name = text?.invoke(item)?.let { it1 -> em2EmColor(it1) }?:""
                it.setHtml(name, HtmlHttpImageGetter(it))
            }
        }

        /**
         * For example, "a<em>b</em>" becomes "a<em-color>b</em-color>". Null stays null, which
         * convert turns into "".
         */
        private fun em2EmColor(str: String?):String? {
            return str?.replace("<em>","<em-color>")?.replace("</em>","</em-color>")
        }
    }
}
