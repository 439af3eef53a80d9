/*
 * Reacts to the result of adding a product variant to favorites. On success it closes the current
 * composable dialog, stores the chosen size in shared Compose state, runs the dismiss and then the
 * selection callback, logs a wishlist event and shows a success popup on the anchor view. On
 * failure it shows an error popup on the current view.
 */
package com.telnedex.beymen.v2.presentation.utils

import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableState
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.utils.FavoriteManagerListener
import com.telnedex.beymen.v2.analytics.FacebookManagerV2
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

class FavoriteVariantListener(
    private val onDismiss: () -> Unit,
    private val onVariantSelected: (String?) -> Unit,
    private val context: Context,
    private val productId: Int?,
    private val price: Int?,
    private val showFavoriteAction: Boolean,
    private val anchorView: View,
    private val currentView: View,
    private val selectedFavoriteVariant: MutableState<String?>
) : FavoriteManagerListener {

    override fun onFavoriteResult(
        productCode: String?,
        productSize: String?,
        value: Boolean
    ) {
        if (value) {
            val sheet = ComposableDialogManager.current
            ComposableDialogManager.dismiss()
            // The size is stored before the callbacks run, so onVariantSelected gets the value
            // just written.
            selectedFavoriteVariant.value = productSize
            onDismiss()
            onVariantSelected(selectedFavoriteVariant.value)
            // A missing product id is logged as 0, and a missing price stays null.
            FacebookManagerV2.logAddToWishlist(context, productId ?: 0, price?.toDouble())
            // Only with showFavoriteAction does the popup get a second label, which opens the
            // favorites tab.
            if (showFavoriteAction) {
                anchorView.showPopupOnView(
                    BeymenPopupData(
                        BeymenPopupTypes.SUCCESS,
                        "Ürün Favorilerinize Eklendi",
                        "Favoriye Git"
                    ),
                    { NavigationHelper.openFavoriteTab(context) }
                )
            } else {
                anchorView.showPopupOnView(
                    BeymenPopupData(
                        BeymenPopupTypes.SUCCESS,
                        "Ürün Favorilerinize Eklendi",
                    )
                )
            }
        } else {
            // Here productCode becomes the popup's text, and the dialog stays open with no
            // callback run.
            currentView.showPopupOnView(
                BeymenPopupData(BeymenPopupTypes.ERROR, productCode)
            )
        }
    }
}
