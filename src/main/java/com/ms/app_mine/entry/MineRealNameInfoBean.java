/*
 * Real-name verification data: a status flag, name, ID card number and an authenticationPage
 * string.
 */
package com.ms.app_mine.entry;

public class MineRealNameInfoBean {
    public String flag;//认证状态
    public String name;
    public String idCard;
    public String authenticationPage;
}
