/*
 * Holds one page of campaign results read from JSON through Gson.
 */
package com.telnedex.beymen.model

import com.google.gson.annotations.SerializedName

/**
 * The Items array maps to campaignsList, and campaignsList is null unless it is set.
 */
data class CampaignsModel(

    @SerializedName("Index")
    var Index: Int ,
    @SerializedName("PageSize")
    var PageSize: Int,
    @SerializedName("Total")
    var Total: Int,
    @SerializedName("Items")
    var campaignsList: ArrayList<CampaignsItemDataModel> ?= null

)
