// Stands in for the kit's group-wide mute custom-message payload: {"businessID":"all_mute", state}.
package com.tencent.qcloud.tuikit.tuichat.bean.data.custom;

import java.io.Serializable;

public class CustomAllMuteInfo implements Serializable {
    public static final String ON_MUTE = "On";
    public static final String OFF_MUTE = "Off";
    public String businessID = "all_mute";
    private String state;

    public String getState() {
        return state;
    }
}
