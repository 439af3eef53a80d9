/*
 * Reacts to edits of the sale price field. While the text is non-empty, it sets the field hint and
 * shows the bottom area. It fills the card and money-transfer descriptions with prices from
 * computeDiscountedPrice, applied to the text with T and L removed. It rewrites the field so it
 * holds only digits followed by "TL".
 */
package com.telnedex.beymen.preowned

import android.annotation.SuppressLint
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import com.telnedex.beymen.databinding.FragmentProductInformationPreOwnedBinding

class ProductInformationPreOwnedFragmentInitUiClosure1x6(
    val binding: FragmentProductInformationPreOwnedBinding,
    val fragment: ProductInformationPreOwnedFragment
) : TextWatcher {
    @SuppressLint("SetTextI18n")
    override fun afterTextChanged(s: Editable?) {
        // The !! throws for a null Editable. Empty text skips everything, leaving the hint and
        // llBottom as they were.
        if (s?.toString()?.length!! > 0) {
            fragment.binding.inputLayout3.setHint("İkinci El Satış Fiyatı *")
            fragment.binding.llBottom.visibility = View.VISIBLE

            // Removing every T and L leaves the number, so "1500TL" becomes "1500". A text that is
            // only the suffix is blank here and hides llBottom.
            if (s.toString().replace("T", "").replace("L", "")
                    .isBlank().not() &&
                s.toString().replace("T", "").replace("L", "")
                    .isBlank().not() &&
                fragment.resellSettings.salePriceCardText.isNullOrEmpty().not() &&
                fragment.resellSettings.salePriceMoneyTransferText.isNullOrEmpty().not()
            ) {
                // The card description calls computeDiscountedPrice with true, and the
                // money-transfer description below calls it with false.
                binding.tvGiftCardPriceDesc.text =
                    "${Html.fromHtml(fragment.resellSettings.salePriceCardText)} " +
                            ProductInformationPreOwnedFragment.computeDiscountedPrice(
                                fragment,
                                s.toString().replace("T", "").replace("L", ""),
                                true
                            ) + " TL"

                // String concatenation turns each Spanned into plain text, so any HTML styling is
                // lost. The donation text follows after the converted line break.
                binding.tvIbanPriceDesc.text =
                    ("${Html.fromHtml(fragment.resellSettings.salePriceMoneyTransferText)} " +
                            ProductInformationPreOwnedFragment.computeDiscountedPrice(
                                fragment,
                                s.toString().replace("T", "").replace("L", ""),
                                false
                            ) + " TL" + Html.fromHtml("<br>") + Html.fromHtml(fragment.resellSettings.salePriceDonationText))


            } else {
                fragment.binding.llBottom.visibility = View.GONE
            }

            // Keeps only the digits and puts the TL suffix back at the end
            if (!(s.toString().contains("TL"))) {
                val cleanString = s.toString().filter { it.isDigit() }
                // setText re-enters this watcher. On that second pass the text contains "TL" and
                // ends with it, so no further rewrite happens.
                binding.inputField4.setText(cleanString + "TL")
                // The cursor is placed before the suffix, so typing "150" gives "150TL" with the
                // cursor at 3.
                binding.inputField4.setSelection(cleanString.length)
            }

            if (s.toString().contains("TL")) {
                // This handles digits typed after the suffix: "150TL5" keeps the digits "1505" and
                // becomes "1505TL".
                if (!s.toString().endsWith("TL")) {
                    val cleanString = s.toString().filter { it.isDigit() }
                    binding.inputField4.setText(cleanString + "TL")
                    binding.inputField4.setSelection(cleanString.length)
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
