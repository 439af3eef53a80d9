/*
 * Pairs a card's name and image with its list of instalment details.
 */
package com.telnedex.beymen.model.responses.installmentOptions

data class InstallmentOptionItem(
    val CardName: String,
    val Image: String,
    var ProductInstalmentDetails: List<ProductInstalmentDetail>
)
