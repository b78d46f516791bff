/*
 * Maps userWeiXinCode to the JSON key "code" and userId to "userId".
 */
package com.weldabex.login.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 微信绑定body
 */
public class WXBindBody {

    @SerializedName("code")
    public String userWeiXinCode;

    @SerializedName("userId")
    public String userId;
}
