/*
 * Phone and SMS-code login request; Gson writes smsCode under the JSON key "code", and codeSource
 * 0 and source "user" stay as set unless overwritten.
 */
package com.weldabex.login.bean;

import com.google.gson.annotations.SerializedName;

public class LoginBody {

    /**
     * 此次登录请求的终端系统
     */
    public int codeSource = 0;

    public String source = "user";

    @SerializedName("phone")
    public String phone;

    @SerializedName("code")
    public String smsCode;

    /**
     * 员工宝邀请码
     */
    public String staffFlowInviteCode;


    /**
     * 极光推送得下发下来得registrationID
     */
    public String jpsuhRegistrationId;


    /**
     * 用户微信得unionID
     */
    public String unionId;

    /**
     * 验证码验证得输出
     */
    public String geeTestToken;


}
