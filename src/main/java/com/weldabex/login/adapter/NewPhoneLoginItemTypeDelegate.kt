package com.weldabex.login.adapter

import com.chad.library.adapter.base.util.MultiTypeDelegate

/**
 * @Description     代理
 */
internal class NewPhoneLoginItemTypeDelegate : MultiTypeDelegate<@kotlin.jvm.JvmSuppressWildcards Int>(){

    /**
     * 根据具体的数据实体 [t] 返回其对应的 itemViewType 中的指定类型
     */
    override fun getItemType(t: Int?): Int {
        // A null item maps to view type -1 instead of throwing.
        return t ?: -1
    }

}
