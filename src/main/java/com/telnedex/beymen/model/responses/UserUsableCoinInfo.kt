/*
 * Holds optional balances plus birdId, each null until assigned.
 */
package com.telnedex.beymen.model.responses

data class UserUsableCoinInfo(
    var birdId: Int? = null,
    var coinBalance: Double? = null,
    var giftBalance: Double? = null,
    var defaultBalance: Double? = null
)
