/*
 * Turns a date picked in a DatePickerDialog into a ddMMyyyy string stored in the view model's
 * birthday, keeping the chosen day on the shared calendar and then calling markCellPhoneEdited on
 * the view model.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens

import android.app.DatePickerDialog
import android.widget.DatePicker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class MembershipDateSetListener(
    private val calendar: Calendar,
    private val mViewModel: MembershipInformationViewModel,
    private val dateType: Int,
) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(
        view: DatePicker,
        year: Int,
        month: Int,
        dayOfMonth: Int,
    ) {
        when (dateType) {
            0 -> {
                val dateFormat = SimpleDateFormat("ddMMyyyy", Locale.getDefault())
                // The picker's month is zero-based like Calendar's, so 5 March 2024 arrives as
                // month 2 and formats as 05032024.
                calendar.set(year, month, dayOfMonth)
                mViewModel.birthday.value = dateFormat.format(calendar.time)
                mViewModel.markCellPhoneEdited()
            }

            else -> {
                val dateFormat = SimpleDateFormat("ddMMyyyy", Locale.getDefault())
                calendar.set(year, month, dayOfMonth)
                mViewModel.birthday.value = dateFormat.format(calendar.time)
                mViewModel.markCellPhoneEdited()
            }
        }
    }
}
