/*
 * Fetches the campaign list for a given offset, wrapping the factory call in safeApiCall.
 */
package com.telnedex.beymen.ui.campaigns

import com.telnedex.beymen.data.remote.factories.CampaignFactory
import com.telnedex.beymen.data.remote.factories.DeeplinkFactory
import com.telnedex.beymen.data.safeApiCall

class CampaignsRepository(
    private val campaignFactory: CampaignFactory,
    private val deeplinkFactory: DeeplinkFactory
) {
    suspend fun campaigns(offset: Int) = safeApiCall {
        campaignFactory.getCampaignCategoryList(offset)
    }
}
