/*
 * Toggles the cart summary link. Each click compares the current text with the expand string: a
 * match switches to the collapse string, and any other text switches to the expand string. It then
 * tells cartSummaryAdapter to change its show-all state and underlines the new text over its full
 * length.
 */
package com.telnedex.beymen.fragment

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView

import com.telnedex.beymen.R

class FragmentMasterpassPaymentClosure4(private val fragment: FragmentMasterpassPayment, private val textView: TextView) : View.OnClickListener {
    override fun onClick(view: View?) {
        val textExpand = textView.text.toString()
        if (textExpand == fragment.getString(R.string.address_select_detail_expand_title))

            fragment. expandTitle = SpannableString(fragment.getString(R.string.address_select_detail_collapse_title))

        else

            fragment. expandTitle = SpannableString(fragment.getString(R.string.address_select_detail_expand_title))

        fragment.cartSummaryAdapter!!.changeShowAllStatus()
        fragment. expandTitle!!.setSpan(UnderlineSpan(), 0, fragment. expandTitle!!.length, 0)
        textView.text = fragment. expandTitle
    }

}
