// Stands in for BaseRecyclerViewAdapterHelper 2.9.x: an IExpandable that keeps its expanded state and sub-items.
package com.chad.library.adapter.base.entity;
import java.util.ArrayList;
import java.util.List;
public abstract class AbstractExpandableItem<T> implements IExpandable<T> {
    protected boolean mExpandable = false;
    protected List<T> mSubItems;
    public boolean isExpanded() { return mExpandable; }
    public void setExpanded(boolean expanded) { mExpandable = expanded; }
    public List<T> getSubItems() { return mSubItems; }
    public void setSubItems(List<T> list) { mSubItems = list; }
}
