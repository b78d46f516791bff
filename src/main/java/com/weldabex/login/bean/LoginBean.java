/*
 * Gson model of a login reply: JSON "name" and "innerRes" land in nickname and tokenBean, the
 * access token sits one level down in TokenBean, and any pending account closure arrives as a
 * LogoutBean.
 */
package com.weldabex.login.bean;

import com.google.gson.annotations.SerializedName;

public class LoginBean {

    @SerializedName("phone")
    public String phone;
    @SerializedName("name")
    public String nickname;
    @SerializedName("innerRes")
    public TokenBean tokenBean;
    @SerializedName(value = "userId")
    public String userId;
    /**
     * Stays false when the reply omits isBind, since the field initializer runs before Gson fills
     * fields.
     */
    @SerializedName(value = "isBind")
    public boolean isBind = false;//微信是否有绑定用户（是否第三方登录）
    @SerializedName("unionId")
    public String unionId;
    /**
     * 是否注销中
     */
    public boolean logoutFlag;
    /**
     * 注销信息
     */
    @SerializedName("logoutApplyVO")
    public LogoutBean logoutBean;


    public static class TokenBean {

        @SerializedName("access_token")
        public String token;

    }

    public static class LogoutBean {
        /**
         * 提交注销日志id
         */
        public String logoutId;
        /**
         * 预计注销生效时间戳
         */
        public Long effectiveTime;


        /**
         * 服务器系统时间与本地时间的差值
         */
        @SerializedName("currSysTime")
        private Long serverTimeOffset;

        /**
         * Stores serverTime minus the current local time, so a server 2000 ms ahead yields 2000; a
         * null serverTime fails on unboxing and is caught, leaving 0.
         */
        public void setServerTimeOffset(Long serverTime) {
            try {
                long currTime = System.currentTimeMillis();
                this.serverTimeOffset = serverTime - currTime;
            } catch (Exception e) {
                this.serverTimeOffset = 0L;
            }
        }

        public Long getServerTimeOffset() {
            return this.serverTimeOffset;
        }

    }
}
