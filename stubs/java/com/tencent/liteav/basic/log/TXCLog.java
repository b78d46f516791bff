// Stand-in for LiteAV's TXCLog (com.tencent.liteav:LiteAVSDK, a native SDK): writes to the platform
// log. Only the members this app calls.
package com.tencent.liteav.basic.log;

import android.util.Log;

public class TXCLog {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
