/*
 * A text message bean that adds nothing beyond TextMessageBean.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.custom;

import com.tencent.qcloud.tuikit.tuichat.bean.message.basic.TextMessageBean;

public class CustomConfirmNoticeMessageBean extends TextMessageBean {
}
