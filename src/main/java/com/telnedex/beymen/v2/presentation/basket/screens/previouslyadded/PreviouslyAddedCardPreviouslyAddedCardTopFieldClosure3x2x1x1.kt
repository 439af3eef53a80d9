/*
 * Configures a Glide request for one image: the same placeholder drawable is shown while loading
 * and again if loading fails, then the stored image string is set as the request's source.
 */
package com.telnedex.beymen.v2.presentation.basket.screens.previouslyadded

import com.bumptech.glide.RequestBuilder
import android.graphics.drawable.Drawable
import com.telnedex.beymen.R

class PreviouslyAddedCardPreviouslyAddedCardTopFieldClosure3x2x1x1(private val image: String?) : (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> {
    override fun invoke(load: RequestBuilder<Drawable>): RequestBuilder<Drawable> {
        return load.placeholder(R.drawable.beymen_home_placeholder).error(R.drawable.beymen_home_placeholder).load(image)
    }
}
