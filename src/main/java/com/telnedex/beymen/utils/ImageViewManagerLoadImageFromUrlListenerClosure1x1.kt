/*
 * Glide request listener that makes imageView visible and then runs onComplete, whether the load
 * succeeds or fails.
 */
package com.telnedex.beymen.utils

import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageViewManagerLoadImageFromUrlListenerClosure1x1(
	private val imageView: ImageView,
	private val onComplete: () -> Unit
) : RequestListener<Drawable> {

	override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
		imageView.visibility = View.VISIBLE
		onComplete()
		// Returning false leaves Glide to put the drawable into the target as usual; onLoadFailed
		// does the same for the error case.
		return false
	}

	override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
		imageView.visibility = View.VISIBLE
		onComplete()
		Log.e("Glide", "Error When Downloading Image")
		return false
	}
}
