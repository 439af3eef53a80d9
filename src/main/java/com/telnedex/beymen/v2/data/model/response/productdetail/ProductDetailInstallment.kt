package com.telnedex.beymen.v2.data.model.response.productdetail

import kotlinx.serialization.Serializable

@Serializable
class ProductDetailInstallment
