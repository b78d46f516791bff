/*
 * Shows the user's avatar and nickname and lets the user change either one. initData fills both
 * views from intent extras. Tapping the avatar opens a dialog that picks one image; the chosen
 * path comes back through onActivityResult and goes to the view model for upload. The avatar view
 * changes only when the upload event reports success. Tapping the name opens MineNicknameActivity
 * for a result, and a returned name replaces the shown one.
 */
package com.ms.app_mine.ui

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.kb.common.manager.UIManager
import com.kb.common.utils.BundleBuilder
import com.lanmeto.router_center.base.MSBaseActivity
import com.ms.app_mine.R
import com.ms.app_mine.databinding.MineActivityInfoBinding
import com.ms.app_mine.dialog.SettingAvatarDialog
import com.ms.app_mine.view_model.MineInfoViewModel
import com.ms.baselib.proxy.setOnClickWithFilter
import com.synoro.choose.onImageActivityResult
import com.synoro.choose.selectImages
import com.synoro.toast.FtToastExtension
import java.io.File

class MineInfoActivity : MSBaseActivity<MineActivityInfoBinding, MineInfoViewModel>() {

    /**
     * Extra keys that initData reads, so callers opening this screen must put the avatar and
     * nickname under these names.
     */
    companion object{
        const val MINE_AVATAR = "mine_avatar"
        const val MINE_NICKNAME = "mine_nickname"
    }

    override fun creatLayoutId(): Int = R.layout.mine_activity_info

    override fun initViewObserver() {
        viewModel?.UIOB?.showErrorDialog?.observe(this) {
            it?.let {
                FtToastExtension.showToastInBottom(it)
            }
        }
        // The pair's first value is the success flag and its second is the image given to
        // setImage; a failed upload leaves the current avatar in place.
        viewModel?.UIOB?.uploadAvatarEvent?.observe(this) {
            it?.let {
                if (it.first) {
                    dataBinding.sntiSettingAvatar.setImage(it.second, R.drawable.mine_head_placeholder)
                }
            }
        }
    }

    override fun initView() {
        dataBinding.sntiSettingAvatar.setOnClickWithFilter {
            showSettingAvatarDialog()
        }
        dataBinding.sntiSettingName.setOnClickWithFilter {
            UIManager.turnToActForResult(this@MineInfoActivity,
                MineNicknameActivity::class.java,
                BundleBuilder().putString("old_nickname", dataBinding.sntiSettingName.getText()).build(),
                MineNicknameActivity.REQUEST_CODE)
        }
    }

    private fun showSettingAvatarDialog() {
        synchronized(this) {
            // Both dialog callbacks ask for a single image and differ only in the extra flags
            // passed to selectImages.
            SettingAvatarDialog(this).setFeatureClick({
                selectImages(1, true, true, false, true)
            },{
                selectImages(1, true, true)
            }).show()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is offered to both handlers; the nickname handler ignores any request code
        // but its own.
        onNicknameActivityResult(requestCode, resultCode, data)
        onImageActivityResult(
            requestCode, resultCode, data
        ) { isSuccess, flag, resultForPaths, _ ->
            if (isSuccess && flag != true) {
                setImageToView(resultForPaths?.firstOrNull() ?: "")
            }
        }
    }

    private fun onNicknameActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // MineNicknameActivity is opened with its REQUEST_CODE; a cancelled
        // result or one without data leaves the name unchanged.
        if (requestCode == MineNicknameActivity.REQUEST_CODE
            && resultCode == Activity.RESULT_OK && data != null) {
            val nickname = data.getStringExtra("update_nickname")
            nickname?.let {
                dataBinding.sntiSettingName.text = it
                FtToastExtension.showToastInCenter("昵称修改成功", 800)
            }
        }
    }

    private fun setImageToView(path: String) {
        // A null or empty path sends nothing to the view model.
        if (TextUtils.isEmpty(path)) return
        viewModel?.uploadAvatar(File(path))
    }

    override fun initData() {
        // With no extras at all, both views keep their layout defaults; a single missing key gives
        // null for that view.
        intent.extras?.let {
            val avatar = it.getString(MINE_AVATAR)
            dataBinding.sntiSettingAvatar.setImage(avatar, R.drawable.mine_head_placeholder)
            val nickname = it.getString(MINE_NICKNAME)
            dataBinding.sntiSettingName.text = nickname
        }
    }

    override fun getViewModelId(): Int = 0
}
