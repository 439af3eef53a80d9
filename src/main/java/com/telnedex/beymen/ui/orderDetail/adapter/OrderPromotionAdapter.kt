/*
 * Shows a list of promoted products for an order, a cancellable order or a cart, all in one shared
 * row layout. The first list entry's class picks a view type number, and onCreateViewHolder turns
 * that number into one of three sealed holder classes. onBindViewHolder then switches on the
 * holder class, casts the list element to the matching model and fills the same views from that
 * model's fields. Optional per-item messages, looked up by order item ID, are shown only on
 * cancellable rows. Click events for cart rows go to the OnClickInterface passed in.
 */
package com.telnedex.beymen.ui.orderDetail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.RequestOptions
import com.telnedex.beymen.R
import com.telnedex.beymen.adapter.ProductClickListener
import com.telnedex.beymen.model.CartItemModel
import com.telnedex.beymen.model.GroupProductItemModel
import com.telnedex.beymen.model.responses.OrderItem
import com.telnedex.beymen.model.responses.easyreturn.CancellableOrderItem
import com.telnedex.beymen.utils.CDNImageResizer
import com.telnedex.beymen.utils.ImageViewManager
import com.telnedex.beymen.utils.OnClickInterface
import com.telnedex.beymen.utils.KotlinUtils

import java.util.HashMap

/**
 * Adapter over a list of unknown type. Every element must be the model its row casts to:
 * OrderItem, CancellableOrderItem or CartItemModel.
 */
