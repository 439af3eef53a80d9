package com.telnedex.beymen.v2.presentation.reborn.rebornProductInformation

import com.telnedex.beymen.v2.presentation.reborn.RebornApplicationFormViewModel
import com.telnedex.beymen.v2.presentation.reborn.rebornProductInformation.RebornProductInformationContract.ValidationError
import java.math.BigInteger

internal class RebornProductInformationScreenRebornProductInformationScreenClosure2x1x8x12x1(
    private val viewModel: RebornApplicationFormViewModel,
    private val onNextClick: () -> Unit
) : () -> Unit {
    /**
     * Runs every check rather than stopping at the first, so all invalid fields show errors at
     * once; navigation happens only if none failed.
     */
    override fun invoke() {
        val pageStatus = with(viewModel.productInfoState) {
            var page2isSuccess = true

            if (value.purchaseProductFromBeymen.isBlank()) {
                value = value.copy(purchaseProductFromBeymenError = ValidationError.InvalidPurchaseProductFromBeymen.message)
                page2isSuccess = false
            }

            if (value.sellingPrice.isBlank()) {
                value = value.copy(sellingPriceError = ValidationError.InvalidSellingPrice.message)
                page2isSuccess = false
            }

            // After the blank check this also fires for blank prices, so the high-price message
            // replaces the blank-price one.
            if (value.sellingPrice.trim().isEmpty()) {
                value = value.copy(sellingPriceError = ValidationError.InvalidSellingPriceHigh.message)
                page2isSuccess = false
            }

            if (value.selectedOption == null) {
                // An empty string marks the error while showing no message text.
                value = value.copy(selectedOptionError = "")
                page2isSuccess = false
            }

            if (value.iban.isBlank()) {
                value = value.copy(ibanError = ValidationError.InvalidIbanNumber.message)
                page2isSuccess = false
            } else {
                // Example: "00 0000" becomes "TR000000" before the check.
                val iban = "TR${value.iban}"
                    .replace(" ", "")
                    .uppercase()
                // Mod-97 check: country code and check digits move to the end, letters become numbers
                val isValid = if (iban.length < 4) {
                    false
                } else {
                    // Example: "TR33..." becomes "...TR33", moving the first four characters to
                    // the end.
                    val rearranged = iban.substring(4) + iban.substring(0, 4)
                    val converted = rearranged.map { char ->
                        if (char.isLetter()) (char.code - 55).toString() else char.toString()
                    }.joinToString("")
                    // A non-digit, non-letter character makes toBigInteger throw instead of
                    // marking the IBAN invalid.
                    converted.toBigInteger().rem(97.toBigInteger()) == BigInteger.ONE
                }
                if (!isValid) {
                    value = value.copy(ibanError = ValidationError.InvalidFormatIbanNumber.message)
                    page2isSuccess = false
                }
            }

            if (value.nameSurname.isBlank()) {
                value = value.copy(nameSurnameError = ValidationError.InvalidNameSurname.message)
                page2isSuccess = false
            }

            if (value.phoneNumber == null) {
                value = value.copy(phoneNumberOwnerError = "")
                page2isSuccess = false
            }

            // Any list under three photos, empty included, gets the same message through the size
            // check below.
            if (value.photos.isEmpty()) {
                value = value.copy(photosError = ValidationError.InvalidPhoto.message)
                page2isSuccess = false
            }

            if (value.photos.size < 3) {
                value = value.copy(photosError = ValidationError.InvalidPhoto.message)
                page2isSuccess = false
            }

            // Each unanswered attribute key is appended to the error list; keys already in it from
            // an earlier press are added again.
            value.attributeOptions?.forEach {
                if (it.value == null) {
                    value = value.copy(
                        attributesError = value.attributesError?.plus(it.key) ?: arrayListOf(it.key)
                    )
                    page2isSuccess = false
                }
            }
            return@with page2isSuccess
        }
        if (pageStatus) {
            onNextClick()
        }
    }
}
