/*
 * Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.unicorn), which no registry here
 * serves: a plain local version with only the members the app calls, so the app runs without the
 * service.
 */
package com.qiyukf.unicorn.api;

/**
 * The user the service talks to: an id of the app's own and the user's details as a JSON array
 * of {key, value, hidden, index} items.
 */
public class YSFUserInfo {
    public String userId;
    public String data;
}
