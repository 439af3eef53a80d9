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
        // A null coordinate, or one without a comma, leaves nothing to open.
        val latitude: String? = coordinates?.getOrNull(0) ?: return
        val longitude: String? = coordinates?.getOrNull(1) ?: return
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
