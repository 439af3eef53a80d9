/*
 * Handles a category pick by writing a new product-info state with the chosen option as the
 * category and every dependent field emptied or nulled, including attribute values, sizes, price,
 * IBAN, payment and photos. It then asks the view model to load the attributes of that category.
 */
package com.telnedex.beymen.v2.presentation.reborn.rebornProductInformation

import com.telnedex.beymen.model.responses.preowned.AttributeOption
import com.telnedex.beymen.v2.presentation.reborn.RebornApplicationFormViewModel

internal class RebornProductInformationScreenRebornProductInformationScreenClosure2x1x1(
    private val viewModel: RebornApplicationFormViewModel
) : (AttributeOption) -> Unit {
    override fun invoke(option: AttributeOption) {
        // Selecting a category resets every field that depends on it
        viewModel.productInfoState.value = viewModel.productInfoState.value.copy(
            selectedCategory = option,
            values = null,
            errorValues = null,
            productHeight = "",
            productWidth = "",
            productNotes = "",
            purchaseProductFromBeymen = "",
            errorPurchaseProductFromBeymen = null,
            invoiceOrOrderNumber = "",
            sellingPrice = "",
            errorSellingPrice = null,
            discountApprovalStatus = null,
            errorDiscountApprovalStatus = null,
            ibanNumber = "",
            errorIbanNumber = null,
            nameSurname = "",
            errorNameSurname = null,
            paymentOption = null,
            errorPaymentOption = null,
            photoList = emptyList(),
            errorPhoto = null
        )
        // A null id skips the load, so values stays null and the next-step check has no attribute
        // to flag.
        option.id?.let {
            viewModel.getResellAttributesWithCategory(it.toInt())
        }
    }
}
