/*
 * Adds a clear icon to the right of an EditText. updateClearIcon shows the icon only while the
 * field is focused, enabled and non-empty, and it re-runs on each focus change and text change. A
 * touch released over the icon area empties the field, which re-runs the update and hides the
 * icon. Text changes are also handed to an optional callback.
 */
package com.weldabex.login.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.res.ResourcesCompat;

import com.ms.baselib.utils.DensityUtils;
import com.weldabex.login.R;

/**
 * 描述：带有删除按钮的输入框. The clear icon shows at the end while the field has focus and text;
 * a tap on it empties the field.
 */
public class ClearEditText extends AppCompatEditText implements TextWatcher {

    private Drawable mClearDrawable;

    public ClearEditText(Context context) {
        // Both shorter constructors chain to the three-argument one, ending with editTextStyle as
        // the default style.
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ClearEditText, defStyleAttr, 0);
        mClearDrawable = array.getDrawable(R.styleable.ClearEditText_drawable_clear);
        // The size falls back to 16dp converted to pixels when the attribute is absent, and the
        // value is truncated to whole pixels.
        int size = (int) array.getDimension(R.styleable.ClearEditText_drawable_size, DensityUtils.dip2px(context, 16.0F));
        // Recycled after the last read, since the array is not used again.
        array.recycle();
        if (mClearDrawable == null) {
            mClearDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.edit_clear, context.getTheme());
        }
        if (mClearDrawable != null) {
            // Bounds are required because setCompoundDrawables draws with the drawable's own
            // bounds; without them the icon would have zero size.
            mClearDrawable.setBounds(0, 0, size, size);
        }
        // Installed here, so a later setOnFocusChangeListener call replaces it and the icon stops
        // following focus.
        setOnFocusChangeListener((view, hasFocus) -> updateClearIcon());
    }

    private void updateClearIcon() {
        boolean visible = hasFocus() && isEnabled() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        // Index 2 is the right slot; the other three drawables are put back unchanged.
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable clear = getCompoundDrawables()[2];
        // Worked case: a width of 400, right padding of 10 and an icon 32 wide with no drawable
        // padding give a total right padding of 42. A release with x between 358 and 390 then
        // clears the text.
        if (event.getAction() == MotionEvent.ACTION_UP && clear != null
                && event.getX() > getWidth() - getTotalPaddingRight() && event.getX() < getWidth() - getPaddingRight()) {
            setText("");
        }
        // The event still goes to the superclass, so focus and cursor handling proceed.
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        updateClearIcon();
        if (mTextWatcherCallback != null) {
            mTextWatcherCallback.handleTextChanged(s, start, before, count);
        }
    }

    /**
     * Null until set; onTextChanged skips it while it is null.
     */
    private TextWatcherCallback mTextWatcherCallback;

    public interface TextWatcherCallback {
        void handleTextChanged(CharSequence s, int start, int before, int count);
    }

    /**
     * Called on each text change, after the clear icon is updated.
     */
    public void setTextWatcherCallback(TextWatcherCallback textWatcherCallback) {
        this.mTextWatcherCallback = textWatcherCallback;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
