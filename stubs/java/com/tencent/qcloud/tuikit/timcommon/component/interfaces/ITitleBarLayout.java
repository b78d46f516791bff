// Stands in for TUIKit timcommon's ITitleBarLayout: a title bar with left, middle, right and
// extra-right parts.
package com.tencent.qcloud.tuikit.timcommon.component.interfaces;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public interface ITitleBarLayout {
    enum Position {
        LEFT, MIDDLE, RIGHT, EXTRA_RIGHT
    }

    void setOnLeftClickListener(View.OnClickListener listener);

    void setOnRightClickListener(View.OnClickListener listener);

    void setTitle(String title, Position position);

    LinearLayout getLeftGroup();

    LinearLayout getRightGroup();

    TextView getLeftTitle();

    TextView getMiddleTitle();

    TextView getRightTitle();

    ImageView getLeftIcon();

    ImageView getRightIcon();

    void setLeftIcon(int resId);

    void setRightIcon(int resId);
}
