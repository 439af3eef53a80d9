package com.telnedex.beymen.v2.presentation.productlistv2.components

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Reports the loaded image's width-to-height ratio; a non-positive height keeps the previous
 * ratio. Returning false lets Glide set the drawable itself.
 */
internal class ImageAspectRatioListener(private val onRatio: (Float) -> Unit) : RequestListener<Drawable> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean = false

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        if (resource.intrinsicHeight > 0) {
            onRatio(resource.intrinsicWidth.toFloat() / resource.intrinsicHeight.toFloat())
        }
        return false
    }
}
