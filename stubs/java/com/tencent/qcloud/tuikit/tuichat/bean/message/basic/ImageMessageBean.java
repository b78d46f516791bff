// Stands in for TUIKit tuichat's ImageMessageBean: an image message and its path.
package com.tencent.qcloud.tuikit.tuichat.bean.message.basic;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class ImageMessageBean extends TUIMessageBean {
    private String path;

    @Override
    public void onProcessMessage(V2TIMMessage message) {
        if (message.getImageElem() != null) {
            path = message.getImageElem().getPath();
        }
        setExtra("[图片]");
    }

    public String getPath() {
        return path;
    }
}
