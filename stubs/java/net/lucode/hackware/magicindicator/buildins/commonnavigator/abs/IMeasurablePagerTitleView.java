/*
 * Stands in for MagicIndicator (hackware1993/MagicIndicator): a title that reports where its
 * content lies, relative to itself, so an indicator can wrap the text.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {

    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
