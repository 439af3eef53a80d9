/*
 * Builds an expiry-date dialog from two NumberPickers, one for months 1 to 12 and one for years
 * from the current year to 2099. The caller sets dialogContext, selectionMode and dateInput before
 * showing it. OK hands both pickers to DatePickerConfirmListener, and Cancel uses
 * DialogButtonListener. onDateSet writes a "month / year" string into dateInput.
 */
package com.example.contactlesspaymentapp.view

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import android.widget.NumberPicker
import androidx.fragment.app.DialogFragment
import com.example.contactlesspaymentapp.R
import java.util.Calendar

/**
 * Dialog for picking a credit card expiry month and year.
 */
class CreditCardDatePickerFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {


    /**
     * This field receives the text from onDateSet; when it is null, nothing is written.
     */
    var dateInput: EditText? = null

    /**
     * 0 presets the pickers to the current month and year. Any other value leaves the month at 1
     * and the year clamped to its minimum, which is the current year.
     */
    var selectionMode = 0

    var dateSetListener:  DatePickerDialog.OnDateSetListener? = null

    /**
     * The builder uses this context when set, otherwise the hosting activity.
     */
    var dialogContext : Context? = null

    /**
     * Colors the whole resource string black with a ForegroundColorSpan. The dialog buttons
     * therefore show black labels whatever the theme's button color is.
     */
    fun createColoredTitle(title: Int): SpannableString {

        val titleString = resources.getString(title)
        val spannableString = SpannableString(titleString)
        spannableString.setSpan(
            ForegroundColorSpan(Color.BLACK),
            0,
            titleString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // Use the current date as the default date in the picker 
            val builder = AlertDialog.Builder(dialogContext ?: requireActivity())
            // The inflater always comes from the activity, even when dialogContext is set.
            val inflater = requireActivity().layoutInflater

            val calendar = Calendar.getInstance()

            val dialogView = inflater.inflate(R.layout.fragment_credit_card_date_picker, null)

            var numberPickerMonth = dialogView.findViewById<View>(R.id.npMonth) as NumberPicker
            var numberPickerYear = dialogView.findViewById<View>(R.id.npYear) as NumberPicker
            
            // Months use 1 to 12, while Calendar.MONTH is 0-based, hence the +1 below; for
            // example, 0 for January shows as 1.
            numberPickerMonth.maxValue = 12
            numberPickerMonth.minValue = 1
            numberPickerMonth.value = numberPickerMonth.minValue
            
            numberPickerYear.maxValue = 2099
            // No year before the current one can be picked.
            numberPickerYear.minValue = Calendar.getInstance().get(Calendar.YEAR)
            
            if(selectionMode == 0) {
                numberPickerMonth.value = calendar.get(Calendar.MONTH) + 1
                numberPickerYear.value = calendar.get(Calendar.YEAR)

            }

            numberPickerYear.setOnScrollListener(YearScrollListener())
            
            // Inflate and set the layout for the dialog
            builder.setView(dialogView)
                .setPositiveButton(createColoredTitle(R.string.alertButtonOK),DatePickerConfirmListener(this,numberPickerYear,numberPickerMonth))
                // Cancel button
                .setNegativeButton(createColoredTitle(R.string.text_cancel),DialogButtonListener(1))

        val builder1: AlertDialog = builder.create()

            return builder1
    }

    /**
     * Month and year are read from the view, not from the parameters these locals shadow.
     * DatePicker months are 0-based, so an index of 2 is written as 3.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val month = view?.month?.plus(1)
        val year = view?.year

        // A null view yields a null month, and then the field is left as is.
        if(month != null)
            dateInput?.setText( "$month / $year")
    }

}
