/*
 * Lists the products of a cart promotion, one row per CartItemModel, showing a resized image,
 * names, quantity, up to two attribute values and the campaign description. onCreateViewHolder
 * inflates each row, and ViewHolder looks its views up once. onBindViewHolder then fills those
 * views from the item. The companion handleClick is a static entry point that opens product detail
 * when a view's tag is a String product id.
 */
package com.telnedex.beymen.adapter

import com.telnedex.beymen.activity.NavigationHelper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.telnedex.beymen.R
import com.telnedex.beymen.model.CartItemModel
import com.telnedex.beymen.utils.CDNImageResizer
import com.telnedex.beymen.utils.ImageViewManager

class PromotionProductAdapter(
        private val promotionItem: ArrayList<CartItemModel>) : RecyclerView.Adapter<PromotionProductAdapter.ViewHolder>() {


    override fun getItemCount(): Int {
        return promotionItem.size
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // This local promotionItem shadows the list property for the rest of the method.
        val promotionItem = promotionItem[holder.adapterPosition]


        // The same 400 is given to the resizer and to Glide's override size, and the product
        // placeholder shows until the image loads.
        val smallImageUrl = CDNImageResizer.getResizedImageUrl(promotionItem.cartItemPictureUrl, "400", null);
        ImageViewManager.loadImageInto(holder.itemView.context, RequestOptions().override(400, 400).placeholder((R.drawable.product_placeholder)), smallImageUrl, holder.ivItemImage)

        if(promotionItem.productID != null) {
            // empty listener: the item only becomes clickable
            holder.itemView.setOnClickListener { }
        }

        holder.tvDisplayName.text = promotionItem.displayName
        holder.tvBrandName.text = promotionItem.brandName
        holder.tvItemCount.text = promotionItem.quantity

        // Both attribute titles start hidden and are shown only when their attribute exists, so a
        // recycled row does not keep labels from an earlier item.
        holder.tvColorTitle.visibility = View.GONE
        holder.tvSizeTitle.visibility = View.GONE

        // The first attribute fills the size field and the second fills the color field; with one
        // attribute, size is shown and color is hidden. When attributes is null or empty, this
        // block is skipped and tvSize keeps its state from an earlier bind.
        if(promotionItem.attributes != null && promotionItem.attributes?.size!! > 0){

            promotionItem.attributes?.firstOrNull()?.let {
                holder.tvSize.text = promotionItem.attributes?.firstOrNull()!!.valueText
                holder.tvSizeTitle.visibility = View.VISIBLE
                holder.tvSize.visibility = View.VISIBLE
            }?: promotionItem.apply {
                holder.tvSize.visibility = View.GONE
            }

        }
        promotionItem.attributes?.getOrNull(1)?.let {
            holder.tvColor.text = promotionItem.attributes?.getOrNull(1)?.valueText
            holder.tvColorTitle.visibility = View.VISIBLE
            holder.tvColor.visibility = View.VISIBLE
        }?: promotionItem.apply {
            holder.tvColor.visibility = View.GONE
        }

        holder.tvPrice.visibility = View.VISIBLE
        holder.tvCampaignDescription.text = promotionItem.campaignDescription
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_promotion_products, parent, false)
        return ViewHolder(view)
    }


    companion object {
        /** A tap on a promotion row whose tag holds the product id opens that product. */
        @JvmStatic
        fun handleClick(v: View) {
            (v.tag as? String)?.let { NavigationHelper.openProductDetail(v.context, it) }
        }
    }

    /**
     * Every row view is looked up once, when the holder is created, so each bind reuses the same
     * references.
     */
    class ViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var ivItemImage: ImageView = itemView.findViewById(R.id.ivItemImage)
        var tvDisplayName: TextView = itemView.findViewById(R.id.tvDisplayName)
        var tvBrandName: TextView = itemView.findViewById(R.id.tvBrandName)
        var tvColor: TextView = itemView.findViewById(R.id.tvColor)
        var tvColorTitle: TextView = itemView.findViewById(R.id.tvColorTitle)
        var tvSize: TextView = itemView.findViewById(R.id.tvSize)
        var tvSizeTitle: TextView = itemView.findViewById(R.id.tvSizeTitle)
        var tvItemCount: TextView = itemView.findViewById(R.id.tvItemCount)
        var tvPrice: TextView = itemView.findViewById(R.id.tvPrice)
        var tvCampaignDescription: TextView = itemView.findViewById(R.id.tvCampaignDescription)

    }
}
