/*
 * Turns birthday text input into a ddMMyyyy string of clamped values and stores it in the view
 * model. Separators are stripped first. Then day, month and year are each clamped in turn, and
 * each part is only touched when enough characters exist to read it. Input with nine or more
 * digits is dropped whole, so the stored birthday keeps its last value.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens

import java.util.Calendar

internal class MembershipInformationScreenMembershipInformationScreenClosure2x3x1x5(
    private val viewModel: MembershipInformationViewModel
) : (String) -> Unit {
    override fun invoke(text: String) {
        var digits = ""
        for (index in 0 until text.length) {
            val character = text[index]
            if (Character.isDigit(character)) {
                digits = digits + character
            }
        }
        // Only digits are counted, so typing a ninth digit makes this edit a no-op. Eight digits,
        // such as 15031990, still go through.
        if (digits.length < 9) {
            val builder = StringBuilder()
            var cleaned = text
            // The letters d, M and y are stripped along with the punctuation, while any other
            // character stays in the text.
            for (separator in listOf(" ", ".", ",", "-", "/", "d", "M", "y")) {
                if (text.contains(separator)) {
                    cleaned = cleaned.replace(separator, "")
                }
            }
            builder.append(cleaned)
            // Clamp day, month and year (ddMMyyyy) into valid ranges; the date may not lie in the future
            for (part in 0 until 3) {
                when (part) {
                    0 -> {
                        var day: Int? = null
                        try {
                            // A string with fewer than two characters, or a non-digit pair, throws
                            // here; the catch leaves day null and the text unchanged.
                            day = ("" + builder[0] + builder[1]).toInt()
                        } catch (e: Exception) {
                        }
                        if (day != null) {
                            // The day is clamped without regard to month, so 45 becomes 31 and 00
                            // becomes 01, padded to two digits.
                            var dayText = day.coerceIn(1, 31).toString()
                            if (dayText.length == 1) {
                                dayText = "0" + dayText
                            }
                            builder.replace(0, 2, dayText)
                        }
                    }
                    1 -> {
                        var month: Int? = null
                        try {
                            month = ("" + builder[2] + builder[3]).toInt()
                        } catch (e: Exception) {
                        }
                        if (month != null) {
                            var monthText = month.coerceIn(1, 12).toString()
                            if (monthText.length == 1) {
                                monthText = "0" + monthText
                            }
                            // Month works like day but within 1..12, so 13 becomes 12.
                            builder.replace(2, 4, monthText)
                        }
                    }
                    2 -> {
                        var year: Int? = null
                        try {
                            // The year needs all eight characters. With partial input the year
                            // stays unclamped, while the day and month already typed are still
                            // clamped.
                            year = ("" + builder[4] + builder[5] + builder[6] + builder[7]).toInt()
                        } catch (e: Exception) {
                        }
                        var day: Int? = null
                        try {
                            day = ("" + builder[0] + builder[1]).toInt()
                        } catch (e: Exception) {
                        }
                        var month: Int? = null
                        try {
                            month = ("" + builder[2] + builder[3]).toInt()
                        } catch (e: Exception) {
                        }
                        // Calendar field 5 is DAY_OF_MONTH, field 2 is the zero-based MONTH (hence
                        // +1), and field 1 is YEAR.
                        val today = Calendar.getInstance().get(5)
                        val currentMonth = Calendar.getInstance().get(2) + 1
                        var maxYear = Calendar.getInstance().get(1)
                        if (day != null && month != null) {
                            // A birthday later in the current month, or in any later month, has
                            // not yet come this year, so the year is capped at last year.
                            if (day > today && month >= currentMonth) {
                                maxYear = Calendar.getInstance().get(1) - 1
                            } else if (month > currentMonth) {
                                maxYear = Calendar.getInstance().get(1) - 1
                            }
                        }
                        if (year != null) {
                            // After coerceIn the year is never below 1900, so yearText has four
                            // digits for the two substrings. For example, 1850 becomes 1900.
                            val yearText = year.coerceIn(1900, maxYear).toString()
                            builder.replace(4, 6, yearText.substring(0, 2))
                            builder.replace(6, 8, yearText.substring(2, 4))
                        }
                    }
                }
            }
            // The stored value has no separators, and it is stored even when only some of its
            // parts could be clamped.
            viewModel.birthday.value = builder.toString()
            viewModel.markCellPhoneEdited()
        }
    }
}
