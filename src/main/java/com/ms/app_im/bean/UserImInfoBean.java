/*
 * Gson model of a user's IM identity: user id and signature, nickname, avatar, and two notice
 * URLs. Each field is mapped from the JSON key given in its @SerializedName.
 */
package com.ms.app_im.bean;

import com.google.gson.annotations.SerializedName;

public class UserImInfoBean {
    @SerializedName(value = "imUserId")
    public String userId;
    @SerializedName(value = "userSig")
    public String userSig;
    @SerializedName(value = "nickname")
    public String name;
    @SerializedName(value = "imgHead")
    public String imgHead;
    @SerializedName(value = "noticeDetailUrl")
    public String noticeDetail;
    @SerializedName(value = "noticePageUrl")
    public String noticeList;
}
