/*
 * Bottom sheet that lists country phone codes, with search and letter headers. The constructor
 * builds all views at once, and callers then supply rows through updateData and a selection
 * callback through setOnItemClick. The search text drives the adapter's filter, and all letter
 * headers are hidden while a filter is active. Otherwise a row shows its header only at positions
 * taken from titlePosition, and a scroll listener keeps the top title in step with the first
 * visible row. Picking a row passes its entry to the callback and closes the dialog.
 */
package com.weldabex.login.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.weldabex.login.R
import com.ms.baselib.adapter.BaseFilterQuickAdapter
import com.ms.baselib.proxy.setOnClickWithFilter
import com.ms.basewidget.widget.SearchView
import com.synoro.room.phone.CountryPhoneCodeTable

/**
 * 切换手机号ID的弹窗
 */
class ChangePhoneIDDialog(context: Context) : Dialog(context, R.style.LoginAlertDialogStyle) {

    /**
     * 数据适配器
     */
    private var mAdapter: BaseFilterQuickAdapter<CountryPhoneCodeTable, BaseViewHolder>? = null

    /**
     * 列表项点击事件
     */
    private var mItemClick: ((CountryPhoneCodeTable?) -> Unit)? = null

    /**
     * Adapter positions where a new letter group starts. For example, [0, 5] shows a header above
     * rows 0 and 5; null means no row shows one.
     */
    private var mTitlePosition: List<Int>? = null
    private var mSearchView: SearchView? = null
    private var phoneIdListTitle: TextView? = null
    private var phoneIdList: RecyclerView? = null

    /**
     * Views are set up in the constructor rather than in onCreate, so updateData can reach the
     * adapter before the dialog is shown.
     */
    init {
        setContentView(R.layout.dialog_change_phone_id)
        setCanceledOnTouchOutside(true)
        initView()
        initWindow()
    }

    private fun initView() {
        //关闭按钮
        findViewById<View>(R.id.iv_dialog_change_phone_id_close)?.apply {
            setOnClickWithFilter {
                dismiss()
            }
        }

        //搜索框
        findViewById<SearchView>(R.id.sv_dialog_change_phone_id_search)?.apply {
            setHint("搜索")
            // A null query is ignored. An empty query selects the general empty view and a
            // non-empty one selects the search empty view, so a search with no hits shows the
            // search placeholder. The filter then runs with the query.
            setOnSearchListener {
                if (null != it) {
                    mAdapter?.run {
                        if (it.isEmpty()) {
                            setEmptyView(
                                com.lanmeto.res.R.layout.view_empty,
                                phoneIdList
                            )
                        } else {
                            setEmptyView(com.lanmeto.res.R.layout.view_empty_search, phoneIdList)
                        }
                        filter?.filter(it)
                    }
                }
            }
            mSearchView = this
        }

        //列表标题
        phoneIdListTitle =
            findViewById(R.id.tv_dialog_change_phone_id_title)

        //列表
        findViewById<RecyclerView>(R.id.rv_dialog_change_phone_id_list)?.apply {
            phoneIdList = this
            layoutManager = LinearLayoutManager(context)
            mAdapter = object : BaseFilterQuickAdapter<CountryPhoneCodeTable, BaseViewHolder>(
                R.layout.item_dialog_change_phone_id
            ) {
                override fun convert(helper: BaseViewHolder?, item: CountryPhoneCodeTable?) {
                    helper?.run {
                        setText(
                            R.id.tv_item_dialog_change_phone_id_name,
                            item?.cnName
                        )

                        setText(
                            R.id.tv_item_dialog_change_phone_id_number,
                            "+" + item?.phoneCode
                        )

                        // While a filter is active, both header views are hidden on every row,
                        // regardless of mTitlePosition.
                        if (isFilter()) {
                            //搜索情况下隐藏列表项标题
                            setGone(R.id.tv_item_dialog_change_phone_id_title, false)
                            setGone(R.id.v_item_dialog_change_phone_id_title, false)
                        } else {
                            // The header appears only when this row's layout position is in the
                            // list; a null list counts as not listed.
                            if (mTitlePosition?.contains(layoutPosition) == true) {
                                //有这个字母说明是第一个 需要显示使其显示
                                setText(
                                    R.id.tv_item_dialog_change_phone_id_title,
                                    item?.enFirst
                                )
                                setGone(R.id.tv_item_dialog_change_phone_id_title, true)
                                setGone(R.id.v_item_dialog_change_phone_id_title, true)
                            } else {
                                setGone(R.id.tv_item_dialog_change_phone_id_title, false)
                                setGone(R.id.v_item_dialog_change_phone_id_title, false)
                            }
                        }
                    }
                }

                // This is the text the filter matches against, joining name and code. A name "A"
                // with code "44" yields "A+44", so both the name and the dialling code are in the
                // searched text.
                override fun getFilterStringSource(item: CountryPhoneCodeTable): String {
                    return item.cnName + "+" + item.phoneCode
                }
            }

            mAdapter?.run {
                // The entry is fetched from the adapter by position and passed to the callback
                // before the dialog closes.
                setOnItemClickListener { _, _, position ->
                    mItemClick?.invoke(
                        mAdapter?.getItem(position)
                    )
                    dismiss()
                }

                // The adapter is bound to the list here so it drives the list from the start.
                // Until updateData supplies rows, the general empty view is shown.
                setEmptyView(com.lanmeto.res.R.layout.view_empty, phoneIdList)
                bindToRecyclerView(this@apply)
            }

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // The floating title above the list follows the first visible row's letter. It
                    // is hidden during a search and shown whenever a first visible position is
                    // obtained.
                    if (mAdapter?.isFilter() == true) {
                        phoneIdListTitle?.visibility = View.GONE
                    } else {
                        val firstVisibleItemPosition = (layoutManager as? LinearLayoutManager)?.run {
                            findFirstVisibleItemPosition()
                        }

                        phoneIdListTitle?.visibility =
                            if (firstVisibleItemPosition == null) View.GONE
                            else View.VISIBLE

                        firstVisibleItemPosition?.let {
                            val phoneCode: CountryPhoneCodeTable? = mAdapter?.getItem(it)
                            phoneCode?.run {
                                phoneIdListTitle?.run {
                                    text = phoneCode.enFirst
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * 刷新数据
     * @param list   数据
     * @param titlePosition   包含标题的列表
     */
    fun updateData(list: List<CountryPhoneCodeTable>?, titlePosition: List<Int>?): ChangePhoneIDDialog {
        // A null list clears the rows. A non-null list is copied into a new mutable list before it
        // is handed to the adapter.
        mAdapter?.setNewData(list?.toMutableList() ?: arrayListOf())
        mTitlePosition = titlePosition
        return this
    }

    /**
     * 列表项点击
     *
     * @param onItemClick 点击事件
     */
    fun setOnItemClick(onItemClick: ((CountryPhoneCodeTable?) -> Unit)?): ChangePhoneIDDialog {
        this.mItemClick = onItemClick
        return this
    }

    /**
     * Moves focus onto the list, away from the search field, before the window closes.
     */
    override fun dismiss() {
        phoneIdList?.run {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }
        super.dismiss()
    }

    /**
     * 弹窗位于底部,宽度铺满
     */
    private fun initWindow() {
        window?.run {
            attributes?.run {
                gravity = Gravity.BOTTOM
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // Writing the attributes back is what makes the window apply the new gravity and size;
            // changing the object alone is not enough.
            attributes = attributes
        }
    }
}
