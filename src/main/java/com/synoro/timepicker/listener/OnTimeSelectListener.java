package com.synoro.timepicker.listener;

import android.view.View;

import java.util.Date;

/**
 * 时间选中监听
 */
public interface OnTimeSelectListener {
    /**
     * 选中时间时回调
     * @param date  选中的时间
     * @param v 显示时间控件的View
     */
    void onTimeSelect(Date date, View v);
}
