/*
 * Pages through product image URLs in a RecyclerView, loading each into an ImageView with a
 * placeholder and passing taps to a CustomOnClickListener. submitList swaps the whole list and
 * redraws. The holder builds each image request from the URL plus the adapter's screenWidth and
 * imageHeight.
 */
package com.telnedex.beymen.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.telnedex.beymen.R
import com.telnedex.beymen.extensions.replaceSizePlaceholders
import com.telnedex.beymen.utils.CustomOnClickListener
import com.telnedex.beymen.utils.ImageViewManager

class ProductViewPagerAdapter(
    val screenWidth: Int,
    val imageHeight: Int,
    onClickInterface : CustomOnClickListener
) : RecyclerView.Adapter<ProductViewPagerAdapter.ViewHolder>() {

    private var innerList = listOf<String>()

    var onClick: CustomOnClickListener = onClickInterface

    override fun getItemCount(): Int {
        return innerList.size
    }

    fun submitList(_imageList: List<String>) {
        innerList = _imageList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Because getItemCount equals the list size, the modulo leaves position unchanged; for
        // example, position 2 of 3 stays 2.
        holder.bind(innerList[position % innerList.size])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_holder_product_list_image, parent, false)
        return ViewHolder(view)
    }

    /**
     * Being an inner class lets the holder read screenWidth, imageHeight and onClick from the
     * adapter.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val ivProduct: ImageView = view.findViewById(R.id.ivProductImage)

        fun bind(imageItem: String) {
            val picture = imageItem.replaceSizePlaceholders(screenWidth.toString(), imageHeight.toString())
            ImageViewManager.loadImageInto(
                ivProduct.context,
                RequestOptions().placeholder(R.drawable.product_placeholder),
                picture,
                ivProduct
            )
            // The listener reads onClick at tap time, so assigning a new onClick also affects rows
            // already bound.
            itemView.setOnClickListener { onClick.onCustomClick(itemView) }
        }
    }
}