class OrderPromotionAdapter(
    private val context: Context,
    private val promotionsProducts: List<*>,
    private val orderItemMessages: HashMap<Int, String>?,
    private val onClickListener: OnClickInterface
) : RecyclerView.Adapter<OrderPromotionAdapter.ViewHolder>() {

    /**
     * Sealed so that the when in onBindViewHolder covers every holder class. The branch taken
     * there decides how the shared views are filled.
     */
    sealed class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Looks up every child view once, when the holder is created. All three row classes share
         * the single inflated layout, so every ID here must exist in it.
         */
        sealed class BasePromotionRow(view: View) : ViewHolder(view) {
            val productImage: ImageView = view.findViewById(R.id.ivItemImage)
            val displayNameText: TextView = view.findViewById(R.id.tvDisplayName)
            val brandNameText: TextView = view.findViewById(R.id.tvBrandName)
            val colorTitle: TextView = view.findViewById(R.id.tvColorTitle)
            val sizeTitle: TextView = view.findViewById(R.id.tvSizeTitle)
            val colorValue: TextView = view.findViewById(R.id.tvColor)
            val sizeValue: TextView = view.findViewById(R.id.tvSize)
            val itemCountText: TextView = view.findViewById(R.id.tvItemCount)
            val priceText: TextView = view.findViewById(R.id.tvPrice)
            val campaignDescriptionText: TextView = view.findViewById(R.id.tvCampaignDescription)
            val cartCampaignDescriptionText: TextView = view.findViewById(R.id.tvCartCampaignDescription)
            val promotionInfoText: TextView = view.findViewById(R.id.tvPromotionInfo)
            val promotionDescInfoText: TextView = view.findViewById(R.id.tvPromotionDescInfo)
            val promotionInfoLayout: LinearLayout = view.findViewById(R.id.llPromotionInfo)
            val promotionMainLayout: LinearLayoutCompat = view.findViewById(R.id.llPromotionMain)
        }

        /**
         * The three subclasses add no views of their own. Only their class tells onBindViewHolder
         * which model and rules to use.
         */
        class OrderPromotionRow(view: View) : BasePromotionRow(view)
        class CancellablePromotionRow(view: View) : BasePromotionRow(view)
        class CartPromotionRow(view: View) : BasePromotionRow(view) {
            companion object {
                const val DEFAULT_VALUE = 0
            }
        }
    }

    /**
     * One row per list entry, with no headers or footers, so an adapter position is also a list
     * index.
     */
    override fun getItemCount(): Int = promotionsProducts.size

    // The view type is taken from the first entry; the list holds a single kind of item
    override fun getItemViewType(position: Int): Int {
        // GroupProductItemModel and any unknown class give 1, CancellableOrderItem gives 2 and
        // CartItemModel gives 3. These numbers must match the cases in onCreateViewHolder.
        return when (promotionsProducts[0]) {
            is GroupProductItemModel -> 1
            is CancellableOrderItem -> 2
            is CartItemModel -> 3
            else -> 1
        }
    }

    /**
     * Every branch first hides the optional size, colour and promotion views and then shows only
     * what the current item has. Without that reset, a recycled holder would still show the
     * previous item's values.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder.OrderPromotionRow -> {
                // The cast throws if the element at this position is not an OrderItem.
                val item = promotionsProducts[position] as OrderItem

                // Asks for a 400 variant of the image URL and fixes the decode size at 400x400. A
                // placeholder shows while the image loads.
                val imageUrl = CDNImageResizer.getResizedImageUrl(item.imageUrl, "400", null)
                ImageViewManager.loadImageInto(
                    context = holder.itemView.context,
                    option = RequestOptions()
                        .override(400, 400)
                        .placeholder(R.drawable.product_placeholder),
                    url = imageUrl,
                    imageView = holder.productImage
                )

                val mName = item.displayName
                holder.displayNameText.text = mName
                val brandName = item.attributeValue3
                holder.brandNameText.text = brandName
                // Order rows always show a count of 1. Cart rows show the model's quantity
                // instead.
                holder.itemCountText.text = "1"
                // The size and colour titles are hidden together with their values, so a label
                // never appears without a value.
                holder.sizeValue.visibility = View.GONE
                holder.colorValue.visibility = View.GONE
                holder.sizeTitle.visibility = View.GONE
                holder.colorTitle.visibility = View.GONE

                holder.promotionDescInfoText.visibility = View.GONE
                holder.promotionInfoLayout.visibility = View.GONE
                // Order and cart rows get the no-top-border background. Cancellable rows clear the
                // background instead.
                holder.promotionMainLayout.background = ContextCompat.getDrawable(context, R.drawable.no_top_border_bg)
                // attributeValue2 fills the size field and attributeValue1 fills the colour field.
                // A null value keeps both the field and its title hidden.
                if (item.attributeValue2 != null) {
                    holder.sizeValue.text = item.attributeValue2
                    holder.sizeValue.visibility = View.VISIBLE
                    holder.sizeTitle.visibility = View.VISIBLE
                }
                if (item.attributeValue1 != null) {
                    holder.colorValue.text = item.attributeValue1
                    holder.colorValue.visibility = View.VISIBLE
                    holder.colorTitle.visibility = View.VISIBLE
                }
                holder.priceText.visibility = View.VISIBLE
                val campaignDescription = item.campaignDescription
                val campaignDescriptionText = holder.campaignDescriptionText
                // Both null and "" hide the description. The text is also cleared so a recycled
                // view keeps no stale string.
                if ( !campaignDescription.isNullOrEmpty()){
                    campaignDescriptionText.visibility = View.VISIBLE
                    campaignDescriptionText.text = item.campaignDescription
                }
                else {
                    campaignDescriptionText.visibility = View.GONE
                    campaignDescriptionText.text = ""
                }
                // The brand name is passed to typeFace and force-unwrapped, so a null
                // attributeValue3 throws here after the texts are already set.
                KotlinUtils.typeFace(context,
                    holder.brandNameText,
                    false,
                    item.attributeValue3!!,
                    500,
                    700,
                    false)
                KotlinUtils.typeFace(context,
                    holder.displayNameText,
                    false,
                    item.attributeValue3!!,
                    500, 400,
                    false)
            }

            is ViewHolder.CancellablePromotionRow -> {
                // The cast throws if the element at this position is not a CancellableOrderItem.
                val item = promotionsProducts[position] as CancellableOrderItem

                val imageUrl = CDNImageResizer.getResizedImageUrl(item.ImageUrl, "400", null)
                ImageViewManager.loadImageInto(
                    context = holder.itemView.context,
                    option = RequestOptions()
                        .override(400, 400)
                        .placeholder(R.drawable.product_placeholder),
                    url = imageUrl,
                    imageView = holder.productImage
                )

                val mName = item.DisplayName
                holder.displayNameText.text = mName
                val brandName = item.AttributeValue3
                holder.brandNameText.text = brandName
                holder.itemCountText.text = "1"
                holder.sizeValue.visibility = View.GONE
                holder.colorValue.visibility = View.GONE
                holder.sizeTitle.visibility = View.GONE
                holder.colorTitle.visibility = View.GONE

                holder.promotionDescInfoText.visibility = View.GONE
                holder.promotionInfoLayout.visibility = View.GONE
                // Looks up the message by this item's OrderItemID. A null map, a missing key or an
                // empty string all leave the info block hidden, as set just above. For example, a
                // map of {5 to "text"} shows "text" only on the row whose item has OrderItemID 5.
                val messages = orderItemMessages?.get(item.OrderItemID)
                messages?.let {
                    if (it.isNotEmpty()) {
                        holder.promotionDescInfoText.text = it
                        holder.promotionDescInfoText.visibility = View.VISIBLE
                        holder.promotionInfoLayout.visibility = View.VISIBLE
                    }
                }

                // Setting the background to null removes any border a recycled holder kept from an
                // order or cart bind.
                holder.promotionMainLayout.background = null
                if (item.AttributeValue2 != null) {
                    holder.sizeValue.text = item.AttributeValue2
                    holder.sizeValue.visibility = View.VISIBLE
                    holder.sizeTitle.visibility = View.VISIBLE
                }
                if (item.AttributeValue1 != null) {
                    holder.colorValue.text = item.AttributeValue1
                    holder.colorValue.visibility = View.VISIBLE
                    holder.colorTitle.visibility = View.VISIBLE
                }
                holder.priceText.visibility = View.VISIBLE
                val campaignDescription = item.campaignDescription
                val campaignDescriptionText = holder.campaignDescriptionText
                if (!campaignDescription.isNullOrEmpty()) {
                    campaignDescriptionText.visibility = View.VISIBLE
                    campaignDescriptionText.text = item.campaignDescription
                }
                else {
                    campaignDescriptionText.visibility = View.GONE
                    campaignDescriptionText.text = ""
                }
                // The same two typeFace calls as in the order branch, again passing the
                // force-unwrapped AttributeValue3. A null value throws at this point.
                KotlinUtils.typeFace(context,
                    holder.brandNameText,
                    false,
                    item.AttributeValue3!!,
                    500,
                    700,
                    false)
                KotlinUtils.typeFace(context,
                    holder.displayNameText,
                    false,
                    item.AttributeValue3!!,
                    500, 400,
                    false)
            }

            is ViewHolder.CartPromotionRow -> {
                // The cast throws if the element at this position is not a CartItemModel.
                val item = promotionsProducts[position] as CartItemModel
                // The image is loaded only when a picture URL exists. Otherwise the ImageView is
                // left as it was.
                if (item.cartItemPictureUrl != null) {
                    val imageUrl = CDNImageResizer.getResizedImageUrl(item.cartItemPictureUrl, "400", null)
                    ImageViewManager.loadImageInto(
                        context = holder.itemView.context,
                        option = RequestOptions()
                            .override(400, 400)
                            .placeholder(R.drawable.product_placeholder),
                        url = imageUrl,
                        imageView = holder.productImage
                    )
                }
                val mName = item.displayName
                holder.displayNameText.text = mName
                val brandName = item.brandName
                holder.brandNameText.text = brandName
                // The quantity string is shown as-is, with no formatting.
                holder.itemCountText.text = item.quantity
                holder.sizeValue.visibility = View.GONE
                holder.colorValue.visibility = View.GONE
                holder.sizeTitle.visibility = View.GONE
                holder.colorTitle.visibility = View.GONE

                holder.promotionDescInfoText.visibility = View.GONE
                holder.promotionInfoLayout.visibility = View.GONE
                holder.promotionMainLayout.background = ContextCompat.getDrawable(context, R.drawable.no_top_border_bg)

                // Cart rows never use campaignDescriptionText. Their description goes to
                // cartCampaignDescriptionText further down.
                holder.campaignDescriptionText.visibility = View.GONE
                val attrs = item.attributes
                if (attrs != null) {
                    for (i in attrs){
                        // Each attribute is checked against both substrings, so one attribute can
                        // fill both fields. If several attributes match, the last one wins. A null
                        // displayName throws because of the force-unwrap.
                        if (i.displayName!!.contains("Renk")){
                            holder.colorValue.text = i.valueText
                            holder.colorValue.visibility = View.VISIBLE
                            holder.colorTitle.visibility = View.VISIBLE
                        }
                        if (i.displayName!!.contains("Beden")) {
                            holder.sizeValue.text = i.valueText
                            holder.sizeValue.visibility = View.VISIBLE
                            holder.sizeTitle.visibility = View.VISIBLE
                        }
                    }
                }
                holder.priceText.visibility = View.VISIBLE
                // promotionInfoText is hidden only in the cart branch. The other branches leave it
                // as the layout or an earlier bind set it.
                holder.promotionInfoText.visibility = View.GONE

                val campaignDescription = item.campaignDescription
                val cartCampaignDescriptionText = holder.cartCampaignDescriptionText
                // Same null-or-empty rule as the description in the other branches, but applied to
                // the cart-specific view.
                if (!campaignDescription.isNullOrEmpty()) {
                    cartCampaignDescriptionText.visibility = View.VISIBLE
                    cartCampaignDescriptionText.text = item.campaignDescription
                }
                else {
                    cartCampaignDescriptionText.visibility = View.GONE
                    cartCampaignDescriptionText.text = ""
                }

                // The listener is attached only for items with a productID. It passes the holder,
                // the item and the fixed code 7 to ProductClickListener, which reports through
                // onClickListener.
                if (item.productID != null) {
                    holder.itemView.setOnClickListener(
                        ProductClickListener(
                            onClickListener,
                            holder,
                            item,
                            7
                        )
                    )
                }

                // Unlike the other branches, the typeFace styling is skipped when brandName is
                // null, so a missing brand never reaches the force-unwrap.
                if (item.brandName != null) {
                    KotlinUtils.typeFace(context,
                        holder.brandNameText,
                        false,
                        item.brandName!!,
                        500,
                        700, false
                    )
                    KotlinUtils.typeFace(context,
                        holder.displayNameText,
                        false,
                        item.brandName!!,
                        500,
                        400,
                        false
                    )
                }
            }
        }

    }

    /**
     * Every view type inflates the same layout. Only the holder class differs, and an unknown type
     * falls back to an order row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row to its parent itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_promotion_products_order, parent, false)
        return when (viewType) {
            1 -> ViewHolder.OrderPromotionRow(view)
            2 -> ViewHolder.CancellablePromotionRow(view)
            3 -> ViewHolder.CartPromotionRow(view)
            else -> ViewHolder.OrderPromotionRow(view)
        }
    }
}
