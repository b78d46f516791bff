// Stand-in for the TUIPlayer kit's BaseClearScreenView (not served): an overlay that hides while the
// screen is cleared. Only the members this app uses.
package com.tencent.qcloud.tuikit.tuiplayer.view.component;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.qcloud.tuikit.tuiplayer.model.base.BaseContainerView;
import com.tencent.qcloud.tuikit.tuiplayer.model.base.IClearScreenComponent;

public abstract class BaseClearScreenView extends BaseContainerView implements IClearScreenComponent {

    public BaseClearScreenView(Context context) {
        super(context);
    }

    public BaseClearScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Leaving clear mode brings the overlay back.
     */
    @Override
    public void exitClearScreen() {
        setVisibility(VISIBLE);
        isInClearMode(false);
    }
}
