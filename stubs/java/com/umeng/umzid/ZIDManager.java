package com.umeng.umzid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stands in for Umeng's device-id runtime (umeng-asms: native code, not served by Maven Central),
 * which UMConfigure.init requires and calls by reflection: a device id made once and kept in the
 * app's preferences.
 */
public class ZIDManager {
    private static final ZIDManager INSTANCE = new ZIDManager();

    public static ZIDManager getInstance() {
        return INSTANCE;
    }

    public synchronized String init(Context context, String appKey, IZIDCompletionCallback callback) {
        return getZID(context);
    }

    public synchronized String getZID(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("umzid_stand_in", Context.MODE_PRIVATE);
        String zid = preferences.getString("zid", null);
        if (zid == null) {
            zid = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("zid", zid).apply();
        }
        return zid;
    }

    public String getSDKVersion() {
        return "stand-in";
    }
}
