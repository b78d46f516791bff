/*
 * Builds and shows one-off dialogs for an Activity from inflated layouts, and tracks at most one
 * of them at a time in mDialog. The show methods inflate a layout, fill in its texts and
 * visibility, and wire its clickable views through initActionButton. They then hand the view,
 * directly or through a delegate, to createAndShowDialog (a centered AlertDialog themed with
 * mStyle) or to createAndShowBottomDialog (ButtomDialogView). Both creators dismiss the tracked
 * dialog before replacing mDialog and showing the new one, so showing a second dialog closes the
 * first. A click closes mDialog first and then runs the caller's listener, which gets that same
 * dialog.
 */
package com.ms.basewidget.dialog

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.ms.basewidget.R

/**
 * description:
 *     显示各种不同枝干的dialog,如果出现熟悉的bug‘activity has leaked window’
 *     表示activity销毁时没有调用[dismissDialog]来取消dialog
 *     就在activity的onDestroy()中调用[dismissDialog]
 */
class DialogHelper constructor(
    private val mActivity: Activity,
    private val mStyle:Int,
    private val mDialogCancelListener: OnDialogCancelListener?
) : DialogInterface.OnCancelListener{

    /**
     * The most recently created dialog. It is replaced on each show and never set back to null, so
     * after a click it still points at the closed dialog that listeners receive.
     */
    private var mDialog: AlertDialog? = null
    /**
     * Bound to the Activity, so inflated views use its context; every layout is inflated with a
     * null parent.
     */
    private val mInflater = LayoutInflater.from(mActivity)

    /**
     * Uses R.style.AppAlertDialogStyle as the dialog theme.
     */
    constructor(mActivity: Activity,mDialogCancelListener: OnDialogCancelListener?):this(
        mActivity, R.style.AppAlertDialogStyle,mDialogCancelListener
    )

    /**
     * 显示一个加载中的dialog,[cancelable]决定是否可取消
     */
    @JvmOverloads
    fun showLoadingDialog(loadingTip: String?,cancelable:Boolean=true) {
        // With cancelable true, the back key cancels the dialog, which reaches onCancel and the
        // constructor's mDialogCancelListener.
        val mContentView = mInflater.inflate(R.layout.dialog_loading_layout, null)
        createAndShowDialog(mContentView,cancelable)
    }

    /**
     * 显示带有ICON的提示Dialog,主要有[Success],[warning],[error]
     */
    fun showMessageDialog(message: String) {
        // -1 is the value createHasIconDialog treats as "no icon" and hides the icon view for.
        createHasIconDialog(-1,message, null)
    }

    fun showMessageDialog(message: String, confirmListener: OnDialogConfirmListener?) {
        createHasIconDialog(-1,message, confirmListener)
    }


    /**
     * Each icon variant passes its own mipmap; the single-argument forms pass a null listener, so
     * the confirm button only closes the dialog.
     */
    fun showSuccessDialog(message: String) {
        createHasIconDialog(R.mipmap.icon_dialog_success,message, null)
    }

    fun showSuccessDialog(message: String, confirmListener: OnDialogConfirmListener?) {
        createHasIconDialog(R.mipmap.icon_dialog_success,message, confirmListener)
    }

    fun showWarningDialog(message: String) {
        createHasIconDialog(R.mipmap.icon_dialog_warning,message, null)
    }

    fun showWarningDialog(message: String, confirmListener: OnDialogConfirmListener?) {
        createHasIconDialog(R.mipmap.icon_dialog_warning,message, confirmListener)
    }

    fun showErrorDialog(message: String) {
        createHasIconDialog(R.mipmap.icon_dialog_error,message, null)
    }

    fun showErrorDialog(message: String, confirmListener: OnDialogConfirmListener?) {
        createHasIconDialog(R.mipmap.icon_dialog_error,message, confirmListener)
    }

    /**
     * 显示一个确认/取消的Dialog
     */
   @JvmOverloads
   fun showConfirmDialog(message: String?,
                          confirmText: String?,cancelText: String?,
                          confirmListener: OnDialogConfirmListener?,
                          cancelListener: OnDialogCancelListener?=null):Dialog {
        // The buttons in this layout are Buttons, which initActionButton handles as TextViews.
        val mContentView = mInflater.inflate(R.layout.dialog_confirm_layout, null)
        //内容
        val messageView = mContentView.findViewById<TextView>(R.id.tv_dialog_message)
        messageView.text=message
        //确定
        val confirmView = mContentView.findViewById<Button>(R.id.btn_confirm)
        // A null confirmText becomes "确定"; by the time the listener runs, mDialog has already been
        // dismissed.
        initActionButton(confirmView, confirmText, null) {
            if (confirmListener != null) {
                confirmListener.onDialogConfirmListener(mDialog)
            }
        }
        //取消
        val cancelView = mContentView.findViewById<Button>(R.id.btn_cancel)
        // The cancel button calls only cancelListener. The constructor's mDialogCancelListener
        // fires only through onCancel, which dismiss() does not trigger.
        initActionButton(cancelView, cancelText, null) {
            if (cancelListener != null) {
                cancelListener.onDialogCancelListener(mDialog)
            }
        }
        // Returns the dialog so the caller can keep a handle to it or dismiss it.
        return createAndShowDialog(mContentView,true)
    }

    //公共弹窗
    fun showConfirmDialogCommon(title: String? = null,
                                message: String? = null,
                                rightText: String? = "确定",
                                leftText: String? = "取消",
                                buttonTextSize: Float = 16f,
                                rightListener: OnDialogConfirmListener? = null,
                                leftListener: OnDialogCancelListener? = null): Dialog {
        // Has default parameters but no @JvmOverloads, so Java callers must pass every argument.
        val contentView = mInflater.inflate(R.layout.dialog_confirm_layout2, null)
        //标题
        val titleView = contentView.findViewById<TextView>(R.id.tv_dialog_title)
        titleView.text = title
        // Both null and "" hide the title, so a message-only dialog has no empty title gap.
        titleView.visibility = if (!title.isNullOrEmpty()) View.VISIBLE else View.GONE
        //内容
        val messageView = contentView.findViewById<TextView>(R.id.tv_dialog_message)
        messageView.text = message
        //确定
        val confirmView = contentView.findViewById<TextView>(R.id.btn_confirm)
        //取消
        val cancelView = contentView.findViewById<TextView>(R.id.btn_cancel)
        //文字大小（0 保留布局里的字号）
        if (buttonTextSize > 0f) {
            // setTextSize(Float) is in sp units. Any value not above 0, negatives included, keeps
            // the size from the layout.
            confirmView.setTextSize(buttonTextSize)
            cancelView.setTextSize(buttonTextSize)
        }
        // Passing null for rightText or leftText also falls back to "确定" through initActionButton,
        // not to the default shown above.
        initActionButton(confirmView, rightText, null) {
            rightListener?.onDialogConfirmListener(mDialog)
        }
        initActionButton(cancelView, leftText, null) {
            leftListener?.onDialogCancelListener(mDialog)
        }
        return createAndShowDialog(contentView, true)
    }

    /**
     * 带有记住选项的弹窗
     */
    fun showConfirmDialogRemember(title: String? = null,
                                message: String? = null,
                                rightText: String? = "确定",
                                leftText: String? = "取消",
                                buttonTextSize: Float = 16f,
                                rightListener: OnDialogConfirmRememberListener? = null,
                                leftListener: OnDialogCancelListener? = null): Dialog {
        // The title view's visibility is not changed here, so it stays as the layout declares even
        // when title is null.
        val contentView = mInflater.inflate(R.layout.dialog_confirm_layout_remember, null)
        //标题
        val titleView = contentView.findViewById<TextView>(R.id.tv_dialog_title)
        titleView.text = title
        //内容
        val messageView = contentView.findViewById<TextView>(R.id.tv_dialog_message)
        messageView.text = message
        //确定
        val confirmView = contentView.findViewById<TextView>(R.id.btn_confirm)
        //取消
        val cancelView = contentView.findViewById<TextView>(R.id.btn_cancel)
        //记住
        val rememberView = contentView.findViewById<CheckBox>(R.id.checkbox_remember)
        //文字大小
        confirmView.setTextSize(buttonTextSize)
        // Sizes are applied without the > 0 check that showConfirmDialogCommon uses.
        cancelView.setTextSize(buttonTextSize)
        initActionButton(confirmView, rightText, null) {
            // isChecked is read at click time, after dismissDialog has run, so the listener gets
            // the box's final state.
            rightListener?.onDialogConfirmListener(mDialog,rememberView.isChecked)
        }
        initActionButton(cancelView, leftText, null) {
            leftListener?.onDialogCancelListener(mDialog)
        }
        return createAndShowDialog(contentView, true)
    }

    /**
     * 显示一个单按钮的提示用户Dialog 没有标题
     */
    fun showKnownDialog(message:String?, confirmText:String?, confirmListener: OnDialogConfirmListener?){
        // Passes a null title, which hides the title view, and no background override.
        showKnownDialog(null,message,confirmText,null,confirmListener)
    }

    /**
     * 显示一个单按钮的提示用户Dialog [title]和[message]可为空
     */
    fun showKnownDialog(title:String?=null,message:String?=null,
                        confirmText:String?=null,
                        confirmBackgroundResource:Int?=null,
                        confirmListener: OnDialogConfirmListener?=null) {
        val mContentView = mInflater.inflate(R.layout.dialog_known_layout, null)
        //内容
        val messageView = mContentView.findViewById<TextView>(R.id.tv_dialog_message)
        messageView.text=message
        //标题
        val tvTitle = mContentView.findViewById<TextView>(R.id.tv_dialog_title)
        // Same test as isNullOrEmpty: a title of "" or null gives View.GONE.
        tvTitle.visibility = if (title!=null&&title.isNotEmpty()) View.VISIBLE else View.GONE
        tvTitle.text = title
        //确定
        val confirmView = mContentView.findViewById<TextView>(R.id.btn_confirm)
        // A non-null confirmBackgroundResource replaces the button's layout background.
        initActionButton(confirmView, confirmText,confirmBackgroundResource) {
            if (confirmListener != null) {
                confirmListener.onDialogConfirmListener(mDialog)
            }
        }
        // Unlike the confirm variants, the created dialog is not returned to the caller.
        createAndShowDialog(mContentView,true)
    }

    /**
     * 显示一个带图片的dialog
     */
    fun showConfirmDialogImg(imgRes:Int,confirmListener: OnDialogConfirmListener?) {
        // Has no buttons; tapping the ll_content view is the only way to close it.
        val mContentView = mInflater.inflate(R.layout.dialog_confirm_img, null)
        //图片
        val imgView = mContentView.findViewById<ImageView>(R.id.dialog_img)
        val contentView = mContentView.findViewById<View>(R.id.ll_content)

        imgView.setImageResource(imgRes)
        // Closes the dialog before calling the listener, matching the order used in
        // initActionButton.
        contentView.setOnClickListener {
            dismissDialog()
            if (confirmListener!=null){
                confirmListener.onDialogConfirmListener(mDialog)
            }
        }
        // Not cancelable, so the back key and touches outside the dialog do not close it.
        createAndShowDialog(mContentView,false)

    }

    fun showBottomConfirmDialog(confirmText:String?,confirmColor:Int,
                                cancelText:String?,cancelColor:Int,
                                messagerView:View?,
                                confirmListener: OnDialogConfirmListener?,
                                cancelListener: OnDialogCancelListener?) {
        // The bottom sheet variant. Its message area takes any caller-supplied view instead of a
        // string.
        val mContentView = mInflater.inflate(R.layout.dialog_bottom_confirm_layout, null)
        //消息view
        val messageLayout = mContentView.findViewById<LinearLayout>(R.id.ll_bottom_dialog_messager)
        // addView throws if messagerView already has a parent, so pass a view that is not attached
        // elsewhere.
        if (messagerView != null) {
            messageLayout.addView(messagerView)
        }
        //确定
        val confirmView = mContentView.findViewById<TextView>(R.id.btn_confirm)
        // Color.TRANSPARENT is 0, so a color of 0 keeps the layout's text color; the overload at
        // 356 relies on this.
        if (confirmColor != Color.TRANSPARENT) {
            confirmView.setTextColor(confirmColor)
        }
        // A null or empty confirmText hides the confirm view, and no click handler is attached to
        // it.
        if (TextUtils.isEmpty(confirmText)) {
            confirmView.visibility = View.GONE
        } else {
            initActionButton(confirmView, confirmText, null) {
                if (confirmListener != null) {
                    confirmListener.onDialogConfirmListener(mDialog)
                }
            }
        }

        //取消
        val cancelView = mContentView.findViewById<TextView>(R.id.btn_cancel)
        if (cancelColor != Color.TRANSPARENT) {
            cancelView.setTextColor(cancelColor)
        }
        // The cancel view is always shown; a null cancelText is displayed as "确定".
        initActionButton(cancelView, cancelText, null) {
            if (cancelListener != null) {
                cancelListener.onDialogCancelListener(mDialog)
            }
        }
        createAndShowBottomDialog(mContentView,false)

    }

    /**
     * type decides whether the moments entry is shown. A null listener hides the group, copy and
     * poster entries, while the friend and moments entries are always wired.
     */
    fun showBottomShareDialog(type:Int, bean:Any?,
                              groupListener: OnDialogShareListener<Any>?,
                              friendListener: OnDialogConfirmListener?,
                              momentsListener: OnDialogConfirmListener?,
                              copyListener: OnDialogConfirmListener?,
                              posterListener: OnDialogConfirmListener?
    ) {
        val mContentView = mInflater.inflate(R.layout.dialog_bottom_share_layout, null)
        //群聊
        val tvShareGroup = mContentView.findViewById<TextView>(R.id.tv_share_group_chat)
        //微信
        val tvShareFriend = mContentView.findViewById<TextView>(R.id.tv_share_weixin_friend)
        //朋友圈
        val tvShareMoments = mContentView.findViewById<TextView>(R.id.tv_share_weixin_moments)
        //复制链接
        val tvShareCopy = mContentView.findViewById<TextView>(R.id.tv_share_weixin_copy)
        //海报分享
        val tvSharePoster = mContentView.findViewById<TextView>(R.id.tv_share_weixin_poster)
        //对不同类型进行判断
        when (type) {
            // Types 1–5 show the moments entry and 6 hides it; any other value leaves the layout's
            // visibility. For example, type 6 gives a sheet without "朋友圈".
            1, 2, 3, 4, 5 -> {
                //朋友圈
                tvShareMoments.visibility = View.VISIBLE
            }
            6 -> {
                tvShareMoments.visibility = View.GONE
            }
        }
        // The group listener receives bean, not the dialog.
        if (groupListener == null) {
            tvShareGroup.visibility = View.GONE
        } else {
            tvShareGroup.visibility = View.VISIBLE
            initActionButton(tvShareGroup, "群聊", null){
                groupListener.onDialogShareListener(bean)
            }
        }

        // With a null listener, a click on the friend or moments entry only closes the sheet.
        initActionButton(tvShareFriend, "微信", null) {
            if (friendListener != null) {
                friendListener.onDialogConfirmListener(mDialog)
            }
        }
        initActionButton(tvShareMoments, "朋友圈", null) {
            if (momentsListener != null) {
                momentsListener.onDialogConfirmListener(mDialog)
            }
        }

        if (copyListener == null) {
            tvShareCopy.visibility = View.GONE
        } else {
            tvShareCopy.visibility = View.VISIBLE
            initActionButton(tvShareCopy, "复制链接", null){
                copyListener.onDialogConfirmListener(mDialog)
            }
        }

        if (posterListener == null) {
            tvSharePoster.visibility = View.GONE
        } else {
            tvSharePoster.visibility = View.VISIBLE
            initActionButton(tvSharePoster, "海报分享", null){
                posterListener.onDialogConfirmListener(mDialog)
            }
        }
        //取消
        val cancelView = mContentView.findViewById<TextView>(R.id.btn_cancel)
        // This cancel button calls the constructor's mDialogCancelListener, not a per-call
        // listener.
        initActionButton(cancelView, "取消", null) {
            if (mDialogCancelListener != null) {
                mDialogCancelListener.onDialogCancelListener(mDialog)
            }
        }
        createAndShowBottomDialog(mContentView,false)

    }

     /**
      * Shortcut with no message view and no cancel listener.
      */
     fun showBottomConfirmDialog(confirmText:String?, confirmColor:Int, cancelText:String?, cancelColor:Int,
                                 confirmListener: OnDialogConfirmListener?) {
        showBottomConfirmDialog(confirmText,confirmColor,cancelText,cancelColor,null,confirmListener,null);
    }

     /**
      * A null confirmText hides the confirm view, and color 0 leaves its color untouched, so only
      * the message view and the cancel button show.
      */
     fun showBottomConfirmDialog(messagerView:View?, cancelText:String?, cancelColor:Int) {
        showBottomConfirmDialog(null,0,cancelText,cancelColor,messagerView,null,null)
    }

    /**
     * Uses the fixed labels "确定"/"取消" and no cancel listener.
     */
    fun showConfirmDialog(message: String?, confirmListener: OnDialogConfirmListener?) {
        showConfirmDialog(message,"确定","取消",confirmListener,null)
    }

    /**
     * 展示灰色的提示信息，带有icon
     */
    private fun createHasIconDialog(icon:Int,message: String?, confirmListener: OnDialogConfirmListener?) {
        // Shared by the message, success, warning and error variants.
        val mContentView = mInflater.inflate(R.layout.dialog_has_tip_message, null)
        //icon
        val iconView = mContentView.findViewById<ImageView>(R.id.iv_dialog_icon)
        // For example, -1 from showMessageDialog hides the icon, while
        // R.mipmap.icon_dialog_success is shown.
        if (icon!=-1){
            iconView.setImageResource(icon)
        }else{
            iconView.visibility=View.GONE
        }

        //内容
        val messageView = mContentView.findViewById<TextView>(R.id.tv_dialog_message)
        messageView.text=message
        //确定
        val confirmView = mContentView.findViewById<View>(R.id.btn_confirm)
        // btn_confirm is fetched as a plain View; its text is set only if it is a TextView.
        initActionButton(confirmView, "确定", null) {
            confirmListener?.onDialogConfirmListener(mDialog)
        }
        // Not cancelable: only the confirm view closes this dialog.
        createAndShowDialog(mContentView,false)

    }



    /**
     * 创建并显示一个dialog
     *  @param mContentView  内容View
     *  @param cancelable    是否可取消
     */
    private fun createAndShowDialog(mContentView: View, cancelable:Boolean): Dialog{
        //把之前的dialog取消掉
        dismissDialog()
        // The old dialog is dismissed first because losing the mDialog reference would leave it on
        // screen with no way to close it. setOnCancelListener(this) routes back-key and
        // outside-touch cancels to onCancel.
        mDialog = AlertDialog.Builder(mActivity,mStyle)
            .setView(mContentView)
            .setCancelable(cancelable)
            .setOnCancelListener(this)
            .create()
        // show() can throw when the Activity window is no longer valid. The exception is printed
        // and the unshown dialog is still returned.
        try {
            mDialog?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Not null here, since mDialog was assigned just above.
        return mDialog!!
    }

    private fun createAndShowBottomDialog(mContentView: View, cancelable:Boolean?){
        //把之前的dialog取消掉
        dismissDialog()
        // Follows the same dismiss-then-replace-then-show order as createAndShowDialog, with
        // ButtomDialogView as the dialog type.
        mDialog = ButtomDialogView(mActivity, mContentView, true, true)
        try {
            mDialog?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * 初始化按钮,默认文字内容为"确定",点击按钮后会自动取消dialog
     */
    private fun initActionButton(
        button: View,
        showText: String?,
        backgroundResource: Int?=null,
        onClickListener: View.OnClickListener) {
        // TextViews, Buttons included, show showText or "确定" when it is null; other views keep
        // their content.
        if (button is TextView) {
            button.text = showText ?: "确定"
        } else if (button is Button) {
            button.text = showText ?: "确定"
        }
        // A null backgroundResource keeps the background from the layout.
        if (backgroundResource!=null){
            button.setBackgroundResource(backgroundResource)
        }
        // Dismissing before the listener matters. If the listener shows another dialog through
        // this helper, the new one replaces mDialog, and a dismiss that ran afterwards would close
        // the new dialog instead.
        button.setOnClickListener { view ->
            //这个直接调用dismissdialog
            dismissDialog()
            onClickListener.onClick(view)
        }

    }

    /**
     * 取消dialog的显示
     */
    fun dismissDialog(){
       // Catches errors from dismissing a dialog whose window has been detached. Dialog.dismiss on
       // an already closed dialog does nothing, so repeated calls are harmless.
       if (mDialog!=null){
           try {
               mDialog?.dismiss()
           } catch (e: Exception) {
               e.printStackTrace()
           }
       }
    }

    /**
     * Android calls this only when a dialog with this listener is cancelled (back key, outside
     * touch, or cancel()), not on dismiss(). It passes mDialog rather than the dialog argument.
     */
    override fun onCancel(dialog: DialogInterface) {
        mDialogCancelListener?.onDialogCancelListener(mDialog)
    }

}
