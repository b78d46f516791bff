// Stands in for TUIKit timcommon's Emoji: one small face, its key ("[微笑]") and picture.
package com.tencent.qcloud.tuikit.timcommon.component.face;

import android.graphics.drawable.Drawable;

public class Emoji {
    private String faceKey;
    private Drawable icon;

    public Emoji(String faceKey, Drawable icon) {
        this.faceKey = faceKey;
        this.icon = icon;
    }

    public String getFaceKey() {
        return faceKey;
    }

    public Drawable getIcon() {
        return icon;
    }
}
