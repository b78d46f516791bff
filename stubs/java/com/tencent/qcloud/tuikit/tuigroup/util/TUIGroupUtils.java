// Stands in for TUIKit tuigroup's TUIGroupUtils: conversation ids of groups and users.
package com.tencent.qcloud.tuikit.tuigroup.util;

public class TUIGroupUtils {
    public static String getConversationIdByUserId(String id, boolean isGroup) {
        return (isGroup ? "group_" : "c2c_") + id;
    }
}
