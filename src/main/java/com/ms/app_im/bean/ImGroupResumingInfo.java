/*
 * Gson model naming one group chat, reading its id from the JSON key groupChatNo.
 */
package com.ms.app_im.bean;

import com.google.gson.annotations.SerializedName;

public class ImGroupResumingInfo {
    @SerializedName(value = "groupChatNo")
    public String groupChatId;

    @SerializedName(value = "groupChatName")
    public String groupChatName;
}
