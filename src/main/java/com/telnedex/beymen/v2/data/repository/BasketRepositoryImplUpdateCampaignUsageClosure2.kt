/*
 * Holds the nullable campaignValue and forwards it unchanged, null included, to the cart service's
 * preference update.
 */
package com.telnedex.beymen.v2.data.repository

internal class BasketRepositoryImplUpdateCampaignUsageClosure2(
    private val impl: BasketRepositoryImpl,
    private val campaignValue: Boolean?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = impl.cartService.updateCampaignUsagePreference(campaignValue)
}
