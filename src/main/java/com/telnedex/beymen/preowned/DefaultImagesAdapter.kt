/*
 * Shows a list of named images in a RecyclerView, one default_image_item row per
 * DefaultImageModel. The list and Context come in through the constructor, and the adapter only
 * reads them. Each bind either loads the item's image through ImageViewManager and sets its name,
 * or clears the image and text when the image is null or blank.
 */
package com.telnedex.beymen.preowned

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.telnedex.beymen.R
import com.telnedex.beymen.model.responses.preowned.DefaultImageModel
import com.telnedex.beymen.utils.ImageViewManager

/**
 * imageList is kept as the caller's own list, so later changes to it appear only after the caller
 * notifies the adapter; context is used for both loading and clearing images.
 */
class DefaultImagesAdapter(
    private val imageList: ArrayList<DefaultImageModel>,
    private val context: Context
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameText: AppCompatTextView = view.findViewById(R.id.tvFrontImage)
        val imageView: ImageView = view.findViewById(R.id.ivFrontImage)
    }

    override fun getItemCount(): Int {
        return imageList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates this ViewHolder type.
        val preOwnedHolder = holder as ViewHolder

        if (imageList.isNotEmpty()) {
            // Items with a null or blank image get no load and no name, so a recycled holder is
            // cleared of the picture and text of the row it last showed.
            if (!imageList[position].image.isNullOrBlank()) {
                val options: RequestOptions = RequestOptions()

                ImageViewManager.loadImageInto(
                    context,
                    options,
                    imageList[position].image,
                    preOwnedHolder.imageView
                )
                preOwnedHolder.nameText.text = imageList[position].name
            } else {
                // Clearing through Glide first cancels any request still pending from the row's
                // previous item, so that request can't fill the image after it is emptied.
                Glide.with(context).clear(preOwnedHolder.imageView)
                preOwnedHolder.imageView.setImageDrawable(null)
                preOwnedHolder.nameText.text = ""
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.default_image_item,
                parent,
                false
            )
        return ViewHolder(view)
    }

}
