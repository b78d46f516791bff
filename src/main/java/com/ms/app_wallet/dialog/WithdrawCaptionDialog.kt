/*
 * Shows a phone-verification dialog for withdrawals that swaps between an SMS code input page and
 * a help page, both inflated into one FrameLayout and toggled by visibility. Typing a
 * six-character code enables the confirm button; completing the code or tapping confirm hands the
 * trimmed text to the listener's onClickWithdraw, while tapping the countdown asks the listener
 * for a new code through onClickGetCaption. A main-thread Handler drives a 60-second resend
 * countdown that starts as soon as the input page is built.
 */
package com.ms.app_wallet.dialog

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.lanmeto.res.R
import com.lanmeto.router_center.service.login.LoginManager
import com.ms.app_wallet.databinding.WalletCaptionHelpBinding
import com.ms.app_wallet.databinding.WalletCaptionInputBinding
import com.ms.app_wallet.entry.WalletDetailBean
import com.ms.baselib.widget.SeparatedEditText

class WithdrawCaptionDialog(context: Context) :
    Dialog(context, R.style.AppAlertDialogStyleShowBoard) {

    private var mDataBindingInput: WalletCaptionInputBinding? = null
    private var mDataBindingHelp: WalletCaptionHelpBinding? = null
    private var mFrameLayout: FrameLayout? = null
    private var mContentView: View? = null

    private var mData: WalletDetailBean? = null

    private var mInterceptBoard = false

    /**
     * Help is inflated before input so both views exist before showInputView picks the visible
     * one; the input page is therefore the later child of the frame.
     */
    private fun initView(context: Context) {
        initHelpView(context)
        initInputView(context)
        showInputView()
    }

    //显示输入验证码界面
    private fun showInputView() {
        mInputView?.visibility = View.VISIBLE
        mHelpView?.visibility = View.GONE
        mInterceptBoard = false
        // Focus goes to the code field each time the input page comes back, including on return
        // from help.
        mDataBindingInput?.captionDialogInput?.requestFocus()

    }

    //显示帮助页面
    private fun showHelpView() {
        mInputView?.visibility = View.GONE
        mHelpView?.visibility = View.VISIBLE
        mInterceptBoard = true
    }

    private fun initHelpView(context: Context) {
        mDataBindingHelp = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            com.ms.app_wallet.R.layout.wallet_caption_help,
            mFrameLayout,
            true
        )
        mHelpView = mDataBindingHelp?.root
        //返回输入界面
        mDataBindingHelp?.captionDialogIvBack?.setOnClickListener {
            showInputView()
        }
        //知道了
        mDataBindingHelp?.captionDialogKnow?.setOnClickListener {
            showInputView()
        }
        //关闭
        mDataBindingHelp?.captionDialogIvClose?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Property initializers and init run in declaration order, so these fields and the countdown
     * fields must stay above the init block; otherwise their null initializers would overwrite the
     * views set during init, and startCountDown would run before mCountRunnable exists.
     */
    private var mInputView: View? = null
    private var mHelpView: View? = null


    private var countDownHandler: Handler? = Handler(Looper.getMainLooper())
    private var time = 60
    /**
     * Each tick decrements time once; it does not post itself again but calls startCountdown on
     * the countdown view. From 60, the first tick shows "59秒后可重新获取" with the button disabled; a
     * tick reaching 0 removes pending callbacks, re-enables the button and shows "重新获取".
     */
    private val mCountRunnable: Runnable? = Runnable {
        time--
        mDataBindingInput?.captionDialogCountdown?.let { layout ->
            layout.text = if (time <= 0) {
                stopCountDown()
                layout.isEnabled = true
                "重新获取"
            } else {
                layout.isEnabled = false
                layout.startCountdown()
                "${time}秒后可重新获取"
            }
        }

    }

    private var mWithdrawDialogListener: WithdrawCaptionDialogListener? = null

    init {
        val view: View? = View.inflate(context, com.ms.app_wallet.R.layout.wallet_caption_dialog, null)
        if (view != null) {
            setContentView(view, ViewGroup.LayoutParams(-1, -1))
            mFrameLayout = view.findViewById(com.ms.app_wallet.R.id.wallet_caption_dialog_frameLayout)
            mContentView = view
        }
        initView(context)
    }

    private fun initInputView(context: Context) {
        mDataBindingInput =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                com.ms.app_wallet.R.layout.wallet_caption_input,
                mFrameLayout,
                true
            )
        mInputView = mDataBindingInput?.getRoot()
        mDataBindingInput?.apply {
            //设置手机号
            captionDialogTvPhone?.let {
                val phone = LoginManager.getInstance().getPhone()
                // A null phone leaves the field empty.
                it.text = if (phone == null) null else toPhoneStyle(phone)
            }
            captionDialogInput.setTextChangedListener(object :
                SeparatedEditText.TextChangedListener {
                override fun textChanged(changeText: CharSequence?) {
                    captionDialogConfirm.isEnabled =
                        changeText != null && changeText.length == 6
                }

                override fun textCompleted(text: CharSequence?) {
                    captionDialogConfirm.isEnabled = true
                    // Completion submits only while the input page is visible, so finishing the
                    // code behind the help page does not trigger a withdrawal.
                    if (mInputView?.visibility == View.VISIBLE) {
                        mWithdrawDialogListener?.onClickWithdraw(captionDialogInput?.text?.toString()?.trim())
                    }
                }
            })

            //确认提现：
            captionDialogConfirm.setOnClickListener {
                mWithdrawDialogListener?.onClickWithdraw(captionDialogInput?.text?.toString()?.trim())
            }

            //未收到短信
            captionDialogNotReceived?.setOnClickListener {
                showHelpView()
            }

            //关闭
            captionDialogIvClose?.setOnClickListener {
                dismiss()
            }
            //重新获取验证码
            captionDialogCountdown?.setOnClickListener {
                mWithdrawDialogListener?.onClickGetCaption(this@WithdrawCaptionDialog)
            }

        }

        startCountDown()


    }

    fun startCountDown() {
        if (countDownHandler == null) {
            countDownHandler = Handler(Looper.getMainLooper())
        }
        // Each call restarts from 60 and schedules one tick a second later; a tick that is already
        // pending is not removed.
        time = 60

        countDownHandler?.postDelayed(
            mCountRunnable,
            1000
        )
    }

    private fun stopCountDown() {
        countDownHandler?.removeCallbacks(mCountRunnable)
    }


    fun setData(data: WalletDetailBean?) {
        mData = data
    }

    private fun toPhoneStyle(phone: String): String? {
        // Only 11-character numbers are grouped 3-4-4, e.g. "12345678901" becomes "123 4567 8901";
        // any other length is returned unchanged.
        if (phone.length != 11) return phone
        val p1 = phone.substring(0, 3)
        val p2 = phone.substring(3, 7)
        val p3 = phone.substring(7, 11)
        return "$p1 $p2 $p3"
    }


    fun setListener(listener: WithdrawCaptionDialogListener?) {
        mWithdrawDialogListener = listener
    }

    interface WithdrawCaptionDialogListener {
        /**
         * 获取验证码
         */
        fun onClickGetCaption(dialog: WithdrawCaptionDialog)

        /**
         * 提现
         */
        fun onClickWithdraw(smsCode: String?)

        /**
         * 帮助
         */
        fun onClickQuestion()
    }
}
