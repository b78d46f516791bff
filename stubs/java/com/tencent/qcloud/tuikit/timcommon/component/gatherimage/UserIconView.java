// Stands in for TUIKit timcommon's UserIconView: an avatar view showing the first of its icon urls.
package com.tencent.qcloud.tuikit.timcommon.component.gatherimage;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;

import java.util.List;

public class UserIconView extends AppCompatImageView {
    public UserIconView(Context context) {
        super(context);
    }

    public UserIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only the first url is loaded, while the kit's view tiles several urls into one group avatar.
     */
    public void setIconUrls(List<Object> iconUrls) {
        if (iconUrls != null && !iconUrls.isEmpty() && iconUrls.get(0) != null) {
            GlideEngine.loadImage(this, iconUrls.get(0));
        }
    }
}
