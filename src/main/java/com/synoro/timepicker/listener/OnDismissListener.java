/*
 * Callback invoked on dismissal, receiving a single Object argument.
 */
package com.synoro.timepicker.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
