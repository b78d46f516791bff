/*
 * Callback with no arguments, invoked when the selected time changes.
 */
package com.synoro.timepicker.listener;

public interface ISelectTimeCallback {
    void onTimeSelectChanged();
}
