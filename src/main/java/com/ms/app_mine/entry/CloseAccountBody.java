/*
 * Request body that carries the reason and the SMS code for closing an account, both set once
 * through the constructor.
 */
package com.ms.app_mine.entry;

public class CloseAccountBody {
    public String applyReason;
    public String smsCode;

    public CloseAccountBody(String applyReason, String smsCode) {
        this.applyReason = applyReason;
        this.smsCode = smsCode;
    }
}
