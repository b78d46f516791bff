package com.synoro.timepicker.adapter;

/**
 * Supplies wheel items by position; indexOf maps an item back to its position.
 */
public interface WheelAdapter<T> {

    /**
     * Gets items count
     *
     * @return the count of wheel items
     */
    int getItemsCount();

    /**
     * 根据索引返回指定的 Item 对象，用于第三方定制并显示
     *
     * @param index the item position in the wheel adapter
     * @return the wheel item text to show
     */
    T getItem(int index);

    /**
     * Gets the position of the given item.
     *
     * @return item position
     */
    int indexOf(T obj);

}
