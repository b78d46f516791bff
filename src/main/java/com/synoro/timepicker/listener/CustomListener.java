/*
 * Callback handed a View so the caller can customize its layout.
 */
package com.synoro.timepicker.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
