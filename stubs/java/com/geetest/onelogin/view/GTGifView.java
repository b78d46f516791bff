// Stands in for Geetest OneLogin's GTGifView (one-click sign-in SDK, not served): a plain view of the
// stand-in auth page.
package com.geetest.onelogin.view;

import android.content.Context;

public class GTGifView extends android.view.View {
    public GTGifView(Context context) {
        super(context);
    }
}
