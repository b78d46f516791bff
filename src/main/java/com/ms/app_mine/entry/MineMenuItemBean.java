/*
 * One menu entry parsed by Gson. location stays 2 when the JSON omits it, and qiyuGroupId and
 * robotFirst are read from customerServeGroupId and robotShuntSwitch.
 */
package com.ms.app_mine.entry;

import com.google.gson.annotations.SerializedName;

public class MineMenuItemBean {
    public int location = 2;
    public String name;
    public String iconUrl;
    public String jumpUrl;
    public String jumpType;
    @SerializedName("customerServeGroupId")
    public String qiyuGroupId;
    public String robotId;
    @SerializedName("robotShuntSwitch")
    public String robotFirst;
    public boolean isFirst;
    public boolean isLast;
}
