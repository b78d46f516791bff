package com.synoro.timepicker.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.synoro.timepicker.R;
import com.synoro.timepicker.builder.TimePickerBuilder;

import java.util.Calendar;

/**
 * The time picker: the wheels of {@link WheelTime} with cancel and confirm, in a dialog (centred
 * when built with isDialog, else at the bottom of the screen). Confirm hands the time shown to
 * the builder's OnTimeSelectListener with the view the picker was shown for.
 */
public class TimePickerView {
    private final TimePickerBuilder options;
    private final Dialog dialog;
    private final WheelTime wheelTime;
    private View clickView;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
        View content = LayoutInflater.from(options.context).inflate(R.layout.pickerview_time, null);
        wheelTime = new WheelTime(content, options.type);
        wheelTime.setRangDate(options.startDate, options.endDate);
        content.findViewById(R.id.btnCancel).setOnClickListener(v -> dismiss());
        content.findViewById(R.id.btnSubmit).setOnClickListener(v -> {
            if (options.timeSelectListener != null) {
                options.timeSelectListener.onTimeSelect(wheelTime.getTime(), clickView);
            }
            dismiss();
        });
        dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null && !options.isDialog) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setTime();
    }

    /**
     * Shows the wheels at the builder's date (now when none was given), kept within the range.
     */
    private void setTime() {
        Calendar date = options.date == null ? Calendar.getInstance() : options.date;
        if (options.startDate != null && date.before(options.startDate)) {
            date = options.startDate;
        } else if (options.endDate != null && date.after(options.endDate)) {
            date = options.endDate;
        }
        wheelTime.setPicker(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH),
                date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE), date.get(Calendar.SECOND));
    }

    public void show(View v) {
        clickView = v;
        dialog.show();
    }

    public void show() {
        show(null);
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
