/*
 * Lets layouts bind an imageUrl attribute on an AppCompatImageView, loading a resized CDN variant
 * through the shared image loader.
 */
package com.telnedex.beymen.utils.bindingAdapters

import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.request.RequestOptions
import com.telnedex.beymen.utils.CDNImageResizer
import com.telnedex.beymen.utils.ImageViewManager

@BindingAdapter(value = ["imageUrl"])
fun loadImage(view: AppCompatImageView, url: String?) {
    // A null url skips loading, so the view keeps whatever image it already shows.
    url?.let { url ->
        val resizedUrl = CDNImageResizer.getResizedImageUrl(url, "200", null)
        ImageViewManager.loadImageInto(
            view.context, RequestOptions(),
            resizedUrl, view
        )
    }

}
