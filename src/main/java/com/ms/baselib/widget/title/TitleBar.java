/*
 * Title bar built by inflating R.layout.f_title into itself, holding a status-bar spacer, back
 * icon, title, and right-hand text and image. The constructors chain into init, which inflates,
 * binds the children, reads the TitleBar XML attributes and applies them through the same public
 * setters callers use later. The back icon finishes the hosting Activity by default, and setMode
 * switches text and arrow colors between white and black.
 */
package com.ms.baselib.widget.title;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.ms.baselib.R;
import com.ms.baselib.utils.CommonUtil;
import com.ms.baselib.utils.StringUtils;

public class TitleBar extends RelativeLayout implements View.OnClickListener {

    public static int MODE_WHITE = 1; //白色字体 白色箭头
    public static int MODE_BLACK = 0; //黑色字体 黑色箭头

    private Context ct;
    public StatusBarView statusBar;
    public ImageView iv_back;
    public TextView tv_title;
    public TextView tv_right;
    public ImageView iv_right;
    public RelativeLayout title_body;
    private String title;
    private int titleBgColor, titleColor, titlRightColor;
    private String titleRight;
    private boolean isShowTitleStatus = true;
    private boolean isShowBack;
    private Drawable titleRightImg, titleRightBg, titleRightDrawable;
    private float titleRightTextSize;


    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.ct = context;
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Inflating with this as parent attaches the layout's views to the title bar, so
        // findViewById below finds them on it.
        View view = View.inflate(ct, R.layout.f_title, this);
        // Replaced at the end of bindViews by titleBgColor, which defaults to transparent.
        setBackgroundColor(Color.TRANSPARENT);
        bindViews(view, attrs);
        // isShowTitleStatus is only read from XML inside bindViews, so this check must come after
        // it; in the layout editor the status bar always stays hidden.
        statusBar.setVisibility(GONE);
        if (!isInEditMode()) {
            statusBar.setVisibility(isShowTitleStatus ? VISIBLE : GONE);
        }
    }

    private void bindViews(View view, AttributeSet attrs) {
        statusBar = view.findViewById(R.id.statusBar);
        iv_back = view.findViewById(R.id.iv_back);
        tv_title = view.findViewById(R.id.tv_title);
        tv_right = view.findViewById(R.id.tv_right);
        iv_right = view.findViewById(R.id.iv_right);
        title_body = view.findViewById(R.id.title_body);

        iv_back.setOnClickListener(this);
        tv_title.setOnClickListener(this);

        // Both right views start invisible; setTitleRight then makes the text VISIBLE or GONE, and
        // the image is shown only when the titleRightImg attribute is set.
        tv_right.setVisibility(INVISIBLE);
        iv_right.setVisibility(INVISIBLE);

        TypedArray typedArray = ct.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        title = typedArray.getString(R.styleable.TitleBar_title);
        titleBgColor = typedArray.getColor(R.styleable.TitleBar_titleBgColor, Color.TRANSPARENT);
        titleColor = typedArray.getColor(R.styleable.TitleBar_titleColor, Color.BLACK);
        titleRight = typedArray.getString(R.styleable.TitleBar_titleRight);
        titleRightTextSize = typedArray.getDimension(R.styleable.TitleBar_titleRightTextSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        isShowTitleStatus = typedArray.getBoolean(R.styleable.TitleBar_titleStatus, true);
        isShowBack = typedArray.getBoolean(R.styleable.TitleBar_titleShowBackIcon, true);
        titleRightImg = typedArray.getDrawable(R.styleable.TitleBar_titleRightImg);
        titleRightBg = typedArray.getDrawable(R.styleable.TitleBar_titleRightBg);
        titleRightDrawable = typedArray.getDrawable(R.styleable.TitleBar_titleRightDrawable);
        titlRightColor = typedArray.getColor(R.styleable.TitleBar_titleRightColor, Color.BLACK);
        typedArray.recycle();

        setTitle(title);
        setTitleRight(titleRight);
        tv_right.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleRightTextSize);
        setTitleRightColor(titlRightColor);
        setTitleRightImg(titleRightImg);
        setTitleRightDrawable(titleRightDrawable);
        setTitleRightBg(titleRightBg);
        setBackgroundColor(titleBgColor);
        tv_title.setTextColor(titleColor);
        setBack(isShowBack);
    }

    //设置状态栏背景颜色
    public void setStatusBarColor(int color) {
        statusBar.setBackgroundColor(color);
    }

    //设置状态栏背景颜色渐变 vertical垂直渐变 false水平
    public void setStatusBarColorGradient(boolean vertical, String startColor, String endColor) {
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse, such as
        // ones without a leading # or a known color name.
        int[] colors = {Color.parseColor(startColor), Color.parseColor(endColor)};
        GradientDrawable gradientDrawable = new GradientDrawable(vertical ? GradientDrawable.Orientation.TOP_BOTTOM : GradientDrawable.Orientation.LEFT_RIGHT, colors);
        statusBar.setBackground(gradientDrawable);
    }

    //隐藏 显示 标题栏内容
    public void setBodyVisibility(int visible) {
        title_body.setVisibility(visible);
    }

    public void updateBackground(@ColorInt int color) {
        setBackgroundColor(color);
        // Clears the status bar's own color so the title bar's new background shows behind it too.
        statusBar.setBackgroundColor(Color.TRANSPARENT);
    }


    @Override
    public void onClick(View v) {
        // The title view also has this listener, but only the back icon leads to an action.
        if (v.getId() == R.id.iv_back) {
            doBack();
        }
    }

    //默认返回键操作
    private void doBack() {
        // Non-Activity contexts are not closed, but the keyboard is closed in either case.
        if (ct instanceof Activity) {
            ((Activity) ct).finish();
        }
        CommonUtil.closeSoftKeyboard(ct, iv_back);
    }

    public void setBack(boolean visibility) {
        if (visibility) {
            iv_back.setVisibility(VISIBLE);
        } else {
            iv_back.setVisibility(GONE);
        }
    }

    public void setTitle(String str) {
        tv_title.setText(str);
    }

    public void setTitle(@StringRes int str) {
        tv_title.setText(ct.getResources().getString(str));
    }

    public void setTitleRight(String str) {
        // When StringUtils.isNotNull rejects the string, the text is removed from layout with GONE
        // rather than left invisible.
        if (StringUtils.isNotNull(str)) {
            tv_right.setVisibility(VISIBLE);
            tv_right.setText(str);
        } else {
            tv_right.setVisibility(GONE);
        }
    }

    public void setTitleRightTextSize(float size) {
        // This single-argument form uses scaled-pixel units, unlike the pixel size applied from
        // XML in bindViews.
        tv_right.setTextSize(size);
    }

    public void setTitleRight(@StringRes int str) {
        // Unlike the String overload, this always shows the text.
        tv_right.setVisibility(VISIBLE);
        tv_right.setText(ct.getResources().getString(str));
    }

    private void setTitleRightColor(int color) {
        tv_right.setTextColor(color);
    }

    public void setTitleRightImg(@DrawableRes int res) {
        iv_right.setVisibility(VISIBLE);
        iv_right.setImageResource(res);
    }

    public void setTitleRightImg(Drawable res) {
        // A null drawable leaves the image view's visibility and content unchanged.
        if (res != null) {
            iv_right.setVisibility(VISIBLE);
            iv_right.setImageDrawable(res);
        }
    }


    private void setTitleRightDrawable(Drawable res) {
        if (res != null) {
            // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
            // intrinsic size before it is placed on the left of the text.
            res.setBounds(0, 0, res.getIntrinsicWidth(), res.getIntrinsicHeight());
            tv_right.setCompoundDrawables(res, null, null, null);
        }
    }

    public void setTitleRightBg(Drawable res) {
        tv_right.setBackground(res);
    }

    public void setOnRightImgclickListener(OnClickListener onClickListener) {
        iv_right.setOnClickListener(onClickListener);
    }

    public void setOnRightclickListener(OnClickListener onClickListener) {
        tv_right.setOnClickListener(onClickListener);
    }

    public void setOnLeftclickListener(OnClickListener onClickListener) {
        // Replaces the default listener, so doBack no longer runs unless the new listener does the
        // same.
        iv_back.setOnClickListener(onClickListener);
    }

    public void setMode(int mode) {
        // Any value other than MODE_WHITE, not only MODE_BLACK, selects the black text and black
        // arrow.
        if (mode == MODE_WHITE) {
            tv_title.setTextColor(ContextCompat.getColor(ct, R.color.white));
            tv_right.setTextColor(ContextCompat.getColor(ct, R.color.white));
            iv_back.setImageResource(R.drawable.back_white);
        } else {
            tv_title.setTextColor(ContextCompat.getColor(ct, R.color.black));
            tv_right.setTextColor(ContextCompat.getColor(ct, R.color.black));
            iv_back.setImageResource(R.drawable.back_black);
        }
    }
}
