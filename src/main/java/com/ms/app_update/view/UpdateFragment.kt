/*
 * Checks for a newer app version and, when one exists, shows an update dialog over the host
 * activity. startUpdate adds a headless instance of this fragment under a fixed tag, or re-runs
 * the check on an instance that is already attached. Each check goes through UpdateViewModel, and
 * the result comes back on versionUpdateInfoEvent. The observer drops null results, no-update
 * results and destroyed or unavailable activities, then showUpdateDialog configures and shows one
 * reused dialog.
 */
package com.ms.app_update.view

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.lanmeto.router_center.base.MSBaseFragment
import com.ms.app_update.R
import com.ms.app_update.bean.VersionUpdateInfo
import com.ms.app_update.databinding.UpdateBinding
import com.ms.app_update.dialog.UpdateDialog
import com.ms.app_update.viewmodel.UpdateViewModel
import com.ms.baselib.proxy.setShapeColor

class UpdateFragment : MSBaseFragment<UpdateBinding, UpdateViewModel>() {
    /**
     * Created on the first update shown and reused afterwards, so repeated checks reconfigure one
     * dialog.
     */
    private var mUpdateDialog: UpdateDialog? = null

    override fun getViewModelId(): Int {
        return 0
    }

    override fun creatLayoutId(): Int {
        return R.layout.update
    }

    override fun initData() {

    }

    override fun initView(inflater: LayoutInflater, v: View?) {
        viewModel?.getVersionUpdateInfo()
    }

    fun verifyVersion() {
        viewModel?.getVersionUpdateInfo()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun initViewObserver() {
        viewModel?.uiOB?.versionUpdateInfoEvent?.observe(this) {
            // Null arrives when the request failed, because the view model posts null from
            // onError.
            if (it == null) {
                finishFragment()
                return@observe
            }
            if (!it.isUpdate) {
                finishFragment()
                return@observe
            }
            // requireActivity throws when the fragment is detached, so that case becomes null and
            // is handled below.
            val activity = try {
                requireActivity()
            } catch (e: Exception) {
                null
            }

            if (activity == null || activity.isDestroyed) {
                finishFragment()
                return@observe
            }

            showUpdateDialog(activity, it)
        }
    }

    /**
     * 显示APP版本更新提示框
     */
    private fun showUpdateDialog(activity: FragmentActivity, data: VersionUpdateInfo) {
        if (mUpdateDialog == null) {
            mUpdateDialog = UpdateDialog(activity)
        }
        mUpdateDialog?.run {
            setVersionName(data.versionNum)?.setBody(data.updateInfo)
                ?.setCommitText("立即更新")
                ?.setCancelText("暂不更新")
                ?.setForceState(data.isForceState)
                ?.updateCommitBackground {
                    it.setShapeColor(Color.parseColor("#223344"))
                }
                ?.setUpdateUrl(data.packageUrl)
                ?.setWebUrl(data.webUrl)
                ?.setDismissBack { finishFragment() }
        }
        // Skips show while the dialog is already visible, for example when a second check returns
        // during the first prompt.
        if (mUpdateDialog?.isShowing() == false) {
            mUpdateDialog?.show()
        }
    }

    private fun finishFragment() {
        //不销毁 Fragment
    }

    companion object {
        private const val UPDATE_FRAGMENT_TAG = "UpdateFragment"

        /**
         * 检查版本更新
         * 已存在 Fragment 时直接重新检查，否则创建并添加 Fragment
         */
        fun FragmentActivity?.startUpdate() {
            // Locking on the class keeps the find-then-add step atomic, so two concurrent calls
            // cannot both add a fragment.
            synchronized(UpdateFragment::class.java) {
                if (this == null || isDestroyed) return
                val fragment = findUpdateFragment()
                fragment?.apply {
                    //已经存在Fragment，直接调用其执行方法
                    verifyVersion()
                } ?: UpdateFragment().run {
                    //不存在时创建并添加，添加后在 initView 中执行检查
                    addFragment(this)
                }
            }
        }

        private fun FragmentActivity.findUpdateFragment(): UpdateFragment? {
            val fragment = supportFragmentManager.findFragmentByTag(UPDATE_FRAGMENT_TAG)
            return try {
                fragment as? UpdateFragment
            } catch (e: Exception) {
                null
            }
        }

        private fun FragmentActivity.addFragment(updateFragment: UpdateFragment) {
            supportFragmentManager.run {
                beginTransaction().add(
                    updateFragment,
                    UPDATE_FRAGMENT_TAG
                ).commitAllowingStateLoss()
                // Runs the add at once, so the tag lookup in a following startUpdate already finds
                // this fragment.
                executePendingTransactions()
            }
        }

    }
}
