/*
 * Glide target that shows a loaded bitmap in imageView after changing its height to match the
 * screen width minus 22 pixels, keeping the bitmap's own width.
 */
package com.telnedex.beymen.utils

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.telnedex.beymen.BeymenApplication

class ImageViewManagerLoadImageFromUrlClosure2x1(
	private val imageView: ImageView
) : CustomTarget<Bitmap>() {

	override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
		imageView.visibility = View.VISIBLE
		val scaledWidth = (BeymenApplication.screenWidth - 22).toDouble()
		// Example: a screenWidth of 1080 gives 1058, and a 500×250 bitmap gets height 0.5 × 1058 =
		// 529, so the view shows a 500×529 bitmap.
		val scaledHeight = (resource.height.toDouble() / resource.width) * scaledWidth
		val resizeBitmap = Bitmap.createScaledBitmap(resource, resource.width, scaledHeight.toInt(), false)
		imageView.setImageBitmap(resizeBitmap)
	}

	override fun onLoadCleared(placeholder: Drawable?) = Unit
}
