/*
 * Lets the user edit a nickname: initData fills the edit field from the OLD_NICKNAME extra and
 * schedules the keyboard, and initView adds a hidden save label to the title bar that sends the
 * trimmed field text to viewModel.updateNickname. When the view model posts updateNicknameEvent,
 * the observer finishes the activity. The overridden finish then reads that event's value to
 * choose the result: RESULT_OK with the new nickname under UPDATE_NICKNAME, or RESULT_CANCELED.
 * The back callback takes the same finish path, so leaving before a save reports a cancel.
 */
package com.ms.app_mine.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.lanmeto.router_center.base.MSBaseActivity
import com.ms.app_mine.R
import com.ms.app_mine.databinding.MineActivityNicknameBinding
import com.ms.app_mine.view_model.MineNicknameViewModel
import com.ms.baselib.proxy.getTextTrim
import com.ms.baselib.proxy.hideKeyBoard
import com.ms.baselib.proxy.notEmpty
import com.ms.baselib.proxy.setOnClickWithFilter
import com.ms.baselib.proxy.showKeyBoard
import com.ms.baselib.utils.DensityUtils
import com.synoro.toast.FtToastExtension

class MineNicknameActivity : MSBaseActivity<MineActivityNicknameBinding, MineNicknameViewModel>() {
    /**
     * Kept as a field so the text watcher set up later in initView can toggle the save label's
     * visibility.
     */
    private var rightView: View? = null
    /**
     * The last view passed to showKeyBoard, which keyBoardRunnable reads only when it runs.
     */
    private var showKeyBoardView: View? = null
    /**
     * A single shared instance, so removeCallbacks can cancel an earlier pending post before a new
     * one is queued.
     */
    private val keyBoardRunnable: Runnable = Runnable {
        showKeyBoardView?.apply {
            this@MineNicknameActivity.showKeyBoard(this)
        }
    }

    companion object {
        const val OLD_NICKNAME = "old_nickname"
        const val UPDATE_NICKNAME = "update_nickname"
        const val REQUEST_CODE = 0x3F8
    }

    override fun creatLayoutId(): Int = R.layout.mine_activity_nickname

    override fun getViewModelId(): Int = 0

    override fun initData() {
        intent?.extras?.apply {
            // run executes even when the extra is missing, so the field then receives null.
            getString(OLD_NICKNAME).run {
                dataBinding.cetSettingNicknameText.setText(this)
                // This resolves to the private no-argument extension below, not the imported
                // showKeyBoard that takes a view argument.
                dataBinding.cetSettingNicknameText.showKeyBoard()
            }
        }
    }

    // Hides the keyboard first, then shows it again for this view after a short delay
    private fun View?.showKeyBoard() {
        this?.apply {
            this@MineNicknameActivity.hideKeyBoard(this)
            // Dropping any pending runnable first means repeated calls within 200 ms end in one
            // show.
            this.removeCallbacks(keyBoardRunnable)
            this.postDelayed(keyBoardRunnable, 200)
            // Assigned after posting but long before the 200 ms delay ends, so the runnable sees
            // this view.
            this@MineNicknameActivity.showKeyBoardView = this
        }
    }

    override fun initViewObserver() {
        viewModel?.uiob?.apply {
            // Null messages are skipped, so no empty toast is shown.
            showErrorDialog?.observe(this@MineNicknameActivity) { message->
                message?.run {
                    FtToastExtension.showToastInBottom(message)
                }
            }
            // The emitted value is ignored here because finish reads it back from the same
            // LiveData.
            updateNicknameEvent?.observe(this@MineNicknameActivity) { nickName ->
                finish()
            }
        }
    }

    override fun initView() {
        dataBinding.tbSettingNicknameTitle.apply {
            setLeftCallBack { finish() }
            setTitleMiddle("修改昵称")
            // This local shadows the rightView field, which gets the same label at the assignment
            // below.
            val rightView = TextView(this@MineNicknameActivity).apply {
                val rightPadding = DensityUtils.dip2px(this@MineNicknameActivity, 16f)
                val layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT
                )
                this.layoutParams = layoutParams

                this.gravity = Gravity.CENTER
                setPadding(rightPadding, 0, rightPadding, 0)
                text = "保存"
                setTextColor(Color.parseColor("#0174FF"))
                textSize = 16f
                // The label starts hidden and appears only once the text watcher reports text.
                visibility = View.GONE
                setOnClickWithFilter {
                    viewModel?.updateNickname(dataBinding.cetSettingNicknameText.getTextTrim())
                }
            }
            this@MineNicknameActivity.rightView = rightView
            addRightView(rightView)
        }

        // The save button is only shown while the nickname field has text
        dataBinding.cetSettingNicknameText.apply {
            // Visibility follows the field's current content through notEmpty, not the callback
            // arguments.
            setTextWatcherCallback { _, _, _, _ ->
                rightView?.visibility =
                    if (this@apply.notEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    override fun finish() {
        // This is null when no update was posted, for example when back is pressed before saving,
        // which gives RESULT_CANCELED.
        val nickname = viewModel?.uiob?.updateNicknameEvent?.value
        if (nickname.isNullOrEmpty()) {
            this.setResult(Activity.RESULT_CANCELED)
        } else {
            val data = Intent()
            data.putExtra(UPDATE_NICKNAME, nickname)
            this.setResult(Activity.RESULT_OK, data)
        }
        // setResult has to run before super.finish for the caller to receive it.
        super.finish()
    }

}
