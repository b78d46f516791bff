// Stand-in for the TUIPlayer kit's TimeUtils (not served): a play time in seconds as the player
// shows it. Only the members this app calls.
package com.tencent.qcloud.tuikit.tuiplayer.model.utils;

import java.util.Locale;

public class TimeUtils {

    /**
     * 75 gives "01:15", 3725 gives "01:02:05"; negative times count as 0.
     */
    public static String formattedTime(long seconds) {
        long time = Math.max(seconds, 0);
        long hours = time / 3600;
        long minutes = time % 3600 / 60;
        long secs = time % 60;
        if (hours > 0) {
            return String.format(Locale.ROOT, "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.ROOT, "%02d:%02d", minutes, secs);
    }
}
