/*
 * Provides a chat input bar that turns typed text, emoji, held-down voice recordings, picked
 * images or videos and @-mentions into messages for a MessageHandler. Text edits go through
 * afterTextChanged, which shows or hides the send button, reports typing status, re-renders emoji
 * and posts a delayed change callback. The send button then builds a plain, mention or reply
 * message. mCurrentState drives what the face button does. Reply or quote state is set by
 * showReplyPreview, cleared by exitReply, written into a JSON draft by setDraft and restored by
 * setChatInfo. The host should call setMessageHandler, setChatInputHandler, setChatLayout,
 * setPresenter and setChatInfo first, because each action silently does nothing while its handler
 * or data is null.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.Checkable
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import com.google.gson.Gson
import com.ms.baselib.proxy.ViewClickExtension
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuicore.util.ToastUtil
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.component.face.CustomFace
import com.tencent.qcloud.tuikit.timcommon.component.face.Emoji
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager
import com.tencent.qcloud.tuikit.timcommon.util.FileUtil
import com.tencent.qcloud.tuikit.timcommon.util.ThreadUtils
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.TUIChatService
import com.tencent.qcloud.tuikit.tuichat.bean.data.basic.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.bean.data.basic.ReplyPreviewBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.basic.FileMessageBean
import com.tencent.qcloud.tuikit.tuichat.classicui.interfaces.IChatLayout
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.face.FaceFragment
import com.tencent.qcloud.tuikit.tuichat.component.AudioRecorder
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser
import com.tencent.qcloud.tuikit.tuichat.util.PermissionHelper
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils

class NewInputView : ConstraintLayout, View.OnClickListener, TextWatcher {

    var mTextInput: TIMMentionEditText? = null
    /**
     * Set from the finger's vertical travel while recording; recordComplete reads it to report a
     * cancel instead of sending.
     */
    var mAudioCancel = false
    /**
     * Y position of the initial touch on the voice button, relative to the button, used as the
     * base for the slide-up-to-cancel distance.
     */
    var mStartRecordY = 0f
    var mSendAudioButton: Button? = null
    var mMessageHandler: MessageHandler? = null
    var mChatInputHandler: ChatInputHandler? = null
    var mOnInputChangeListener: OnInputChangeListener? = null

    private var mChatLayout: IChatLayout? = null
    private var mSendTextButton: TextView? = null
    private var mPicInputButton: ImageView? = null
    private var mEmojiInputButton: ImageView? = null
    private var quotePreviewBar: View? = null
    private var replyCloseBtn: ImageView? = null
    private var quoteCloseBtn: ImageView? = null
    private var quoteTv: TextView? = null
    private var replyTv: TextView? = null
    private var replyPreviewBar: View? = null
    private var mOnInputViewListener: OnInputViewListener? = null

    /**
     * Set just before the send button clears the field, so the text change caused by clearing does
     * not report the user as typing.
     */
    private var mIsSending = false
    /**
     * Quote and reply modes are exclusive in practice, because showReplyPreview clears both before
     * setting one.
     */
    private var isQuoteModel = false
    private var mSendPhotoDisable = false
    private var mSendFileDisable = false
    /**
     * Original message being replied to or quoted; null outside those modes, and required for a
     * reply message or a JSON draft.
     */
    private var replyPreviewBean: ReplyPreviewBean? = null
    private var isReplyModel = false
    private var mMoreInputEvent: Any? = null
    /**
     * One of the STATE_ constants below; only the face button branch and onEmptyClick change it.
     */
    private var mCurrentState = STATE_NONE_INPUT
    /**
     * Snapshot of the text taken in beforeTextChanged and compared in afterTextChanged.
     */
    private var mInputContent: String? = null
    /**
     * Last seen line count of the editor; a change triggers onInputAreaClick so the host can react
     * to the input growing or shrinking.
     */
    private var mLastMsgLineCount = 0
    private var mSendPicListener: SendPicListener? = null
    private var mChatInfo: ChatInfo? = null
    /**
     * True only while the text, trimmed of characters up to the space, is non-empty; the send
     * button ignores clicks otherwise.
     */
    private var mSendEnable: Boolean = false

    private var presenter: ChatPresenter? = null

    companion object {
        const val TAG = "NewInputView"

        private const val STATE_NONE_INPUT = -1
        private const val STATE_SOFT_INPUT = 0
        private const val STATE_VOICE_INPUT = 1
        private const val STATE_FACE_INPUT = 2

    }

    /**
     * Every constructor inflates the same layout into this view before initViews, which looks up
     * its children by id.
     */
    constructor(context: Context) : super(context) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_new_input, this)
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_new_input, this)
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_new_input, this)
        initViews()
    }

    fun setPresenter(presenter: ChatPresenter?) {
        this.presenter = presenter
    }

    private fun initViews() {
        mSendAudioButton = findViewById(R.id.chat_voice_input)
        mEmojiInputButton = findViewById(R.id.face_btn)
        mPicInputButton = findViewById(R.id.pic_btn)
        mSendTextButton = findViewById(R.id.send_btn)
        mTextInput = findViewById(R.id.chat_message_input)
        // The reply and quote bars reuse the same child ids, so each child is looked up inside its
        // own bar rather than from this view.
        val replyBar = findViewById<View>(R.id.reply_preview_bar)
        replyTv = replyBar.findViewById(R.id.reply_text)
        replyCloseBtn = replyBar.findViewById(R.id.reply_close_btn)
        replyPreviewBar = replyBar
        val quoteBar = findViewById<View>(R.id.quote_preview_bar)
        quoteTv = quoteBar.findViewById(R.id.reply_text)
        quoteCloseBtn = quoteBar.findViewById(R.id.reply_close_btn)
        quotePreviewBar = quoteBar
        // The emoji and picture icons are forced to the same square size from a dimension
        // resource.
        val iconSize = resources.getDimensionPixelSize(R.dimen.chat_input_icon_size)

        mEmojiInputButton?.also { updateLayoutParams(it, iconSize) }
        mEmojiInputButton?.setOnClickListener(this)
        mPicInputButton?.also { updateLayoutParams(it, iconSize) }
        mPicInputButton?.setOnClickListener(this)


        mSendTextButton?.setOnClickListener(this)
        // ignore repeated clicks within 500ms
        replyCloseBtn?.also { closeView ->
            closeView.setOnClickListener {
                val currentTime = System.currentTimeMillis()
                // A second tap within 500 ms of the last one recorded for this view is ignored;
                // Checkable views skip the interval.
                if (currentTime - ViewClickExtension.getLastClickTime(closeView) > 500L || closeView is Checkable) {
                    ViewClickExtension.setLastClickTime(closeView, currentTime)
                    exitReply()
                }
            }
        }
        quoteCloseBtn?.also { closeView ->
            closeView.setOnClickListener {
                val currentTime = System.currentTimeMillis()
                if (currentTime - ViewClickExtension.getLastClickTime(closeView) > 500L || closeView is Checkable) {
                    ViewClickExtension.setLastClickTime(closeView, currentTime)
                    exitReply()
                }
            }
        }
        // The editor is wired for opening the keyboard, leaving reply mode on backspace, typing
        // status on focus loss and the member picker on "@".
        mTextInput?.apply {
            addTextChangedListener(this@NewInputView)
            // Returning false lets the EditText still handle the touch, so it gets focus and the
            // caret moves as usual.
            setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    presenter?.scrollToNewestMessage()
                    showSoftInput()
                }
                false
            }
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                    // A backspace pressed on an already empty field leaves reply or quote mode;
                    // returning false keeps normal deletion working.
                    if (isQuoteModel || isReplyModel) {
                        val content = mTextInput?.text?.toString()
                        if (content.isNullOrEmpty()) {
                            exitReply()
                        }
                    }
                }
                false
            }
            setOnEditorActionListener { _, _, _ ->
                false
            }
            setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    // Losing focus reports "not typing" stamped with the IM server time, not
                    // device time.
                    mChatInputHandler?.onUserTyping(
                        false, V2TIMManager.getInstance().serverTime
                    )
                }
            }
            setOnMentionInputListener { key ->
                if (key == "@" || key == "＠") {
                    val chatInfo = mChatLayout?.chatInfo
                    val type = chatInfo?.type ?: V2TIMConversation.V2TIM_C2C
                    if (TUIChatUtils.isGroupChat(type)) {
                        mOnInputViewListener?.onStartGroupMemberSelectActivity()
                    }
                }
            }
        }

        // The permission is requested for each touch event, and the recording logic for that event
        // runs only in the granted callback; returning false leaves the button's own touch
        // handling in place.
        mSendAudioButton?.setOnTouchListener { _, event ->
            PermissionHelper.requestPermission(1,
                object : PermissionHelper.PermissionCallback {
                    override fun onGranted() {
                        when (event.action) {
                            MotionEvent.ACTION_DOWN -> {
                                // Starting with the flag set makes the first move that stays
                                // within range send RECORD_START again before clearing the flag.
                                mAudioCancel = true
                                mStartRecordY = event.y
                                mChatInputHandler?.onRecordStatusChanged(
                                    ChatInputHandler.RECORD_START
                                )
                                mSendAudioButton?.setText(
                                    TUIChatService.getAppContext()
                                        .getString(R.string.release_end)
                                )
                                AudioRecorder.getInstance()
                                    .startRecord(object : AudioRecorder.Callback {
                                        override fun onCompletion(success: Boolean) {
                                            recordComplete(success)
                                        }

                                        override fun onVoiceDb(db: Double) {

                                        }
                                    })
                            }

                            MotionEvent.ACTION_MOVE -> {
                                // Upward travel of more than 100 px cancels, e.g. a start at y=50
                                // and a move to y=-60 gives -110, which is below -100.
                                if (event.y - mStartRecordY < -100) {
                                    mAudioCancel = true
                                    mChatInputHandler?.onRecordStatusChanged(
                                        ChatInputHandler.RECORD_CANCEL
                                    )
                                } else {
                                    if (mAudioCancel) {
                                        mChatInputHandler?.onRecordStatusChanged(
                                            ChatInputHandler.RECORD_START
                                        )
                                    }
                                    mAudioCancel = false
                                }
                                mSendAudioButton?.setText(
                                    TUIChatService.getAppContext()
                                        .getString(R.string.release_end)
                                )
                            }

                            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                                // The final position decides whether the recording is cancelled;
                                // stopRecord then leads to recordComplete through the callback
                                // given to startRecord, which reads this flag.
                                mAudioCancel = event.y - mStartRecordY < -100
                                mChatInputHandler?.onRecordStatusChanged(
                                    ChatInputHandler.RECORD_STOP
                                )
                                AudioRecorder.getInstance().stopRecord()
                                mSendAudioButton?.setText(
                                    TUIChatService.getAppContext().getString(R.string.hold_say)
                                )
                            }

                            else -> {}
                        }
                    }

                    override fun onDenied() {
                        TUIChatLog.i(TAG, "audio record checkPermission failed")
                    }
                })

            false
        }
    }

    /**
     * Handles the face panel: deletions remove a whole emoji key where possible, emoji are
     * inserted as text keys, and custom faces are sent at once.
     */
    val faceListener = object : FaceFragment.OnEmojiClickListener {
        override fun onEmojiDelete() {
            var curPos = mTextInput?.selectionStart ?: 0
            val editable = mTextInput?.text
                ?: SpannableStringBuilder("")
            // With the caret at the start there is nothing to delete, which also keeps the index
            // curPos - 1 from going negative.
            if (curPos <= 0) {
                return
            }
            var isDeleteEmo = false
            // Scans back from a closing bracket to the nearest '['. For "a[xy]" with caret 5 it
            // tests "[xy]" and removes indices 1 to 5 if that is a face key. The scan stops at the
            // first '[' whether or not it matched.
            if (editable[curPos - 1] == ']') {
                for (i in curPos - 2 downTo 0) {
                    if (editable[i] == '[') {
                        val filedName = editable.subSequence(i, curPos).toString()
                        if (FaceManager.isFaceChar(filedName)) {
                            editable.delete(i, curPos)
                            isDeleteEmo = true
                        }
                        break
                    }
                }
            }
            //if emoji, delete one content once,or delete one length
            if (!isDeleteEmo) {
                // When no face key was removed, including when no '[' was found, only the single
                // character before the caret is deleted.
                editable.delete(curPos - 1, curPos)
            }
        }

        override fun onEmojiClick(emoji: Emoji) {
            val curPos = mTextInput?.selectionStart ?: 0
            val editable = mTextInput?.text
                ?: SpannableStringBuilder("")
            // The face key is inserted as text at the caret, and handlerEmojiText then renders the
            // keys in the editable as emoji.
            editable.insert(curPos, emoji.faceKey)
            FaceManager.handlerEmojiText(mTextInput, editable, true)
        }

        override fun onCustomFaceClick(groupIndex: Int, customFace: CustomFace) {
            // Custom faces skip the text field and are sent straight away as a face message with
            // their group index.
            mMessageHandler?.sendMessage(
                ChatMessageBuilder.buildFaceMessage(
                    groupIndex, customFace.faceKey
                )
            )
        }
    }

    /**
     * Turns the recorder result into one status in this order: failure or zero length, then
     * cancel, then under 1000 ms, and only otherwise a sent audio message. For example, 800 ms
     * with no cancel reports RECORD_TOO_SHORT and sends nothing.
     */
    fun recordComplete(success: Boolean) {
        val duration = AudioRecorder.getInstance().duration
        TUIChatLog.i(TAG, "recordComplete duration:$duration")
        if (!success || duration == 0) {
            mChatInputHandler?.onRecordStatusChanged(ChatInputHandler.RECORD_FAILED)
            return
        } else if (mAudioCancel) {
            mChatInputHandler?.onRecordStatusChanged(ChatInputHandler.RECORD_CANCEL)
            return
        } else if (duration < 1000) {
            mChatInputHandler?.onRecordStatusChanged(ChatInputHandler.RECORD_TOO_SHORT)
            return
        } else {
            mChatInputHandler?.onRecordStatusChanged(ChatInputHandler.RECORD_STOP)
        }
        if (success) {
            mMessageHandler?.sendMessage(
                ChatMessageBuilder.buildAudioMessage(
                    AudioRecorder.getInstance().path, duration
                )
            )
        }
    }

    /**
     * Clears both reply and quote modes and the stored original message, hides both bars and asks
     * the listener to refresh the chat background.
     */
    fun exitReply() {
        isReplyModel = false
        replyPreviewBean = null
        replyPreviewBar?.setVisibility(GONE)
        isQuoteModel = false
        quotePreviewBar?.setVisibility(GONE)
        updateChatBackground()
    }

    private fun updateChatBackground() {
        mOnInputViewListener?.onUpdateChatBackground()
    }

    /**
     * Resets the bar to text entry: closes the face panel, restores the face icon and hides the
     * voice button.
     */
    fun onEmptyClick() {
        hideSoftInput()
        mCurrentState = STATE_SOFT_INPUT
        hideInputMoreLayout()
        mEmojiInputButton?.setImageResource(R.drawable.action_face_selector)
        mSendAudioButton?.setVisibility(GONE)
        mTextInput?.setVisibility(VISIBLE)
    }

    /**
     * The emoji button shows a keyboard icon while the face panel is open and the face icon
     * otherwise.
     */
    fun updateEmojiInputButton(isShowKeyboard: Boolean) {
        if (isShowKeyboard) {
            mEmojiInputButton?.setImageResource(R.drawable.chat_input_keyboard)
        } else {
            mEmojiInputButton?.setImageResource(R.drawable.action_face_selector)
        }
    }

    private fun showSendTextButton(visibility: Int) {
        mSendTextButton?.setVisibility(visibility)
    }

    fun setChatInputHandler(messageHandler: ChatInputHandler?) {
        mChatInputHandler = messageHandler
    }

    fun setMessageHandler(messageHandler: MessageHandler?) {
        mMessageHandler = messageHandler
    }

    fun setOnInputViewListener(listener: OnInputViewListener?) {
        mOnInputViewListener = listener
    }

    fun setInputChangeListener(listener: OnInputChangeListener?) {
        mOnInputChangeListener = listener
    }

    fun clearCustomActionList() {

    }

    override fun onClick(v: View?) {
        TUIChatLog.i(
            TAG,
            "onClick id:${v?.id}|face_btn:${R.id.face_btn}|send_btn:${R.id.send_btn}|mCurrentState:$mCurrentState |mSendEnable:$mSendEnable|mMoreInputEvent:$mMoreInputEvent"
        )
        // Dispatches by view id, because this view is the click listener for the face, send and
        // picture buttons.
        when (v?.id) {
            R.id.face_btn -> {
                // Face button steps through states: voice goes back to text, face goes back to
                // keyboard, and any other state opens the face panel. Two taps from
                // STATE_NONE_INPUT give FACE and then SOFT.
                when (mCurrentState) {
                    STATE_VOICE_INPUT -> {
                        mCurrentState = STATE_NONE_INPUT
                        mSendAudioButton?.setVisibility(GONE)
                        mTextInput?.setVisibility(VISIBLE)
                    }

                    STATE_FACE_INPUT -> {
                        mCurrentState = STATE_SOFT_INPUT
                        mEmojiInputButton?.setImageResource(R.drawable.action_face_selector)
                        mTextInput?.setVisibility(VISIBLE)
                        showSoftInput()
                    }

                    else -> {
                        mCurrentState = STATE_FACE_INPUT
                        mEmojiInputButton?.setImageResource(R.drawable.chat_input_keyboard)
                        showFaceViewGroup()
                    }
                }
            }

            R.id.send_btn -> {
                // mSendEnable reflects the last afterTextChanged, so clicks on a blank or
                // whitespace-only field do nothing.
                if (!mSendEnable) {
                    return
                }
                mTextInput?.also {
                    if (mMessageHandler != null) {

                        val content = it.text.toString()
                        // Without a chat layout there is no reply or chat type information, so
                        // plain text is sent.
                        if (mChatLayout == null) {
                            mMessageHandler?.sendMessage(ChatMessageBuilder.buildTextMessage(content))
                        } else {
                            val replyPreview = replyPreviewBean
                            // Reply or quote mode needs the original message; after sending, the
                            // mode is left so the next message is plain again.
                            if ((isQuoteModel || isReplyModel) && replyPreview != null) {
                                mMessageHandler?.sendMessage(
                                    ChatMessageBuilder.buildCustomReplyMessage(
                                        content,
                                        replyPreview
                                    )
                                )
                                exitReply()
                            } else {
                                val ctype =
                                    mChatLayout?.chatInfo?.type ?: V2TIMConversation.V2TIM_C2C
                                // At-messages are only for group chats with at least one mention
                                // id recorded in the editor; otherwise the text goes out as a
                                // plain message.
                                if (TUIChatUtils.isGroupChat(ctype) && !mTextInput?.getMentionIdList().isNullOrEmpty()) {
                                    val mentionIdList = it.getMentionIdList()
                                    if (mentionIdList.isEmpty()) {
                                        mMessageHandler?.sendMessage(
                                            ChatMessageBuilder.buildTextMessage(
                                                content
                                            )
                                        )
                                    } else {
                                        mMessageHandler?.sendMessage(
                                            ChatMessageBuilder.buildTextAtMessage(
                                                mentionIdList, content
                                            )
                                        )
                                    }
                                } else {
                                    mMessageHandler?.sendMessage(
                                        ChatMessageBuilder.buildTextMessage(it.getText().toString())
                                    )
                                }
                            }
                        }
                    }
                    // The flag must be set before clearing, because setText("") runs
                    // afterTextChanged, which hides the send button and reads the flag. The field
                    // is cleared even when no handler is set.
                    mIsSending = true
                    it.setText("")
                }
            }

            R.id.pic_btn -> {
                hideSoftInput()
                // The picture button hides the keyboard first, then hands the pick to
                // SendPicListener.
                if (!mSendPhotoDisable) {
                    startSendPic()
                }
            }
        }
    }

    fun hideSoftInput() {
    }

    /**
     * A null result from buildVideoMessage, such as an unreadable file or no frame, shows a "file
     * not exists" toast instead of sending.
     */
    fun sendVideoMessage(videoPath: String) {
        val videoMessage = buildVideoMessage(videoPath)
        if (videoMessage == null) {
            ToastUtil.toastShortMessage(
                resources.getString(R.string.send_failed_file_not_exists)
            )
            TUIChatLog.e(TAG, "start send video error data: $videoPath")
        } else {
            mMessageHandler?.sendMessage(videoMessage)
            hideSoftInput()
        }
    }

    fun disableSendFileAction(disableSendFileAction: Boolean) {
        this.mSendFileDisable = disableSendFileAction
    }


    val inputText: EditText?
        get() {
            return mTextInput
        }

    /**
     * ChatMessageBuilder returns null when no image message can be built from the URI; that case
     * shows the same toast and sends nothing.
     */
    fun sendImageMessage(uri: Uri) {
        val imageMessage = ChatMessageBuilder.buildImageMessage(uri)
        if (imageMessage == null) {
            TUIChatLog.e(TAG, "start send image error data: $uri")
            ToastUtil.toastShortMessage(
                resources.getString(R.string.send_failed_file_not_exists)
            )
            return
        }
        mMessageHandler?.sendMessage(imageMessage)
        hideSoftInput()
    }

    /**
     * Extracts a cover frame and metadata to build a video message. Any exception yields null, and
     * the finally block releases the retriever even after the early returns.
     */
    private fun buildVideoMessage(videoPath: String?): TUIMessageBean? {
        MediaMetadataRetriever().apply {
            try {
                setDataSource(videoPath)
                // 取得视频的第一帧
                var bitmap = getFrameAtTime(0, MediaMetadataRetriever.OPTION_NEXT_SYNC)
                if (null == bitmap) {
                    TUIChatLog.e(TAG, "buildVideoMessage() bitmap is null")
                    return null
                }
                // The frame is saved through FileUtil as the video's cover image; its pixel size
                // is used as the video's width and height.
                val imagePath = FileUtil.saveBitmap("JCamera", bitmap)
                val width = bitmap.width
                val height = bitmap.height
                // 取得视频的长度(单位为毫秒)
                var duration =
                    extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
                var videoMessage = ChatMessageBuilder.buildVideoMessage(
                    imagePath, videoPath, width, height, duration
                )
                return videoMessage
            } catch (e: Exception) {
                TUIChatLog.e(TAG, "MediaMetadataRetriever exception $e")
                return null
            } finally {
                release()
            }
        }
    }

    private fun hideInputMoreLayout() {
        // The more_groups container hosts the face panel, so hiding it closes the panel.
        findViewById<View>(R.id.more_groups)?.visibility = GONE
    }

    private fun startSendPic() {
        TUIChatLog.i(TAG, "startSendPic")
        mSendPicListener?.onSendPic()
    }

    fun setSendPicListener(sendPicListener: SendPicListener?) {
        mSendPicListener = sendPicListener
    }


    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        mInputContent = s.toString()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Trims characters up to the space from both ends by hand. "  hi\n" leaves "hi"; "  " ends
     * with start 2 and end 1, giving an empty string; "" skips the loop.
     */
    override fun afterTextChanged(s: Editable?) {
        val ss = s.toString()
        var start = 0
        var end = ss.length - 1
        var startCount = false
        while (start <= end) {
            val value = if (startCount) ss[end] else ss[start]
            val blank =
                value <= ' '// characters up to the space, such as "\n" and " "
            if (!startCount) {
                if (!blank) {
                    startCount = true
                } else {
                    start++
                }
            } else {
                if (blank) {
                    end--
                } else {
                    break
                }
            }
        }
        val trimStr = ss.subSequence(start, end + 1).toString()
        // An empty trimmed text hides the send button and reports "not typing"; any content shows
        // it.
        if (TextUtils.isEmpty(trimStr)) {
            mSendEnable = false
            showSendTextButton(GONE)
            mChatInputHandler?.onUserTyping(false, V2TIMManager.getInstance().serverTime)
        } else {
            mSendEnable = true
            showSendTextButton(VISIBLE)
            // The input area is reported only when the line count changes, e.g. when text wraps
            // onto a second line.
            if (null == mTextInput || mTextInput?.lineCount != mLastMsgLineCount) {
                mLastMsgLineCount = mTextInput?.lineCount ?: 0
                mChatInputHandler?.onInputAreaClick()
            }
            // Emoji are re-rendered only when the plain text differs from the snapshot taken in
            // beforeTextChanged.
            if (!TextUtils.equals(mInputContent, mTextInput?.text.toString())) {
                FaceManager.handlerEmojiText(mTextInput, mTextInput?.text, true)
            }
        }
        // Edits not caused by sending report "typing"; the sending flag is then consumed, so only
        // the clearing edit is skipped.
        if (!mIsSending) {
            mChatInputHandler?.onUserTyping(true, V2TIMManager.getInstance().serverTime)
        }
        if (mIsSending) {
            mIsSending = false
        }
        mOnInputChangeListener?.also {
            // Each edit cancels the pending callback and reposts it, so the listener gets the text
            // once edits pause for 1000 ms. Edits at 0, 400 and 900 ms give one call at about 1900
            // ms.
            removeCallbacks(inputChange)
            postDelayed(inputChange, 1000)
        }
    }

    /**
     * Reads the editor when it runs, so it reports the latest text rather than the text at the
     * time it was posted.
     */
    private val inputChange = Runnable {
        mOnInputChangeListener?.onChange(mTextInput?.text.toString())
    }


    /**
     * Receives every message this view builds; scrollToEnd is called when a reply preview opens.
     */
    interface MessageHandler {
        fun sendMessage(msg: TUIMessageBean)

        fun scrollToEnd()
    }

    /**
     * Host callbacks: opening the group member picker after "@" is typed, and refreshing the chat
     * background when reply mode ends.
     */
    interface OnInputViewListener {

        fun onStartGroupMemberSelectActivity()

        fun onUpdateChatBackground()
    }

    /**
     * Receives the editor text after typing pauses.
     */
    fun interface OnInputChangeListener {
        fun onChange(input: String)
    }

    private fun showSoftInput() {
        // the keyboard takes the face panel's place
        hideInputMoreLayout()
    }

    /**
     * Opens the face panel under the input bar; a chosen face goes into the text through faceListener.
     */
    private fun showFaceViewGroup() {
        val activity = context as? FragmentActivity ?: return
        // replace drops any fragment already in more_groups; commitAllowingStateLoss lets the
        // transaction run even after the activity has saved its state.
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.more_groups, FaceFragment().apply { setListener(faceListener) })
            .commitAllowingStateLoss()
        findViewById<View>(R.id.more_groups)?.visibility = VISIBLE
    }

    interface ChatInputHandler {
        companion object {
            /**
             * Status codes passed to onRecordStatusChanged by the voice button and recordComplete.
             */
            const val RECORD_START: Int = 1

            const val RECORD_STOP: Int = 2

            const val RECORD_CANCEL: Int = 3

            const val RECORD_TOO_SHORT: Int = 4

            const val RECORD_FAILED: Int = 5
        }

        fun onRecordStatusChanged(recordStatus: Int)

        fun onUserTyping(status: Boolean, time: Long)

        fun onInputAreaClick()
    }


    /**
     * Stops watching the editor, clears the mention names and reports "not typing" when the view
     * leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mTextInput?.removeTextChangedListener(this)
        atUserInfoMap.clear();
        mChatInputHandler?.onUserTyping(false, V2TIMManager.getInstance().serverTime)
    }

    /**
     * Maps each mentioned user id to the name that was given for it, or an empty string.
     */
    private val atUserInfoMap: MutableMap<String, String> by lazy { mutableMapOf() }

    /**
     * Text for the latest mention pick, built by updateAtUserInfoMap and inserted by addInputText
     * or updateInputText.
     */
    private var displayInputString = ""

    /**
     * 为输入框添加AT信息
     *
     * @param name
     * @param userId
     */
    fun addInputText(name: String?, userId: String?) {
        // A single pick without an id is ignored. Otherwise "@" plus the display string, e.g.
        // "@Ann ", is inserted at the caret and mapped to the id.
        if (userId.isNullOrEmpty()) {
            return
        }
        updateAtUserInfoMap(mutableListOf(name), mutableListOf(userId))
        mTextInput?.also {
            val displayNameMap = mutableMapOf<String?, String?>()
            displayNameMap["@${displayInputString}"] = userId
            it.setMentionMap(displayNameMap)
            val selectionEnd: Int = it.selectionEnd
            // selectionEnd is -1 when the editor has no selection; then the mention map is still
            // set but no text is inserted.
            if (selectionEnd != -1) {
                val inputString = "@${displayInputString}"
                val s = it.text.insert(selectionEnd, inputString).toString()
                FaceManager.handlerEmojiText(it, s, true)
                it.setSelection(selectionEnd + inputString.length)
            }
            showSoftInput()
        }
    }

    /**
     * 更新@信息
     *  @param names
     *  @param ids
     */
    fun updateInputText(names: MutableList<String>, ids: MutableList<String>?) {
        // Used when "@" has already been typed: the inserted string has no leading "@". For "hi @"
        // with names Ann and Bob, the result is "hi @Ann @Bob ".
        if (ids.isNullOrEmpty()) {
            return
        }
        updateAtUserInfoMap(names, ids)
        mTextInput?.also {
            it.setMentionMap(getDisplayAtNameMap(names, ids))
            val selectionEnd: Int = it.selectionEnd
            if (selectionEnd != -1) {
                val s = it.text.insert(selectionEnd, displayInputString).toString()
                FaceManager.handlerEmojiText(it, s, true)
                it.setSelection(selectionEnd + displayInputString.length)
            }
            // The keyboard step is delayed by 200 ms on the UI thread.
            ThreadUtils.postOnUiThreadDelayed({ showSoftInput() }, 200)
        }
    }

    /**
     * Builds keys that match the inserted text, each ending in a space. Only the first key uses
     * the character before the caret, so a typed full-width "＠" matches; the rest use "@", as
     * inserted by updateAtUserInfoMap. Ids without names use the id, and duplicate keys keep the
     * last id.
     */
    private fun getDisplayAtNameMap(
        displayNames: List<String?>, userIds: List<String>
    ): Map<String, String> {
        val map = mutableMapOf<String, String>()

        var atChar = "@"
        mTextInput?.also {
            val text = it.text
            val selection: Int = it.selectionEnd
            // With the caret at 0 or no text, the default "@" is kept.
            if (text != null && selection > 0) {
                val lastInput = text.toString()
                if (!TextUtils.isEmpty(lastInput)) {
                    atChar = lastInput.substring(selection - 1, selection)
                }
            }
        }
        userIds.forEachIndexed { index, s ->
            val name = displayNames.getOrNull(index)
            if (index == 0) {
                if (TextUtils.isEmpty(name)) {
                    map["${atChar}${s} "] = s
                } else {
                    map["${atChar}${name} "] = s
                }
            } else {
                if (TextUtils.isEmpty(name)) {
                    map["@${s} "] = s
                } else {
                    map["@${name} "] = s
                }
            }
        }
        return map
    }

    private fun updateAtUserInfoMap(displayNames: List<String?>, userIds: List<String>) {
        displayInputString = ""
        userIds.forEachIndexed { index, s ->
            val name = displayNames.getOrNull(index)

            atUserInfoMap[s] = name ?: ""
            displayInputString += if (name.isNullOrEmpty()) s else name
            displayInputString += " "
            displayInputString += "@"
        }

        if (displayInputString.isNotEmpty()) {
            displayInputString = displayInputString.substring(0, displayInputString.length - 1)
        }
    }

    /**
     * Saves the editor text through the presenter; it requires a chat info and an editor.
     */
    fun setDraft() {
        if (null == mChatInfo) {
            TUIChatLog.e(TAG, "set drafts error :  chatInfo is null")
            return
        }
        if (null == mTextInput) {
            TUIChatLog.e(TAG, "set drafts error :  textInput is null")
            return
        }
        var textDraft = mTextInput?.text?.toString()

        // In reply or quote mode the draft becomes JSON with "content" and "reply" keys, where
        // "reply" holds the original message as a nested JSON string; setChatInfo parses this
        // format.
        if ((isQuoteModel || isReplyModel) && replyPreviewBean != null) {
            val gson = Gson()
            val map = mutableMapOf(
                "content" to textDraft, "reply" to gson.toJson(replyPreviewBean)
            )
            textDraft = gson.toJson(map)
        }
        presenter?.setDraft(textDraft)
    }

    /**
     * Appends after the current text and moves the caret to the end; it requires a chat info.
     */
    fun appendText(text: String?) {
        if (null == mChatInfo) {
            TUIChatLog.e(TAG, "appendText error :  chatInfo is null")
            return
        }
        if (null == mTextInput) {
            TUIChatLog.e(TAG, "appendText error :  textInput is null")
            return
        }
        val content = "${mTextInput?.text?.toString()}${text}"
        mTextInput?.setText(content)
        mTextInput?.setSelection(mTextInput?.text?.length ?: 0)
    }

    fun setChatInfo(info: ChatInfo?) {
        mChatInfo = info
        // A stored draft is restored into the editor only when it is non-empty.
        if (null != info && !info.draft?.draftText.isNullOrEmpty()) {
            var content = mChatInfo?.draft?.draftText!!
            val gson = Gson()
            try {
                // JSON drafts from setDraft restore both the text and the reply preview. A draft
                // that does not parse as a JSON object lands in the catch, and the raw draft text
                // is used.
                val customJsonMap = gson.fromJson(content, Map::class.java)
                if (null != customJsonMap) {
                    content = customJsonMap["content"].toString()
                    // The "reply" value was stored as a string, so toString returns the nested
                    // JSON unchanged for parsing into ReplyPreviewBean.
                    val replyBean = gson.fromJson(
                        customJsonMap["reply"].toString(), ReplyPreviewBean::class.java
                    )
                    showReplyPreview(replyBean)
                }
            } catch (e: Exception) {
                TUIChatLog.e(TAG, " getCustomJsonMap error ")
            }
            mTextInput?.also {
                it.setText(content)
                it.setSelection(it.getText()?.length ?: 0)
            }
        }
    }

    fun showReplyPreview(replyPreviewBean: ReplyPreviewBean?) {
        // Both modes are cleared first, so only one preview bar is visible; a null bean only
        // clears.
        exitReply()

        this.replyPreviewBean = replyPreviewBean
        replyPreviewBean?.also {
            val originAbstract = it.messageAbstract
            val typeString = ChatMessageParser.getMsgTypeStr(it.messageType)
            // The label reads "sender : type abstract", with the abstract left out when it is
            // empty.
            val messageAbstract =
                "${it.messageSender} : $typeString ${if (TextUtils.isEmpty(originAbstract)) "" else originAbstract}"
            val displayStr = FaceManager.emojiJudge(messageAbstract)
            // isReplyMessage selects the reply bar and reply mode; otherwise the quote bar and
            // quote mode are used.
            if (it.isReplyMessage) {
                isReplyModel = true
                replyTv?.setText(displayStr)
                replyPreviewBar?.setVisibility(VISIBLE)
            } else {
                isQuoteModel = true
                quoteTv?.setText(displayStr)
                quotePreviewBar?.setVisibility(VISIBLE)
            }
            // File messages are shortened in the middle, so both the start and the end of the text
            // stay visible.
            if (it.originalMessageBean is FileMessageBean) {
                replyTv?.setEllipsize(TextUtils.TruncateAt.MIDDLE)
                quoteTv?.setEllipsize(TextUtils.TruncateAt.MIDDLE)
            } else {
                replyTv?.setEllipsize(TextUtils.TruncateAt.END)
                quoteTv?.setEllipsize(TextUtils.TruncateAt.END)
            }
            mMessageHandler?.scrollToEnd()
            showSoftInput()
        }
    }

    fun setChatLayout(chatLayout: IChatLayout) {
        mChatLayout = chatLayout
    }

    fun getChatInfo(): ChatInfo? {
        return mChatInfo
    }

    /**
     * Sets the view to a size-by-size square; assigning layoutParams again makes the change take
     * effect.
     */
    private fun updateLayoutParams(view: View?, size: Int) {
        view?.layoutParams?.also {
            it.width = size
            it.height = size
            view.layoutParams = it
        }
    }

    interface SendPicListener {
        fun onSendPic()
    }
}
