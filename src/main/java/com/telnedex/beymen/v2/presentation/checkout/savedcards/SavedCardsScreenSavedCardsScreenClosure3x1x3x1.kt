/*
 * When invoked with a card selected, hands that card from mpData's list to the previous screen
 * under "selectedCard" and navigates back; otherwise it does nothing.
 */
package com.telnedex.beymen.v2.presentation.checkout.savedcards

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.navigation.NavController

import com.telnedex.beymen.v2.presentation.checkout.payment.masterpass.MasterPassData

// Passes the selected card back through the back stack entry's saved state and navigates back.
internal class SavedCardsScreenSavedCardsScreenClosure3x1x3x1(
    private val navController: NavController,
    private val selectedIndex: MutableIntState,
    private val mpData: State<MasterPassData>,
) : () -> Unit {

    override fun invoke() {
        // -1 means no selection; deleting the selected card resets it to -1.
        if (selectedIndex.intValue != -1) {
            // With no previous entry nothing is stored, but the pop below still runs.
            navController.previousBackStackEntry?.savedStateHandle?.set(
                "selectedCard",
                mpData.value.cards?.get(selectedIndex.intValue),
            )
            navController.popBackStack()
        }
    }
}
