package com.telnedex.beymen.activity

import android.text.InputFilter
import android.text.Spanned

/**
 * Input filter of the sign-up name and surname fields: keeps letters and spaces and drops any
 * other character typed or pasted.
 */
class SignUpActivityClosure6 : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = source.subSequence(start, end).filter { it.isLetter() || it == ' ' }
        // null keeps the input as typed when nothing was dropped.
        return if (kept.length == end - start) null else kept
    }
}
