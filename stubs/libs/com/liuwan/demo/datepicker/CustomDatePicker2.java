// Stand-in for the datepicker demo library (com.liuwan.demo.datepicker, never published): the lease-date picker dialog.
package com.liuwan.demo.datepicker;

import android.content.Context;

/** See DatePickerDialog; begin and end are "yyyy-MM-dd HH:mm". */
public class CustomDatePicker2 extends DatePickerDialog {
    private final Callback mCallback;

    public CustomDatePicker2(Context context, Callback callback, String beginDateStr, String endDateStr) {
        super(context, beginDateStr, endDateStr);
        mCallback = callback;
    }

    @Override
    protected void onTimeSelected(long timestamp) {
        mCallback.onTimeSelected(timestamp);
    }

    public interface Callback {
        void onTimeSelected(long timestamp);
    }
}
