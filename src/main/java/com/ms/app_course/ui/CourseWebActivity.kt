/*
 * Screen with two buttons that launch other screens using fixed arguments: one opens
 * CourseMaterialModelActivity with a hard-coded courseId string, the other opens WebViewActivity
 * on a fixed page address. It has no observers or data loading.
 */
package com.ms.app_course.ui

import com.kb.common.manager.UIManager
import com.kb.common.utils.BundleBuilder
import com.kb.mvvm.place.DefaultViewModel
import com.lanmeto.router_center.base.MSBaseActivity
import com.ms.app_course.R
import com.ms.app_course.databinding.CourseWebBinding
import com.ms.web_bridge.view.WebViewActivity

class CourseWebActivity : MSBaseActivity<CourseWebBinding,DefaultViewModel>() {

    /**
     * No view model variable id is supplied; the screen runs with DefaultViewModel.
     */
    override fun getViewModelId(): Int {
        return 0
    }

    override fun creatLayoutId(): Int {
        return R.layout.course_web
    }

    override fun initViewObserver() {
    }

    override fun initView() {
        getDataBinding().btn1.setOnClickListener {
            UIManager.turnToAct(getActivity(), CourseMaterialModelActivity::class.java, BundleBuilder().putString("courseId","129").build())
        }

        getDataBinding().btn2.setOnClickListener {
            // The page address travels under the 'web_url' extra.
            UIManager.turnToAct(this, WebViewActivity::class.java, BundleBuilder().putString("web_url",
                    "http://203.0.113.10:3003/app_h5/newVideoCourseList/?curriculumId=1681986791734775839&goodsType=0&name=专享素材").build())
        }
    }

    override fun initData() {
    }

}
