/*
 * Declares no members; campaign and coupon lookups live on the implementing class.
 */
package com.telnedex.beymen.v2.data.repository

interface CampaignListRepository {

}
