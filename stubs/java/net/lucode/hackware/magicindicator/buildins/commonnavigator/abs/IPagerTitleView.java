/*
 * Stands in for MagicIndicator (hackware1993/MagicIndicator): one tab title of a CommonNavigator.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** leavePercent runs from 0 to 1 while the page of this title scrolls away. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** enterPercent runs from 0 to 1 while the page of this title scrolls in. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
