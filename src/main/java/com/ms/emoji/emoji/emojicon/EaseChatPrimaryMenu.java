/*
 * Chat input bar that inflates its layout, connects its buttons and edit text to this class's
 * click and long-click handlers, and reports user actions through the listener inherited from the
 * base class. The typed text and an optional attached image path are kept together. The text
 * watcher and setImageUI both recompute whether send is enabled. Sending, by button or by editor
 * action, reads the text and the image, clears both, then passes them to onSendBtnClicked. Emoji
 * panel events insert text at the cursor or replay a delete key.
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
import com.ms.emoji.emoji.utils.KeyBoardHelper;

/**
 * 输入部分
 */
public class EaseChatPrimaryMenu extends EaseChatPrimaryMenuBase implements View.OnClickListener, View.OnLongClickListener {


    private EditText editText;
    private View ivMenuEmoji;

    private View ivMenuImage;
    private View tvSend;

    /**
     * 发送图片
     */
    private ConstraintLayout clMenu;
    private Group groupImage;
    private ImageView ivImage;
    private ImageView tvImageDelete;
    /**
     * Path of the attached image, or null when there is none; it is set only through setImageUI
     * and read by setSendEnable and by both send paths.
     */
    private String imageFile;
    /**
     * Set while a key event with code 0 is down, so a hardware Enter sends only when it arrives
     * during that press.
     */
    private boolean ctrlPress = false;

    public EaseChatPrimaryMenu(Context context) {
        super(context);
        init(context, null);
    }

    public EaseChatPrimaryMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public EaseChatPrimaryMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflating into this view must come before the findViewById calls below, which look up
        // children of the inflated layout.
        LayoutInflater.from(context).inflate(R.layout.ease_widget_chat_primary_menu, this);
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
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so send enablement follows the text: deleting the last
                // character with no image attached disables send.
                setSendEnable(s);
                if (listener != null) {
                    listener.onTyping(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editText.setOnKeyListener((v, keyCode, event) -> {
            // Only key code 0 changes ctrlPress: down sets it and up clears it.
            if (keyCode == 0) {
                //输入事件
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    ctrlPress = true;
                } else if (event.getAction() == KeyEvent.ACTION_UP) {
                    ctrlPress = false;
                }
            }
            // Returning false leaves every key to the edit text's normal handling.
            return false;
        });

        editText.setOnEditorActionListener((v, actionId, event) -> {
            // Sends on the IME send action, or on a hardware Enter key-down while ctrlPress is
            // set; anything else returns false so default handling continues.
            if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN && ctrlPress)) {
                String content = editText.getText().toString();
                editText.setText("");
                // The path is captured before setImageUI clears the field; otherwise null would be
                // sent.
                String file = imageFile;
                setImageUI("");
                listener.onSendBtnClicked(content, file);
                return true;
            }
            return false;
        });
    }

    /**
     * 发送按钮是否可用
     */
    private void setSendEnable(CharSequence s) {
        // Send stays enabled if either text or an image is present: text "" with imageFile "a.jpg"
        // enables it, and both empty disables it.
        if (TextUtils.isEmpty(s) && TextUtils.isEmpty(imageFile)) {
            tvSend.setEnabled(false);
        } else {
            tvSend.setEnabled(true);
        }
    }

    @Override
    public void setInputFilter(InputFilter filter) {
        super.setInputFilter(filter);
        if (filter != null) {
            // Replaces the edit text's whole filter array with this one filter; a null filter
            // leaves the existing filters on the edit text.
            editText.setFilters(new InputFilter[]{filter});
        }
    }

    @Override
    public void onEmojiconInputEvent(CharSequence emojiContent) {
        int start = editText.getSelectionStart();
        // Inserts at the selection start, so with a selected range the emoji goes in front of it
        // rather than replacing it.
        editText.getText().insert(start, emojiContent);
    }

    @Override
    public void onEmojiconDeleteEvent() {
        if (!TextUtils.isEmpty(editText.getText())) {
            // A synthetic soft-keyboard DEL key-down makes the edit text delete as a typed
            // backspace would; it is dispatched only when there is text.
            KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
            editText.dispatchKeyEvent(event);
        }
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_send) {
            // With no listener set nothing is read or cleared, so the text and the image stay in
            // place.
            if (listener != null) {
                String content = editText.getText().toString();
                editText.setText("");
                String file = imageFile;
                setImageUI("");
                listener.onSendBtnClicked(content, file);
            }

        } else if (i == R.id.iv_menu_emoji) {
            // The emoji button's selected state flips whether or not a listener is set.
            toggleFaceImage();
            if (listener != null) {
                listener.onToggleEmojiconClicked();
            }

        } else if (i == R.id.et_sendmessage) {
            if (listener != null) {
                listener.onEditTextClicked();
            }

        } else if (i == R.id.iv_menu_image) {
            if (listener != null) {
                listener.onImageClicked();
            }
        } else if (i == R.id.tv_image_delete) {
            // Null and empty strings both take the detach branch of setImageUI.
            setImageUI(null);
        }
    }

    /**
     * 是否开启图片
     */
    public void inputImage(boolean isShow) {
        if (ivMenuImage != null) {
            ivMenuImage.setVisibility(isShow ? VISIBLE : GONE);
        }
    }


    public void setHintText(String text) {
        if (editText != null) {
            editText.setHint(text);
        }
    }

    /**
     * 聊天图片
     */
    @Override
    public void setImageUI(String imageFile) {
        // An empty or null path detaches the image: the group is hidden, the field cleared and the
        // preview reset to a placeholder drawable.
        if (TextUtils.isEmpty(imageFile)) {
            groupImage.setVisibility(View.GONE);
            this.imageFile = null;
            ivImage.setImageResource(R.drawable.glide_error_imager);
        } else {
            groupImage.setVisibility(View.VISIBLE);
            if (ivImage != null) {
                // Glide loads the preview asynchronously into the image view.
                Glide.with(ivImage.getContext()).load(imageFile).into(ivImage);
            }
            this.imageFile = imageFile;
        }

        //更新发送消息UI
        setSendEnable(editText.getText());
    }


    @Override
    public boolean onLongClick(View v) {
        if (v.getId() == R.id.et_sendmessage) {
            if (listener != null) {
                listener.onEditTextClicked();
            }
            // Returning false keeps the edit text's own long-press handling, such as text
            // selection.
            return false;
        } else {
            return false;
        }
    }

    @Override
    public void updateMenuUI(boolean isShowEmoji) {
        if (isShowEmoji) {
            // True shows the soft keyboard for the edit text and false hides it.
            new KeyBoardHelper(editText.getContext()).showKeyBoard(editText);
        } else {
            new KeyBoardHelper(editText.getContext()).hideKeyBoard(editText);
        }
    }

    protected void setModeKeyboard() {
        editText.requestFocus();
        // Unlike setSendEnable, this check looks only at the text and ignores an attached image.
        if (TextUtils.isEmpty(editText.getText())) {
            tvSend.setEnabled(false);
        } else {
            tvSend.setEnabled(true);
        }
    }

    protected void toggleFaceImage() {
        // Flips the selected state; onExtendMenuContainerHide sets it back to unselected.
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
        showNormalImage();
    }


    @Override
    public void onTextInsert(CharSequence text) {
        int start = editText.getSelectionStart();
        Editable editable = editText.getEditableText();
        // Inserts at the cursor, then focuses the edit text and refreshes send from the text
        // alone.
        editable.insert(start, text);
        setModeKeyboard();
    }

    @Override
    public EditText getEditText() {
        return editText;
    }


}
