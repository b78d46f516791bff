/*
 * Holds a single flag for one-to-one chat, which stays true unless it is set to false.
 */
package com.ms.app_im.bean;

public class ImC2CVerifiedInfo {
    /**
     * 是否可以聊天
     */
    public boolean status = true;
}
