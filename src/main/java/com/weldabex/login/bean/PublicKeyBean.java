/*
 * Maps the JSON keys bizId and publicKey onto publicKeyId and publicKey.
 */
package com.weldabex.login.bean;

import com.google.gson.annotations.SerializedName;

public class PublicKeyBean {

    /**
     * 公钥 id
     */
    @SerializedName(value = "bizId")
    public String publicKeyId;

    @SerializedName(value = "publicKey")
    public String publicKey;
}
