/*
 * Lazy-list item that shows at most one info banner, chosen from flags fixed at construction: a
 * warning about cities inactive for shipping, or else an optional info card.
 */
package com.telnedex.beymen.v2.presentation.ui.sheets.address

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.InfoDescription
import com.telnedex.beymen.v2.presentation.ui.theme.InfoCardBackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.InfoCardBorderColor
import com.telnedex.beymen.v2.presentation.ui.theme.InfoCardContentColor
import com.telnedex.beymen.v2.presentation.ui.theme.InfoWarningColor

internal class AddressSheetAddressSheetClosure9x1x2x2(
    private val isCityInactiveForShipping: Boolean,
    private val shouldShowInfoCard: Boolean,
    private val infoDescription: String?,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The inactive-city check takes precedence: when it is true the info card is not shown,
        // even if shouldShowInfoCard is also true.
        if (isCityInactiveForShipping) {
            // The warning text is read from global settings at composition time, and a null
            // setting renders as an empty string.
            InfoDescription(
                icon = R.drawable.ic_coupon_error,
                textColor = InfoWarningColor,
                text = BeymenApplication.getClientPreferences().getGlobalSettings().warningOfPassiveCities.orEmpty(),
            )
        } else if (shouldShowInfoCard) {
            // Requires infoDescription to be non-null whenever the city is active and
            // shouldShowInfoCard is true; otherwise the non-null assertion throws.
            InfoDescription(
                modifier = Modifier.padding(horizontal = 17.dp),
                backgroundColor = InfoCardBackgroundColor,
                textColor = InfoCardContentColor,
                borderColor = InfoCardBorderColor,
                text = infoDescription!!,
            )
        }
    }

}
