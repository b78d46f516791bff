package com.synoro.timepicker.interfaces;

/**
 * Option items implement this to provide the text shown for them in a picker.
 */
public interface IPickerViewData {

    /**
     * 返回选项显示的内容
     * @return 选项文字
     */
    String getPickerViewText();
}
