/*
 * Gathers everything the product detail screen shows into one immutable snapshot. It holds the
 * product and stock responses, loyalty card info, recommendation lists from two sources, and
 * coupons, along with flags for loading, refreshing, fast delivery and back-in-stock. Every field
 * has a default, so calling ProductDetailUiState() with no arguments gives an empty state.
 * Nullable fields stay null until they are set, while customerCoupons starts as an empty list
 * rather than null.
 */
package com.telnedex.beymen.v2.presentation.productdetail.util

import com.telnedex.beymen.model.responses.CouponItem
import com.telnedex.beymen.model.responses.productDetail.productV2.OneCardPointInfoCheckout
import com.telnedex.beymen.model.responses.wideEyes.WideEyesWidgetResponseModel2
import com.telnedex.beymen.v2.data.model.response.productdetail.NewProductDetailResponseModel
import com.telnedex.beymen.v2.data.model.response.productdetail.NewProductDetailStockResponseModel
import com.telnedex.beymen.v2.data.model.response.productdetail.TheOneBeauty
import com.dornetra.segmentifyandroidsdk.model.RecommendationModel

data class ProductDetailUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val productDetailData: NewProductDetailResponseModel? = null,
    val productStock: NewProductDetailStockResponseModel? = null,
    val oneCardInfo: OneCardPointInfoCheckout? = null,
    val beautyCardInfo: TheOneBeauty? = null,
    val dornetraProducts: ArrayList<RecommendationModel>? = null,
    val wideEyesProducts: WideEyesWidgetResponseModel2? = null,
    val customerCoupons: List<CouponItem> = emptyList(),
    val isRefreshing: Boolean = false,
    val beymenFastActive: Boolean = false,
    val basketCount: Int? = null,
    val showBackInStockWhenOutOfStock: Boolean = false,
)
