/*
 * Shows a month/year picker dialog for a card expiry date and hands the chosen pair to
 * dateSetListener on OK. The caller must set context, dateSetListener and mode before show().
 * onCreateDialog preselects a month and year from one of two places: the payment manager's stored
 * values in mode 0, or FragmentAddCardToMasterpass's static ones in any other mode. If no stored
 * value exists, it falls back to today. The OK button passes the 1-based month, the year and day 0
 * to dateSetListener, so this class's own onDateSet only runs when dateSetListener is this
 * fragment.
 */
package com.telnedex.beymen.fragment;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;

import com.telnedex.beymen.R;
import com.telnedex.beymen.payment.CreditCardBasePaymentManager;

import java.util.Calendar;

public class CreditCardDatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    // 0 takes the preselected expiry from the payment manager, otherwise from FragmentAddCardToMasterpass
    public Integer mode = 0;
    /**
     * Only onDateSet writes to this; the OK button does not touch it directly.
     */
    public EditText dateEditText;
    public DatePickerDialog.OnDateSetListener dateSetListener;
    /**
     * Used for the AlertDialog.Builder, so it must be set before the dialog is created.
     */
    public Context context;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final LayoutInflater inflater = getActivity().getLayoutInflater();
        Calendar c = Calendar.getInstance();

        final View view =inflater.inflate(R.layout.fragment_credit_card_date_picker,null);
        final NumberPicker monthPicker= (NumberPicker) view.findViewById(R.id.npMonth);
        final NumberPicker yearPicker= (NumberPicker) view.findViewById(R.id.npYear);

        monthPicker.setMaxValue(12);
        monthPicker.setMinValue(1);
        monthPicker.setValue(monthPicker.getMinValue());

        // Years run from the current year to 2099, so past years cannot be picked.
        yearPicker.setMaxValue(2099);
        yearPicker.setMinValue(Calendar.getInstance().get(Calendar.YEAR));

        if (this.mode == 0) {
            if (CreditCardBasePaymentManager.Companion.getSelectedMonth() != null) {
                // The stored month is a decimal string; a non-numeric value makes parseInt throw.
                monthPicker.setValue(Integer.parseInt(CreditCardBasePaymentManager.Companion.getSelectedMonth()));
            } else {
                // Calendar.MONTH is 0-based; in March it returns 2, giving 3 here to match the
                // 1..12 picker.
                monthPicker.setValue(c.get(Calendar.MONTH) + 1);
            }

            if (CreditCardBasePaymentManager.Companion.getSelectedYear() != null) {
                yearPicker.setValue(Integer.parseInt(CreditCardBasePaymentManager.Companion.getSelectedYear()));
            } else {
                yearPicker.setValue(c.get(Calendar.YEAR));
            }
        } else {
            if (FragmentAddCardToMasterpass.selectedMonth != null) {
                monthPicker.setValue(Integer.parseInt(FragmentAddCardToMasterpass.selectedMonth));
            } else {
                monthPicker.setValue(c.get(Calendar.MONTH) + 1);
            }
            if (FragmentAddCardToMasterpass.selectedYear != null) {
                yearPicker.setValue(Integer.parseInt(FragmentAddCardToMasterpass.selectedYear));
            } else {
                yearPicker.setValue(c.get(Calendar.YEAR));
            }
        }

        yearPicker.setOnScrollListener(new NumberPicker.OnScrollListener() {
            @Override
            public void onScrollStateChange(NumberPicker view, int scrollState) {

            }
        });

        builder.setView(view)
                .setPositiveButton(R.string.alertButtonOK, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // The DatePicker is a throwaway that only fills the listener signature;
                        // the month stays 1-based, e.g. May 2027 arrives as (2027, 5, 0).
                        dateSetListener.onDateSet(new DatePicker(getActivity()), yearPicker.getValue(), monthPicker.getValue(), 0);
                    }
                })
                .setNegativeButton(R.string.text_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        CreditCardDatePickerFragment.this.getDialog().cancel();
                    }
                });

        return builder.create();
    }

    /**
     * Month is not zero-padded: year 2027 and month 5 give 5/2027.
     */
    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // This reads the date from the year and month parameters, not from the DatePicker
        // argument. The month arrives 1-based from the OK button.
        this.dateEditText.setText(monthOfYear + "/" + year);
    }
}
