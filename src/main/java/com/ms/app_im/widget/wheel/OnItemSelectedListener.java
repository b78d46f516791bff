package com.ms.app_im.widget.wheel;

/**
 * Told the item (its index) a WheelView settles on.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
