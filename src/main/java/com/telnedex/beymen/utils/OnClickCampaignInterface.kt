/*
 * A one-method callback that hands a campaign string to its implementer.
 */
package com.telnedex.beymen.utils

interface OnClickCampaignInterface {
    fun onCampaignClicked(campaign: String)
}
