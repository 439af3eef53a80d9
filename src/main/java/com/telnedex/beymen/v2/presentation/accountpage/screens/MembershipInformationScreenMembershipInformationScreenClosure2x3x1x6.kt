/*
 * Opens a DatePickerDialog for the birthday and prefills it from the stored digits when it can. It
 * splits the formatted text and gives the picker a zero-based month. It also caps the picker at
 * the current moment so future dates can't be picked. The MembershipDateSetListener gets 1 when
 * the picker opens on today and 0 when it is prefilled.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens

import android.app.DatePickerDialog
import android.content.Context
import java.util.Calendar

internal class MembershipInformationScreenMembershipInformationScreenClosure2x3x1x6(
    private val viewModel: MembershipInformationViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        val value = viewModel.birthday.value
        // Format the stored digits as dd/MM/yyyy to prefill the picker
        var formatted = ""
        for (index in 0 until value.length) {
            formatted = formatted + value[index]
            if (index == 1 || index == 3) {
                formatted = formatted + "/"
            }
        }
        // Milliseconds since the epoch for now, used below as the picker's maxDate.
        val time = Calendar.getInstance().time.time
        val parts = formatted.split("/")
        val calendarInstance = Calendar.getInstance()
        // A slash is added after index 1, so only an empty or one-character value gives fewer than
        // two parts. In that case the picker opens on today's date.
        if (parts.size < 2) {
            val datePickerDialog = DatePickerDialog(
                context,
                MembershipDateSetListener(calendarInstance, viewModel, 1),
                calendarInstance.get(1),
                calendarInstance.get(2),
                calendarInstance.get(5)
            )
            datePickerDialog.datePicker.maxDate = time
            datePickerDialog.show()
            return
        }
        val onDateSetListener = MembershipDateSetListener(calendarInstance, viewModel, 0)
        // Example: 15031990 becomes 15/03/1990, so the picker gets year 1990, month 2 and day 15.
        // A missing or non-numeric part falls back to today's value.
        val year = parts.getOrNull(2)?.toIntOrNull() ?: calendarInstance.get(1)
        val month = parts.getOrNull(1)?.toIntOrNull()?.minus(1) ?: calendarInstance.get(2)
        val day = parts.getOrNull(0)?.toIntOrNull() ?: calendarInstance.get(5)
        val datePickerDialog = DatePickerDialog(context, onDateSetListener, year, month, day)
        datePickerDialog.datePicker.maxDate = time
        datePickerDialog.show()
    }
}
