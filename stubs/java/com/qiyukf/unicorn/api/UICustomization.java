/*
 * Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.unicorn), which no registry here
 * serves: a plain local version with only the members the app calls, so the app runs without the
 * service.
 */
package com.qiyukf.unicorn.api;

/**
 * Look of the chat screen.
 */
public class UICustomization {
    /** Avatar (url) shown beside the user's own messages. */
    public String rightAvatar;
    /** Avatar (url) shown beside the service's messages. */
    public String leftAvatar;
}
