/*
 * Carries the htmlContent string from the response, empty when the key is absent.
 */
package com.example.contactlesspaymentapp.model.response

import com.google.gson.annotations.SerializedName

data class Prepare3DToCompleteResponseModel(
    @SerializedName("htmlContent")
    var htmlContent: String = ""
)
