/*
 * Abstract base for a chat input bar. It holds the input method manager, the primary-menu
 * listener, the menu item listener and an input filter, and it declares what a concrete menu must
 * supply. Subclasses report user actions through EaseChatPrimaryMenuListener and take emoji, text
 * insertion, image and panel changes through the abstract methods.
 */
package com.ms.emoji.emoji.emojicon;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ms.emoji.emoji.utils.KeyBoardHelper;

public abstract class EaseChatPrimaryMenuBase extends RelativeLayout {
    /**
     * Looked up from the context in each constructor through init.
     */
    protected InputMethodManager inputManager;
    public EaseChatMenuItemClickListener menuItemClickListener;
    /**
     * Protected so subclasses call it directly; it is null until setChatPrimaryMenuListener is
     * called.
     */
    protected EaseChatPrimaryMenuListener listener;
    protected AppCompatActivity activity;
    /**
     * Only stored here; a subclass applies the filter to its own edit text.
     */
    private InputFilter mInputFilter;

    public EaseChatPrimaryMenuBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public EaseChatPrimaryMenuBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EaseChatPrimaryMenuBase(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public void setChatPrimaryMenuListener(EaseChatPrimaryMenuListener listener) {
        this.listener = listener;
    }

    /**
     * 隐藏输入法
     */
    public void hideKeyboard() {
        // Hides the keyboard using this layout as the target view rather than a particular edit
        // text.
        new KeyBoardHelper(getContext()).hideKeyBoard(this);
    }

    public abstract void updateMenuUI(boolean isShowEmoji);

    /**
     * 设置菜单项点击事件
     */
    public void setEaseChatMenuItemClickListener(EaseChatMenuItemClickListener onMenuItemClickListener) {
        this.menuItemClickListener = onMenuItemClickListener;
    }

    /**
     * Overrides call this first so the stored filter matches what they apply.
     */
    public void setInputFilter(InputFilter inputFilter) {
        this.mInputFilter = inputFilter;
    }

    public interface EaseChatPrimaryMenuListener {
        /**
         * content is "" when only an image was attached, and file is null when there is none.
         */
        void onSendBtnClicked(String content, String file);

        void onToggleEmojiconClicked();

        void onEditTextClicked();

        /**
         * 点击图片按钮
         */
        void onImageClicked();

        /**
         * 正在输入
         */
        void onTyping(CharSequence text, int start, int before, int count);
    }

    /**
     * The subclass inserts emojiContent at the edit text's selection start.
     */
    public abstract void onEmojiconInputEvent(CharSequence emojiContent);

    /**
     * The subclass does nothing when the edit text is empty.
     */
    public abstract void onEmojiconDeleteEvent();

    /**
     * extend item which you add
     */
    public interface EaseChatMenuItemClickListener {
        /**
         * The shifts give 2 and 4, so the tags are 0, 1, 2, 4, 5, 6, 7 and 8, and each itemId
         * matches exactly one tag.
         */
        int TAG_ITEM_TAKE_PICTURE = 0;
        int TAG_ITEM_PICTURE = 1;
        int TAG_ITEM_LOCATION = 1 << 1;
        int TAG_ITEM_FILE = 1 << 2;
        int TAG_ITEM_VOICE_CALL = 5;
        int TAG_ITEM_VIDEO_CALL = 6;
        int TAG_TEM_CONFERENCE_CALL = 7;//会议
        int TAG_ITEM_LIVE = 8; //直播
        void onClick(int itemId);
    }

    /**
     * insert text at the cursor
     */
    public abstract void onTextInsert(CharSequence text);

    /**
     * get edittext
     *
     * @return edittext
     */
    public abstract EditText getEditText();


    /**
     * when hide extend container layout
     */
    public abstract void onExtendMenuContainerHide();

    /**
     * the basic style for chat activity
     */
    public enum Style {
        /**
         * Each constant carries an int held in value: CHAT is 0 and COMMENT is 1.
         */
        CHAT(0), COMMENT(1);

        int value;

        Style(int value) {
            this.value = value;
        }
    }

    /**
     * 图片
     */
    public abstract void setImageUI(String file);

}
