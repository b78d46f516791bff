/*
 * Serializable holder of a token and a list of tag strings.
 */
package com.weldabex.login.bean;

import java.io.Serializable;
import java.util.List;

public class VisitorBean  implements Serializable {

    public String token;

    /**
     * 用户标签
     */
    public List<String> userTags;

}
