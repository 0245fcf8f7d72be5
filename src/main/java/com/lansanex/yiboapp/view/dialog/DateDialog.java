/*
 * Reads the field's current text, opens a DatePickerDialog on that day and writes the chosen day
 * back in the same layout.
 */
package com.lansanex.yiboapp.view.dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/**
 * Picks a day for a date field. The field holds "yyyy-MM-dd" optionally followed by a time; the
 * picker opens on the field's day and replaces only the date part, keeping the time.
 */
public class DateDialog {
    private final Context context;

    public DateDialog(Context context) {
        this.context = context;
    }

    public void show(TextView dateView) {
        String text = dateView.getText().toString().trim();
        Calendar calendar = Calendar.getInstance();
        String time = "";
        // Only text of at least ten characters is parsed, by fixed positions: year 0-4, month 5-7,
        // day 8-10. The month is lowered by one because Calendar months start at 0, so "05"
        // becomes 4.
        if (text.length() >= 10) {
            try {
                calendar.set(Integer.parseInt(text.substring(0, 4)), Integer.parseInt(text.substring(5, 7)) - 1,
                        Integer.parseInt(text.substring(8, 10)));
                // Everything after the tenth character, such as a space and a time, is kept as is
                // and appended to the new day.
                time = text.substring(10);
            } catch (NumberFormatException ignored) {
                // not a date: the picker opens on today
            }
        }
        final String timePart = time;
        // month + 1 turns the picker's 0-based month back to 1-based, and the zero padding keeps
        // the fixed positions that the parse above relies on.
        new DatePickerDialog(context, (view, year, month, dayOfMonth) ->
                dateView.setText(String.format(Locale.CHINA, "%04d-%02d-%02d%s", year, month + 1, dayOfMonth, timePart)),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
