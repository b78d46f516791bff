// Stands in for Geetest OneLogin's GTVideoView (one-click sign-in SDK, not served): a plain view of the
// stand-in auth page.
package com.geetest.onelogin.view;

import android.content.Context;

public class GTVideoView extends android.view.View {
    public GTVideoView(Context context) {
        super(context);
    }
}
