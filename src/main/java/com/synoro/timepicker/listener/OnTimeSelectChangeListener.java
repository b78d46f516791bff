/*
 * Callback receiving the Date when the selected time changes.
 */
package com.synoro.timepicker.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
