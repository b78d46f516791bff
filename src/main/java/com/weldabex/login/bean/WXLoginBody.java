/*
 * Plain login request fields; codeSource starts at 0 and the three strings start null.
 */
package com.weldabex.login.bean;

public class WXLoginBody {

    /**
     * 此次登录请求的终端系统
     */
    public int codeSource = 0;

    /**
     * 临时验证码
     */
    public String code;


    /**
     * 员工宝邀请码
     */
    public String staffFlowInviteCode;


    /**
     * 推送得下发下来得registrationID
     */
    public String jpsuhRegistrationId;
}
