/*
 * Holds nullable option values with prices kept as strings; isChecked alone is mutable and false
 * unless given.
 */
package com.telnedex.beymen.model.responses.preowned

data class VoiceOptionsModel(
    val id: Int?,
    val displayName: String?,
    val paymentType: String?,
    val minPrice: String?,
    val maxPrice: String?,
    val ratio: String?,
    val donationInformation: String?,
    var isChecked: Boolean = false
)
