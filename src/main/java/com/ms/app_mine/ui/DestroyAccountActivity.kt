/*
 * Two-stage account-deletion screen, toggled by mSwitch through setMSwitch. Stage one shows the
 * instructions, and the first submit click switches to stage two. There a radio group picks a
 * reason, and the fifth option reveals a free-text field. The next click reads the reason and
 * opens VerificationPhoneActivity when AppConfigs.isZDD() is true, otherwise CheckAccountActivity,
 * passing the reason both ways. The overridden finish makes back navigation in stage two return to
 * stage one instead of closing.
 */
package com.ms.app_mine.ui

import android.view.View
import android.widget.Checkable
import com.kb.common.manager.UIManager
import com.kb.common.utils.BundleBuilder
import com.kb.mvvm.place.DefaultViewModel
import com.lanmeto.router_center.base.MSBaseActivity
import com.lanmeto.router_center.net.configs.AppConfigs
import com.ms.app_mine.R
import com.ms.app_mine.databinding.MineActivityDestroyAccountBinding
import com.ms.baselib.proxy.getTextTrim
import com.ms.baselib.proxy.lastClickTime
import com.synoro.toast.FtToastExtension

class DestroyAccountActivity : MSBaseActivity<MineActivityDestroyAccountBinding, DefaultViewModel>() {

    /**
     * False for the instruction stage and true for the reason stage; only setMSwitch changes it.
     */
    private var mSwitch:Boolean = false;

    override fun initData() {

    }

    override fun creatLayoutId(): Int {
        return R.layout.mine_activity_destroy_account
    }

    override fun initViewObserver() {

    }

    override fun initView() {
        dataBinding.tbDestroyAccountTitle.setLeftCallBack { finish() }
        dataBinding.tbDestroyAccountTitle.setTitleMiddle("注销账户")

        dataBinding.instruction.tvDestroyAccountInstructionProtocolText.setText(R.string.destroy_account_tips)

        // Keeps the free-text field visible only while the fifth option is checked.
        dataBinding.operate.rgDestroyAccountOperateRadio.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rb_destroy_account_operate_radio5){
                dataBinding.operate.etDestroyAccountOperateEdit.visibility = View.VISIBLE
            } else {
                dataBinding.operate.etDestroyAccountOperateEdit.visibility = View.GONE
            }
        }

        // Asks the parent not to intercept the gesture, so touches on the field stay with it;
        // returning false leaves the event to the field's own handling.
        dataBinding.operate.etDestroyAccountOperateEdit.setOnTouchListener(View.OnTouchListener { v, event ->
            v?.parent?.requestDisallowInterceptTouchEvent(true)
            false
        })

        val submit = dataBinding.tvDestroyAccountSubmit
        submit.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // ignore repeated clicks within 500 ms
            if (currentTimeMillis - submit.lastClickTime > 500L || submit is Checkable) {
                submit.lastClickTime = currentTimeMillis
                if (!mSwitch) {
                    setMSwitch(true)
                } else {
                    // The reason comes from the checked option's label, or from the edit text for
                    // the fifth option. With nothing checked it is empty, and the toast below is
                    // shown.
                    val inputReason = when (dataBinding.operate.rgDestroyAccountOperateRadio.getCheckedRadioButtonId()) {
                        R.id.rb_destroy_account_operate_radio1 -> dataBinding.operate.rbDestroyAccountOperateRadio1.getTextTrim()
                        R.id.rb_destroy_account_operate_radio2 -> dataBinding.operate.rbDestroyAccountOperateRadio2.getTextTrim()
                        R.id.rb_destroy_account_operate_radio3 -> dataBinding.operate.rbDestroyAccountOperateRadio3.getTextTrim()
                        R.id.rb_destroy_account_operate_radio4 -> dataBinding.operate.rbDestroyAccountOperateRadio4.getTextTrim()
                        R.id.rb_destroy_account_operate_radio5 -> dataBinding.operate.etDestroyAccountOperateEdit.getTextTrim()
                        else -> ""
                    }
                    if (!inputReason.isNullOrEmpty()){
                        if (AppConfigs.isZDD()){
                            UIManager.turnToAct(this, VerificationPhoneActivity::class.java,
                                BundleBuilder()
                                    .putString("verification_phone_apply_reason",inputReason)
                                    .build())
                        } else {
                            UIManager.turnToAct(this, CheckAccountActivity::class.java,
                                BundleBuilder()
                                    .putString(CheckAccountActivity.REASON_TEXT,inputReason)
                                    .build())
                        }
                    } else FtToastExtension.showToastInBottom("原因不能为空")
                }
            }
        }

    }


    /**
     * Views update only when the stage actually changes, so repeated calls with the same value
     * change nothing on screen. The edit field's visibility repeats the radio listener's rule,
     * limited to stage two.
     */
    private fun setMSwitch(bool: Boolean) {
        if (mSwitch!=bool){
            dataBinding.tvDestroyAccountSubmit.text = if(bool) "提交" else "确认注销"
            dataBinding.instruction.groupDestroyAccountInstruction.visibility =if(bool) View.GONE else View.VISIBLE
            dataBinding.operate.groupDestroyAccountOperate.visibility = if(bool) View.VISIBLE else View.GONE
            dataBinding.operate.etDestroyAccountOperateEdit.visibility = if(
                bool && dataBinding.operate.rgDestroyAccountOperateRadio.getCheckedRadioButtonId() ==
                R.id.rb_destroy_account_operate_radio5
                ) View.VISIBLE else View.GONE
        }
        mSwitch = bool
    }

    /**
     * The title bar's back callback calls finish(), so in stage two it returns to stage one; the
     * activity closes only from stage one.
     */
    override fun finish() {
        if (mSwitch) {
            setMSwitch(false)
        } else {
            super.finish()
        }
    }

    override fun getViewModelId(): Int {
        return 0
    }
}
