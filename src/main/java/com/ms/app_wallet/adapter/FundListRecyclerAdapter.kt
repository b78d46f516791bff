/*
 * Shows a grouped fund history in which FundParentListBean entries render as month titles and
 * FundChildListBean entries render as amount rows, with convert choosing the binding by item view
 * type. notifyDataSetChanged(data) loads the first list and expands the titles so that their child
 * rows appear.
 */
package com.ms.app_wallet.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.ms.app_wallet.R
import com.ms.app_wallet.entry.FundParentListBean

class FundListRecyclerAdapter(data: MutableList<MultiItemEntity>?) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    /**
     * These values must equal the item types the entities report, since addItemType maps each of
     * them to its layout.
     */
    companion object {
        const val TYPE_TITLE = 1
        const val TYPE_ITEM = 2
    }

    private val addTextColor by lazy { Color.parseColor("#FF2A64F6") }
    private val reduceTextColor by lazy { Color.parseColor("#FF4F525E") }

    init {
        addItemType(TYPE_TITLE, R.layout.item_fund_list_title)
        addItemType(TYPE_ITEM, R.layout.item_fund_list_recycler)
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {

        helper ?: return
        when (helper.itemViewType) {
            TYPE_TITLE -> {
                // A title-type row whose item is not a FundParentListBean is left unbound.
                val itemBean = item as? FundParentListBean ?: return
                helper.setText(R.id.tv_item_fund_list_title, "${itemBean.year}年${itemBean.month}月")

                // Clicks on the title go to the adapter's child click listener.
                helper.addOnClickListener(R.id.tv_item_fund_list_title)
            }
            TYPE_ITEM -> {
                val itemBean = item as? FundParentListBean.FundChildListBean ?: return
                helper.setText(R.id.tv_item_fund_list_name, itemBean.itemName)
                val numberView = helper.getView<TextView>(R.id.tv_item_fund_list_number)
                numberView.text = (itemBean.amount)
                // Only an incomesType of 1 gets the blue add color, and any other value gets the
                // gray reduce color.
                if (itemBean.incomesType == 1) {
                    numberView.setTextColor(addTextColor)
                } else {
                    numberView.setTextColor(reduceTextColor)
                }
                helper.setText(R.id.tv_item_fund_list_time, itemBean.createTimeStr)
                helper.setText(R.id.tv_item_fund_list_money, "钱包余额 ${itemBean.balance}")
            }
        }


    }

    /**
     * Installs data only while the adapter is empty. Otherwise the argument is not read, so the
     * caller must already have changed the adapter's own list before calling.
     */
    fun notifyDataSetChanged(data: MutableList<MultiItemEntity>) {
        if (getData().isEmpty()) {
            setNewData(data)
            expandAll()
        } else {
            expandAll()
            notifyDataSetChanged()
        }
    }

}
