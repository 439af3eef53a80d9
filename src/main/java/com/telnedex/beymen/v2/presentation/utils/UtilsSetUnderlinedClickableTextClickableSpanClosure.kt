package com.telnedex.beymen.v2.presentation.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/** The clickable part of an underlined link text: drawn in [color], underlined, runs [onClick]. */
class UtilsSetUnderlinedClickableTextClickableSpanClosure(
    private val onClick: () -> Unit,
    private val color: Int
) : ClickableSpan() {

    override fun onClick(widget: View) {
        onClick.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = color
        ds.isUnderlineText = true
    }
}
