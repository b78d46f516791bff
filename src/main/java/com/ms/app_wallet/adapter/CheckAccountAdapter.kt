/*
 * Adapts CheckAccountItemBean rows for a list on top of BaseImageQuickAdapter, using the layout id
 * and the optional initial list given to the constructor.
 */
package com.ms.app_wallet.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.ms.app_wallet.entry.CheckAccountBean
import com.ms.baselib.adapter.BaseImageQuickAdapter

class CheckAccountAdapter(layoutResId:Int,data:MutableList<CheckAccountBean.CheckAccountItemBean>?): BaseImageQuickAdapter<CheckAccountBean.CheckAccountItemBean,BaseViewHolder>(layoutResId,data){

    private var mLoadingEnd:Boolean = false

    override fun convert(helper: BaseViewHolder?, item: CheckAccountBean.CheckAccountItemBean?) {

    }


    /**
     * Stores the flag and then redraws every bound row.
     */
    fun setLoadingEnd(loadingEnd:Boolean){
        mLoadingEnd = loadingEnd
        notifyDataSetChanged()
    }
}
