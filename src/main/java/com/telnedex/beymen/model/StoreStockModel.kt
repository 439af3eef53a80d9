/*
 * Carries one store's name, stock text and distance as plain strings; it is Parcelable and has no
 * JSON key mapping.
 */
package com.telnedex.beymen.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class StoreStockModel(
    var store : String?=null,
    var stockInfo : String?=null,
    var distanceKm : String?=null
):Parcelable
