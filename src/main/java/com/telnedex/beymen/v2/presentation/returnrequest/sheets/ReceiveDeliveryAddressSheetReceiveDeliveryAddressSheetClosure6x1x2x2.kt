/*
 * Lazy-list item that shows an info notice with the return-from-home availability text from the UI
 * state, and turns a tap on it into a call to onClickShowAvailableReturnLocation.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.sheets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.returnrequest.screens.ReturnRequestUiState
import com.telnedex.beymen.v2.presentation.ui.components.InfoDescription
import com.telnedex.beymen.v2.presentation.ui.theme.InfoDescriptionIconColor
import com.telnedex.beymen.v2.presentation.ui.theme.InfoDescriptionLinkColor
import com.telnedex.beymen.v2.presentation.ui.theme.InfoDescriptionTextColor

class ReceiveDeliveryAddressSheetReceiveDeliveryAddressSheetClosure6x1x2x2(
    private val onClickShowAvailableReturnLocation: () -> Unit,
    private val uiState: State<ReturnRequestUiState>,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // run only groups the block; it returns nothing that is used.
        run {
            // A null response and a null text both count as absent; reading uiState.value during
            // composition makes the item recompose when the state changes.
            val availabilityText = uiState.value.returnHomeResponseModel?.returnFromHomeAvailabilityText
            // Only shown when there is an availability text to display
            if (!availabilityText.isNullOrEmpty()) {
                InfoDescription(
                    // The whole text opens the return-location view, as each link in it did.
                    modifier = Modifier.clickable {
                        // The handler ignores both strings, so the empty link and type are passed
                        // only to satisfy its two-argument signature.
                        ReturnLocationClickHandler(
                            onClickShowAvailableReturnLocation = onClickShowAvailableReturnLocation,
                        )("", "")
                    },
                    icon = R.drawable.ic_info_treasure_gift_card,
                    textColor = InfoDescriptionTextColor,
                    linkColor = InfoDescriptionLinkColor,
                    iconTintColor = InfoDescriptionIconColor,
                    text = uiState.value.returnHomeResponseModel?.returnFromHomeAvailabilityText.orEmpty(),
                )
            }
        }
    }
}
