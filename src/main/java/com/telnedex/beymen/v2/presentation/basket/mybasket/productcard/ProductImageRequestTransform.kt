/*
 * Builds the Glide request for a product image. One placeholder drawable covers both loading and
 * Glide's fallback for a null model, then productImage is loaded and the builder is returned.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket.productcard

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.telnedex.beymen.R

/**
 * Glide compose builder for basket product image with placeholder/fallback.
 */
internal class ProductImageRequestTransform(
    private val productImage: String,
) : (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> {
    override fun invoke(
        it: RequestBuilder<Drawable>,
    ): RequestBuilder<Drawable> {
        return it
            .placeholder(R.drawable.beymen_home_placeholder)
            .fallback(R.drawable.beymen_home_placeholder)
            .load(productImage)
    }
}
