package com.telnedex.beymen.v2.presentation.productdetail.screens

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.telnedex.beymen.model.ProductStockStoreItem

internal class StockCheckInStoreMapOpener(
    private val item: ProductStockStoreItem,
    private val context: Context
) :
    () -> Unit {
    override fun invoke() {
        // The store coordinate is split into its two comma-separated parts for the geo: URI.
        val coordinates: List<String>? = item.coordinate?.split(",")
        // A coordinate without a comma makes get(1) throw IndexOutOfBoundsException; a null
        // coordinate leaves both parts null and the URI reads "null,null".
        val latitude: String? = coordinates?.get(0)
        val longitude: String? = coordinates?.get(1)
        val intent =
            Intent(
                "android.intent.action.VIEW",
                Uri.parse("geo:$latitude,$longitude?q=${latitude},$longitude(${item.lokasyonAdi})")
            )
        // Pinned to the Maps app; if that package is absent, startActivity throws
        // ActivityNotFoundException.
        intent.setPackage("com.google.android.apps.maps")
        context.startActivity(intent)
    }
}
