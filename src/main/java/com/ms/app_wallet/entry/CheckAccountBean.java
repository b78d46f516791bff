/*
 * Gson answer of an account check: an overall flag, one item per checked condition with its
 * messages, and two plain string lists.
 */
package com.ms.app_wallet.entry;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 检查账户结果 (the same answer as the mine module's CheckAccountBean).
 */
public class CheckAccountBean {
    /**
     * Read from the JSON key allValid.
     */
    @SerializedName("allValid")
    public boolean failure;

    @SerializedName("validList")
    public List<CheckAccountItemBean> list;

    /**
     * No SerializedName, so Gson reads successList and limitList under their own names by default.
     */
    public List<String> successList;

    public List<String> limitList;

    public static class CheckAccountItemBean {
        @SerializedName("totalValid")
        public boolean state = false;
        @SerializedName("title")
        public String title;
        @SerializedName("subs")
        public List<InstructionsItemBean> instructions;

        public static class InstructionsItemBean {
            @SerializedName("message")
            public String instruction;
        }
    }
}
