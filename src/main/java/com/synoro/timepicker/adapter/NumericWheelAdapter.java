/*
 * Maps each index to minValue + index, with max - min + 1 items in all. For 1..12, index 0 gives 1
 * and index 11 gives 12.
 */
package com.synoro.timepicker.adapter;

/**
 * The whole numbers from min to max, both included.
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
        // An index outside 0..count-1 gives 0, not a value from the range.
        return index >= 0 && index < getItemsCount() ? minValue + index : 0;
    }

    @Override
    public int indexOf(Integer obj) {
        return obj - minValue;
    }
}
