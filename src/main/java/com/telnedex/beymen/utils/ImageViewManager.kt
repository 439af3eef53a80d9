/*
 * Loads images with Glide into views or callbacks. Three of the four loaders use the
 * beymen_placeholder_main drawable when url is null or empty. Each loader does nothing when
 * context is null. It catches any exception thrown while the request is built, logs it and, when
 * the context is an Activity, calls restartActivity. Results arrive asynchronously through Glide
 * targets and listeners, two of which are separate classes.
 */
package com.telnedex.beymen.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.telnedex.beymen.R

object ImageViewManager{
    /**
     * onAspectRatioLoaded gets the decoded bitmap's width divided by its height, so 1200×600 gives
     * 2.0. It is not called when the load fails, since onLoadFailed is not overridden.
     */
    fun loadImageAspectRatio(context: Context?, url: String?, onAspectRatioLoaded: (Float) -> Unit) {
        try {
            if (context != null) {
                Glide.with(context)
                    .asBitmap()
                    .load(if (url.isNullOrEmpty()) R.drawable.beymen_placeholder_main else url)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onLoadCleared(placeholder: Drawable?) {
                            Log.e(" "," ")
                        }

                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            val aspectRatio = resource.width.toFloat() / resource.height.toFloat()
                            onAspectRatioLoaded(aspectRatio)
                        }
                    })
            }
        } catch (ex: Exception) {
            // Only exceptions thrown while building or starting the request land here; load
            // failures go to Glide's callbacks instead.
            Log.i("Glide", "Error")
            if (context is Activity)
                restartActivity(context)
        }
    }
    /**
     * Runs CacheClearTask with the activity and 0 on a new thread and returns at once.
     */
    fun restartActivity(activity: Activity) {
        val runnable = CacheClearTask(activity, 0)
        Thread(runnable).start()
    }

    /**
     * Loads url (a link or a drawable id) as a bitmap scaled to the screen width into imageView.
     */
    fun loadImageFromUrl(context: Context?, url: Any?, imageView: ImageView) {
        try {
            if (context != null) {
                // The target rescales only the bitmap's height against the screen width and keeps
                // its width. A null url is handed to Glide as is, without the placeholder the
                // other loaders use.
                Glide.with(context).asBitmap().load(url).into(ImageViewManagerLoadImageFromUrlClosure2x1(imageView))
            }
        } catch (ex: Exception) {
            Log.i("Glide", "Error")
            if (context is Activity)
                restartActivity(context)
        }
    }

    /**
     * Like loadImageInto, and onComplete runs once the load has ended, whether it succeeded or not.
     */
    fun loadImageFromUrlListener(context: Context?, option: RequestOptions, url: String?, imageView: ImageView, onComplete: () -> Unit) {
        try {
            if (context != null) {
                // DiskCacheStrategy.ALL keeps both the original and the transformed image on disk.
                Glide.with(context).load(if (url.isNullOrEmpty()) R.drawable.beymen_placeholder_main else url)
                    .apply(option)
                    .listener(ImageViewManagerLoadImageFromUrlListenerClosure1x1(imageView, onComplete))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView)
            }
        } catch (ex: Exception) {
            Log.i("Glide", "Error")
            if (context is Activity)
                restartActivity(context)
        }
    }

    fun loadImageInto(context: Context?, option: RequestOptions, url: String?, imageView: ImageView) {
        try {
            if (context != null) {
                Glide.with(context).load(if (url.isNullOrEmpty()) R.drawable.beymen_placeholder_main else url).override(option.overrideWidth, option.overrideHeight)
                    .apply(option)
                    .listener(object : RequestListener<Drawable> {
                        // Both callbacks make the view visible and return false, so Glide still
                        // puts the image or error drawable into imageView, and a view hidden
                        // before the load shows once it ends.
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                            imageView.visibility = View.VISIBLE
                            Log.e("Glide", "Error When Downloading Image")
                            return false
                        }

                        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            imageView.visibility = View.VISIBLE
                            return false
                        }
                    }).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView)
            }
        } catch (ex: Exception) {
            Log.i("Glide", "Error")
            if (context is Activity)
                restartActivity(context)
        }
    }
}
