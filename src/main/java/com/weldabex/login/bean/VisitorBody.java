/*
 * Sets key once, in the constructor, from BaseApplication.instance.
 */
package com.weldabex.login.bean;

import android.text.TextUtils;

import com.kb.common.BaseApplication;

public class VisitorBody {
    public String key;

    public VisitorBody() {
        BaseApplication application = BaseApplication.instance;
        // False when BaseApplication.instance is null, leaving key null; otherwise an empty
        // registration ID falls back to the device manufacturer.
        if (application instanceof BaseApplication) {
            BaseApplication baseApplication = application;
            String registrationID = baseApplication.getRegistrationID();
            key = TextUtils.isEmpty(registrationID) ? baseApplication.getDeviceManufacture() : registrationID;
        }
    }
}
