/*
 * Request body that carries a single validate string, set through the constructor.
 */
package com.ms.app_mine.entry;

public class SmsBody {
    public String validate;

    public SmsBody(String validate) {
        this.validate = validate;
    }
}
