/*
 * Extends OldSmsBody with phone, country and an errorCount that starts at 0.
 */
package com.weldabex.login.bean;

public class SmsBody extends OldSmsBody {
    public String phone;
    public String country;
    public int errorCount;

}
