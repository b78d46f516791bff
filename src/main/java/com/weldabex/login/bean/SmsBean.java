/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.weldabex.login.bean;

public class SmsBean {

}
