/*
 * Gson fills the nullable text, title and content URL from the JSON keys Text, Title and
 * ContentUrl.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens.orders

import com.google.gson.annotations.SerializedName

data class AlternativeDeliveryGuide(@SerializedName("Text") private var textDelivery: String?, @SerializedName("Title") private var titleDelivery: String?, @SerializedName("ContentUrl") private var contentUrl: String?)
