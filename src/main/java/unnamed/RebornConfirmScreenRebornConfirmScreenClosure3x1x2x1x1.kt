/*
 * Navigates to the zoom gallery route, handing it the tapped image index and the product's photo
 * list.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.telnedex.beymen.v2.presentation.reborn.rebornProductInformation.RebornProductInformationContract
import com.telnedex.beymen.v2.presentation.returnrequest.ZoomGalleryRoute

/**
 * Opens the zoom gallery at the clicked image index.
 */
internal class RebornConfirmScreenRebornConfirmScreenClosure3x1x2x1x1(
    private val navController: NavController,
    private val product: State<RebornProductInformationContract.UiState>
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // Reads photoList when clicked, not when built, so the route carries the latest list.
        navController.navigate(ZoomGalleryRoute(index, product.value.photoList))
    }
}
