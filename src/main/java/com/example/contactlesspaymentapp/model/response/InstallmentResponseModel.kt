/*
 * Holds an installment response: bank and card-type image URLs, a card type code and its
 * InstallmentElementModel options, with absent keys keeping these defaults.
 */
package com.example.contactlesspaymentapp.model.response

import com.google.gson.annotations.SerializedName

data class InstallmentResponseModel(
    @SerializedName("bankImageUrl")
    var bankImageUrl: String = "",

    @SerializedName("cardTypeCode")
    var cardTypeCode: String = "",

    @SerializedName("cardTypeImageUrl")
    var cardTypeImageUrl: String = "",

    @SerializedName("installments")
    var installments: List<InstallmentElementModel> = arrayListOf()
)
