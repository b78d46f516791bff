/*
 * Binds check-account rows into a list. Each row shows a title and a success or failure icon taken
 * from the item's state. Until loadingEnd is set true, the row equal to the last data element
 * shows a spinner and a checking message instead of its icon. Setting loadingEnd rebinds every
 * row, so that last row switches to its joined instructions and icon.
 */
package com.ms.app_mine.adapter

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.chad.library.adapter.base.BaseViewHolder
import com.ms.app_mine.R
import com.ms.app_mine.entry.CheckAccountBean
import com.ms.baselib.adapter.BaseImageQuickAdapter

class CheckAccountAdapter(layoutResId: Int, data: MutableList<CheckAccountBean.CheckAccountItemBean>) :
    BaseImageQuickAdapter<CheckAccountBean.CheckAccountItemBean, BaseViewHolder>(
        layoutResId, data
    ) {

    /**
     * Starts false, so the final row shows the loading state until a caller sets loadingEnd.
     */
    private var mLoadingEnd = false

    override fun convert(helper: BaseViewHolder?, item: CheckAccountBean.CheckAccountItemBean?) {
        helper?.apply {
            getView<TextView>(R.id.tv_item_check_account_title)?.run {
                text = item?.title
            }
            getView<ImageView>(R.id.iv_item_check_account_state)?.run {
                // A null item or a false state both pick the failure drawable.
                setImageResource(
                    if (item?.state == true) R.drawable.state_check_account_successful
                    else R.drawable.state_check_account_failure
                )
            }

            // The last item shows a loading state until checking has finished
            if (data.last() == item && !mLoadingEnd) {
                getView<TextView>(R.id.tv_item_check_account_instructions)?.run {
                    text = "检查中..."
                }
                getView<ProgressBar>(R.id.pb_item_check_account_loading)?.run {
                    visibility = View.VISIBLE
                }
                getView<ImageView>(R.id.iv_item_check_account_state)?.run {
                    visibility = View.GONE
                }
            } else {
                getView<TextView>(R.id.tv_item_check_account_instructions)?.run {
                    // Instructions are joined one per line, e.g. entries "a" and "b" give "a\nb".
                    // A null list leaves the text null.
                    text = item?.instructions?.joinToString(separator = "\n") { it.instruction }
                }
                // Both branches set the visibility of the spinner and the icon, because a recycled
                // holder keeps whatever an earlier bind left.
                getView<ProgressBar>(R.id.pb_item_check_account_loading)?.run {
                    visibility = View.GONE
                }
                getView<ImageView>(R.id.iv_item_check_account_state)?.run {
                    visibility = View.VISIBLE
                }
            }
        }
    }

    var loadingEnd: Boolean
        get() = mLoadingEnd
        set(loadingEnd) {
            this.mLoadingEnd = loadingEnd
            // A full rebind is needed because only convert reads mLoadingEnd, and the last row
            // would otherwise keep its spinner.
            notifyDataSetChanged()
        }
}
