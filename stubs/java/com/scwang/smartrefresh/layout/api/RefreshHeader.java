/*
 * Stands in for SmartRefreshLayout 1.1.x (scwang90): a pull-down header.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}
