/*
 * Acts as a function object that takes a Glide request builder and returns it set up for a poster
 * image, so callers can apply it to their own request.
 */
package com.telnedex.beymen.v2.presentation.productlistv2.components

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.telnedex.beymen.R

// Loads the poster image, using the slider placeholder while loading and on error
internal class ProductListVastVideoComponentProductListVastVideoComponentClosure6x2x1x1(private val posterUrl: String?) :
    Function1<RequestBuilder<Drawable>, RequestBuilder<Drawable>> {
    override fun invoke(requestBuilder: RequestBuilder<Drawable>): RequestBuilder<Drawable> {
        // If posterUrl is null, Glide treats the load as failed, so the placeholder still shows.
        return requestBuilder.placeholder(R.drawable.placeholder_main_slider)
                .error(R.drawable.placeholder_main_slider)
                .load(posterUrl)
    }
}
