package com.ms.emoji.emoji.emojicon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ms.emoji.emoji.domain.EaseEmojicon;

/**
 * The emoji panel under the input bar: reports the emoji tapped and the delete key.
 */
public abstract class EaseEmojiconMenuBase extends LinearLayout {
    protected EaseEmojiconMenuListener listener;

    public EaseEmojiconMenuBase(Context context) {
        super(context);
    }

    public EaseEmojiconMenuBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEmojiconMenuListener(EaseEmojiconMenuListener listener) {
        this.listener = listener;
    }

    /** The panel takes the height the soft keyboard had, so the layout does not jump. */
    public void setKeyBoardHeight(int height) {
        if (height <= 0) {
            return;
        }
        LayoutParams params = (LayoutParams) getLayoutParams();
        if (params != null) {
            params.height = height;
            setLayoutParams(params);
        }
    }

    public interface EaseEmojiconMenuListener {
        void onExpressionClicked(EaseEmojicon emojicon);

        void onDeleteImageClicked();
    }
}
