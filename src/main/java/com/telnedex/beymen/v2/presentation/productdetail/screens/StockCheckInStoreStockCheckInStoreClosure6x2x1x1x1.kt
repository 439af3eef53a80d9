package com.telnedex.beymen.v2.presentation.productdetail.screens

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.telnedex.beymen.R

internal class StockCheckInStoreStockCheckInStoreClosure6x2x1x1x1(private val image: String?) :
    (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> {
    /**
     * The same placeholder resource serves as placeholder and error image before the image string is loaded.
     */
    override fun invoke(requestBuilder: RequestBuilder<Drawable>): RequestBuilder<Drawable> {
        return requestBuilder.placeholder(R.drawable.beymen_home_placeholder)
            .error(R.drawable.beymen_home_placeholder)
            .load(image)
    }
}
