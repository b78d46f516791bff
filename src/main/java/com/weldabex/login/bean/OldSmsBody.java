/*
 * Carries checkModifyUserPhone, empty by default, and a validate string.
 */
package com.weldabex.login.bean;

/**
 * 旧版本检测是否有验证码得body
 */
public class OldSmsBody {
    /**
     * true就不会重复发短信
     */
    public String checkModifyUserPhone = "";

    public String validate;

}
