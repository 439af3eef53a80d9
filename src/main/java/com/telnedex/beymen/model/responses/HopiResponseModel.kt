/*
 * Carries a Hopi response's token, coin balance, joined campaigns and earnings; every property is
 * nullable and defaults to null.
 */
package com.telnedex.beymen.model.responses

import com.telnedex.beymen.model.HopiCampaignModel

data class HopiResponseModel(
    var token: String? = null,
    var birdId: String? = null,
    var coinBalance: Double? = null,
    var joinedCampaigns: List<HopiCampaignModel?>? = null,
    var userUsableCoinInfo: UserUsableCoinInfo? = null,
    var TotalHopiEarnings: String? = null
)
