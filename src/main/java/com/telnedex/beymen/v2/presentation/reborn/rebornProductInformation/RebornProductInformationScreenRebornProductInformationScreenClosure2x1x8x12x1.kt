/*
 * Validates the product-info page when the next button is pressed, then calls onNextClick only if
 * every check passes. A check that fails writes its error into the shared state and clears the
 * page flag, but the later checks still run, so all invalid fields are flagged in one press. Each
 * copy builds on the state left by the check before it.
 */
package com.telnedex.beymen.v2.presentation.reborn.rebornProductInformation

import com.telnedex.beymen.v2.presentation.reborn.RebornApplicationFormViewModel
import com.telnedex.beymen.v2.presentation.reborn.rebornProductInformation.RebornProductInformationContract.ValidationError
import java.math.BigInteger

internal class RebornProductInformationScreenRebornProductInformationScreenClosure2x1x8x12x1(
    private val viewModel: RebornApplicationFormViewModel,
    private val onNextClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Inside with, value reads and assigns productInfoState.value, so each copy keeps the
        // errors set by earlier checks.
        val pageStatus = with(viewModel.productInfoState) {
            var isPageValid = true

            if (value.purchaseProductFromBeymen.isBlank()) {
                value = value.copy(errorPurchaseProductFromBeymen = ValidationError.InvalidPurchaseProductFromBeymen.message)
                isPageValid = false
            }

            if (value.sellingPrice.isBlank()) {
                value = value.copy(errorSellingPrice = ValidationError.InvalidSellingPrice.message)
                isPageValid = false
            }

            // A price of zero ("0", "0.") passes the field's digits check; it is asked to be
            // higher. A blank price keeps the blank-price message.
            if (value.sellingPrice.toDoubleOrNull() == 0.0) {
                value = value.copy(errorSellingPrice = ValidationError.InvalidSellingPriceHigh.message)
                isPageValid = false
            }

            if (value.discountApprovalStatus == null) {
                // An empty string rather than null flags the missing discount choice; no message
                // text is set.
                value = value.copy(errorDiscountApprovalStatus = "")
                isPageValid = false
            }

            if (value.ibanNumber.isBlank()) {
                value = value.copy(errorIbanNumber = ValidationError.InvalidIbanNumber.message)
                isPageValid = false
            } else {
                // The stored digits lack the country code, so "TR" is prefixed and spaces are
                // removed before the mod-97 check.
                val iban = "TR${value.ibanNumber}"
                    .replace(" ", "")
                    .uppercase()
                // Mod-97 check: country code and check digits move to the end, letters become numbers
                val isValid = if (iban.length < 4) {
                    false
                } else {
                    // For example, "TR12ABC" becomes "ABCTR12".
                    val rearranged = iban.substring(4) + iban.substring(0, 4)
                    // Each letter becomes code minus 55, so 'A' (65) gives 10, 'T' gives 29 and
                    // 'R' gives 27. The all-digit test runs before toBigInteger, and only a
                    // remainder of exactly 1 passes.
                    val converted = rearranged.map { char ->
                        if (char.isLetter()) (char.code - 55).toString() else char.toString()
                    }.joinToString("")
                    // A non-digit, non-letter character marks the IBAN invalid.
                    converted.all { it in '0'..'9' } &&
                        converted.toBigInteger().rem(97.toBigInteger()) == BigInteger.ONE
                }
                if (!isValid) {
                    value = value.copy(errorIbanNumber = ValidationError.InvalidFormatIbanNumber.message)
                    isPageValid = false
                }
            }

            if (value.nameSurname.isBlank()) {
                value = value.copy(errorNameSurname = ValidationError.InvalidNameSurname.message)
                isPageValid = false
            }

            if (value.paymentOption == null) {
                value = value.copy(errorPaymentOption = "")
                isPageValid = false
            }

            if (value.photoList.isEmpty()) {
                value = value.copy(errorPhoto = ValidationError.InvalidPhoto.message)
                isPageValid = false
            }

            // A list of one or two photos fails here too; an empty list fails both checks and
            // keeps the same message.
            if (value.photoList.size < 3) {
                value = value.copy(errorPhoto = ValidationError.InvalidPhoto.message)
                isPageValid = false
            }

            // Each attribute with a null value adds its key to errorValues, which starts as a new
            // list when it is null.
            value.values?.forEach {
                if (it.value == null) {
                    value = value.copy(
                        errorValues = value.errorValues?.plus(it.key) ?: arrayListOf(it.key)
                    )
                    isPageValid = false
                }
            }
            return@with isPageValid
        }
        if (pageStatus) {
            onNextClick()
        }
    }
}
