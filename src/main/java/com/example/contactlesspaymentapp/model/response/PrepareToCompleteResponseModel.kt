/*
 * Carries the is3D flag, which is false when the key is absent.
 */
package com.example.contactlesspaymentapp.model.response

import com.google.gson.annotations.SerializedName

data class PrepareToCompleteResponseModel(
    @SerializedName("is3D")
    var is3D: Boolean = false
)
