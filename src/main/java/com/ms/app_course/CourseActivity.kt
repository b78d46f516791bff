/*
 * Shows the course screen by inflating the activity layout and putting a new CourseHomeFragment
 * into its frame container.
 */
package com.ms.app_course

import com.kb.common.BaseActivity
import com.ms.app_course.ui.CourseHomeFragment

class CourseActivity : BaseActivity() {

    override fun setContentLayout() {
        setContentView(R.layout.activity_course)
        supportFragmentManager.beginTransaction().replace(R.id.frameLayout,
                CourseHomeFragment()).commit()
    }

}
