/*
 * Binds quick-search products into a grid of product cards. onCreateViewHolder inflates the card
 * layout, and ViewHolder looks up its child views once. onBindViewHolder first resets the
 * visibility and text left over from a recycled card. It then fills the image pager, picks one of
 * three price layouts, sets the click action and the cargo badge, and applies font weights last.
 * Some of those weights depend on the strike-through flags that the price layout chose. Taps on
 * the image pager are routed to the card's own click listener.
 */
package com.telnedex.beymen.v2.presentation.search

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.adapter.ProductViewPagerAdapter
import com.telnedex.beymen.extensions.replaceSizePlaceholders
import com.telnedex.beymen.model.responses.QuickSearchProductItem
import com.telnedex.beymen.utils.CustomOnClickListener
import com.telnedex.beymen.utils.KotlinUtils
import com.telnedex.beymen.utils.OnClickInterface
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

class NewQuickSearchCustomPageListAdapter(
    val context: Context,
    private val products: ArrayList<out QuickSearchProductItem?>,
    onClickListener: OnClickInterface
) : RecyclerView.Adapter<NewQuickSearchCustomPageListAdapter.ViewHolder>() {

    /**
     * Every child except imagePager is asserted non-null, so the inflated layout must contain
     * those ids or the holder's construction throws.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val productView = itemView.findViewById<LinearLayout>(R.id.llProductView)!!
        val imagePager = itemView.findViewById<ViewPager2>(R.id.vpProductImages)
        val brandText = itemView.findViewById<TextView>(R.id.productName)!!
        val originalPriceText = itemView.findViewById<TextView>(R.id.tvPrice1)!!
        val secondPriceText = itemView.findViewById<TextView>(R.id.tvPrice2)!!
        val salePriceText = itemView.findViewById<TextView>(R.id.tvPrice3)!!
        val priceNoteText = itemView.findViewById<TextView>(R.id.tvPriceNote)!!
        val priceNotesLayout = itemView.findViewById<LinearLayout>(R.id.llPriceNotes)!!
        val categoryText = itemView.findViewById<TextView>(R.id.productCategory)!!
        val discountRateText = itemView.findViewById<TextView>(R.id.productListDiscountRate)!!
        val pricePromotionsLayout = itemView.findViewById<LinearLayout>(R.id.llPricePromotions)!!
        val cargoText = itemView.findViewById<TextView>(R.id.tvTwentyFourHourCargo)!!
        val dotsIndicator = itemView.findViewById<DotsIndicator>(R.id.dots_indicator)!!

    }

    override fun getItemCount(): Int = products.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The list type allows null elements, but this cast to a non-null type throws if the
        // element at position is null.
        val brand = products[position] as QuickSearchProductItem
        holder.brandText.text = brand.brand
        holder.categoryText.text = brand.displayName

        // For example, a screen width of 1080 gives width 1076, and the next line gives height
        // 1076 / 2 / 0.72 ≈ 747.
        val width = BeymenApplication.screenWidth - 4
        val height = (width / 2 / 0.72).toInt()


        brand.productMainImages?.replaceSizePlaceholders(width.toString(), height.toString())

        // Views are recycled, so visibility and text from a previous product must be cleared here;
        // the branches below only switch on what they need.
        holder.originalPriceText.visibility = View.GONE
        holder.secondPriceText.visibility = View.GONE
        holder.priceNotesLayout.visibility = View.GONE
        holder.priceNoteText.visibility = View.INVISIBLE
        holder.discountRateText.visibility = View.GONE

        holder.priceNoteText.text = ""
        holder.originalPriceText.text = ""
        holder.secondPriceText.text = ""
        holder.salePriceText.text = ""

        holder.pricePromotionsLayout.visibility = View.GONE

        // This holds either the one main-image value or nothing, so the pager shows at most one
        // page, and the dots indicator is hidden below to match.
        val productImageIndicatorInfos = listOfNotNull(
            brand.productMainImages
        )

        // The pager's click forwards to productView.callOnClick, so tapping an image runs the
        // product-detail listener that is set further down in this bind.
        val productViewPagerAdapter = ProductViewPagerAdapter(
            width, height,
            object : CustomOnClickListener() {
                override fun onCustomClick(view: View?) {

                    holder.productView.callOnClick()

                }
            }
        )
        holder.dotsIndicator.isInvisible = true
        productViewPagerAdapter.submitList(productImageIndicatorInfos)
        holder.imagePager.adapter = productViewPagerAdapter

        // isStrikeThroughPriceExists is asserted non-null. The three layouts are: struck price
        // with a second price (three prices), struck price without one (two prices), and no
        // strike-through (a single price).
        if (brand.isStrikeThroughPriceExists!!) {
            // The badge appears only when the rate is non-null and above zero and its text is not
            // blank; for example, a rate of 0 leaves it hidden.
            if (brand.discountRate != null && brand.discountRateText?.isNotBlank() == true && brand.discountRate!! > 0) {
                holder.discountRateText.text = brand.discountRateText

                holder.discountRateText.visibility = View.VISIBLE
            }

            if (brand.secondPrice != null && brand.secondPrice != 0.0) {
                holder.originalPriceText.visibility = View.VISIBLE
                holder.secondPriceText.visibility = View.VISIBLE
                holder.priceNotesLayout.visibility = View.VISIBLE

                // showDefaultDiscountRate is asserted non-null. When it is false, the discount
                // text moves into the price note line and the badge shown above is hidden again.
                if (!brand.showDefaultDiscountRate!!) {
                    holder.priceNoteText.visibility = View.VISIBLE
                    holder.discountRateText.visibility = View.GONE
                    holder.priceNoteText.text = brand.discountRateText
                }
                holder.originalPriceText.text = brand.originalPriceText
                holder.secondPriceText.text = brand.secondPriceText
                holder.salePriceText.text = brand.salePriceText

                holder.originalPriceText.setTextColor(ContextCompat.getColor(context, R.color.list_item_price_color1))
                holder.originalPriceText.textSize = 11f
                // Assigning paintFlags, rather than adding to them, leaves strike-through as the
                // only flag. The font-weight checks at the end of this bind compare against
                // exactly this value.
                holder.originalPriceText.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                holder.secondPriceText.setTextColor(ContextCompat.getColor(context, R.color.list_item_price_color2))
                holder.secondPriceText.textSize = 12f
                holder.secondPriceText.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG

                holder.secondPriceText.typeface = ResourcesCompat.getFont(context, R.font.ttnorms_regular)

                holder.salePriceText.setTextColor(ContextCompat.getColor(context, R.color.list_item_price_color3))

                holder.salePriceText.textSize = 14f

            } else {
                holder.originalPriceText.visibility = View.VISIBLE
                holder.secondPriceText.visibility = View.VISIBLE

                holder.originalPriceText.text = brand.originalPriceText
                // In this layout the second field shows the sale price, and salePriceText stays
                // empty from the reset.
                holder.secondPriceText.text = brand.salePriceText

                holder.originalPriceText.setTextColor(ContextCompat.getColor(context, R.color.list_item_price_color1))
                holder.originalPriceText.textSize = 11f
                holder.originalPriceText.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                holder.secondPriceText.setTextColor(ContextCompat.getColor(context, R.color.list_item_price_color3))
                holder.secondPriceText.textSize = 13f
                // Replacing strike-through with the subpixel flag makes the weight checks below
                // choose the heavier weights for this field.
                holder.secondPriceText.paintFlags = Paint.SUBPIXEL_TEXT_FLAG
            }

        } else {
            // Only the original price is shown, unstruck and in the sale colour and size.
            holder.originalPriceText.visibility = View.VISIBLE
            holder.originalPriceText.text = brand.originalPriceText

            holder.originalPriceText.setTextColor(ContextCompat.getColor(context, R.color.list_item_price_color3))

            holder.originalPriceText.textSize = 14f

            holder.originalPriceText.paintFlags = Paint.SUBPIXEL_TEXT_FLAG

        }

        // The listener is replaced on each bind, so it always captures the product currently bound
        // to this holder.
        holder.productView.setOnClickListener {
            NavigationHelper.openProductDetail(
                context,
                brand.productId.toString()
            )
        }

        var cargoDisplayText = context.getString(R.string.fast_delivery)
        val settings = BeymenApplication.getClientPreferences().getSettings()

        if (settings != null) {
            val cargoDisplayName = settings.twentyFourHoursCargoDisplayName
            if (cargoDisplayName != null && cargoDisplayName.isNotEmpty()) {
                cargoDisplayText = cargoDisplayName
            }
        }
        holder.cargoText.text = cargoDisplayText

        // Only the first top badge's display name is used.
        val cargoBadge: String?

        if (brand.topBadges != null && brand.topBadges!!.isNotEmpty()) {
            cargoBadge = brand.topBadges!!.first().BadgeDisplayName
        } else {
            cargoBadge = null
        }

        // A missing badge list, an empty badge list or a blank name hides the cargo label;
        // otherwise the badge name replaces the text set just above.
        if (cargoBadge == null || cargoBadge.isBlank()) {
            holder.cargoText.visibility = View.GONE
        } else {
            holder.cargoText.visibility = View.VISIBLE
            holder.cargoText.text = cargoBadge
        }

        KotlinUtils.typeFace(
            context,
            holder.brandText,
            false,
            brand.brand ?: "",
            500,
            700,
            true
        )

        KotlinUtils.typeFaceSingleWeight(
            context,
            holder.categoryText,
            brand.brand ?: "",
            450,
            true
        )

        // The second weight depends on the price layout: a struck original price gets 400, and an
        // unstruck one gets 700.
        KotlinUtils.typeFace(
            context,
            holder.originalPriceText,
            false,
            brand.brand ?: "",
            500,
            if (holder.originalPriceText.paintFlags == Paint.STRIKE_THRU_TEXT_FLAG) 400 else 700,
            true
        )
        // A struck second price gets 400 for both weights; otherwise it gets 500 and 700.
        KotlinUtils.typeFace(
            context,
            holder.secondPriceText,
            false,
            brand.brand ?: "",
            if (holder.secondPriceText.paintFlags == Paint.STRIKE_THRU_TEXT_FLAG) 400 else 500,
            if (holder.secondPriceText.paintFlags != Paint.STRIKE_THRU_TEXT_FLAG) 700 else 400,
            true
        )

        KotlinUtils.typeFaceSingleWeight(
            context,
            holder.salePriceText,
            brand.brand ?: "",
            600,
            true
        )

        KotlinUtils.typeFace(
            context,
            holder.discountRateText,
            true,
            brand.brand ?: "",
            500,
            700,
            true
        )

        KotlinUtils.typeFaceSingleWeight(
            context,
            holder.priceNoteText,
            brand.brand ?: "",
            500,
            true
        )


    }

    /**
     * The layout is inflated with attachToRoot false because RecyclerView attaches the item view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_product_list_v2, parent, false)
        return ViewHolder(itemView)
    }
}
