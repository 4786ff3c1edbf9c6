// Stand-in for the datepicker demo library (com.liuwan.demo.datepicker, never published): date (and time) picker dialog.
package com.liuwan.demo.datepicker;

import android.content.Context;

/** See DatePickerDialog; begin and end are "yyyy-MM-dd HH:mm". */
public class CustomDatePicker extends DatePickerDialog {
    private final Callback mCallback;

    public CustomDatePicker(Context context, Callback callback, String beginDateStr, String endDateStr) {
        super(context, beginDateStr, endDateStr);
        mCallback = callback;
    }

    /** Shows the hour and minute wheels. */
    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        setShowTime(canShowPreciseTime);
    }

    @Override
    protected void onTimeSelected(long timestamp) {
        mCallback.onTimeSelected(timestamp);
    }

    public interface Callback {
        void onTimeSelected(long timestamp);
    }
}
