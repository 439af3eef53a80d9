/*
 * Holds one campaign entry read from JSON through Gson, with each property bound to its JSON key
 * by @SerializedName. Raw start and end times and their text forms are kept as separate strings.
 */
package com.telnedex.beymen.model

import com.google.gson.annotations.SerializedName

/**
 * Only showOnCampaignPage has no default, so a Kotlin constructor call must pass it. Any other
 * field may be left out, which gives null for the strings, 0 for campaignID, storeID and priority,
 * and true for IsActive.
 */
data class CampaignsItemDataModel (

    @SerializedName("ID")
    var ID:String? = null ,

    @SerializedName("CampaignID")
    var campaignID:Int = 0 ,

    @SerializedName("StoreID")
    var storeID:Int = 0 ,

    @SerializedName("StartTime")
    var startTime:String? = null ,

    @SerializedName("EndTime")
    var endTime:String? = null ,

    @SerializedName("StartTimeText")
    var startTimeText:String? = null ,

    @SerializedName("EndTimeText")
    var endTimeText:String? = null ,

    @SerializedName("CategoryCode")
    var categoryCode:String? = null ,

    @SerializedName("CategoryFriendlyUrl")
    var categoryFriendlyUrl:String? = null ,

    @SerializedName("CampaignTitle")
    var campaignTitle:String? = null ,

    @SerializedName("ImageUrl")
    var imageUrl:String? = null ,

    @SerializedName("DetailedDescription")
    var detailedDescription:String? = null ,

    @SerializedName("ShowOnCampaignPage")
    var showOnCampaignPage:Boolean ,

    @SerializedName("Priority")
    var priority:Int = 0 ,

    @SerializedName("IsActive")
    var IsActive:Boolean = true ,

    @SerializedName("ImagePath")
    var imagePath:String? = null,

    @SerializedName("CategoryUrl")
    var categoryUrl:String? = null
)
