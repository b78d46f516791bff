/*
 * Feeds a ViewPager2 from a list of fragment instances that the adapter holds. setFragments
 * replaces the list. createFragment and getFragment return the stored instance, or a blank
 * Fragment when the list is empty or the entry is null. Item ids are the fragments' hash codes,
 * and containsItem matches ids against the current list so FragmentStateAdapter can tell which
 * kept fragments no longer belong to the data set.
 */
package com.ms.basewidget.adapter

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class MSFragmentAdapter: FragmentStateAdapter {
    private var mFragments: MutableList<Fragment?>? = mutableListOf()

    constructor(fragmentActivity: FragmentActivity) : super(fragmentActivity)
    constructor(fragment: Fragment) : super(fragment)
    constructor(fragmentManager: FragmentManager, lifecycle: Lifecycle)
            : super(fragmentManager, lifecycle)

    /**
     * 输入新的数据源，防止输入新的数据源无效
     */
    fun setFragments(fragments:List<Fragment>?){
        Log.e("callback","fragments=${fragments}")
        mFragments?.clear()
        fragments?.let {  mFragments?.addAll(it)}
    }
    fun getFragment(position: Int): Fragment {
        return if (mFragments.isNullOrEmpty()) {
            Fragment()
        } else {
            mFragments!![position]?:Fragment()
        }
    }

    override fun getItemCount(): Int {
        return if (mFragments.isNullOrEmpty()) 0 else mFragments!!.size
    }

    override fun createFragment(position: Int): Fragment {
        Log.e("callBack","createFragment position=${position}")
        return if (mFragments.isNullOrEmpty()) {
            Fragment()
        } else {
            mFragments!![position]?:Fragment()
        }
    }

    /**
     * Positions past the end of the list keep the default id from super, and a null entry gets id
     * 0. For example, replacing the fragment at position 2 changes that item's id even though its
     * position stays the same.
     */
    override fun getItemId(position: Int): Long {
        var dataHash = super.getItemId(position)
        val fragments = mFragments
        if (fragments.isNullOrEmpty()){
            return dataHash
        }
        if (fragments.size > position){
            val item = fragments[position]
            dataHash = item?.hashCode()?.toLong() ?: 0
        }
        return dataHash
    }

    override fun containsItem(itemId: Long): Boolean {
        mFragments?.forEach { fragment ->
            if (fragment != null && fragment.hashCode().toLong() == itemId) {
                Log.e("callback", "containsItem==true")
                return true
            }
        }
       return false
    }
}
