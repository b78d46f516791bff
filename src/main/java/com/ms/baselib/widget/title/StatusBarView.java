/*
 * Fills the status bar's height: onMeasure takes the height from ScreenUtils.getStatusBarHeight
 * and ignores the parent's height spec.
 */
package com.ms.baselib.widget.title;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.ms.baselib.utils.ScreenUtils;

public class StatusBarView extends View {

    private Context ct;

    public StatusBarView(Context context) {
        super(context);
        init(context);
    }

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StatusBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.ct = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = ScreenUtils.getStatusBarHeight(ct);
        Log.e("statusBar", "height==================" + height);
        // The width argument is the raw measure spec passed in, not a size extracted from it.
        setMeasuredDimension(widthMeasureSpec, height);
    }
}
