/*
 * One immutable snapshot of the basket screen; holders replace it with copies that change a few
 * fields.
 */
package com.telnedex.beymen.v2.presentation.basket

import com.telnedex.beymen.model.CartItemModel
import com.telnedex.beymen.model.responses.CartResponseModel
import com.telnedex.beymen.v2.data.model.response.bannerAd.BannerAdResult

/**
 * isBasketEmpty starts false, so BasketScreen shows its buy bar until a load says otherwise.
 * fastDeliveryAvailable and showFastSuccessDialog are nullable, so null is a third value apart
 * from true and false.
 */
data class BasketUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val successMessage: String? = null,
    val cartResponse: CartResponseModel? = null,
    val basketItems: List<CartItemModel> = emptyList(),
    val isBasketEmpty: Boolean = false,
    val installmentCount: Int = 0,
    val installmentAvailable: Boolean = false,
    val installmentOnly: Boolean = false,
    val bannerAd: BannerAdResult? = null,
    val openBannerLink: Boolean = false,
    val basketFlag: Boolean = false,
    val showFastAvailability: Boolean = false,
    val fastDeliveryAvailable: Boolean? = null,
    val showFastSuccessDialog: Boolean? = null,
    val isSameDayDeliveryEnabled: Boolean = false,
    val hasSelectedDate: Boolean = false,
    val shareBasketUrl: String? = null,
    val shouldOpenFavorites: Boolean = false
)
