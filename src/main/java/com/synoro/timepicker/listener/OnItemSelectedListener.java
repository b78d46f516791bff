/*
 * Callback receiving the int index of the newly selected item.
 */
package com.synoro.timepicker.listener;

/**
 * 选中item的监听
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
