/*
 * Draws its own row of square boxes, one per allowed character, and paints each typed digit
 * centred in its box without calling the normal text drawing. The constructor fixes the length
 * filter and number input, and hides the cursor, background and selection menu. onTextChanged pins
 * the selection to the end, tells the listener and redraws. onDraw lays out the boxes from the
 * current width and mMaxLength.
 */
package com.ms.baselib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A verification code input: one box per character (6 unless android:maxLength says otherwise),
 * digits only. The listener hears every change, and textCompleted once all boxes are filled.
 */
public class SeparatedEditText extends AppCompatEditText {

    public interface TextChangedListener {
        void textChanged(CharSequence changeText);

        void textCompleted(CharSequence text);
    }

    private static final int DEFAULT_MAX_LENGTH = 6;

    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBoxFilledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBox = new RectF();
    /**
     * This is both the number of boxes and the length limit. It is read once in the constructor.
     */
    private int mMaxLength = DEFAULT_MAX_LENGTH;
    /**
     * The gap between boxes and the corner radius, converted from dp to pixels in the constructor.
     */
    private float mSpacing;
    private float mCorner;
    private TextChangedListener mTextChangedListener;

    public SeparatedEditText(Context context) {
        this(context, null);
    }

    public SeparatedEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SeparatedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mSpacing = 10 * density;
        mCorner = 4 * density;
        if (attrs != null) {
            // Reads the raw android:maxLength value from the layout. When it is absent, the
            // default of 6 stays.
            mMaxLength = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", DEFAULT_MAX_LENGTH);
        }
        // Replaces any filters with a single length limit, so typing stops at mMaxLength
        // characters.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxLength)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setCursorVisible(false);
        setLongClickable(false);
        setBackground(null);
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setStrokeWidth(1 * density);
        mBoxPaint.setColor(Color.parseColor("#DDDDDD"));
        mBoxFilledPaint.setStyle(Paint.Style.STROKE);
        mBoxFilledPaint.setStrokeWidth(1 * density);
        mBoxFilledPaint.setColor(Color.parseColor("#2A64F6"));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // Returning false from onCreateActionMode keeps the copy and paste menu from opening,
        // alongside the disabled long click.
        setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });
    }

    public void setTextChangedListener(TextChangedListener listener) {
        mTextChangedListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The selection always stays at the end, so input and deletion happen there.
        if (text != null && getSelectionEnd() != text.length()) {
            setSelection(text.length());
        }
        if (mTextChangedListener != null) {
            mTextChangedListener.textChanged(text);
            // textCompleted fires after textChanged on every change that leaves exactly mMaxLength
            // characters. With no listener, neither is called.
            if (text != null && text.length() == mMaxLength) {
                mTextChangedListener.textCompleted(text);
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The boxes share the width left after the gaps. Six boxes with 10 px gaps in 350 px give
        // (350 - 50) / 6 = 50 px each.
        float boxWidth = (width - mSpacing * (mMaxLength - 1)) / mMaxLength;
        // Boxes stay square. When the view is shorter than boxWidth, the height sets the size, and
        // the offset below centres each box in its slot.
        float boxSize = Math.min(boxWidth, height);
        float top = getPaddingTop() + (height - boxSize) / 2f;
        CharSequence text = getText();
        int length = text == null ? 0 : text.length();
        mTextPaint.setColor(getCurrentTextColor());
        mTextPaint.setTextSize(getTextSize());
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        for (int i = 0; i < mMaxLength; i++) {
            float left = getPaddingLeft() + i * (boxWidth + mSpacing) + (boxWidth - boxSize) / 2f;
            mBox.set(left, top, left + boxSize, top + boxSize);
            // Typed boxes and the next empty one use the filled paint. With 2 characters, boxes 0
            // to 2 are highlighted. Once every box is full, no extra box is highlighted.
            canvas.drawRoundRect(mBox, mCorner, mCorner, i < length || i == length ? mBoxFilledPaint : mBoxPaint);
            if (i < length) {
                // Moving the baseline by half of ascent plus descent centres the glyph vertically
                // in the box.
                float baseline = mBox.centerY() - (fm.ascent + fm.descent) / 2f;
                canvas.drawText(String.valueOf(text.charAt(i)), mBox.centerX(), baseline, mTextPaint);
            }
        }
    }
}
