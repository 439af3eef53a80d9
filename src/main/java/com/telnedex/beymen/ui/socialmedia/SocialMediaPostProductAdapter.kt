/*
 * Lists the products tagged in a post. Each row shows the product image, its name and info
 * rendered from HTML, and a detail button. Button taps report the row position to the listener,
 * which InstagramPostFragment uses to open the product's purl.
 */
package com.telnedex.beymen.ui.socialmedia

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.telnedex.beymen.R
import com.telnedex.beymen.utils.ImageViewManager
import com.telnedex.beymen.utils.OnClickInterface
import com.telnedex.beymen.v2.data.model.response.socialmedia.SocialMediaProducts

class SocialMediaPostProductAdapter(private val context: Context?,
                             private val products: List<SocialMediaProducts>?,
                             val clickListener: OnClickInterface?)
    : RecyclerView.Adapter<SocialMediaPostProductAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        // The list must be non-null; if products is null, the !! throws as soon as RecyclerView
        // asks for the count.
        return products!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val options = RequestOptions().centerCrop().placeholder(R.drawable.product_placeholder)

        // After this !!, smart cast lets the following lines use products without further checks.
        ImageViewManager.loadImageInto(context,
            options, products!![position].pimage, holder.image)

        // Name and info may carry HTML markup, which is parsed into styled text rather than shown
        // raw.
        val spannedProduct = Html.fromHtml(products[position].pname)
        holder.name.text = spannedProduct

        val spannedDescription = Html.fromHtml(products[position].pinfo)
        holder.description.text = spannedDescription

        // Only the detail button, not the whole row, triggers the listener.
        holder.detailButton.setOnClickListener { clickListener?.onItemClick(position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view : View= LayoutInflater.from(parent.context)
            .inflate(R.layout.item_social_media_product,parent,false)
        return ViewHolder(view)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val name: TextView = itemView.findViewById(R.id.tvPostProductName)
        val description: TextView = itemView.findViewById(R.id.tvPostProductDescription)
        val image: ImageView = itemView.findViewById(R.id.ivPostProductImage)
        val detailButton: Button = itemView.findViewById(R.id.btnProductDetail)
    }
}
