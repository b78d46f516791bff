// Stand-in for LiteAV's TXLiveBase (com.tencent.liteav:LiteAVSDK, a native SDK that does not run on
// the JVM): console logging and the licence. The licence check stands in for Tencent's licence
// server, which is not reachable here: it always refuses, answering on the main thread as the SDK
// does once its download ends. Only the members this app calls.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class TXLiveBase {
    private static final String TAG = "TXLiveBase";
    /** The check's answer when the licence can not be verified. */
    public static final int LICENCE_REFUSED = -1;
    private static final TXLiveBase INSTANCE = new TXLiveBase();
    private static volatile TXLiveBaseListener listener;
    private static volatile boolean consoleEnabled;
    private String licenceUrl;
    private String licenceKey;

    private TXLiveBase() {
    }

    public static TXLiveBase getInstance() {
        return INSTANCE;
    }

    public static void setConsoleEnabled(boolean enabled) {
        consoleEnabled = enabled;
    }

    /**
     * The listener that hears the licence check's answer (null: nobody hears it).
     */
    public static void setListener(TXLiveBaseListener licenceListener) {
        listener = licenceListener;
    }

    /**
     * Starts the licence check of the url and key; the answer comes later on the main thread.
     */
    public void setLicence(Context context, String url, String key) {
        licenceUrl = url;
        licenceKey = key;
        if (consoleEnabled) {
            Log.i(TAG, "setLicence url=" + url);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            String reason = "licence refused: " + licenceUrl + " could not be verified (no licence server)";
            if (consoleEnabled) {
                Log.w(TAG, reason);
            }
            TXLiveBaseListener current = listener;
            if (current != null) {
                current.onLicenceLoaded(LICENCE_REFUSED, reason);
            }
        });
    }
}
