/*
 * Serializable model of a group verification result. It carries the private chat id, read from the
 * JSON key chatNo, along with group and course ids.
 */
package com.ms.app_im.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ImGroupVerifiedInfo implements Serializable {
    @SerializedName(value = "chatNo")
    public String privateChatId;
    public String groupId;
    public String courseId;
    /**
     * 私聊到期的提示信息
     */
    public String privateChatExpireMsg;

    /**
     * 是否显示按钮
     */
    public boolean showButton = false;
    /**
     * 留言按钮是否可用
     */
    public boolean buttonEditable = false;
}
