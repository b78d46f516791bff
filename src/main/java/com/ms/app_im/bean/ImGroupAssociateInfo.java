/*
 * Wraps a list of entries, each pairing a question string with its URL.
 */
package com.ms.app_im.bean;

import java.util.List;

public class ImGroupAssociateInfo {
    public List<ImGroupAssociateInfoInfo> list;

    public static class ImGroupAssociateInfoInfo {
        public String question;
        public String questionUrl;
    }
}
