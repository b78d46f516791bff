// Stands in for Geetest OneLogin's GTContainerWithLifecycle (one-click sign-in SDK, not served): a plain view of the
// stand-in auth page.
package com.geetest.onelogin.view;

import android.content.Context;

public class GTContainerWithLifecycle extends android.widget.FrameLayout {
    public GTContainerWithLifecycle(Context context) {
        super(context);
    }
}
