/*
 * Pages course-material image models, creating one CourseMaterialImageFragment per entry whose
 * only argument is the entry's modelId under model_id. setNewData swaps in a new list and
 * refreshes the pager.
 */
package com.lanmeto.app_course.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.ms.app_course.entry.CourseMaterialModelItemBean
import com.ms.app_course.ui.aiimage.CourseMaterialImageFragment

class CourseMaterialImageFragmentAdapter(fm: FragmentManager, private var indicatorText: List<CourseMaterialModelItemBean>) :
    FragmentStatePagerAdapter(fm) {
    override fun getCount(): Int {
       return indicatorText.size
    }

    override fun getItem(position: Int): Fragment {
        return try {
            // If reflective creation fails, the page falls back to an empty Fragment. An index
            // past the end of the list yields a null model_id rather than an exception.
            val fragment = CourseMaterialImageFragment::class.java.newInstance()
            val bundle = Bundle()
            bundle.putString("model_id", indicatorText.getOrNull(position)?.modelId)
            fragment.arguments = bundle
            fragment
        } catch (e: Exception) {
            Fragment()
        }
    }

    fun setNewData(indicatorText: List<CourseMaterialModelItemBean>) {
        this.indicatorText = indicatorText
        notifyDataSetChanged()
    }
}
