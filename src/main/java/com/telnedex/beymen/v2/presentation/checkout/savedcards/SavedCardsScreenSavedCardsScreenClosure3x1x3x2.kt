/*
 * A no-argument callback that navigates to AddNewCardRoute. It passes the MasterPass config
 * captured at construction and true as the second route argument.
 */
package com.telnedex.beymen.v2.presentation.checkout.savedcards

import androidx.navigation.NavController
import com.telnedex.beymen.v2.data.model.response.masterpass.MasterPassConfigResponse
import com.telnedex.beymen.v2.presentation.utils.navigation.checkout.AddNewCardRoute

internal class SavedCardsScreenSavedCardsScreenClosure3x1x3x2(
    private val navController: NavController,
    private val masterPassConfigResponse: MasterPassConfigResponse,
): () -> Unit {
    override fun invoke() {
        navController.navigate(
            AddNewCardRoute(masterPassConfigResponse,true)
        )
    }

}
