/*
 * Sets up a Glide image request for a home page item's poster. The main slider placeholder shows
 * while the image loads and also when loading fails, and then the item's posterUrl is loaded.
 * Because it takes and returns the same builder type, callers can apply it inline.
 */
package com.telnedex.beymen.v2.presentation.homepage.components.gowitvideo

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.data.model.response.homepage.HomePageResponseModel

internal class EvvinixVideoBannerComponentEvvinixVideoBannerComponentClosure7x2x1(
    private val item: HomePageResponseModel,
) : ((RequestBuilder<Drawable>) -> RequestBuilder<Drawable>) {
    override fun invoke(builder: RequestBuilder<Drawable>): RequestBuilder<Drawable> =
        builder
            .placeholder(R.drawable.placeholder_main_slider)
            .error(R.drawable.placeholder_main_slider)
            .load(item.posterUrl)
}
