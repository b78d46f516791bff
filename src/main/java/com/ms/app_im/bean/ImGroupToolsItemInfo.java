/*
 * Plain public-field description of one group tool item, with icon, name, type and jump fields.
 */
package com.ms.app_im.bean;

public class ImGroupToolsItemInfo {
    public String icon;
    public int iconRes;
    public String id;
    public String itemType;
    public String jumpData;
    public String jumpType;
    public String name;
}
