/*
 * Click listener that switches an underlined title between the expand and collapse strings. On
 * every click it also tells the summary adapter to flip its show-all state.
 */
package com.telnedex.beymen.fragment

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import com.telnedex.beymen.R

internal class CartFragmentClosure16(
    private val fragment: CartFragment,
    private val textView: TextView
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The choice compares the current text with the expand string. Showing "expand" switches
        // to collapse, and any other text, including collapse, switches to expand.
        fragment.expandTitle =
            if (textView.text.toString() == fragment.getString(R.string.address_select_detail_expand_title)) {
                SpannableString(fragment.getString(R.string.address_select_detail_collapse_title))
            } else {
                SpannableString(fragment.getString(R.string.address_select_detail_expand_title))
            }
        fragment.summaryAdapter.changeShowAllStatus()
        // The span runs from 0 to the string's length, so the whole title is underlined.
        fragment.expandTitle.setSpan(UnderlineSpan(), 0, fragment.expandTitle.length, 0)
        textView.text = fragment.expandTitle
    }
}
