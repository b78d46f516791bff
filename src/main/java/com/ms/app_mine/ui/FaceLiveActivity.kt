/*
 * A transparent screen that runs face verification. It first asks for the camera permission. Once
 * granted, it shows loading and asks FaceLiveViewModel for session data using the name and ID card
 * extras. The faceLiveInfoBeanEvent observer passes the result to FaceLiveManager.openFaceLive. A
 * refused permission or null data is reported through FaceLiveManager.executeCallback(false, …)
 * and then the screen closes.
 */
package com.ms.app_mine.ui

import android.os.Bundle
import com.lanmeto.router_center.base.MSBaseActivity
import com.lanmeto.router_center.service.mine.FaceLiveManager
import com.ms.app_mine.R
import com.ms.app_mine.databinding.FaceLiveBinding
import com.ms.app_mine.entry.FaceLiveInfoBean
import com.ms.app_mine.view_model.FaceLiveViewModel
import com.synoro.permissions.requestPermission

class FaceLiveActivity : MSBaseActivity<FaceLiveBinding, FaceLiveViewModel>() {

    override fun creatLayoutId(): Int {
        return R.layout.face_live
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme has to be set before super.onCreate so that it applies to the window being
        // created.
        setTheme(R.style.MineTransparent)
        super.onCreate(savedInstanceState)
    }

    override fun initView() {

    }

    override fun initViewObserver() {
        viewModel?.uiob?.faceLiveInfoBeanEvent?.observe(this) {
            openFaceLive(it)
        }
    }

    override fun initData() {
        //权限申请
        requestPermission({ allGranted, _, _ ->
            if (allGranted) {  //权限都通过
                showLoading(null)
                // Either extra may be null when the intent lacks it, and it is passed on
                // unchecked.
                viewModel?.getFaceLiveInfo(intent?.getStringExtra(FACE_LIVE_KEY_NAME), intent?.getStringExtra(FACE_LIVE_KEY_IDCARD))
            } else {//权限都不都通过
                // Camera refused: the refusal is reported as a failure before the screen closes.
                FaceLiveManager.executeCallback(false, "相机权限被拒绝！")
                finish()
            }
        }, "android.permission.CAMERA")
    }

    private fun openFaceLive(data: FaceLiveInfoBean?) {
        if (data != null) {
            val faceId = data.faceId
            val openApiAppVersion = data.openApiAppVersion
            val agreementNo = data.agreementNo
            val openApiNonce = data.openApiNonce
            val openApiUserId = data.openApiUserId
            val openApiSign = data.openApiSign
            // The trailing lambda closes this screen when the face flow calls back.
            FaceLiveManager.openFaceLive(
                this,
                faceId,
                agreementNo,
                openApiAppVersion,
                openApiNonce,
                openApiUserId,
                openApiSign
            ) { finish() }//返回注销
        } else {
            FaceLiveManager.executeCallback(false, "用户数据为空！")
            finish()
        }
    }

    override fun finish() {
        // Every exit path passes through here, so the loading shown before the request is hidden
        // before the screen closes.
        hideLoading()
        super.finish()
    }

    companion object {
        /**
         * Intent extra keys under which callers put the name and ID card number read in initData.
         */
        const val FACE_LIVE_KEY_NAME = "FACE_LIVE_KEY_NAME"
        const val FACE_LIVE_KEY_IDCARD = "FACE_LIVE_KEY_IDCARD"
    }

    override fun haveSetWindowStyle(): Boolean {
        return false
    }
}
