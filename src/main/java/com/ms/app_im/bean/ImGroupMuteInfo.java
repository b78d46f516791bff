/*
 * Gson model of a group's mute and entry-notice settings. @SerializedName maps JSON keys such as
 * firstEnter and tipContent onto differently named Java fields.
 */
package com.ms.app_im.bean;

import com.google.gson.annotations.SerializedName;

/**
 * If a key is absent from the JSON, the two tip flags keep their true defaults and the dialog and
 * relearn flags stay false.
 */
public class ImGroupMuteInfo {
    /**
     * 是否弹首次进群提示
     */
    @SerializedName(value = "firstEnter")
    public boolean showDialog = false;

    /**
     * 是否显示重学按钮
     */
    @SerializedName(value = "showRelearn")
    public boolean showRelearn = false;

    /**
     * 课程id
     */
    public String courseId;

    /**
     * 重学id
     */
    @SerializedName(value = "relearnId")
    public String relearnId;

    /**
     * 群禁言提示文语
     */
    @SerializedName(value = "tipContent")
    public String muteText;

    /**
     * 是否需要显示进群离开的通知
     */
    @SerializedName(value = "showJoinLeaveTip")
    public boolean showAccessTip = true;

    /**
     * 是否需要显示禁言的通知
     */
    @SerializedName(value = "showMuteTip")
    public boolean showMuteTip = true;
}
