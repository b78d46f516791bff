// Stands in for BaseRecyclerViewAdapterHelper 2.9.x: an item that expands into a list of sub-items at a level.
package com.chad.library.adapter.base.entity;
import java.util.List;
public interface IExpandable<T> {
    boolean isExpanded();
    void setExpanded(boolean expanded);
    List<T> getSubItems();
    int getLevel();
}
