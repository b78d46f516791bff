/*
 * Callback receiving three option ints and a View on selection.
 */
package com.synoro.timepicker.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int option2, int options3, View v);
}
