// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: builds the date picker.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    private final TimePickerView picker;
    private String submitText;
    private String cancelText;
    private Integer submitColor;
    private Integer cancelColor;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        picker = new TimePickerView(context, listener);
    }

    public TimePickerBuilder setSubmitText(String text) {
        submitText = text;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int color) {
        submitColor = color;
        return this;
    }

    public TimePickerBuilder setCancelText(String text) {
        cancelText = text;
        return this;
    }

    public TimePickerBuilder setCancelColor(int color) {
        cancelColor = color;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar start, Calendar end) {
        picker.setRange(start, end);
        return this;
    }

    /**
     * Returns the one picker the constructor made, with its range already set; the library's build
     * makes a new view each time.
     */
    public TimePickerView build() {
        picker.setButtons(submitText, submitColor, cancelText, cancelColor);
        return picker;
    }
}
