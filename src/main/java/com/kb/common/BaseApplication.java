package com.kb.common;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Build;

/**
 * Base application: keeps the running instance and whether the app is a debuggable build.
 */
public class BaseApplication extends Application {
    public static BaseApplication instance;
    public static boolean isDebugMode;
    /**
     * Push registration id; null until a push service hands one in.
     */
    protected String registrationID;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        isDebugMode = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public String getRegistrationID() {
        return registrationID;
    }

    public String getDeviceManufacture() {
        return Build.MANUFACTURER;
    }
}
