package com.telnedex.beymen.v2.presentation.productlist

import android.content.Context
import android.content.Intent

/**
 * Shares a product as plain text through the system chooser: brand and name as the subject, and
 * brand, name, price and image address as the text. productId is not part of the text.
 */
object ShareManagerV2 {

    fun shareProduct(
        productId: String,
        productDisplayName: String,
        brandName: String,
        productImageUrl: String,
        context: Context,
        productActualPrice: String
    ) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, "$brandName $productDisplayName")
        intent.putExtra(Intent.EXTRA_TEXT, listOf("$brandName $productDisplayName", productActualPrice, productImageUrl)
            .filter { it.isNotBlank() }.joinToString("\n"))
        context.startActivity(Intent.createChooser(intent, "Share App Link Via :"))
    }
}
