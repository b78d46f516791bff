/*
 * Transparent host activity for the update check. initView asks the view model for version info,
 * and initViewObserver passes each result to handleVersionInfo. That method either shows
 * UpdateDialog or closes the activity. finish() is overridden to do nothing, so the activity ends
 * only through finishActivity: on a null result, when no update is flagged, or when the dialog's
 * dismiss callback fires.
 */
package com.ms.app_update.view

import android.graphics.Color
import android.os.Bundle
import com.lanmeto.router_center.base.MSBaseActivity
import com.ms.app_update.R
import com.ms.app_update.bean.VersionUpdateInfo
import com.ms.app_update.databinding.UpdateBinding
import com.ms.app_update.dialog.UpdateDialog
import com.ms.app_update.viewmodel.UpdateViewModel
import com.ms.baselib.proxy.setShapeColor

class UpdateActivity : MSBaseActivity<UpdateBinding, UpdateViewModel>() {
    override fun creatLayoutId(): Int {
        return R.layout.update
    }

    override fun getViewModelId(): Int {
        return 0
    }


    override fun initViewObserver() {
        viewModel?.uiob?.versionUpdateInfoEvent?.observe(this) { data ->
            handleVersionInfo(data)
        }
    }

    private fun handleVersionInfo(data: VersionUpdateInfo?) {
        if (data == null) {
            finishActivity()
        } else {

            // Only results flagged isUpdate show the dialog. The force state, package URL and web
            // URL come from the same result.
            if (data.isUpdate) {
                val dialog = UpdateDialog(this)
                dialog
                    .setVersionName(data.versionNum)
                    .setBody(data.updateInfo)
                    .setCommitText("立即更新")
                    .setCancelText("暂不更新")
                    .setForceState(data.isForceState())
                    //需要修改选中的颜色，需要更新背景图
                    .updateCommitBackground {
                        // Tints the commit button's shape background.
                        it.setShapeColor(Color.parseColor("#223344"))
                    }
                    .setUpdateUrl(data.packageUrl)
                    .setWebUrl(data.webUrl)
                    .setDismissBack {
                        // Closing the dialog closes this activity as well.
                        finishActivity()
                    }
                dialog.show()
            } else {
                finishActivity()
            }

        }
    }

    override fun initView() {
        viewModel?.getVersionUpdateInfo()
    }


    override fun initData() {

    }

    private fun finishActivity() {
        // Calls the parent finish directly, because the override below is empty.
        super.finish()
    }

    /**
     * Left empty so that outside calls to finish() do not close the activity.
     */
    override fun finish() {
    }

    override fun haveSetWindowStyle(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme has to be set before super.onCreate so that the window is built with it.
        setTheme(R.style.FirstUpdateTransparent)
        super.onCreate(savedInstanceState)
    }
}
