/*
 * A full-width dialog anchored to the bottom of the screen wraps an EaseChatInputMenu so the user
 * can type text, and optionally attach an image, and send it. Each setter stores its value in a
 * field and also pushes it to the menu if the menu already exists. initView replays the stored
 * values once the layout is set, so setters work before or after the dialog is created. A send
 * passes the trimmed text, with parentId and topContentId, to InputMenuListener. show focuses the
 * edit field and raises the keyboard, and dismiss hides the keyboard and hands the menu's content
 * to the onDismiss callback.
 */
package com.ms.emoji.emoji.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import com.ms.emoji.R
import com.ms.emoji.emoji.emojicon.EaseChatInputMenu
import com.ms.emoji.emoji.emojicon.EaseChatPrimaryMenuBase
import com.ms.emoji.emoji.utils.SoftKeyBoardListener

class InputDialog : Dialog {

    private var ecim_hot_topic_input: EaseChatInputMenu? = null
    var mInputMenuListener: InputMenuListener? = null
    private var mStyle: EaseChatPrimaryMenuBase.Style? = null
    /**
     * parentId and topContentId are only stored here and passed back through onSendMessage; their
     * defaults of 0 and -1 match the defaults of the listener method.
     */
    private var parentId = 0
    private var inputImage = true
    private var hintText = "评论一下吧"
    private var content = ""
    private var topContentId = -1
    /**
     * Receives the menu's current content each time the dialog is dismissed, and may receive null
     * if the menu was never found.
     */
    private var onDismiss: ((String?) -> Unit)? = null

