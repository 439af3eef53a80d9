/*
 * Shows recommended products in a RecyclerView. Each row inflates the horizontal recommendation
 * layout, ViewHolder looks up its four views once, and bind fills them from one
 * WideEyesProductDetail. The list is kept as given and read by position, so its size decides the
 * row count.
 */
package com.telnedex.beymen.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.telnedex.beymen.R
import com.telnedex.beymen.model.responses.wideEyes.WideEyesProductDetail
import com.telnedex.beymen.utils.ImageViewManager

/**
 * A horizontal row of recommended products (image, brand, name, price); a tap tells the listener
 * the product's id.
 */
class WideEyesRecyclerViewAdapter(
    private val items: List<WideEyesProductDetail>,
    private val listener: ProductListClickListener,
    private val context: Context
) : RecyclerView.Adapter<WideEyesRecyclerViewAdapter.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_horizontal_recommendation_product_v2, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(items[position])

    /**
     * Inner class so that bind can use the adapter's context and listener.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val productImage = view.findViewById<ImageView>(R.id.productImage)
        private val productName = view.findViewById<TextView>(R.id.productName)
        private val productCategory = view.findViewById<TextView>(R.id.productCategory)
        private val tvPrice1 = view.findViewById<TextView>(R.id.tvPrice1)

        fun bind(item: WideEyesProductDetail) {
            // The image address carries {width}/{height} placeholders, filled like the other product rows.
            val image = item.image?.replace("{width}", "900")?.replace("{height}", "1254")
            // Made visible on every bind, even when the item has no image address.
            productImage.visibility = View.VISIBLE
            // centerInside scales the image to fit inside the view without cropping; the product
            // placeholder is shown while the image loads.
            ImageViewManager.loadImageInto(context, RequestOptions().centerInside().placeholder(R.drawable.product_placeholder), image, productImage)
            // The brand name goes into the view named productCategory, and the display name into
            // productName.
            productCategory.text = item.brandName
            productName.text = item.displayName
            tvPrice1.text = item.actualPriceText
            // The listener is set again on each bind, so a reused row reports its current item's
            // id; a null productId is passed on unchanged.
            itemView.setOnClickListener { listener.onProductItemClicked(item.productId) }
        }
    }
}
