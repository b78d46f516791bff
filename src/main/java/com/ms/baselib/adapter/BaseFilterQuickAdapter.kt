/*
 * Adds keyword filtering on top of the image adapter. The full list passed to a constructor or
 * setNewData is kept in mSourceList. The Filter narrows the displayed mData to items whose
 * getFilterStringSource text contains the trimmed keyword, matched case-sensitively. Filtering
 * always starts from the full source, so an empty keyword restores it, and setNewData replaces
 * that source. After each data change or filter pass, the optional setDataSetChanged callback
 * receives the current list, and loadTextViewByKeyWord highlights the same keyword in bound rows.
 */
package com.ms.baselib.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder

/**
 * <pre>
 *     desc  : 如果子类支持筛选，可根据关键字筛选数据源中的数据
 * </pre>
 */
abstract class BaseFilterQuickAdapter <T, K : BaseViewHolder>  : BaseImageQuickAdapter<T, K> ,
    Filterable {

    private var mKeyWord = ""
    private var mSourceList: List<T>? = null
    private var mDataSetChanged:((List<T>?) -> Unit)? = null

    constructor(layoutResId: Int, data: List<T>?) : super(layoutResId, data){
        initSource(data)
    }

    constructor(data: List<T>) : super(data){
        initSource(data)
    }

    constructor(layoutResId: Int) : super(layoutResId)

    override fun setNewData(data: MutableList<T>?) {
        super.setNewData(data)
        initSource(data)
        mDataSetChanged?.invoke(data)
    }

    private fun initSource(data: List<T>?) {
        mSourceList = data
    }

    fun getFilterResource(): List<T>? {
        return mSourceList
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                // Runs on the Filter's worker thread; the trimmed keyword is stored so isFilter,
                // getSearchKey and highlighting reflect the last filter request.
                mKeyWord = charSequence?.toString()?.trim() ?: ""
                val results = FilterResults()
                val data: List<T>? = if (mKeyWord.isEmpty()) {
                    mSourceList
                } else {
                    if (mSourceList != null) {
                        val filterData = ArrayList<T>()
                        mSourceList!!.forEach {
                            val source = getFilterStringSource(item = it)
                            // Items whose source text is null never match a non-empty keyword.
                            if (source != null) {
                                if (source.contains(mKeyWord, false)) {
                                    filterData.add(it)
                                }
                            }
                        }
                        filterData
                    } else {
                        ArrayList()
                    }

                }
                results.values = data

                return results
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                // Only an ArrayList result is applied; any other type, including a null source
                // list, leaves the adapter showing an empty list.
                filterCompleteData(if (filterResults != null && filterResults.values is ArrayList<*>) (filterResults.values as ArrayList<T>) else ArrayList())
                mDataSetChanged?.invoke(mData)
                onFilterFinished()
            }
        }
    }

    fun isFilter(): Boolean{
        return mKeyWord.trim().isNotEmpty()
    }

    open fun filterCompleteData(data: List<T>){
        mData = data
    }

    open fun onFilterFinished(){
        notifyDataSetChanged()
    }

    fun setDataSetChanged(dataSetChanged: (data: List<T>?)->Unit){
        mDataSetChanged = dataSetChanged
    }

    abstract fun getFilterStringSource(item: T): String?

    fun getSearchKey(): String{
        return mKeyWord
    }

    /**
     * 根据关键字高亮显示文本
     * @param textView
     * @param source
     * @param keyWordColor
     */
    fun loadTextViewByKeyWord(textView: TextView?, source: String?, keyWordColor: Int = Color.parseColor("#0174FF")){
        if (getSearchKey().isNotEmpty() && source != null && source.isNotEmpty()){
            Log.e("filter", "source==$source,SearchKey==${getSearchKey()}")
            // Only the first occurrence is highlighted, e.g. source "apple pie" with key "pie"
            // gives start 6, end 9, coloring characters 6 to 8.
            val start = source.indexOf(getSearchKey())
            if (start == -1){
                textView?.text = source
                return
            }
            val end = start + getSearchKey().length
            if (textView != null) {
                val spannable = SpannableString(source)
                val colorSpan = ForegroundColorSpan(keyWordColor)
                // EXCLUSIVE_INCLUSIVE lets the color extend over text later inserted at the span's
                // end.
                spannable.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                textView.text = spannable
            }
        } else {
            textView?.text = source
        }
    }
}
