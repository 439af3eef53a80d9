/*
 * Forwards a dialog button click to the fragment's dateSetListener, passing the two NumberPicker
 * values as year and month, 0 as day and a new DatePicker built on the fragment's activity;
 * dateSetListener must be set first.
 */
package com.example.contactlesspaymentapp.view

import android.content.DialogInterface
import android.widget.DatePicker
import android.widget.NumberPicker

class DatePickerConfirmListener(
    private val fragment: CreditCardDatePickerFragment,
    private val yearPicker: NumberPicker,
    private val monthPicker: NumberPicker
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.dateSetListener!!.onDateSet(
            DatePicker(fragment.activity),
            yearPicker.value,
            monthPicker.value,
            0
        )
    }
}
