/*
 * Shows a block of text capped at a minimum line count, with a tip below it that toggles between
 * the capped and the full height; the tip is either a text label or an image. The constructor
 * reads styled attributes, builds the main TextView at child index 0 and the tip at index 1, then
 * calls updateUI. updateUI and the setText methods decide after layout whether the tip appears at
 * all. onClick and setCollapsible flip the shared mIsExpand flag and keep the tip and the max line
 * count in step. Only the tip matching currentMode is created, so the other tip field stays null.
 */
package com.ms.app_course.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ms.app_course.R;

/**
 * 可伸缩的Text类
 */

@SuppressWarnings("all")
public class CollapsibleTextView extends LinearLayout implements View.OnClickListener {
    //显示图片
    public static final int COLLAPSIBLE_MODO_IMAGE = 1;
    //显示文字
    public static final int COLLAPSIBLE_MODO_TEXT = 0;
    public static final int MAX_LINES = Integer.MAX_VALUE;
    private Context mContext;
    private TextView mMainText;
    private TextView mTextTips;
    private ImageView mImageTips;
    /**
     * Default tip labels; init replaces each one only when the matching attribute is a non-empty
     * string.
     */
    private String EXPAND_TEXT = "展开全文";
    private String SHRINK_TEXT = "收起全文";
    private int EXPAND_IMAGE = R.drawable.ic_expand_image;
    private int SHRINK_IMAGE = R.drawable.ic_shrink_image;
    /**
     * Line count shown while collapsed, and also the threshold above which the tip is shown; init
     * overwrites it with the lowBoundLines attribute, keeping 6 when that attribute is absent.
     */
    private int MIN_LINES = 6;
    private static int DEFAULT_SIZE = 14;
    private static int DEFAULT_COLOR = 0xFF222222;

    /**
     * Shared expand state where false means capped at MIN_LINES; init reads it, onClick flips it
     * and setCollapsible sets it.
     */
    private boolean mIsExpand = false;
    private OnExpandListener expandListener;
    /**
     * Picks which tip exists: COLLAPSIBLE_MODO_IMAGE builds mImageTips, and any other value builds
     * mTextTips.
     */
    private int currentMode = COLLAPSIBLE_MODO_TEXT;
    /**
     * A positive value set through setMaxLines caps the main text with an ellipsis at the end;
     * init applies it only when it is positive.
     */
    int mMaxLines =  -1;

    public CollapsibleTextView(Context context) {
        this(context, null);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors funnel here; the vertical orientation stacks the main text above the tip.
     */
    public CollapsibleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        setOrientation(VERTICAL);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        //Step1获取属性值
        TypedArray a = mContext.obtainStyledAttributes(attrs, R.styleable.CollapsibleTextView);
        String expandText = a.getString(R.styleable.CollapsibleTextView_expandText);
        String shrinkText = a.getString(R.styleable.CollapsibleTextView_shrinkText);
        int minLines = a.getInteger(R.styleable.CollapsibleTextView_lowBoundLines, MIN_LINES);
        int textColor = a.getColor(R.styleable.CollapsibleTextView_textColor, DEFAULT_COLOR);
        currentMode = a.getInt(R.styleable.CollapsibleTextView_collapsiblMode, COLLAPSIBLE_MODO_TEXT);
        // The TypedArray is recycled only after every attribute has been read, since it must not
        // be used afterwards.
        a.recycle();

        //Step2数据校验
        if (!TextUtils.isEmpty(expandText)) {
            EXPAND_TEXT = expandText;
        }
        if (!TextUtils.isEmpty(shrinkText)) {
            SHRINK_TEXT = shrinkText;
        }
        MIN_LINES = minLines;

        //Step3构架View
        mMainText = new TextView(mContext);
        // Starts collapsed to MIN_LINES, because mIsExpand is still false at this point.
        mMainText.setMaxLines(mIsExpand ? Integer.MAX_VALUE : MIN_LINES);
        mMainText.setTextColor(textColor);
        mMainText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_SIZE);
        mMainText.setLineSpacing(0, 1.2f);
        if (mMaxLines > 0) {
            mMainText.setMaxLines(mMaxLines);
            mMainText.setEllipsize(TextUtils.TruncateAt.END);
        }
        // Index 0 keeps the main text above the tip, which is added at index 1.
        addView(mMainText, 0);
        if (currentMode == COLLAPSIBLE_MODO_IMAGE) {
            mImageTips = new ImageView(mContext);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            mImageTips.setLayoutParams(layoutParams);
            mImageTips.setImageResource(mIsExpand ? SHRINK_IMAGE : EXPAND_IMAGE);
            addView(mImageTips, 1);
            // The view itself handles the click, and onClick tells the two tips apart by identity.
            mImageTips.setOnClickListener(this);
        } else {
            mTextTips = new TextView(mContext);
            mTextTips.setText(mIsExpand ? SHRINK_TEXT : EXPAND_TEXT);
            mTextTips.setTextColor(0xFF495C85);
            addView(mTextTips, 1);
            mTextTips.setOnClickListener(this);
        }

