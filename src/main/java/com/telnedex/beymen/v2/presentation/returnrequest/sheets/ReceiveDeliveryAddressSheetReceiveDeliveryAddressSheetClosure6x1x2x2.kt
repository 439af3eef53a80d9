package com.telnedex.beymen.v2.presentation.returnrequest.sheets

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.returnrequest.screens.ReturnRequestUiState
import com.telnedex.beymen.v2.presentation.ui.components.InfoDescription
import com.telnedex.beymen.v2.presentation.ui.theme.InfoDescriptionIconColor
import com.telnedex.beymen.v2.presentation.ui.theme.InfoDescriptionLinkColor
import com.telnedex.beymen.v2.presentation.ui.theme.InfoDescriptionTextColor

class ReceiveDeliveryAddressSheetReceiveDeliveryAddressSheetClosure6x1x2x2(
    private val onClickShowAvailableReturnLocation: () -> Unit,
    private val uiState: State<ReturnRequestUiState>,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        intValue: Int,
    ) {
        // Skips recomposition only when Compose marks the inputs stable and unchanged.
        if (((0x00000051 and intValue) != 0x00000010) || !composer.skipping) {
            // Null response or null text both fall through to showing nothing.
            val availabilityText = uiState.value.returnHomeResponseModel?.returnFromHomeAvailabilityText
            // Only shown when there is an availability text to display
            if (!availabilityText.isNullOrEmpty()) {
                // Text is read again from state, not from the local value checked above.
                InfoDescription(
                    icon = R.drawable.ic_info_treasure_gift_card,
                    textColor = Color(InfoDescriptionTextColor),
                    linkColor = InfoDescriptionLinkColor,
                    iconColor = InfoDescriptionIconColor,
                    text = uiState.value.returnHomeResponseModel?.returnFromHomeAvailabilityText,
                    onClick =
                        ReturnLocationClickHandler(
                            onClickShowAvailableReturnLocation = onClickShowAvailableReturnLocation,
                        ),
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
