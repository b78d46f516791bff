package com.chad.library.adapter.base.entity;
// TEMPORARY (h6 copy only): issue 3 owns this stub.
import java.util.List;
public interface IExpandable<T> {
    boolean isExpanded();
    void setExpanded(boolean expanded);
    List<T> getSubItems();
    int getLevel();
}
