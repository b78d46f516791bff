/*
 * Hosts a chat input bar made of a primary text menu, an emoji panel and an extend container that
 * wraps the panel. Construction only inflates the layout. init must then be called to build the
 * primary menu for the current style, build the emoji panel and wire both sets of callbacks.
 * Typing, send and image events from the primary menu go to the ChatInputMenuListener, while emoji
 * clicks are fed back into the primary menu's text. A shared Handler orders panel toggling and
 * keyboard-hide updates through delayed posts.
 */
package com.ms.emoji.emoji.emojicon;

import android.content.Context;
import android.os.Handler;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ms.emoji.R;
import com.ms.emoji.emoji.domain.EaseEmojicon;
import com.ms.emoji.emoji.domain.EaseEmojiconGroupEntity;
import com.ms.emoji.emoji.model.EaseDefaultEmojiconDatas;
import com.ms.emoji.emoji.utils.EaseSmileUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EaseChatInputMenu extends LinearLayout {
    private Context context;
    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that
     * constructs the view.
     */
    private Handler handler = new Handler();
    private ChatInputMenuListener listener;
    protected LayoutInflater layoutInflater;
    FrameLayout primaryMenuContainer;
    FrameLayout emojiconMenuContainer;
    protected FrameLayout chatExtendMenuContainer;
    protected EaseChatPrimaryMenuBase chatPrimaryMenu;
    protected EaseEmojiconMenuBase emojiconMenu;
    private boolean inited;
    private EaseChatPrimaryMenuBase.Style mStyle = EaseChatPrimaryMenuBase.Style.CHAT;

    public EaseChatInputMenu(Context context){
        super(context);
        init(context, null);
    }

    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public EaseChatInputMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    private void init(Context context, AttributeSet attrs){
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        // Inflating with this as root attaches the layout's children directly, so the containers
        // can be looked up on the next lines.
        layoutInflater.inflate(R.layout.ease_widget_chat_input_menu, this);

        primaryMenuContainer = findViewById(R.id.primary_menu_container);
        emojiconMenuContainer = findViewById(R.id.emojicon_menu_container);
        chatExtendMenuContainer = findViewById(R.id.extend_menu_container);
    }

    public void init(List<EaseEmojiconGroupEntity> groupEntities){
        // The inited flag turns repeat calls into no-ops, so the emoji panel is added to its
        // container only once.
        if (inited) {
            return;
        }
        initChatPrimaryMenu();

        if(emojiconMenu == null){
            emojiconMenu = new EaseEmojiconMenu(getContext());
            emojiconMenu.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // With no groups given, falls back to a single group built from the default emoji
            // data.
            if (groupEntities == null) {
                groupEntities = new ArrayList<>();
                groupEntities.add(new EaseEmojiconGroupEntity(Arrays.asList(EaseDefaultEmojiconDatas.getData())));
            }
            ((EaseEmojiconMenu)emojiconMenu).init(groupEntities);
        }
        emojiconMenuContainer.addView(emojiconMenu);
        // Must come after the panel is created, since processChatMenu sets a listener on
        // emojiconMenu.
        processChatMenu();
        inited = true;
    }

    private void initChatPrimaryMenu() {
        if (chatPrimaryMenu == null) {
            if (mStyle == EaseChatPrimaryMenuBase.Style.COMMENT) {
                chatPrimaryMenu = new EaseScorePrimaryMenu(getContext());
            } else {
                chatPrimaryMenu = new EaseChatPrimaryMenu(getContext());
            }
            chatPrimaryMenu.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            primaryMenuContainer.addView(chatPrimaryMenu);
        }
        // The listener is set on every call, including after setStyle rebuilds the menu, so a new
        // menu forwards events the same way.
        chatPrimaryMenu.setChatPrimaryMenuListener(new EaseChatPrimaryMenuBase.EaseChatPrimaryMenuListener() {
            @Override
            public void onTyping(CharSequence s, int start, int before, int count) {
                if(listener != null)
                    listener.onTyping(s, start, before, count);
            }
            @Override
            public void onSendBtnClicked(String content, String jsonContent) {
                if(listener != null)
                    listener.onSendMessage(content, jsonContent);
            }
            @Override
            public void onToggleEmojiconClicked() {
                toggleEmojicon();
            }

            @Override
            public void onEditTextClicked() {
                hideExtendMenuContainer();
            }

            @Override
            public void onImageClicked() {
                if (listener != null) {
                    listener.onImageClicked();
                }
            }
        });
        // Passes the field's current value, so setChatMenuItemClickListener reaches the primary
        // menu only if it is called before init or setStyle.
        chatPrimaryMenu.setEaseChatMenuItemClickListener(menuItemClickListener);
    }

    public void init(){
        init(null);
    }

    public EaseChatPrimaryMenuBase getPrimaryMenu(){
        return chatPrimaryMenu;
    }

    protected void processChatMenu() {
        emojiconMenu.setEmojiconMenuListener(new EaseEmojiconMenuBase.EaseEmojiconMenuListener() {

            @Override
            public void onExpressionClicked(EaseEmojicon emojicon) {
                if(emojicon.getEmojiText() != null){
                    // Reads chatPrimaryMenu at click time, so after setStyle the emoji text goes
                    // to the replacement menu.
                    chatPrimaryMenu.onEmojiconInputEvent(EaseSmileUtils.getSmiledText(context, emojicon.getEmojiText()));
                }
            }

            @Override
            public void onDeleteImageClicked() {
                chatPrimaryMenu.onEmojiconDeleteEvent();
            }
        });
    }

    public void insertText(String in) {
        getPrimaryMenu().onTextInsert(in);
    }

    protected void toggleEmojicon() {
        // Cancels a pending keyboard-hide update so it cannot run while the panel is toggled.
        handler.removeCallbacks(hidePrimaryMenu);
        if (chatExtendMenuContainer.getVisibility() == View.GONE) {
            chatPrimaryMenu.updateMenuUI(false);
            // After 50 ms the container and panel are shown and the listener gets the container
            // height. onEmojiType is called without a null check, so a listener must be set before
            // toggling.
            handler.postDelayed(() -> {
                handler.removeCallbacks(hidePrimaryMenu);
                chatExtendMenuContainer.setVisibility(View.VISIBLE);
                emojiconMenu.setVisibility(View.VISIBLE);
                listener.onEmojiType(true, getEmojiHeight());
            }, 50);
        } else {
            // When the container is already visible, a showing panel is hidden along with the
            // container and reported as closed; otherwise only the panel is made visible.
            if (emojiconMenu.getVisibility() == View.VISIBLE) {
                chatExtendMenuContainer.setVisibility(View.GONE);
                emojiconMenu.setVisibility(View.GONE);

                listener.onEmojiType(false, getEmojiHeight());
            } else {
                emojiconMenu.setVisibility(View.VISIBLE);
            }
        }
    }

    public boolean isEmojiShow(){
        return emojiconMenu.getVisibility() == View.VISIBLE;
    }

    public int getEmojiHeight() {
        // Laid-out height of the panel container, which is 0 until layout has run.
        return emojiconMenuContainer.getHeight();
    }

    public void inputImage(boolean isshow) {
        if (chatPrimaryMenu != null && chatPrimaryMenu instanceof EaseChatPrimaryMenu) {
            ((EaseChatPrimaryMenu) chatPrimaryMenu).inputImage(isshow);
        }
    }

    public void setHintText(String text) {
        if (chatPrimaryMenu != null && chatPrimaryMenu instanceof EaseChatPrimaryMenu) {
            ((EaseChatPrimaryMenu) chatPrimaryMenu).setHintText(text);
        }
        if (chatPrimaryMenu != null && chatPrimaryMenu instanceof EaseScorePrimaryMenu) {
            ((EaseScorePrimaryMenu) chatPrimaryMenu).setHintText(text);
        }
    }

    public void setContent(String text) {
        if (chatPrimaryMenu != null && chatPrimaryMenu instanceof EaseScorePrimaryMenu) {
            ((EaseScorePrimaryMenu) chatPrimaryMenu).setContent(text);
        }
    }

    public String getContent() {
        if (chatPrimaryMenu != null && chatPrimaryMenu instanceof EaseScorePrimaryMenu) {
            // Only the score-style menu holds content; any other style returns the empty string.
            return ((EaseScorePrimaryMenu) chatPrimaryMenu).getContent();
        }
        return "";
    }

    private void hideKeyboard() {
        chatPrimaryMenu.hideKeyboard();
    }

    public void hideExtendMenuContainer() {
        emojiconMenu.setVisibility(View.GONE);
        chatExtendMenuContainer.setVisibility(View.GONE);
        chatPrimaryMenu.onExtendMenuContainerHide();
    }

    /**
     * back pressed
     */
    public boolean onBackPressed() {
        if (chatPrimaryMenu != null) {
            // The primary menu UI is reset even when back is not consumed.
            chatPrimaryMenu.updateMenuUI(false);
        }
        if (chatExtendMenuContainer.getVisibility() == View.VISIBLE) {
            hideExtendMenuContainer();
            // False tells the caller that back was consumed by closing the panel; true means it
            // was not handled here.
            return false;
        }
        return true;
    }

    public void setInputFilter(InputFilter filter){
        chatPrimaryMenu.setInputFilter(filter);
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }

    EaseChatPrimaryMenuBase.EaseChatMenuItemClickListener menuItemClickListener;

    public void setChatMenuItemClickListener(EaseChatPrimaryMenuBase.EaseChatMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    public interface ChatInputMenuListener {
        void onSendMessage(String content, String jsonContent);

        void onTyping(CharSequence s, int start, int before, int count);

        void onEmojiType(boolean isShow, int height);

        void onImageClicked();
    }

    int height = 0;

    private Runnable hidePrimaryMenu = () -> {
        if (chatPrimaryMenu != null) {
            chatPrimaryMenu.updateMenuUI(false);
        }
    };

    public void keyBoardHide() {
        // Removing before posting debounces, so repeated calls within 100 ms produce a single
        // update.
        handler.removeCallbacks(hidePrimaryMenu);
        handler.postDelayed(hidePrimaryMenu, 100);
    }

    public void setImageUI(String path) {
        if (chatPrimaryMenu != null) {
            chatPrimaryMenu.setImageUI(path);
        }

    }

    public void setKeyBoardHeight(int height) {
        // Unchanged heights are skipped. The height is stored only when the panel exists, so a
        // value sent before init is forwarded on the next call with that value.
        if (this.height == height) return;
        if (emojiconMenu != null) {
            emojiconMenu.setKeyBoardHeight(height);
            this.height = height;
        }
    }

    public void setStyle(EaseChatPrimaryMenuBase.Style style) {
        mStyle = style;
        // Drops the old menu and its view so initChatPrimaryMenu builds and wires one for the new
        // style.
        chatPrimaryMenu = null;
        primaryMenuContainer.removeAllViews();
        initChatPrimaryMenu();
    }

}
