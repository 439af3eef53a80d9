/*
 * Holds optional campaign link, button and info texts, each mapped from a JSON key by Gson and
 * passable as a Parcelable.
 */
package com.telnedex.beymen.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Every property defaults to null, so a missing JSON key leaves it null.
 */
@Parcelize
data class ExtraInstallmentModel(
        @SerializedName("CampaignChooseLink") var campaignChooseLink: String? = null,
        @SerializedName("ButtonText") var buttonText: String? = null,
        @SerializedName("InfoText") var infoText: String? = null
) : Parcelable
