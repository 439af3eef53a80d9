/*
 * Wraps the user profile under the Main key; null when absent.
 */
package com.telnedex.beymen.model

import com.google.gson.annotations.SerializedName

data class UserInfoResponseModel(
    @SerializedName("Main")
    val main: UserInfoModel? = null
)
