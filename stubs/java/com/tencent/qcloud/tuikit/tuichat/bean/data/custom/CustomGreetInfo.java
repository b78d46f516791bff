// Stands in for the kit's greeting custom-message payload: {"businessID":"greet", content, memberAccount}.
package com.tencent.qcloud.tuikit.tuichat.bean.data.custom;

import java.io.Serializable;

public class CustomGreetInfo implements Serializable {
    public String businessID = "greet";
    public String content;
    public String memberAccount;
}
