/*
 * Starts loading the shop-the-look screen's data once its UI state begins to be collected. When
 * the route has product IDs, it builds a request, launches the combined-products fetch in the view
 * model's scope, then asks the view model for favourite IDs and the basket count.
 */
package com.telnedex.beymen.v2.presentation.productdetail.screens.shopthelook

import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.v2.data.model.request.ShopTheLookRequestModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// Runs when the UI state starts being collected: loads the combined products, the favourites and the basket count.
internal class ShopTheLookViewModelUiStateClosure(
    private val viewModel: ShopTheLookViewModel
) : suspend (FlowCollector<*>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<*>) {
        val productIds = viewModel.route.productIds
        // A null or empty ID list skips every load, so no products, favourites or basket count are
        // requested.
        if (!productIds.isNullOrEmpty()) {
            val clientPreferences = BeymenApplication.getClientPreferences()
            // City and district are sent only when fast city selection is on; a null or false flag
            // sends null for both.
            val city = if (clientPreferences.fastSelectCityOn == true) clientPreferences.fastSelectedCity.value else null
            val district = if (clientPreferences.fastSelectCityOn == true) clientPreferences.fastSelectedDistrict.value else null
            val requestModel = ShopTheLookRequestModel(viewModel.route.productIds, cityID = city, districtID = district)
            viewModel.viewModelScope.launch(
                block = ShopTheLookViewModelGetCombineProductsClosure(viewModel, requestModel)
            )
            viewModel.getFavoriteIds()
            viewModel.getBasketItemCount()
        }
    }
}
