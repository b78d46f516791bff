/*
 * Maps a wheel index to a number by its offset from minValue: index i is minValue + i, and indexOf
 * subtracts minValue back. Example: min 5, max 9 gives 5 items, and index 2 is 7.
 */
package com.ms.app_im.widget.wheel;

/**
 * The whole numbers from minValue to maxValue, both included.
 */
public class NumericWheelAdapter implements WheelAdapter<Integer> {
    private final int minValue;
    private final int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    @Override
    public Integer getItem(int index) {
        // An out-of-range index yields minValue.
        return index >= 0 && index < getItemsCount() ? minValue + index : minValue;
    }

    @Override
    public int indexOf(Integer item) {
        // No range check: with min 5, indexOf(20) is 15 even past the end, and
        // WheelView.setCurrentItem clamps such a value.
        return item - minValue;
    }
}
