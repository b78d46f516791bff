// Stands in for TUIKit tuichat's FileMessageBean: a file message (its name shown in the list).
package com.tencent.qcloud.tuikit.tuichat.bean.message.basic;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class FileMessageBean extends TUIMessageBean {
    @Override
    public void onProcessMessage(V2TIMMessage message) {
        setExtra("[文件]");
    }
}
