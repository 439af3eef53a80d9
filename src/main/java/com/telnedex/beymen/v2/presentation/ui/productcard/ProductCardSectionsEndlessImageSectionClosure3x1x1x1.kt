/*
 * Builds an Android ImageView for a single image path so it can be handed wherever a (Context) ->
 * View factory is expected. The constructor captures a context and the path, and each invoke call
 * builds a fresh view and starts an asynchronous image load into it.
 */
package com.telnedex.beymen.v2.presentation.ui.productcard

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.request.RequestOptions
import com.telnedex.beymen.R
import com.telnedex.beymen.utils.ImageViewManager

internal class ProductCardSectionsEndlessImageSectionClosure3x1x1x1(
    private val context: Context,
    private val imagePath: String
) : (Context) -> View {
    /**
     * The view itself is constructed with the context captured at construction, while the image
     * load is started with the context passed to invoke.
     */
    override fun invoke(ctx: Context): View {
        return ImageView(context).apply {
            // The placeholder drawable shows until the loaded image replaces it.
            val requestOptions = RequestOptions().placeholder(R.drawable.product_placeholder)
            ImageViewManager.loadImageInto(
                ctx,
                requestOptions,
                imagePath,
                this
            )
            scaleType = ImageView.ScaleType.FIT_XY
            adjustViewBounds = true
            // View.minimumHeight is in pixels, so the view keeps at least 150 px of height before
            // its content is measured.
            minimumHeight = 150
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }
}
