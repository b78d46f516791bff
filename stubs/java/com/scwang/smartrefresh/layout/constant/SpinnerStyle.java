/*
 * Stands in for SmartRefreshLayout 1.1.x (scwang90): how a header or footer moves while pulled.
 * This stand-in moves every style with the content (Translate).
 */
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate,
    Scale,
    FixedBehind,
    FixedFront,
    MatchLayout
}