        //Step4刷新UI
        updateUI();
    }

    /**
     * 设置最大行数
     */
    public  void setMaxLines(int defMaxLines){
        mMaxLines = defMaxLines;
        if (mMainText != null){
            mMainText.setMaxLines(defMaxLines);
            // Applies the cap and an end ellipsis at once when the main text exists; the next
            // onClick or setCollapsible call replaces the cap with MIN_LINES or Integer.MAX_VALUE.
            mMainText.setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    /**
     * 设置本View可否收缩
     */
    public void setCollapsible(boolean isExpand) {
        // Unlike onClick, setting the state here does not call the OnExpandListener.
        mIsExpand = isExpand;

        if (!isExpand) {
            if (currentMode == COLLAPSIBLE_MODO_IMAGE) {
                if (mImageTips != null) {
                    mImageTips.setImageResource(EXPAND_IMAGE);
                }
            } else {
                if (mTextTips != null) {
                    mTextTips.setText(EXPAND_TEXT);
                }
            }
            // mMainText is created in init, so it is non-null for any constructed view.
            mMainText.setMaxLines(MIN_LINES);
        } else {
            if (currentMode == COLLAPSIBLE_MODO_IMAGE) {
                if (mImageTips != null) {
                    mImageTips.setImageResource(SHRINK_IMAGE);
                }
            } else {
                if (mTextTips != null) {
                    mTextTips.setText(SHRINK_TEXT);
                }
            }
            mMainText.setMaxLines(Integer.MAX_VALUE);
        }
    }

    /**
     * 当前可收缩情况
     */
    public boolean getCollaps() {
        // Returns true when the text is expanded and false when it is capped.
        return mIsExpand;
    }

    /**
     * 设置需要显示的文字
     */
    public void setText(String text) {
        // updateUI must follow every text change, because the tip's visibility depends on the new
        // line count.
        mMainText.setText(text);
        updateUI();
    }

    public void setText(CharSequence charSequence, TextView.BufferType type) {
        mMainText.setText(charSequence, type);
        updateUI();
    }

    /**
     * 刷新UI
     */
    private void updateUI() {
        // Posting defers the check until after the pending layout, when getLineCount reflects the
        // new text; before layout it reports 0. Example: with MIN_LINES 6, a line count of 8 shows
        // the tip, while a count of 6 hides it.
        mMainText.post(() -> {
            if (mMainText.getLineCount() > MIN_LINES) {
                if (currentMode == COLLAPSIBLE_MODO_IMAGE) {
                    if (mImageTips != null) {
                        mImageTips.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mTextTips != null) {
                        mTextTips.setVisibility(View.VISIBLE);
                    }
                }

            } else {
                if (currentMode == COLLAPSIBLE_MODO_IMAGE) {
                    if (mImageTips != null) {
                        mImageTips.setVisibility(View.GONE);
                    }
                } else {
                    if (mTextTips != null) {
                        mTextTips.setVisibility(View.GONE);
                    }
                }

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Both branches update the tip and the line cap, then flip mIsExpand and report the new
        // state, so onExpand(true) means the text was just expanded.
        if (view == mTextTips) {
            if (mIsExpand) {
                mTextTips.setText(EXPAND_TEXT);
                mMainText.setMaxLines(MIN_LINES);
            } else {
                mTextTips.setText(SHRINK_TEXT);
                mMainText.setMaxLines(Integer.MAX_VALUE);
            }
            mIsExpand = !mIsExpand;
            if (expandListener != null) {
                expandListener.onExpand(mIsExpand);
            }

        }else if (view == mImageTips) {  //点击ImageView（收缩全文 展开全文业务逻辑）
            if (mIsExpand) {
                mImageTips.setImageResource(EXPAND_IMAGE);
                mMainText.setMaxLines(MIN_LINES);
            } else {
                mImageTips.setImageResource(SHRINK_IMAGE);
                mMainText.setMaxLines(Integer.MAX_VALUE);
            }
            mIsExpand = !mIsExpand;
            if (expandListener != null) {
                expandListener.onExpand(mIsExpand);
            }
        }
    }

    /**
     * Only one listener is kept: a later call replaces it, and null stops notifications.
     */
    public void setOnExpandListener(OnExpandListener listener) {
        this.expandListener = listener;
    }

    /**
     * Called only from onClick, with the state after the toggle.
     */
    public interface OnExpandListener {
        void onExpand(boolean isExpand);
    }
}
