/*
 * Builds a comment input bar by inflating its layout into this view and passing its edit box,
 * emoji button, image button, image-delete button and send button to the listener held by the base
 * class. At most one attached image path is kept in imageFile and shown through Glide. setImageUI
 * is the only place that changes that path. Sending is done from the send button or from an editor
 * action. Either way, the current text and image path go to listener.onSendBtnClicked and the
 * image is then cleared. Emoji and text insertions from the base-class callbacks go in at the
 * cursor.
 */
package com.ms.emoji.emoji.emojicon;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.bumptech.glide.Glide;
import com.ms.emoji.R;
import com.ms.emoji.emoji.utils.EaseSmileUtils;
import com.ms.emoji.emoji.utils.KeyBoardHelper;

/**
 * 课程列表评论输入框
 */
public class EaseScorePrimaryMenu extends EaseChatPrimaryMenuBase implements View.OnClickListener, View.OnLongClickListener {

    private ConstraintLayout clMenu;
    private EditText editText;
    private View ivMenuEmoji;

    private View ivMenuImage;


    private View tvSend;


    private ImageView ivImage;
    private ImageView tvImageDelete;
    private Group groupImage;//选中的图片


    /**
     * Path of the attached image, or null when there is none. It is read when sending and when
     * deciding whether sending is allowed.
     */
    private String imageFile;


    /**
     * True from the ACTION_DOWN to the ACTION_UP of a KEYCODE_UNKNOWN key. The editor-action
     * listener reads it to decide whether a hardware Enter press sends.
     */
    private boolean ctrlPress = false;

    public EaseScorePrimaryMenu(Context context) {
        super(context);
        init(context, null);
    }

    public EaseScorePrimaryMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public EaseScorePrimaryMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflating with this as the root attaches the layout's children to this view, so every
        // findViewById below depends on this call coming first.
        LayoutInflater.from(context).inflate(R.layout.ease_widget_course_score_primary_menu, this);
        clMenu = findViewById(R.id.cl_chat_primary_menu);
        editText = findViewById(R.id.et_sendmessage);

        groupImage = findViewById(R.id.group_image);
        ivImage = findViewById(R.id.iv_image);
        tvImageDelete = findViewById(R.id.tv_image_delete);
        ivMenuEmoji = findViewById(R.id.iv_menu_emoji);
        ivMenuImage = findViewById(R.id.iv_menu_image);


        tvSend = findViewById(R.id.tv_send);



        tvImageDelete.setOnClickListener(this);

        editText.setOnClickListener(this);
        editText.setOnLongClickListener(this);

        ivMenuEmoji.setOnClickListener(this);
        ivMenuImage.setOnClickListener(this);


        tvSend.setOnClickListener(this);


