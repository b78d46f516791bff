/*
 * Two plain string fields, each holding an agreement page URL.
 */
package com.weldabex.login.bean;

public class ProtocolBean {

    /**
     * 用户协议
     */
    public String userAgreementUrl;

    /**
     * 隐私协议
     */
    public String privacyAgreementUrl;
}
