package com.telnedex.beymen.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Field;
import java.util.Calendar;

/**
 * Month/year picker dialog that reads from and writes to a supplied EditText in "M/YYYY" form.
 */
@Instrumented
public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    /**
     * Must be set through setEditText before the dialog is created, otherwise onCreateDialog
     * fails.
     */
    private EditText et;
    private Context ctx;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made anew by the fragment manager (the phone turned, the process restored), the picker
        // has lost its edit text and context, so it closes without building its dialog.
        if (savedInstanceState != null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current date as the default date in the picker
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);

        // Existing text is parsed to preselect the month and year, e.g. "7/2025" gives month 6 and
        // year 2025.
        if(et.getText() != null && !et.getText().toString().equalsIgnoreCase("") ){
            String dateText = et.getText().toString();
            // Text must contain a slash and end with a four-digit year, or parsing throws.
            month = Integer.parseInt(dateText.substring(0, dateText.indexOf("/")).trim()) - 1;
            year = Integer.parseInt(dateText.substring(dateText.length() - 4).trim());
        }
        // Day comes from today's date, capped to the month's length, because the day field is
        // hidden and not shown in the output.
        final Calendar target = Calendar.getInstance();
        target.clear();
        target.set(year, month, 1);
        int day = Math.min(c.get(Calendar.DATE), target.getActualMaximum(Calendar.DAY_OF_MONTH));
        // Create a new instance of DatePickerDialog and return it
        DatePickerDialog datePickerDialog = new DatePickerDialog(ctx, this, year, month, day);
        datePickerDialog.getDatePicker().setSpinnersShown(true);
        datePickerDialog.getDatePicker().setCalendarViewShown(false);
        // Dates before now are blocked; the one-second margin keeps the current moment itself
        // selectable.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);

        // will hide day if found or else will force hide it by loop in the fields of it.
        if(datePickerDialog.getDatePicker().findViewById(getResources().getIdentifier( "day", "id", "android")) != null)
            datePickerDialog.getDatePicker().findViewById(getResources().getIdentifier( "day", "id", "android")).setVisibility(View.GONE);
        else
        {
            // Fallback when the day view has no public id: hides the day spinner via its private
            // field.
            Field [] datePickerDialogFields = datePickerDialog.getDatePicker().getClass().getDeclaredFields();
            for (Field datePickerDialogField : datePickerDialogFields)
            {
                if (datePickerDialogField.getName().equals("mDayPicker") ||
                        datePickerDialogField.getName().equals("mDaySpinner"))
                {
                    datePickerDialogField.setAccessible(true);
                    Object dayPicker = null;
                    try {
                        dayPicker = datePickerDialogField.get(datePickerDialog.getDatePicker());
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    ((View) dayPicker).setVisibility(View.GONE);
                }
            }
        }
        return  datePickerDialog;
    }

    /**
     * Only month and year are written; the month is shown one-based, e.g. index 0 gives "1/…".
     */
    public void onDateSet(DatePicker view, int year, int month, int day) {
        et.setText((view.getMonth()+1) + "/" + view.getYear());
    }

    public void setEditText(EditText et) {
        this.et = et;
    }

    /**
     * Context used to build the dialog; must be set before it is shown.
     */
    public void setContext(Context ctx){this.ctx = ctx;}

    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
