/*
 * Bundles the user info, header properties and cart item count that Gson reads from a single JSON
 * object.
 */
package com.telnedex.beymen.v2.data.model.response.account

import com.google.gson.annotations.SerializedName
import com.telnedex.beymen.model.CartItemCountModel
import com.telnedex.beymen.model.UserInfoResponseModel
import com.telnedex.beymen.model.responses.UserPropertyResponse

/**
 * All three properties are mutable and default to null, so any part missing from the JSON stays
 * null.
 */
data class GetAllUserInfoModel(

    @SerializedName("UserInfo")
    var userInfo: UserInfoResponseModel? = null,

    @SerializedName("HeaderInfo")
    var headerInfo: UserPropertyResponse? = null,

    @SerializedName("CartItemCount")
    var cartItemCount: CartItemCountModel? = null

)
