// Stands in for the kit's member mute custom-message payload: {"businessID":"shut_mute", state, userIds}.
package com.tencent.qcloud.tuikit.tuichat.bean.data.custom;

import java.io.Serializable;
import java.util.List;

public class CustomShutMuteInfo implements Serializable {
    public String businessID = "shut_mute";
    private String state;
    private List<String> userIds;

    public String getState() {
        return state;
    }

    public List<String> getUserIds() {
        return userIds;
    }
}
