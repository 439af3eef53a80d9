/*
 * Handles the date picked in an expiry DatePickerDialog by writing it twice. The field gets a
 * month/two-digit-year text, and a view model state gets a month/four-digit-year text. The
 * constructor's type decides which class model is cast to and which of its states is written.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment.components

import android.app.DatePickerDialog
import android.widget.DatePicker
import android.widget.EditText
import androidx.lifecycle.ViewModel
import com.telnedex.beymen.v2.presentation.checkout.payment.PaymentOptionsViewModel
import com.telnedex.beymen.v2.presentation.checkout.savedcards.AddNewCardViewModel
import com.telnedex.beymen.v2.presentation.checkout.savedcards.formatDate
import java.util.Calendar

class ExpiryDatePickerListener(
  private val dateField: EditText,
  private val calendar: Calendar?,
  private val model: ViewModel,
  private val type: Int
) : DatePickerDialog.OnDateSetListener {
  override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
    // Both branches need a non-null calendar and a model of the matching class; otherwise !! or
    // the cast throws.
    when (type) {
      0 -> {
        dateField.setText(
          formatDate("M/yy", calendar!!, year, month, dayOfMonth)
        )
        (model as PaymentOptionsViewModel).expiryText.value = formatDate(
          "M/yyyy", calendar, year, month, dayOfMonth
        )
      }
      else -> {
        dateField.setText(
          formatDate("M/yy", calendar!!, year, month, dayOfMonth)
        )
        (model as AddNewCardViewModel).pinInput.value = formatDate(
          "M/yyyy", calendar, year, month, dayOfMonth
        )
      }
    }
  }
}
