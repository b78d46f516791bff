/*
 * Holds a nickname and a head image URL as two plain strings.
 */
package com.weldabex.login.bean;

public class InvitationCodeBean {

    public String nickname;
    public String headImgUrl;

}
