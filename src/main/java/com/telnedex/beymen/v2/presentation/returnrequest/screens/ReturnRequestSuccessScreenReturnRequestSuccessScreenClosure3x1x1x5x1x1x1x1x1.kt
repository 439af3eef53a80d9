/*
 * Returns a callback that navigates to the zoom gallery with the tapped image index and the item's
 * full image URL list.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

import androidx.navigation.NavHostController
import com.telnedex.beymen.model.responses.easyreturn.CancellableOrderItem
import com.telnedex.beymen.v2.presentation.returnrequest.ZoomGalleryRoute

internal fun ReturnRequestSuccessScreenReturnRequestSuccessScreenClosure3x1x1x5x1x1x1x1x1(
    navController: NavHostController,
    item: CancellableOrderItem
): (Int) -> Unit = { index: Int ->
    navController.navigate(ZoomGalleryRoute(index, item.easyReturnImageUrls))
}
