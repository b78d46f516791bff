// Stands in for TUIKit timcommon's CustomFace: a big face of a face group, sent as its own message.
package com.tencent.qcloud.tuikit.timcommon.component.face;

public class CustomFace {
    private String faceKey;

    public CustomFace(String faceKey) {
        this.faceKey = faceKey;
    }

    public String getFaceKey() {
        return faceKey;
    }
}
