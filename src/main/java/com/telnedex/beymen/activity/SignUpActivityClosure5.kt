package com.telnedex.beymen.activity

import android.app.DatePickerDialog
import android.widget.DatePicker
import java.util.Calendar

/**
 * Date handler of the sign-up birthday picker: writes the chosen date into the birthday field in
 * the screen's date format.
 */
class SignUpActivityClosure5(private val activity: SignUpActivity) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        val date = Calendar.getInstance()
        date.set(year, month, dayOfMonth)
        activity.birthdayRegister.setText(activity.dateFormat!!.format(date.time))
    }
}
