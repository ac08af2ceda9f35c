/*
 * Combines three NumberPickers for day, hour and minute and reports the combined choice to a
 * single listener. The day picker is a rolling seven-slot window: it always labels the selected
 * date with three days on each side and snaps back to the middle slot after every change, so each
 * scroll moves the shared calendar by the difference between the old and new slots. Hour and
 * minute are kept in their own fields instead of in the calendar, and the listener gets the
 * calendar's year, zero-based month and day together with those two fields.
 */
package com.selnotor.cavalier.commonui.view;

import android.content.Context;
import android.text.format.DateFormat;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

import com.selnotor.cavalier.R;

public class DateTimePicker extends FrameLayout {

    private final NumberPicker datePicker;
    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;

    private Calendar calendar;
    /**
     * Seven labels, one per picker slot, with slot 3 always holding the selected date.
     */
    private String[] displayedDates = new String[7];
    private int hourOfDay;
    private int minute;

    public interface OnDateTimeChangedListener {
        void onDateTimeChanged(DateTimePicker view, int year,
                               int month, int dayOfMonth, int hourOfDay, int minute);
    }

    private OnDateTimeChangedListener changeListener;

    private NumberPicker.OnValueChangeListener dateChangeListener = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
            // Moving from slot 3 to slot 5 adds 2 days, and Calendar.add carries the change across
            // month and year ends.
            calendar.add(Calendar.DAY_OF_MONTH, newVal - oldVal);
            // The calendar is updated first so the labels are rebuilt around the new date before
            // the listener reads it.
            updateDateDisplay();
            notifyDateTimeChanged();
        }
    };

    private NumberPicker.OnValueChangeListener hourChangeListener = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
            hourOfDay = hourPicker.getValue();
            notifyDateTimeChanged();
        }
    };

    private NumberPicker.OnValueChangeListener minuteChangeListener = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
            minute = minutePicker.getValue();
            notifyDateTimeChanged();
        }
    };

    public DateTimePicker(Context context) {
        super(context);

        inflate(context, R.layout.date_dialog, this);

        // The calendar starts at the current time, and hour and minute are copied from it as the
        // initial picker values.
        calendar = Calendar.getInstance();
        hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);

        datePicker = (NumberPicker) findViewById(R.id.np_date);
        datePicker.setMinValue(0);
        // Values 0 to 6 index displayedDates.
        datePicker.setMaxValue(6);
        updateDateDisplay();
        datePicker.setOnValueChangedListener(dateChangeListener);

        hourPicker = (NumberPicker) findViewById(R.id.np_hour);
        hourPicker.setMaxValue(23);
        hourPicker.setMinValue(0);
        hourPicker.setValue(hourOfDay);
        hourPicker.setOnValueChangedListener(hourChangeListener);

        minutePicker = (NumberPicker) findViewById(R.id.np_minute);
        minutePicker.setMaxValue(59);
        minutePicker.setMinValue(0);
        minutePicker.setValue(minute);
        minutePicker.setOnValueChangedListener(minuteChangeListener);
    }

    private void updateDateDisplay() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(this.calendar.getTimeInMillis());
        // Starting four days back and adding one day before each format makes the first label the
        // selected date minus 3 and the last label the date plus 3.
        calendar.add(Calendar.DAY_OF_YEAR, -4);
        datePicker.setDisplayedValues(null);
        for (int i = 0; i < 7; i++) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            displayedDates[i] = (String) DateFormat.format("MM.dd EEEE", calendar);
        }
        datePicker.setDisplayedValues(displayedDates);
        // Snapping back to the middle slot keeps the selected date centered, which the old-to-new
        // difference in the date listener relies on.
        datePicker.setValue(3);
        datePicker.invalidate();
    }

    public void setOnDateTimeChangedListener(OnDateTimeChangedListener listener) {
        changeListener = listener;
    }

    /**
     * The month comes straight from Calendar.MONTH and is zero-based, so March is reported as 2.
     */
    private void notifyDateTimeChanged() {
        if ( changeListener != null ) {
            changeListener.onDateTimeChanged(this, calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                    hourOfDay, minute);
        }
    }
}
