/*
 * Holds profile strings and an invitation code, all null until assigned.
 */
package com.weldabex.login.bean;

public class WeiXinInfoBean {

    public String nickname;
    public String headImgUrl;
    public String unionId;
    public String invitationCode;
}