    constructor(context: Context) : super(context, R.style.MaskInputBottomDialog)
    constructor(context: Context, themeResId: Int) : super(context, themeResId)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_input)
        //设置点击空白区域是否消失
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        val window = window
        window?.setGravity(Gravity.BOTTOM)
        //设置dialog宽度
        val attributes = window?.attributes
        attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = attributes
        initView()
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A touch outside the window first lets the menu run its back handling, and then super
        // handles the cancel-on-outside-touch behaviour.
        if (isOutOfBounds(context, event)) {
            ecim_hot_topic_input?.onBackPressed()
        }
        return super.onTouchEvent(event)
    }

    /**
     * Left and top edges allow the window touch slop, so with a slop of 8 an x of -5 is inside and
     * -10 is outside. Right and bottom edges compare against the decor size itself, so with a
     * width of 1080 an x of 1081 is already outside. Only a null decor view falls back to the slop
     * as the bound.
     */
    private fun isOutOfBounds(context: Context, event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        val slop = ViewConfiguration.get(context)?.scaledWindowTouchSlop ?: 0

        val decorView = getWindow()?.decorView
        return (x < -slop) || (y < -slop) || (x > (decorView?.width ?: (0 + slop))) || (y > (decorView?.height ?: (0 + slop)))
    }

    fun setInputMenuListener(inputMenuListener: InputMenuListener) {
        mInputMenuListener = inputMenuListener
    }

    /**
     * The setters return this for chaining, and the safe call means they only store the value
     * until initView has found the menu.
     */
    fun inputImage(inputImage: Boolean): InputDialog {
        this.inputImage = inputImage
        ecim_hot_topic_input?.inputImage(inputImage)
        return this
    }

    fun setHintText(hintText: String): InputDialog {
        this.hintText = hintText
        ecim_hot_topic_input?.setHintText(hintText)
        return this
    }

    fun setContent(content: String): InputDialog {
        this.content = content
        ecim_hot_topic_input?.setContent(content)
        return this
    }

    fun setData(parentId: Int = 0, topContentId: Int = -1): InputDialog {
        this.parentId = parentId
        this.topContentId = topContentId
        return this
    }

    fun setStyle(style: EaseChatPrimaryMenuBase.Style): InputDialog {
        this.mStyle = style
        ecim_hot_topic_input?.setStyle(style)
        return this
    }

    fun onDismiss(onDismiss: (String?) -> Unit): InputDialog {
        this.onDismiss = onDismiss
        return this
    }

    private fun initView() {
        ecim_hot_topic_input = findViewById(R.id.ecim_hot_topic_input)
        /**软键盘隐藏、显示监听**/
        SoftKeyBoardListener.setListener(getWindow(), onSoftKeyBoardChangeListener)

        ecim_hot_topic_input?.init()
        ecim_hot_topic_input?.inputImage(inputImage)
        ecim_hot_topic_input?.setHintText(hintText)
        ecim_hot_topic_input?.setStyle(mStyle)
        ecim_hot_topic_input?.setContent(content)

        // The length filter is installed after the content is replayed.
        ecim_hot_topic_input?.setInputFilter(InputFilterLength(context, 100))

        ecim_hot_topic_input?.setChatInputMenuListener(object : EaseChatInputMenu.ChatInputMenuListener {
            override fun onSendMessage(content: String?, imageFile: String?) {
                // The listener gets trimmed text, but the emptiness check below uses the untrimmed
                // text, so text made only of spaces still dismisses the dialog.
                mInputMenuListener?.onSendMessage(content?.trim(), imageFile, parentId,topContentId)
                // The field is cleared before dismiss, so onDismiss receives the content as it
                // stands after this clearing.
                ecim_hot_topic_input?.setContent("")
                // An image-only send, where the text is null or empty, keeps the dialog open.
                if (!TextUtils.isEmpty(content)) {
                    ecim_hot_topic_input?.hideExtendMenuContainer()
                    dismiss()
                }
            }

            override fun onImageClicked() {
                mInputMenuListener?.onImageClicked()
            }

            override fun onTyping(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun onEmojiType(emojiShow: Boolean, emojiHeight: Int) {
                mInputMenuListener?.onEmojiType(emojiShow, emojiHeight)
            }

        })
    }

    override fun show() {
        super.show()
        try {
            val editText = ecim_hot_topic_input?.findViewById<View>(R.id.et_sendmessage)
            // Focus and the keyboard request run 300 ms after super.show(), and any exception
            // raised while scheduling them is swallowed.
            editText?.postDelayed({
                editText.isFocusable = true
                editText.isFocusableInTouchMode = true
                editText.requestFocus()
                showSoftInput(editText)
            }, 300)
        } catch (e: Exception) {

        }

    }

    private fun showSoftInput(view: View) {
        context?.let {
            val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, 0)
        }
    }

    private fun hideSoftInput() {
        // If the edit field is not found, a null window token is passed to the input manager.
        val editText = ecim_hot_topic_input?.findViewById<View>(R.id.et_sendmessage)
        context?.let {
            val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(editText?.windowToken, 0)
        }
    }

    override fun dismiss() {
        // The window is dismissed first, then the keyboard is hidden, and only then does the
        // callback run.
        super.dismiss()
        hideSoftInput()
        onDismiss?.invoke(ecim_hot_topic_input?.content)
    }


    fun setImageToView(path: String) {
        // An empty path is ignored, so the menu's image UI is only updated for a non-empty path.
        if (TextUtils.isEmpty(path)) return
        ecim_hot_topic_input?.setImageUI(path)
    }

    private val onSoftKeyBoardChangeListener: SoftKeyBoardListener.OnSoftKeyBoardChangeListener =
        object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
            }

            // Only the keyboard being hidden is forwarded to the menu; the keyboard being shown
            // does nothing.
            override fun keyBoardHide(height: Int) {
                ecim_hot_topic_input?.keyBoardHide()
            }
        }

    /**
     * The menu gets the first chance to handle back before the dialog itself cancels.
     */
    override fun onBackPressed() {
        ecim_hot_topic_input?.onBackPressed()
        super.onBackPressed()
    }


    /**
     * Callbacks the host implements: sending, changes to the emoji panel's visibility and height,
     * and taps on the image button.
     */
    interface InputMenuListener {
        fun onSendMessage(content: String?, imageFile: String?, parentId: Int = 0, topContentId: Int = -1)
        fun onEmojiType(emojiShow: Boolean, emojiHeight: Int)
        fun onImageClicked()
    }


}
