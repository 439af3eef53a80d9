/*
 * Gson model of a 400 error body, read as three named lists of strings.
 */
package com.example.contactlesspaymentapp.model.response

import com.google.gson.annotations.SerializedName

/**
 * Each list defaults to empty when its key is missing from the JSON.
 */
data class HTTP400ErrorModel(
    @SerializedName("additionalProp1")
    var additionalProp1: List<String> = mutableListOf(),
    @SerializedName("additionalProp2")
    var additionalProp2: List<String> = mutableListOf(),
    @SerializedName("additionalProp3")
    var additionalProp3: List<String> = mutableListOf()
)
