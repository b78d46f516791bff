// Stands in for Geetest OneLogin's LoadingImageView (one-click sign-in SDK, not served): a plain view of the
// stand-in auth page.
package com.geetest.onelogin.view;

import android.content.Context;

public class LoadingImageView extends android.widget.ImageView {
    public LoadingImageView(Context context) {
        super(context);
    }
}
