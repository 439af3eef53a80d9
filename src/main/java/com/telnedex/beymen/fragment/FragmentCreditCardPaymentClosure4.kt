/*
 * Toggles the cart summary header: it flips the adapter's show-all state and swaps the title text,
 * storing the new title in fragment.summaryTitleText before setting it on textView.
 */
package com.telnedex.beymen.fragment

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import com.telnedex.beymen.R

/** Ürün listesinin tümünü gösterme/gizleme başlığının tıklama dinleyicisi. */
internal class FragmentCreditCardPaymentClosure4(private val fragment: FragmentCreditCardPayment, private val textView: TextView) : View.OnClickListener {
    override fun onClick(v: View) {

        // The current text is compared with the expand string. Any other text, including an empty
        // one, switches the title to the expand string.
        if (textView.text.toString() == fragment.getString(R.string.address_select_detail_expand_title)) {
            fragment.summaryTitleText = SpannableString(fragment.getString(R.string.address_select_detail_collapse_title))
        } else {
            fragment.summaryTitleText = SpannableString(fragment.getString(R.string.address_select_detail_expand_title))
        }

        // Listeyi tekrar çiziyoruz
        fragment.cartSummaryAdapter.changeShowAllStatus()

        // altı çiziyoruz
        fragment.summaryTitleText.setSpan(UnderlineSpan(), 0, fragment.summaryTitleText.length, 0)

        // Başlık güncelleniyor
        textView.text = fragment.summaryTitleText
    }
}
