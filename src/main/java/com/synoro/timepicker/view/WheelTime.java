/*
 * Finds six wheels in the given view, hides those whose type flag is false and labels each one
 * from a string array. Hours, minutes and seconds get fixed ranges once. setPicker builds the year
 * wheel from the range years and then fills the month and day wheels, whose bounds depend on the
 * year and month shown. When the year wheel settles, the months are refilled and then the days;
 * when the month wheel settles, only the days are refilled. setRangDate has to come before
 * setPicker, because setPicker reads the range, and getTime reads every wheel back into a
 * Calendar.
 */
package com.synoro.timepicker.view;

import android.view.View;

import com.synoro.timepicker.R;
import com.synoro.timepicker.adapter.NumericWheelAdapter;

import java.util.Calendar;
import java.util.Date;

/**
 * The six wheels of a time picker (year, month, day, hour, minute, second), shown by type. Years,
 * months and days stay within the range: changing the year or month refills the wheels after it.
 */
public class WheelTime {
    private final WheelView wvYear;
    private final WheelView wvMonth;
    private final WheelView wvDay;
    private final WheelView wvHours;
    private final WheelView wvMinutes;
    private final WheelView wvSeconds;
    private Calendar startDate;
    private Calendar endDate;

    public WheelTime(View view, boolean[] type) {
        wvYear = view.findViewById(R.id.year);
        wvMonth = view.findViewById(R.id.month);
        wvDay = view.findViewById(R.id.day);
        wvHours = view.findViewById(R.id.hour);
        wvMinutes = view.findViewById(R.id.min);
        wvSeconds = view.findViewById(R.id.second);
        WheelView[] wheels = {wvYear, wvMonth, wvDay, wvHours, wvMinutes, wvSeconds};
        String[] labels = view.getResources().getStringArray(R.array.pickerview_time_labels);
        for (int i = 0; i < wheels.length; i++) {
            // Wheels, type flags and labels are matched by position, so type and the label array
            // each need at least six entries in year-to-second order.
            wheels[i].setVisibility(type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setLabel(labels[i]);
        }
        // Refilling the days after the months matters because a new year can move the month bounds
        // and so the day bounds. For example, leaving the start year lifts the lowest month back
        // to 1.
        wvYear.setOnItemSelectedListener(index -> refillMonths());
        wvMonth.setOnItemSelectedListener(index -> refillDays());
        wvHours.setAdapter(new NumericWheelAdapter(0, 23));
        wvMinutes.setAdapter(new NumericWheelAdapter(0, 59));
        wvSeconds.setAdapter(new NumericWheelAdapter(0, 59));
    }

    public void setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    /**
     * Shows the given time (month zero-based, as Calendar has it), within the range.
     */
    public void setPicker(int year, int month, int day, int hours, int minute, int seconds) {
        int startYear = startDate == null ? 1900 : startDate.get(Calendar.YEAR);
        int endYear = endDate == null ? 2100 : endDate.get(Calendar.YEAR);
        wvYear.setAdapter(new NumericWheelAdapter(startYear, endYear));
        // The wheel index is year - startYear, and setCurrentItem clamps it. A year before
        // startYear therefore shows the first year.
        wvYear.setCurrentItem(year - startYear);
        // Calendar months are zero-based and the wheel values run 1..12, hence month + 1. This
        // refill must follow the year, because monthMin and monthMax read the year wheel.
        refill(wvMonth, monthMin(), monthMax(), month + 1);
        // Days come last, because dayMax reads both the year and the month wheels.
        refill(wvDay, dayMin(), dayMax(), day);
        wvHours.setCurrentItem(hours);
        wvMinutes.setCurrentItem(minute);
        wvSeconds.setCurrentItem(seconds);
    }

    private void refillMonths() {
        refill(wvMonth, monthMin(), monthMax(), value(wvMonth));
        refillDays();
    }

    private void refillDays() {
        refill(wvDay, dayMin(), dayMax(), value(wvDay));
    }

    /**
     * Sets the wheel to min..max and keeps the value shown, or the nearest end.
     */
    private static void refill(WheelView wheel, int min, int max, int keep) {
        wheel.setAdapter(new NumericWheelAdapter(min, max));
        // Worked example: keep 31 with min 1 and max 30 clamps to 30, which is index 29.
        wheel.setCurrentItem(Math.max(min, Math.min(keep, max)) - min);
    }

    private static int value(WheelView wheel) {
        // The cast holds because every adapter set in this class is a NumericWheelAdapter.
        return (Integer) wheel.getAdapter().getItem(wheel.getCurrentItem());
    }

    private boolean atStart(boolean withMonth) {
        // The start month is compared as MONTH + 1 so that it matches the 1..12 wheel values.
        return startDate != null && value(wvYear) == startDate.get(Calendar.YEAR)
                && (!withMonth || value(wvMonth) == startDate.get(Calendar.MONTH) + 1);
    }

    private boolean atEnd(boolean withMonth) {
        return endDate != null && value(wvYear) == endDate.get(Calendar.YEAR)
                && (!withMonth || value(wvMonth) == endDate.get(Calendar.MONTH) + 1);
    }

    private int monthMin() {
        return atStart(false) ? startDate.get(Calendar.MONTH) + 1 : 1;
    }

    private int monthMax() {
        return atEnd(false) ? endDate.get(Calendar.MONTH) + 1 : 12;
    }

    private int dayMin() {
        return atStart(true) ? startDate.get(Calendar.DAY_OF_MONTH) : 1;
    }

    private int dayMax() {
        Calendar month = Calendar.getInstance();
        // Clearing first leaves only year, month and day 1 set, so getActualMaximum sees just that
        // month. For example, February 2024 gives 29.
        month.clear();
        month.set(value(wvYear), value(wvMonth) - 1, 1);
        int last = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        return atEnd(true) ? Math.min(last, endDate.get(Calendar.DAY_OF_MONTH)) : last;
    }

    /**
     * The time the wheels show.
     */
    public Date getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // The month goes back to zero-based. clear() leaves milliseconds at zero, so two reads of
        // the same wheels give equal Dates.
        calendar.set(value(wvYear), value(wvMonth) - 1, value(wvDay), value(wvHours), value(wvMinutes), value(wvSeconds));
        return calendar.getTime();
    }
}
