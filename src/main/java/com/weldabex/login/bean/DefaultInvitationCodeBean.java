/*
 * Carries a single default invite code string, defaultInviteCode.
 */
package com.weldabex.login.bean;

public class DefaultInvitationCodeBean {

    public String defaultInviteCode;
}
