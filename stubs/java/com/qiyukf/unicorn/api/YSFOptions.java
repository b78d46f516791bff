/*
 * Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.unicorn), which no registry here
 * serves: a plain local version with only the members the app calls, so the app runs without the
 * service.
 */
package com.qiyukf.unicorn.api;

/**
 * Options given to Unicorn.config and Unicorn.updateOptions.
 */
public class YSFOptions {
    public UICustomization uiCustomization;
}
