/*
 * Holds the result of an account check as read by Gson: an overall flag, a list of checked items
 * that each have a state, a title and message lines, and two plain string lists.
 */
package com.ms.app_mine.entry;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckAccountBean {

    /**
     * Filled from the JSON key allValid, not from a key named failure.
     */
    @SerializedName("allValid")
    public boolean failure;

    @SerializedName("validList")
    public List<CheckAccountItemBean> list;

    public List<String> successList;

    public List<String> limitList;


    public static class CheckAccountItemBean {
        //validList
        //状态是否正常
        @SerializedName("totalValid")
        public boolean state = false;
        //title说明
        @SerializedName("title")
        public String title;
        //subs问题说明
        @SerializedName("subs")
        public List<InstructionsItemBean> instructions;

        /**
         * One message line of a checked item, where the JSON key message fills instruction.
         */
        public static class InstructionsItemBean {
            @SerializedName("message")
            public String instruction;
        }
    }
}
