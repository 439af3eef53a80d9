/*
 * Checks the account update form's name, surname, email and phone text, producing a localized
 * error message or null. validateLayout picks the rule by which binding layout it is given, trims
 * the text, sets the message as the EditText's error and returns true only when no error was set.
 * validateName and the String extensions supply the messages.
 */
package com.telnedex.beymen.utils

import android.content.Context
import android.util.Patterns
import com.google.android.material.textfield.TextInputLayout
import com.telnedex.beymen.R
import com.telnedex.beymen.databinding.FragmentUserAccountUpdateBinding

fun validateLayout(layout: TextInputLayout, binding: FragmentUserAccountUpdateBinding) : Boolean {
    val value = layout.editText!!.text.toString().trim()
    var isValid = true

    // A layout other than the four gives null, which clears any earlier error and counts as valid.
    val errorMsg = when (layout) {
        binding.tilName -> {
            validateName(layout.context, value, true)
        }
        binding.tilSurname -> {
            validateName(layout.context, value, false)
        }
        binding.tilEmail -> {
            if (value.isEmpty()) { layout.context.getString(R.string.requiredEmail) }
            else if (!value.isEmailValid()) { layout.context.getString(R.string.invalidEmail) }
            else null
        }
        // A trimmed "05321234567" gets the leading-zero message before the ten-digit check runs,
        // while "532" gets requiredPhone.
        binding.tilPhoneNumber -> {
            value.phoneValidation(layout.context)
        }
        else -> null
    }
    layout.editText!!.error = errorMsg
    if (layout.editText!!.error != null) isValid = false
    return isValid
}

/**
 * isFirstOne picks the name or the surname messages. The empty check comes first, so blank text
 * gets the "required" message rather than the "invalid" one.
 */
fun validateName(context: Context, value: String, isFirstOne: Boolean) : String? {
    return if (value.isEmpty()) context.getString(if (isFirstOne) R.string.requiredName else R.string.requiredSurname)
    else if (!value.isNameSurname()) context.getString(if (isFirstOne) R.string.invalidName else R.string.invalidSurname)
    else null
}

fun String.isEmailValid(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()

/** Letters with single spaces, apostrophes or dashes between them. */
fun String.isNameSurname(): Boolean = matches(Regex("^\\p{L}+([ '-]\\p{L}+)*$"))

/**
 * Null when the number is valid: 10 digits without the leading zero, e.g. "5321234567", as the
 * cart's phone dialog accepts.
 */
fun String.phoneValidation(context: Context): String? =
    if (isEmpty()) context.getString(R.string.requiredPhone)
    else if (startsWith("0")) context.getString(R.string.phone_validation_error_case_zero)
    else if (!matches(Regex("^\\d{10}$"))) context.getString(R.string.requiredPhone)
    else null
