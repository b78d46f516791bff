/*
 * One feature entry of the mine page. type starts as MineItemJumpType.TYPE_JUMP_NOMAL and showDot
 * as false unless set.
 */
package com.ms.app_mine.widget.feature_view;

public class MineFeaturesItemBean {

    public String name;
    public String icon;
    public int iconRes;
    public int type = MineItemJumpType.TYPE_JUMP_NOMAL;
    public boolean showDot = false;
    public String redirectUrl;
    public String other;

    public int buriedPoint;

}
