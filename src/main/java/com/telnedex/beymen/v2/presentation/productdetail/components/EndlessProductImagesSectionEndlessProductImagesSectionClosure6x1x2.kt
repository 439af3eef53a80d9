/*
 * Configures a Glide request for one entry of an image list: the same placeholder drawable is
 * shown while loading and on failure, and the string at the given page index is loaded.
 */
package com.telnedex.beymen.v2.presentation.productdetail.components

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.telnedex.beymen.R

internal class EndlessProductImagesSectionEndlessProductImagesSectionClosure6x1x2(
    private val page: Int,
    private val images: ArrayList<String>,
) : (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> {
    /**
     * page must be a valid index into images; otherwise images[page] throws
     * IndexOutOfBoundsException before the request is returned.
     */
    override fun invoke(request: RequestBuilder<Drawable>): RequestBuilder<Drawable> {
        return request
            .placeholder(R.drawable.beymen_productdetail_placeholder)
            .error(R.drawable.beymen_productdetail_placeholder)
            .load(images[page])
    }
}
