/*
 * Gson request body that wraps a nullable list of communication preferences under the JSON key
 * CommunicationPreferences.
 */
package com.telnedex.beymen.v2.data.model.request

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class CommunicationPreferencesRequestModel(

    @SerializedName("CommunicationPreferences")
    var communicationPreferences: ArrayList<CommunicationPreferences>?

)
