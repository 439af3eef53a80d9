/*
 * Gson request body wrapping an UpdateUserModel under the "Main" key.
 */
package com.telnedex.beymen.model

import com.google.gson.annotations.SerializedName

data class RequestUpdateUserModel(
    @SerializedName("Main")
    var main: UpdateUserModel? = null
)