        // 输入框里信息改变
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (listener != null) {
                    listener.onTyping(s, start, before, count);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The listener only records key state and returns false, so the edit box still receives
        // and handles every key.
        editText.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_UNKNOWN) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    ctrlPress = true;
                } else if (event.getAction() == KeyEvent.ACTION_UP) {
                    ctrlPress = false;
                }
            }
            return false;
        });
        //响应发送按钮(适用于小键盘)
        editText.setOnEditorActionListener((v, actionId, event) -> {

            // Sends either on the IME send action or on a hardware Enter key-down while ctrlPress
            // is set. event can be null for IME actions, hence the null check before reading its
            // key code.
            if (actionId == EditorInfo.IME_ACTION_SEND ||
                    ((event != null &&
                            event.getKeyCode() == KeyEvent.KEYCODE_ENTER &&
                            event.getAction() == KeyEvent.ACTION_DOWN && ctrlPress))) {
                // The text is read before the box is cleared, and the image path is copied before
                // setImageUI(null) nulls imageFile, so the listener still gets both original
                // values.
                String content = editText.getText().toString();

                editText.setText("");
                final String imagefile = imageFile ;
                setImageUI(null);
                if (listener != null) {
                    listener.onSendBtnClicked(content, imagefile);
                }
                return true;
            }

            return false;
        });
    }


    /**
     * 设置发送按钮是否可用
     * 可使用文字或者图片
     */
    private void setSendEnable(CharSequence charSequence) {
        // Sending is enabled when either text or an image is present. For example, empty text with
        // an image path "a.jpg" gives enable = true, and empty text with no image gives false.
        boolean enable = false;


        if (TextUtils.isEmpty(charSequence)
                && TextUtils.isEmpty(imageFile)) {
            enable = false;
        } else {
            enable = true;
        }

        tvSend.setEnabled(enable);
    }



    /**
     * 表情回调
     */
    @Override
    public void onEmojiconInputEvent(CharSequence charSequence) {
        // Inserts at the selection start. With a ranged selection, the emoji goes before the range
        // and nothing is replaced.
        int start = editText.getSelectionStart();
        editText.getText().insert(start, charSequence);
    }

    /**
     * 表情回调
     */
    @Override
    public void onEmojiconDeleteEvent() {
        if (!TextUtils.isEmpty(editText.getText())) {
            // A synthetic DEL key-down makes the edit box delete backward from the cursor as if
            // backspace were pressed. It is skipped when the box is empty.
            KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                    KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
            editText.dispatchKeyEvent(event);
        }
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        // With no listener nothing happens, and the image stays attached. Unlike the editor-action
        // path, this path leaves the typed text in the box and clears only the image.
        if (id == R.id.tv_send) {

            if (listener != null) {
                String content = editText.getText().toString();
                final String imagefile = imageFile ;
                setImageUI(null);
                listener.onSendBtnClicked(content, imagefile);
            }
        } else if (id == R.id.iv_menu_emoji) {

            toggleFaceImage();

            if (listener != null) {
                listener.onToggleEmojiconClicked();
            }
        } else if (id == R.id.iv_menu_emoji_comment) {
            toggleFaceImage();
            if (listener != null) {
                listener.onToggleEmojiconClicked();
            }
        } else if (id == R.id.et_sendmessage) {

            if (listener != null) {
                listener.onEditTextClicked();
            }
        } else if (id == R.id.iv_menu_image) {

            if (listener != null) {
                listener.onImageClicked();
            }
        } else if (id == R.id.tv_image_delete) {
            // The delete button only drops the attached image, hiding its group and clearing the
            // path.
            setImageUI(null);

        }
    }

    /**
     * 设置输入类型 图像
     */
    public void inputImage(boolean visibility) {
        if (ivMenuImage != null) {
            ivMenuImage.setVisibility(visibility ? VISIBLE : GONE);
        }
    }

    /**
     * 设置提示文字内容
     */
    public void setHintText(String hint) {
        if (editText != null) {
            editText.setHint(hint);
        }
    }

    /**
     * 设置输入框内容
     */
    public void setContent(String s) {
        if (editText != null) {

            editText.setText(EaseSmileUtils.getSmiledText(getContext(), s));
            // The cursor is placed at s.length(), the length of the raw string, so s must not be
            // null.
            editText.setSelection(s.length());
        }
    }

    /**
     * 获取输入框内容
     */
    public String getContent() {
        if (editText != null) {
            // The result is trimmed, so whitespace-only input returns "".
            return editText.getText().toString().trim();
        }


        return "";
    }

    @Override
    public void setInputFilter(InputFilter filter) {
        super.setInputFilter(filter);
        if (filter != null) {
            // Replaces all existing filters on the edit box with this single one. A null filter
            // leaves the edit box's filters unchanged.
            editText.setFilters(new InputFilter[]{filter});
        }
    }



    //设置显示图片
    @Override
    public void setImageUI(String file) {
        // Null or empty clears the attachment: the group is hidden, the path is nulled and the
        // placeholder drawable is restored. Otherwise Glide loads the file into ivImage and the
        // path is stored.
        if (TextUtils.isEmpty(file)) {
            groupImage.setVisibility(GONE);
            imageFile = null;
            ivImage.setImageResource(R.drawable.glide_error_imager);

        } else {
            groupImage.setVisibility(VISIBLE);

            if (ivImage != null) {
                Glide.with(ivImage.getContext())
                        .load(file)
                        .into(ivImage);

            }

            imageFile = file;
        }
    }




    @Override
    public boolean onLongClick(View v) {
        if (v.getId() == R.id.et_sendmessage) {
            if (listener != null) {
                listener.onEditTextClicked();
            }
            // Returning false leaves the long click unconsumed, so the edit box's own long-press
            // behaviour still runs after the listener is told.
            return false;
        }

        return false;
    }

    @Override
    public void updateMenuUI(boolean updateEditText) {

        // A new KeyBoardHelper is created for each call. True shows the soft keyboard for the edit
        // box and false hides it.
        if (updateEditText) {
            //软键盘弹出
            new KeyBoardHelper(getContext()).showKeyBoard(editText);
        } else {
            //软键盘隐藏
            new KeyBoardHelper(getContext()).hideKeyBoard(editText);
        }
    }

    protected  void setModeKeyboard(){
        editText.requestFocus();
        // Here send enablement depends only on text, so an attached image alone leaves the button
        // disabled.
        if (TextUtils.isEmpty(editText.getText())) {

            tvSend.setEnabled(false);
        }else {

            tvSend.setEnabled(true);
        }

    }

    /**
     * 表情弹出状态切换
     */
    protected  void toggleFaceImage(){
        // Flips the emoji button's selected state each time it is called. Two calls return it to
        // its starting state.
        if (!ivMenuEmoji.isSelected()) {
            ivMenuEmoji.setSelected(true);
        } else {
            ivMenuEmoji.setSelected(false);
        }
    }

    private void showNormalImage() {
        ivMenuEmoji.setSelected(false);
    }

    @Override
    public void onExtendMenuContainerHide() {
        // When the extended menu container hides, the emoji button is reset to unselected.
        showNormalImage();
    }

    @Override
    public void onTextInsert(CharSequence text) {
        int start = editText.getSelectionStart();
        editText.getEditableText().insert(start, text);
        // After inserting, the edit box takes focus and the send button's enabled state is
        // recomputed from the new text.
        setModeKeyboard();
    }

    @Override
    public EditText getEditText() {
        return editText;
    }
}
