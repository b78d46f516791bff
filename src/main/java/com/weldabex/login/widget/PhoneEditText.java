/*
 * An edit text for phone numbers that shows a clear icon at its right edge and, by default, groups
 * mainland-style mobile numbers as 3-4-4 digits separated by spaces. Each text change goes through
 * onTextChanged, which forwards to an optional callback, drops input not starting with "1",
 * inserts the spaces and then updates the clear icon. The icon is shown only while the view is
 * focused, enabled and non-empty, tracked through the focus field, and a tap on it is caught in
 * onTouchEvent. A long press offers to paste an 11-digit clipboard number in the same grouped
 * form, and getMobile returns the text with the spaces stripped.
 */
package com.weldabex.login.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.res.ResourcesCompat;

import com.weldabex.login.R;
import com.ms.baselib.utils.DensityUtils;
import com.ms.baselib.widget.PasteDialog;

/**
 * 描述：带有删除按钮的输入框
 */
public class PhoneEditText extends AppCompatEditText
        implements TextWatcher, View.OnFocusChangeListener {

    private TextWatcherCallback mTextWatcherCallback = null;

    private Drawable mClearDrawable;

    private boolean mIsFocused;
    private View.OnFocusChangeListener mOnFocusChangeListener;
    /**
     * Side length in pixels of the clear icon; this 16dp default is kept unless the styled size
     * attribute overrides it in the constructor.
     */
    private int mSize = DensityUtils.dip2px(getContext(), 16.0F);
    /**
     * When true, onTextChanged enforces the leading "1" and inserts the grouping spaces; when
     * false, only the callback and the icon update run.
     */
    private boolean mOpenChinaFormat = true;//默认开启


    public interface TextWatcherCallback {
        void handleTextChanged(CharSequence s, int start, int before, int count);
    }

    private OnClearCallback mOnClearCallback;

    public interface OnClearCallback {
        void onClear(PhoneEditText view);
    }


    public PhoneEditText(Context context) {
        this(context, null);
    }

    public PhoneEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PhoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray array = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.ClearEditText, defStyleAttr, 0);
        // The styled attributes may supply the icon and its size; when no icon is given, the
        // built-in edit_clear drawable is loaded next.
        mClearDrawable = array.getDrawable(R.styleable.ClearEditText_drawable_clear);
        mSize = (int) array.getDimension(R.styleable.ClearEditText_drawable_size, mSize);
        array.recycle();

        if (mClearDrawable == null) {
            mClearDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.edit_clear, getContext().getTheme());
        }
        if (mClearDrawable != null) {
            // Bounds must be set explicitly because setCompoundDrawables, unlike its
            // intrinsic-bounds variant, draws the drawable at the bounds it already has.
            mClearDrawable.setBounds(0, 0, mSize, mSize);
        }
        //默认NONE
        setClearDrawableVisible(false);

        // This registers through super because the overridden setter only stores outside
        // listeners, so this view always gets focus events and forwards them to the stored one.
        super.setOnFocusChangeListener(this);
        //长按粘贴
        setOnLongClickListener(view -> {
            handlePaste(view);
            // Returning true consumes the long press, so only the paste dialog is offered.
            return true;
        });

    }


    /**
     * 设置删除按钮
     */
    public void setClearImageResource(int id) {
        // An id of 0 is ignored; a new icon appears only on the next setClearDrawableVisible call,
        // since the currently shown compound drawable is left in place.
        if (id != 0) {
            mClearDrawable = ResourcesCompat.getDrawable(getResources(), id, getContext().getTheme());
            if (mClearDrawable != null) {
                mClearDrawable.setBounds(0, 0, mSize, mSize);
            }
        }
    }


    /**
     * 设置文本变化回调
     * @param textWatcherCallback
     */
    public void setTextWatcherCallback(TextWatcherCallback textWatcherCallback) {
        // Null is ignored, so once set, the callback cannot be removed through this method.
        if (textWatcherCallback!=null)
        this.mTextWatcherCallback = textWatcherCallback;
    }


    private void handlePaste(View view){
        try {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = clipboard.getPrimaryClip();
            if (clipData!=null && clipData.getItemCount() > 0) {
                ClipData.Item item = clipData.getItemAt(0);
                // Spaces are removed before checking, so "138 1234 5678" counts as the 11-digit
                // string 13812345678.
                String pasteData = item.getText().toString().replaceAll(" ","");
                // Long.parseLong throws on any non-digit text, and the catch below then skips the
                // dialog.
                if (pasteData.length() == 11 && Long.parseLong(pasteData) != 0L) {
                    PasteDialog pasteDialog = new PasteDialog(getContext(), view);
                    pasteDialog.setOnPasteClick(() -> {
                        //格式化电话后回发
                        this.post(() -> {
                            // For example, 13812345678 becomes "138 1234 5678", which is already
                            // formatted, so the re-entered onTextChanged leaves it unchanged.
                            setText(pasteData.substring(0, 3) + " " +
                                    pasteData.substring(3, 7) + " " +
                                    pasteData.substring(7, 11)
                            );
                            setSelection(length());
                        });

                        return null;
                    });
                    pasteDialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * 设置删除图片是否显示
     */
    public void setClearDrawableVisible(boolean isVisible) {
        Drawable rightDrawable;
        if (isVisible) {
            rightDrawable = mClearDrawable;
        } else {
            rightDrawable = null;
        }
        // Only the right slot changes; the left, top and bottom drawables are read back and passed
        // through unchanged.
        this.setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1],
                rightDrawable,
                getCompoundDrawables()[3]);

    }


    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        this.mOnFocusChangeListener = onFocusChangeListener;
    }


    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (mOnFocusChangeListener != null) {
            mOnFocusChangeListener.onFocusChange(view, hasFocus);
        }

        //获取焦点
        this.mIsFocused = hasFocus;
        if (hasFocus) {
            // On gaining focus, the icon is shown only for non-empty text in an enabled view;
            // losing focus always hides it.
            boolean isVisible = getText().length() > 0 && isEnabled();
            setClearDrawableVisible(isVisible);
        } else {
            setClearDrawableVisible(false);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {
                // 点击位置
                int eventX = (int) event.getX();
                int eventY = (int) event.getY();
                // (x,y)必须是Rect内部，否则相当于没点击，抬起事件不做处理
                int extraX = 50; // 外加偏移，用来扩大点击区域
                int extraY = 0;
                // The hit area spans the full height and runs from 50px left of the right padding
                // area to the inner edge of the plain right padding. With width 600, total right
                // padding 80 and right padding 16, taps at x strictly between 470 and 584 clear
                // the text.
                Rect rect = new Rect(getWidth() - getTotalPaddingRight() - extraX, extraY,
                        getWidth() - getPaddingRight(), getHeight() - extraY);
                boolean rectX, rectY;
                rectX = eventX > rect.left && eventX < rect.right;
                rectY = eventY > rect.top && eventY < rect.bottom;
                if (rectX && rectY) {
                    this.setText("");
                    setClearDrawableVisible(false);
                    if (mOnClearCallback != null) {
                        mOnClearCallback.onClear(this);
                    }
                }
            }
        }
        // The event is always passed on, so normal cursor handling still runs after a clear.
        return super.onTouchEvent(event);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // The callback sees the raw change before any reformatting, and it is called again for
        // each setText below.
        if (mTextWatcherCallback != null) {
            mTextWatcherCallback.handleTextChanged(s, start, before, count);
        }
        //格式是否开启中国电话
        if (mOpenChinaFormat) {

            //检验手机号是否是1开头，进行剔除
            if (s != null && s.length() != 0 && !s.toString().startsWith("1")) {
                // Any text not starting with "1" is wiped; setting s to empty then skips
                // formatting and hides the icon below.
                setText("");
                s = "";
            }

            //格式化电话号码
            if (s != null && s.length() != 0 && s.length() <= 13) {
                StringBuilder sb = new StringBuilder(s.toString());
                //退格
                if (before == 1 && (start == 3 || start == 8) && sb.length() != start) {
                    setText("");
                    return;
                }

                // Typing the third or seventh digit adds a trailing space, so "138" becomes "138
                // ".
                if (before == 0 && (sb.length() == 3 || sb.length() == 8)) {
                    sb.append(' ');
                }

                // A fourth or ninth character that is not a space gets a space inserted before it,
                // so "1384" becomes "138 4".
                if ((sb.length() == 4 || sb.length() == 9)
                        && sb.charAt(sb.length() - 1) != ' ') {
                    sb.insert(sb.length() - 1, ' ');
                }

                // setText here re-enters this method through TextView's onTextChanged hook; this
                // equality check ends the loop once the text is already formatted.
                if (!sb.toString().equals(s.toString())) {
                    setText(sb.toString());
                    // The cursor moves to the end, because setText would otherwise reset it.
                    setSelection(sb.toString().length());
                }
            }
        }

        if (mIsFocused) {
            // The icon follows each edit while focused, using the possibly emptied text.
            boolean isVisible = s != null && s.length() > 0 && isEnabled();
            setClearDrawableVisible(isVisible);
        }

    }

    //格式化
    private String formatEditableText(Editable s) {
        return s.toString().replaceAll(" ", "");
    }

    /**
     * 获得电话号码--最新的
     *
     * @return phone
     */
    public String getMobile() {
        // Returns the digits without grouping spaces, so "138 1234 5678" gives "13812345678".
        return formatEditableText(getText());
    }

    /**
     * 设置是否开启中国电话
     */
    public void setChinaFormat(Boolean openChinaFormat) {
        mOpenChinaFormat = openChinaFormat;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }


    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabling hides the icon, but enabling again does not show it until the next focus or
        // text change.
        if (!enabled) {
            setClearDrawableVisible(false);
        }
    }

    public void setOnClearCallback(OnClearCallback mOnClearCallback) {
        this.mOnClearCallback = mOnClearCallback;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        mClearDrawable = null;
    }

}
