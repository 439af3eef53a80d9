/*
 * Decides whether back-in-stock is on: the remote flag, then the stored global setting, then
 * optional targeting against the user's customer segments.
 */
package com.telnedex.beymen.v2.manager.backinstock

import com.telnedex.beymen.utils.ClientPreferences
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BackInStockManager @Inject constructor(
    private val clientPreferences: ClientPreferences
) {
    fun isBackInStockEnabled(isRemoteFlagEnabled: Boolean): Boolean {
        if (!isRemoteFlagEnabled) return false

        val settings = clientPreferences.settings

        // 1. Global flag
        if (settings?.isBackInStockFeatureActive != true) return false

        // 2. Segment targeting
        val targetSegments = settings.backInStockTargetSegments

        // boş / null ise global aç
        if (targetSegments.isNullOrEmpty()) return true

        // Each segment becomes "Id-Code", and ones with a null Id or a blank Code are dropped;
        // e.g. Id 12 with Code GOLD gives "12-GOLD", which matches a target list that contains
        // "12-GOLD". With no user property there are no segments, so a non-empty target list gives
        // false.
        val userSegments = clientPreferences.userProperty
            ?.customerSegments
            ?.mapNotNull {
                val id = it.Id
                val code = it.Code
                if (id != null && !code.isNullOrBlank()) {
                    "$id-$code"
                } else null
            }
            ?: emptyList()

        return userSegments.any { targetSegments.contains(it) }
    }
}
