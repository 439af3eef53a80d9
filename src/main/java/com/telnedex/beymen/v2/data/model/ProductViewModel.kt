/*
 * Bundles the screen name with optional product detail, stock, selected color, user and user
 * property data, plus the previous screen, into one immutable value.
 */
package com.telnedex.beymen.v2.data.model

import com.telnedex.beymen.model.UserModel
import com.telnedex.beymen.model.responses.UserPropertyResponse
import com.telnedex.beymen.v2.data.model.response.productdetail.NewProductDetailResponseModel
import com.telnedex.beymen.v2.data.model.response.productdetail.NewProductDetailStockResponseModel

/**
 * Only screenName is required, and every other field may be null.
 */
data class ProductViewModel(
    val screenName: String,
    val productModel: NewProductDetailResponseModel?,
    val selectedColor: String?,
    val productStockModel: NewProductDetailStockResponseModel?,
    val userModel: UserModel?,
    val userProperty: UserPropertyResponse?,
    val previousScreen:String?
)
