/*
 * Holds the parameters of a face liveness check as read by Gson, where several fields take JSON
 * keys that differ from their Java names: nonce, userId, orderNo and sign.
 */
package com.ms.app_mine.entry;

import com.google.gson.annotations.SerializedName;

public class FaceLiveInfoBean {
    //活体检测相关参数
    @SerializedName("openApiAppVersion")
    public String openApiAppVersion;                     //微众提供SDK版本号
    @SerializedName("nonce")
    public String openApiNonce;                          //随机字符串
    @SerializedName("userId")
    public String openApiUserId;                         //用户登录ID
    /**
     * Filled from the JSON key orderNo.
     */
    @SerializedName("orderNo")
    public String agreementNo;                           //本次活体检测流水号
    @SerializedName("faceId")
    public String faceId;                                //微众SDK唯一标识一个用户
    @SerializedName("sign")
    public String openApiSign;                           //签名
}
