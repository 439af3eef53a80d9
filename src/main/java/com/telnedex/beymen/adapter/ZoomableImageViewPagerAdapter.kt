/*
 * Feeds a RecyclerView-based pager with product images shown in zoomable gesture views. submitList
 * swaps in a new list and redraws every item. Each bound view turns off rotation, sets the exit
 * type and loads its item's first image url with a placeholder.
 */
package com.telnedex.beymen.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alexvasilkov.gestures.Settings
import com.alexvasilkov.gestures.views.GestureImageView
import com.bumptech.glide.request.RequestOptions
import com.telnedex.beymen.R
import com.telnedex.beymen.model.responses.productDetail.Image
import com.telnedex.beymen.utils.ImageViewManager

class ZoomableImageViewPagerAdapter : RecyclerView.Adapter<ZoomableImageViewPagerAdapter.ViewHolder>() {

    /**
     * Starts empty, so getItemCount is 0 and nothing binds until submitList is called.
     */
    private var innerList: List<Image> = ArrayList()
    override fun getItemCount(): Int = innerList.size

    /**
     * Keeps the caller's list reference; notifyDataSetChanged rebinds every visible position.
     */
    fun submitList(_imageList: List<Image>) {
        innerList = _imageList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The modulo maps any position back into the list; e.g. position 5 with 3 images binds
        // index 2.
        holder.bind(innerList[position % innerList.size])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_zoomable_image, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val ivProduct: GestureImageView = view.findViewById(R.id.ivProductImage)

        fun bind(imageItem: Image) {
            // Settings are applied on every bind because recycled holders reuse the same gesture
            // view.
            val controller: Settings = ivProduct.controller.settings
            controller.setExitType(Settings.ExitType.ALL)
            controller.setRotationEnabled(false)

            // Only the first entry of images is used; a null or empty images list gives the loader
            // a null url.
            ImageViewManager.loadImageInto(
                ivProduct.context,
                RequestOptions().placeholder(R.drawable.product_placeholder),
                imageItem.images?.getOrNull(0)?.imageUrl,
                ivProduct
            )
        }
    }
}
