/*
 * Callback receiving three int option indices when the selection changes.
 */
package com.synoro.timepicker.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
