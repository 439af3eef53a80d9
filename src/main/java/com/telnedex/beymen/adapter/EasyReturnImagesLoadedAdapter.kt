/*
 * Pages through a mixed list of images in a gesture-enabled view, where each item is either a
 * ready Bitmap or a Base64-encoded String. submitList keeps the caller's list by reference and
 * refreshes everything, and onBindViewHolder then picks bindBitmap or bind from the item's runtime
 * type. Both binders apply the same gesture settings before setting the image. Decoded strings are
 * shown with FIT_CENTER, while bitmaps are stretched with FIT_XY.
 */
package com.telnedex.beymen.adapter

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.alexvasilkov.gestures.Settings
import com.alexvasilkov.gestures.views.GestureImageView
import com.telnedex.beymen.R

class EasyReturnImagesLoadedAdapter :
    RecyclerView.Adapter<EasyReturnImagesLoadedAdapter.ViewHolder>() {
    private var innerList: List<Any> = mutableListOf()
    override fun getItemCount() = innerList.size


    @SuppressLint("NotifyDataSetChanged")
    fun submitList(_imageList: List<Any>) {
        innerList = _imageList
        notifyDataSetChanged()
    }

    /**
     * Any item that is not a Bitmap is cast to String, so the list must hold only these two types
     * or binding throws ClassCastException.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (innerList[position] is Bitmap)
            holder.bindBitmap(innerList[position % innerList.size] as Bitmap)
        else
            holder.bind(innerList[position % innerList.size] as String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_image_pager, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val ivProduct: GestureImageView = view.findViewById(R.id.ivProductImage)
        fun bind(imageItem: String) {
            val reason = Settings.ExitType.ALL
            ivProduct.controller.settings.exitType = reason
            ivProduct.controller.settings.isFillViewport = false

            // The string is Base64-decoded with the DEFAULT flags, and BitmapFactory then turns
            // the bytes into the Bitmap shown in the view.
            val imageBytes: ByteArray = Base64.decode(imageItem, Base64.DEFAULT)
            val decodedImage: Bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
            ivProduct.setImageBitmap(decodedImage)
            ivProduct.scaleType = (ImageView.ScaleType.FIT_CENTER)
        }

        fun bindBitmap(imageItem: Bitmap) {
            val reason = Settings.ExitType.ALL
            ivProduct.controller.settings.exitType = reason
            ivProduct.controller.settings.isFillViewport = false
            ivProduct.setImageBitmap(imageItem)
            ivProduct.scaleType = (ImageView.ScaleType.FIT_XY)
        }
    }
}
