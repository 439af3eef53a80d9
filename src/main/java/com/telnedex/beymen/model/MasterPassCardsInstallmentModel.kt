/*
 * Wraps the list of credit cards found under the JSON Data key.
 */
package com.telnedex.beymen.model

import com.google.gson.annotations.SerializedName

data class MasterPassCardsInstallmentModel (

    @SerializedName("Data")
    var masterpassCard: ArrayList<CreditCardModel>?= null

)
