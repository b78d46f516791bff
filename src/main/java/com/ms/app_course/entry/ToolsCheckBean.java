/*
 * A check flag paired with error message text.
 */
package com.ms.app_course.entry;

public class ToolsCheckBean {
    public String errorMsg;

    public boolean flag;
}
