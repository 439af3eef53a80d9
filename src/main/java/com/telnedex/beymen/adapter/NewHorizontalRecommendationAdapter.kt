/*
 * Shows a horizontal row of recommended products drawn from four model types mixed in one list.
 * setList copies the items in, getItemViewType picks a holder from each item's runtime class, and
 * onBindViewHolder casts the item back for that holder. All four holders reuse one product card
 * layout: they reset its price views on each bind, then show either a single price or a
 * struck-through old price with an optional second price, discount badge or note. Card taps go
 * through ViewHolderClickListener, and two holders also feed an image pager and a basket button.
 */
package com.telnedex.beymen.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.request.RequestOptions
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.extensions.replaceSizePlaceholders
import com.telnedex.beymen.model.responses.QuickSearchProductItem
import com.telnedex.beymen.model.responses.RecommendedProductsResponseData
import com.telnedex.beymen.model.responses.wideEyes.WideEyesProductDetail
import com.telnedex.beymen.utils.CDNImageResizer
import com.telnedex.beymen.utils.CustomOnClickListener
import com.telnedex.beymen.utils.DrawableIndicator
import com.telnedex.beymen.utils.ImageViewManager
import com.telnedex.beymen.utils.KotlinUtils
import com.telnedex.beymen.utils.PriceFormatter
import com.dornetra.segmentifyandroidsdk.model.ProductRecommendationModel
import java.util.Locale

/**
 * These names match the literal view type numbers used by getItemViewType and onCreateViewHolder.
 */
private const val VIEW_TYPE_DORNETRA = 1
private const val VIEW_TYPE_WIDE_EYES = 2
private const val VIEW_TYPE_BIG_DATA = 3
private const val CATEGORY_PRODUCT_LIST = 4

class NewHorizontalRecommendationAdapter(
    private val context: Context,
    private val clickListener: ViewHolderClickListener
) :
    RecyclerView.Adapter<NewHorizontalRecommendationAdapter.ViewHolder>() {

    /**
     * Owned by the adapter and filled only through setList, so later changes to a caller's list do
     * not reach it.
     */
    private val horizontalList = mutableListOf<Any>()

    /**
     * onItemClick receives the card view and a position. onToBasketClick receives the product id
     * and the display name, either of which may be null.
     */
    interface ViewHolderClickListener {
        fun onItemClick(itemView: View, adapterPosition: Int)
        fun onToBasketClick(productID: Int?, categoryName: String?)
    }

    override fun getItemCount(): Int {
        return horizontalList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The view type follows the runtime class of the item. Any other class falls back to 1,
        // the Dornetra holder, so onBindViewHolder's cast to ProductRecommendationModel throws
        // for it.
        return when (horizontalList[position]) {
            is ProductRecommendationModel -> 1
            is WideEyesProductDetail -> 2
            is RecommendedProductsResponseData -> 3
            is QuickSearchProductItem -> 4
            else -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Each known type gets its own holder on the same layout. getItemViewType returns only 1
        // to 4, so the WideEyes fallback is not reached from it.
        val view = when (viewType) {
            1 -> ViewHolder.DornetraViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_horizontal_recommendation_product_v2, parent, false)
            )

            2 -> ViewHolder.WideEyesViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_horizontal_recommendation_product_v2, parent, false)
            )

            3 -> ViewHolder.BigDataViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_horizontal_recommendation_product_v2, parent, false)
            )

            4 -> ViewHolder.CategoryProductsViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_horizontal_recommendation_product_v2, parent, false)
            )

            else -> ViewHolder.WideEyesViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_horizontal_recommendation_product_v2, parent, false)
            )
        }
        return view
    }

    /**
     * Clears and refills the owned list, then redraws every row.
     */
    fun setList(horizontalList: List<Any>) {
        this.horizontalList.clear()
        this.horizontalList.addAll(horizontalList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The item is looked up by the holder's adapterPosition and cast to the model that matches
        // the holder's kind.
        when (holder) {
            is ViewHolder.DornetraViewHolder -> {
                holder.bind(
                    context,
                    horizontalList[holder.adapterPosition] as ProductRecommendationModel, clickListener
                )
            }

            is ViewHolder.WideEyesViewHolder -> {
                holder.bind(
                    context,
                    horizontalList[holder.adapterPosition] as WideEyesProductDetail, clickListener
                )
            }

            is ViewHolder.BigDataViewHolder -> {
                holder.bind(
                    context,
                    horizontalList[holder.adapterPosition] as RecommendedProductsResponseData,
                    clickListener
                )
            }

            is ViewHolder.CategoryProductsViewHolder -> {
                holder.bind(
                    context,
                    horizontalList[holder.adapterPosition] as QuickSearchProductItem,
                    clickListener
                )
            }
        }
    }

    /**
     * The class is sealed, so the when in onBindViewHolder can cover every holder kind.
     */
    sealed class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Binds a ProductRecommendationModel, whose prices are numbers that this holder formats
         * itself.
         */
        class DornetraViewHolder(itemView: View) :
            ViewHolder(itemView) {

            private val llProductView = itemView.findViewById<LinearLayout>(R.id.llProductView)
            private val productImage = itemView.findViewById<ImageView>(R.id.productImage)
            private val productName = itemView.findViewById<TextView>(R.id.productName)
            private val productCategory = itemView.findViewById<TextView>(R.id.productCategory)
            private val tvPrice1: TextView = itemView.findViewById(R.id.tvPrice1)
            private val tvPrice2: TextView = itemView.findViewById(R.id.tvPrice2)
            private val tvPrice3: TextView = itemView.findViewById(R.id.tvPrice3)
            private val tvPriceNote: TextView = itemView.findViewById(R.id.tvPriceNote)
            private val llPriceNotes: LinearLayout = itemView.findViewById(R.id.llPriceNotes)
            private val productDiscountRate: TextView =
                itemView.findViewById(R.id.productListDiscountRate)
            private val llProductDiscountRate: LinearLayout =
                itemView.findViewById(R.id.llProductListDiscountRate)
            var llPricePromotions: LinearLayout = itemView.findViewById(R.id.llPricePromotions)

            @SuppressLint("SetTextI18n")
            fun bind(
                context: Context,
                productRecommendationModel: ProductRecommendationModel, listener: ViewHolderClickListener
            ) {
                // Each replacement matches its own exact path segment. The "325_451" written by
                // the first step uses an underscore, so the third step, which looks for "325/451",
                // leaves it alone. A null image stays null.
                val resizedImagePath = productRecommendationModel.image?.replace(
                    "mnresize/505_704",
                    "mnresize/325_451"
                )?.replace(
                    "mnresize/263/365",
                    "mnresize/572/795"
                )?.replace("mnresize/325/451", "mnresize/900/1254")

                RequestOptions().centerInside().placeholder(R.drawable.product_placeholder)
                    .let {
                        ImageViewManager.loadImageInto(
                            context, it, resizedImagePath, productImage
                        )
                    }
                productName.text = productRecommendationModel.brand
                productCategory.text = productRecommendationModel.name
                // Every price and badge view is hidden and emptied first, because the card is
                // recycled and each branch below turns on only what it needs.
                tvPrice1.visibility = View.GONE
                tvPrice2.visibility = View.GONE
                llPriceNotes.visibility = View.GONE
                tvPriceNote.visibility = View.INVISIBLE
                productDiscountRate.visibility = View.GONE
                llProductDiscountRate.visibility = View.GONE
                tvPriceNote.text = ""
                tvPrice1.text = ""
                tvPrice2.text = ""
                tvPrice3.text = ""
                llPricePromotions.visibility = View.GONE

                // Old and current price both set gives the strike-through layout. Only a current
                // price gives a single price. With neither, all price views stay hidden.
                if (productRecommendationModel.oldPrice != null && productRecommendationModel.price != null) {
                    productDiscountRate.visibility = View.VISIBLE
                    llProductDiscountRate.visibility = View.VISIBLE
                    val secondPrice =
                        productRecommendationModel.params?.get("Secondprice")
                    if (secondPrice != null && secondPrice != "" && secondPrice != "0") {
                        tvPrice1.visibility = View.VISIBLE
                        tvPrice2.visibility = View.VISIBLE
                        llPriceNotes.visibility = View.VISIBLE
                        // discRatio is the drop from the second price to the current price, in
                        // percent: a second price of 200 and a price of 150 give 25.
                        val discRatio =
                            ((secondPrice.toString()
                                .toDouble() - productRecommendationModel.price!!) / secondPrice.toString()
                                .toDouble()) * 100
                        // A blank discountLimit is set to "20" in the shared application field, so
                        // later binds also see that value.
                        if (BeymenApplication.discountLimit.toString() == "") BeymenApplication.discountLimit =
                            "20"
                        // Below the limit, the note replaces the badge. At or above it, the badge
                        // shows the ratio rounded, so 25.4 gives "-%25". The limit must parse as
                        // an integer or toInt throws.
                        if (BeymenApplication.discountLimit.toString().toInt() > discRatio) {
                            tvPriceNote.visibility = View.VISIBLE
                            productDiscountRate.visibility = View.GONE
                            llProductDiscountRate.visibility = View.GONE
                            tvPriceNote.text = context.getText(R.string.discount_notes)
                        } else {
                            productDiscountRate.text =
                                "-%" + String.format("%.0f", discRatio)
                        }
                        // The three prices read old (struck through, smallest), second (struck
                        // through, mid-size) and current (largest).
                        tvPrice1.text = PriceFormatter.formatPrice(productRecommendationModel.oldPrice)
                        tvPrice2.text = PriceFormatter.formatPrice(secondPrice.toString().toDouble())
                        tvPrice3.text = PriceFormatter.formatPrice(productRecommendationModel.price)
                        tvPrice1.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.list_item_price_color1
                            )
                        )
                        tvPrice1.textSize = 11f
                        tvPrice1.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                        tvPrice2.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.list_item_price_color2
                            )
                        )
                        tvPrice2.textSize = 12f
                        tvPrice2.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                        // In this branch only, tvPrice2 switches to the ttnorms_normal font.
                        val font = ResourcesCompat.getFont(context, R.font.ttnorms_normal)
                        tvPrice2.typeface = font
                        tvPrice3.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.list_item_price_color3
                            )
                        )
                        tvPrice3.textSize = 14f

                    } else {
                        tvPrice1.visibility = View.VISIBLE
                        tvPrice2.visibility = View.VISIBLE
                        tvPrice1.text = PriceFormatter.formatPrice(productRecommendationModel.oldPrice)
                        tvPrice2.text = PriceFormatter.formatPrice(productRecommendationModel.price)
                        // Without a second price, the badge shows the drop from old to current
                        // price: old 200 and price 150 give "-%25".
                        productDiscountRate.text = "-%" + String.format(
                            "%.0f",
                            ((productRecommendationModel.oldPrice!! - productRecommendationModel.price!!) / productRecommendationModel.oldPrice!!) * 100
                        )
                        tvPrice1.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.list_item_price_color1
                            )
                        )
                        tvPrice1.textSize = 11f
                        tvPrice1.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                        tvPrice2.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.list_item_price_color3
                            )
                        )
                        tvPrice2.textSize = 13f
                        // Assigning SUBPIXEL_TEXT_FLAG replaces all paint flags, which clears any
                        // strike-through left on a recycled card.
                        tvPrice2.paintFlags = Paint.SUBPIXEL_TEXT_FLAG
                    }
                } else if (productRecommendationModel.price != null) {
                    // Only a current price: one large price, not struck through.
                    tvPrice1.visibility = View.VISIBLE
                    tvPrice1.text = PriceFormatter.formatPrice(productRecommendationModel.price)
                    tvPrice1.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.list_item_price_color3
                        )
                    )
                    tvPrice1.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.list_item_price_color3
                        )
                    )
                    tvPrice1.textSize = 14f
                    tvPrice1.paintFlags = Paint.SUBPIXEL_TEXT_FLAG
                }

                // The click reports the adapterPosition read at tap time.
                llProductView.setOnClickListener {
                    listener.onItemClick(itemView, adapterPosition)
                }
                // A null brand is passed to every typeface call as an empty string. The text
                // fields above have already been set by then.
                KotlinUtils.typeFace(context, productName, false, productRecommendationModel.brand.orEmpty(), 500, 700, false)
                KotlinUtils.typeFace(context, productCategory, false, productRecommendationModel.brand.orEmpty(), 400, null, false)
                // The weight arguments depend on whether each view ended up struck through, so
                // these calls must come after the price branches. The test is an exact match, so
                // only a paintFlags value equal to STRIKE_THRU_TEXT_FLAG counts.
                KotlinUtils.typeFace(
                    context,
                    tvPrice1,
                    false,
                    productRecommendationModel.brand.orEmpty(),
                    500,
                    if (tvPrice1.paintFlags == Paint.STRIKE_THRU_TEXT_FLAG) 400 else 700,
                    false
                )
                KotlinUtils.typeFace(
                    context,
                    tvPrice2,
                    false,
                    productRecommendationModel.brand.orEmpty(),
                    if (tvPrice2.paintFlags == Paint.STRIKE_THRU_TEXT_FLAG) 400 else 500,
                    if (tvPrice2.paintFlags == Paint.STRIKE_THRU_TEXT_FLAG) 400 else 700,
                    false
                )
                KotlinUtils.typeFaceSingleWeight(context, tvPrice3, productRecommendationModel.brand.orEmpty(), 500, false)
                KotlinUtils.typeFace(context, tvPriceNote, false, productRecommendationModel.brand.orEmpty(), 400, 500, false)
                KotlinUtils.typeFace(
                    context,
                    productDiscountRate,
                    true,
                    productRecommendationModel.brand.orEmpty(),
                    500,
                    700,
                    false
                )

            }
        }

        /**
         * Binds a QuickSearchProductItem, whose discount text arrives ready-made while its prices
         * are formatted here.
         */
        class CategoryProductsViewHolder(itemView: View) :
            ViewHolder(itemView) {

            private val llProductView = itemView.findViewById<LinearLayout>(R.id.llProductView)
            private val productImage = itemView.findViewById<ImageView>(R.id.productImage)
            private val productName = itemView.findViewById<TextView>(R.id.productName)
            private val productCategory = itemView.findViewById<TextView>(R.id.productCategory)
            private val tvPrice1: TextView = itemView.findViewById(R.id.tvPrice1)
            private val tvPrice2: TextView = itemView.findViewById(R.id.tvPrice2)
            private val tvPrice3: TextView = itemView.findViewById(R.id.tvPrice3)
            private val tvPriceNote: TextView = itemView.findViewById(R.id.tvPriceNote)
            private val llPriceNotes: LinearLayout = itemView.findViewById(R.id.llPriceNotes)
            private val llProductListDiscountRate: LinearLayout =
                itemView.findViewById(R.id.llProductListDiscountRate)
            private val productDiscountRate: TextView =
                itemView.findViewById(R.id.productListDiscountRate)
            var llPricePromotions: LinearLayout = itemView.findViewById(R.id.llPricePromotions)

            @SuppressLint("SetTextI18n")
            fun bind(
                context: Context,
                productRecommendationModel: QuickSearchProductItem, listener: ViewHolderClickListener
            ) {

                // The check is a plain substring test, so any image URL containing "width" takes
                // the placeholder path, and every other URL goes through the CDN resizer at width
                // 500.
                if (productRecommendationModel.productMainImages != null && productRecommendationModel.productMainImages!!.contains(
                        "width"
                    )
                ) {
                    val fullImage: String? =
                        productRecommendationModel.productMainImages?.replaceSizePlaceholders(
                            "900",
                            "1254"
                        )
                    RequestOptions().centerInside().placeholder(R.drawable.product_placeholder)
                        .let { ImageViewManager.loadImageInto(context, it, fullImage, productImage) }
                } else {
                    RequestOptions().centerInside().placeholder(R.drawable.product_placeholder)
                        .let {
                            ImageViewManager.loadImageInto(
                                context, it, CDNImageResizer.getResizedImageUrl(
                                    productRecommendationModel.productMainImages,
                                    "500",
                                    null
                                ), productImage
                            )
                        }
                }

                productName.text = productRecommendationModel.brand
                productCategory.text = productRecommendationModel.displayName
                llProductListDiscountRate.visibility = View.GONE
                tvPrice1.visibility = View.GONE
                tvPrice2.visibility = View.GONE
                llPriceNotes.visibility = View.GONE
                tvPriceNote.visibility = View.INVISIBLE
                productDiscountRate.visibility = View.GONE
                tvPriceNote.text = ""
                tvPrice1.text = ""
                tvPrice2.text = ""
                tvPrice3.text = ""
                llPricePromotions.visibility = View.GONE

                // isStrikeThroughPriceExists must be non-null, and inside this branch so must
                // discountRate.
                if (productRecommendationModel.isStrikeThroughPriceExists!!) {

                    // A positive discountRate turns the badge on before the second-price check,
                    // which may hide it again.
                    if (productRecommendationModel.discountRate!! > 0) {
                        productDiscountRate.text = productRecommendationModel.discountRateText
                        productDiscountRate.visibility = View.VISIBLE
                        llProductListDiscountRate.visibility = View.VISIBLE
                    }

                    if (productRecommendationModel.secondPrice != null && productRecommendationModel.secondPrice != 0.0) {
                        tvPrice1.visibility = View.VISIBLE
                        tvPrice2.visibility = View.VISIBLE
                        llPriceNotes.visibility = View.VISIBLE
                        tvPrice1.text =
                            PriceFormatter.formatPrice(productRecommendationModel.originalPrice)
                        tvPrice2.text = PriceFormatter.formatPrice(productRecommendationModel.secondPrice)
                        tvPrice3.text = PriceFormatter.formatPrice(productRecommendationModel.salePrice)

                        // Only an explicit false moves the discount text from the badge to the
                        // note. A null keeps the badge.
                        if (productRecommendationModel.showDefaultDiscountRate != null && !productRecommendationModel.showDefaultDiscountRate!!) {
                            tvPriceNote.visibility = View.VISIBLE
                            productDiscountRate.visibility = View.GONE
                            // llProductListDiscountRate is reset at the top of bind, so hiding it
                            // here affects only this product.
                            llProductListDiscountRate.visibility = View.GONE
                            tvPriceNote.text = productRecommendationModel.discountRateText
                        } else {
                            productDiscountRate.text = productRecommendationModel.discountRateText
                        }

                        tvPrice1.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.list_item_price_color1
                            )
                        )
                        tvPrice1.textSize = 11f
                        tvPrice1.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                        tvPrice2.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.list_item_price_color2
                            )
                        )
                        tvPrice2.textSize = 12f
                        tvPrice2.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                        val font = ResourcesCompat.getFont(context, R.font.ttnorms_normal)
                        tvPrice2.typeface = font
                        tvPrice3.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.list_item_price_color3
                            )
                        )
                        tvPrice3.textSize = 13f
                        tvPrice3.paintFlags = Paint.SUBPIXEL_TEXT_FLAG
                    } else {
                        tvPrice1.visibility = View.VISIBLE
                        tvPrice2.visibility = View.VISIBLE
                        tvPrice1.text =
                            PriceFormatter.formatPrice(productRecommendationModel.originalPrice)
                        tvPrice2.text = PriceFormatter.formatPrice(productRecommendationModel.salePrice)
                        tvPrice1.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.list_item_price_color1
                            )
                        )
                        tvPrice1.textSize = 11f
                        tvPrice1.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                        tvPrice2.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.list_item_price_color3
                            )
                        )
                        tvPrice2.textSize = 13f
                        tvPrice2.paintFlags = Paint.SUBPIXEL_TEXT_FLAG
                    }

                } else {
                    tvPrice1.visibility = View.VISIBLE
                    tvPrice1.text = PriceFormatter.formatPrice(productRecommendationModel.salePrice)
                    tvPrice1.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.list_item_price_color3
                        )
                    )
                    tvPrice1.textSize = 14f
                    tvPrice1.paintFlags = Paint.SUBPIXEL_TEXT_FLAG
                    llProductView.setOnClickListener {
                        listener.onItemClick(
                            itemView, position
                        )
                    }
                }

                // Set on every path, so a recycled card never keeps an earlier item's handler. The
                // position is the holder's position at tap time.
                llProductView.setOnClickListener {
                    listener.onItemClick(
                        itemView, position
                    )
                }
                // brand must be non-null here, unlike the Dornetra holder, which passes an empty
                // string for a missing brand.
                KotlinUtils.typeFace(context, productName, false, productRecommendationModel.brand!!, 500, 700, false)
                KotlinUtils.typeFace(context, productCategory, false, productRecommendationModel.brand!!, 450, null, false)
                KotlinUtils.typeFace(
                    context,
                    tvPrice1,
                    false,
                    productRecommendationModel.brand!!,
                    500,
                    if (tvPrice1.paintFlags == Paint.STRIKE_THRU_TEXT_FLAG) 400 else 700,
                    false
                )
                KotlinUtils.typeFace(
                    context,
                    tvPrice2,
                    false,
                    productRecommendationModel.brand!!,
                    if (tvPrice2.paintFlags == Paint.STRIKE_THRU_TEXT_FLAG) 400 else 500,
                    if (tvPrice2.paintFlags == Paint.STRIKE_THRU_TEXT_FLAG) 400 else 700,
                    false
                )
                KotlinUtils.typeFaceSingleWeight(context, tvPrice3, productRecommendationModel.brand!!, 600, false)
                KotlinUtils.typeFaceSingleWeight(context, tvPriceNote, productRecommendationModel.brand!!, 500, false)
                KotlinUtils.typeFace(
                    context,
                    productDiscountRate,
                    true,
                    productRecommendationModel.brand!!,
                    500,
                    700,
                    false
                )

            }
        }

        /**
         * Binds a RecommendedProductsResponseData, whose prices mostly arrive as ready-made text,
         * and adds an image pager and a basket button.
         */
        class BigDataViewHolder(itemView: View) :
            ViewHolder(itemView) {

            private val llProductView = itemView.findViewById<LinearLayout>(R.id.llProductView)
            private val productImage = itemView.findViewById<ImageView>(R.id.productImage)
            private val productName = itemView.findViewById<TextView>(R.id.productName)
            private val productCategory = itemView.findViewById<TextView>(R.id.productCategory)
            private val tvPrice1: TextView = itemView.findViewById(R.id.tvPrice1)
            private val tvPrice2: TextView = itemView.findViewById(R.id.tvPrice2)
            private val tvPrice3: TextView = itemView.findViewById(R.id.tvPrice3)
            private val tvPriceNote: TextView = itemView.findViewById(R.id.tvPriceNote)
            private val llPriceNotes: LinearLayout = itemView.findViewById(R.id.llPriceNotes)
            private val productDiscountRate: TextView =
                itemView.findViewById(R.id.productListDiscountRate)

            var vpProductImages: ViewPager2 = itemView.findViewById(R.id.vpProductImages)
            var vectorIndicator: DrawableIndicator = itemView.findViewById(R.id.vectorIndicator)
            var toBasketImage: ImageView = itemView.findViewById(R.id.toBasketImage)
            var llImagesContainer: FrameLayout = itemView.findViewById(R.id.llImagesContainer)
            var llProductDiscountRate: LinearLayout =
                itemView.findViewById(R.id.llProductListDiscountRate)

            @SuppressLint("SetTextI18n")
            fun bind(
                context: Context,
                bigDataRecommendedProduct: RecommendedProductsResponseData, listener: ViewHolderClickListener
            ) {

                // A new pager adapter is built on every bind. It is sized to the full screen
                // width, with a height of width / 0.72, so 1080 gives 1500. Its taps are forwarded
                // to the card's click handler through callOnClick.
                var adapter: ProductViewPagerAdapter =
                    ProductViewPagerAdapter(
                        BeymenApplication.screenWidth,
                        (BeymenApplication.screenWidth / 0.72).toInt(),
                        object : CustomOnClickListener() {
                            override fun onCustomClick(view: View?) {
                                llProductView.callOnClick()
                            }
                        })
                // A non-empty imageUrls shows the pager. Otherwise the single imageUrl is resized
                // to width 500 and loaded into the plain image view.
                if (bigDataRecommendedProduct.imageUrls != null && bigDataRecommendedProduct.imageUrls!!.size > 0) {
                    llImagesContainer.visibility = View.VISIBLE
                    productImage.visibility = View.GONE
                } else {
                    llImagesContainer.visibility = View.GONE
                    productImage.visibility = View.VISIBLE
                    val s: String =
                        CDNImageResizer.getResizedImageUrl(bigDataRecommendedProduct.imageUrl, "500", null)
                    RequestOptions().centerInside().placeholder(R.drawable.product_placeholder)
                        .let { ImageViewManager.loadImageInto(context, it, s, productImage) }
                }
                // The pager gets the adapter even when imageUrls is null, but with no list
                // submitted.
                if (bigDataRecommendedProduct.imageUrls != null) adapter.submitList(
                    bigDataRecommendedProduct.imageUrls
                )
                vpProductImages.setAdapter(adapter)
                val paddingHorizontal: Int = context.resources.getDimensionPixelOffset(R.dimen.dp_4)
                val paddingVertical: Int = context.resources.getDimensionPixelOffset(R.dimen.dp_8)
                // The indicator's radius and paddings are reapplied on each bind, then it is
                // linked to the pager and hidden.
                vectorIndicator.setRadius(vectorIndicator.resources.getDimensionPixelOffset(R.dimen.dp_5))
                vectorIndicator.refreshIndicator()
                vectorIndicator.setPaddings(
                    paddingVertical,
                    paddingHorizontal,
                    vectorIndicator.resources.getDimensionPixelOffset(R.dimen.dp_13),
                    paddingHorizontal
                )
                vectorIndicator.setupWithViewPager(vpProductImages)
                vectorIndicator.visibility = View.GONE
                // productId and displayName are passed exactly as they are, and either may be
                // null.
                toBasketImage.setOnClickListener {
                    listener.onToBasketClick(
                        bigDataRecommendedProduct.productId,
                        bigDataRecommendedProduct.displayName
                    )
                }
                productName.text = bigDataRecommendedProduct.brandName
                productCategory.text = bigDataRecommendedProduct.displayName
                tvPrice1.visibility = View.GONE
                tvPrice2.visibility = View.GONE
                llPriceNotes.visibility = View.GONE
                tvPriceNote.visibility = View.INVISIBLE
                productDiscountRate.visibility = View.GONE
                llProductDiscountRate.visibility = View.GONE
                tvPriceNote.text = ""
                tvPrice1.text = ""
                tvPrice2.text = ""
                tvPrice3.text = ""

                // isStrikeThroughPriceExists must be non-null.
                if (bigDataRecommendedProduct.isStrikeThroughPriceExists!!) {

                    // newDiscountRateText with a positive newDiscountRate takes priority.
                    // Otherwise a positive discountRate, which must be non-null, is shown as "-%"
                    // plus the number, so 30 gives "-%30".
                    if (bigDataRecommendedProduct.newDiscountRateText != null && bigDataRecommendedProduct.newDiscountRate > 0) {
                        productDiscountRate.text = bigDataRecommendedProduct.newDiscountRateText
                        productDiscountRate.visibility = View.VISIBLE
                        llProductDiscountRate.visibility = View.VISIBLE
                    } else if (bigDataRecommendedProduct.discountRate!! > 0) {
                        productDiscountRate.text =
                            "-%" + bigDataRecommendedProduct.discountRate
                        productDiscountRate.visibility = View.VISIBLE
                        llProductDiscountRate.visibility = View.VISIBLE
                    }

                    if (bigDataRecommendedProduct.secondPrice != null && bigDataRecommendedProduct.secondPrice != 0.0) {
                        tvPrice1.visibility = View.VISIBLE
                        tvPrice2.visibility = View.VISIBLE
                        llPriceNotes.visibility = View.VISIBLE

                        // showDefaultDiscountRate must be non-null. A false moves
                        // newDiscountRateText into the note and hides the badge.
                        if (!bigDataRecommendedProduct.showDefaultDiscountRate!!) {
                            tvPriceNote.visibility = View.VISIBLE
                            productDiscountRate.visibility = View.GONE
                            llProductDiscountRate.visibility = View.GONE
                            tvPriceNote.text = bigDataRecommendedProduct.newDiscountRateText
                        }

                        tvPrice1.text = bigDataRecommendedProduct.strikeThroughPriceToShowOnScreenText
                        tvPrice2.text = bigDataRecommendedProduct.secondPriceText
                        tvPrice3.text = bigDataRecommendedProduct.actualPriceToShowOnScreenText

                        tvPrice1.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.list_item_price_color1
                            )
                        )
                        tvPrice1.textSize = 11f
                        tvPrice1.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG

                        tvPrice2.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.list_item_price_color2
                            )
                        )
                        tvPrice2.textSize = 12f
                        tvPrice2.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG

                        val fonts = ResourcesCompat.getFont(context, R.font.ttnorms_normal)
                        tvPrice2.typeface = fonts
                        tvPrice3.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.list_item_price_color3
                            )
                        )
                        tvPrice3.textSize = 14f
                    } else {
                        tvPrice1.visibility = View.VISIBLE
                        tvPrice2.visibility = View.VISIBLE
                        tvPrice1.text =
                            bigDataRecommendedProduct.strikeThroughPriceToShowOnScreenText
                        tvPrice2.text = bigDataRecommendedProduct.actualPriceToShowOnScreenText

                        tvPrice1.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.list_item_price_color1
                            )
                        )
                        tvPrice1.textSize = 11f
                        tvPrice1.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                        tvPrice2.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.list_item_price_color3
                            )
                        )
                        tvPrice2.textSize = 13f
                        tvPrice2.paintFlags = Paint.SUBPIXEL_TEXT_FLAG
                    }

                } else {
                    tvPrice1.visibility = View.VISIBLE

                    // Without a strike-through price, the numeric price is formatted here rather
                    // than taken from a text field.
                    tvPrice1.text = PriceFormatter.formatPrice(bigDataRecommendedProduct.price)

                    tvPrice1.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.list_item_price_color3
                        )
                    )
                    tvPrice1.textSize = 14f
                    tvPrice1.paintFlags = Paint.SUBPIXEL_TEXT_FLAG
                }
                // The row click handler is set on every path, so no listener of an earlier bind stays.
                llProductView.setOnClickListener {
                    listener.onItemClick(itemView, position)
                }
            }
        }

        /**
         * Binds a WideEyesProductDetail. It combines the pager and basket button of the big-data
         * card with an optional promotion block.
         */
        class WideEyesViewHolder(itemView: View) :
            ViewHolder(itemView) {

            var llProductView = itemView.findViewById<LinearLayout>(R.id.llProductView)
            var productImage = itemView.findViewById<ImageView>(R.id.productImage)
            var productName = itemView.findViewById<TextView>(R.id.productName)
            var productCategory = itemView.findViewById<TextView>(R.id.productCategory)
            var tvPrice1: TextView = itemView.findViewById(R.id.tvPrice1)
            var tvPrice2: TextView = itemView.findViewById(R.id.tvPrice2)
            var tvPrice3: TextView = itemView.findViewById(R.id.tvPrice3)
            var tvPriceNote: TextView = itemView.findViewById(R.id.tvPriceNote)
            var llPriceNotes: LinearLayout = itemView.findViewById(R.id.llPriceNotes)
            var productDiscountRate: TextView = itemView.findViewById(R.id.productListDiscountRate)
            var llPricePromotions: LinearLayout = itemView.findViewById(R.id.llPricePromotions)
            var tvPriceNotePromotions: TextView = itemView.findViewById(R.id.tvPriceNotePromotions)
            var tvPricePromotions: TextView = itemView.findViewById(R.id.tvPricePromotions)
            var rlPromotions: RelativeLayout = itemView.findViewById(R.id.rlPromotions)
            var vpProductImages: ViewPager2 = itemView.findViewById(R.id.vpProductImages)
            var vectorIndicator: DrawableIndicator = itemView.findViewById(R.id.vectorIndicator)
            var toBasketImage: ImageView = itemView.findViewById(R.id.toBasketImage)
            var llImagesContainer: FrameLayout = itemView.findViewById(R.id.llImagesContainer)
            var llProductDiscountRate: LinearLayout = itemView.findViewById(R.id.llProductListDiscountRate)

            @SuppressLint("SetTextI18n")
            fun bind(
                context: Context,
                wideEyesProductDetail: WideEyesProductDetail,
                listener: ViewHolderClickListener
            ) {
                // The pager is sized from the screen width minus 4: a width of 1080 gives 1076 by
                // 1076 / 2 / 0.72, which toInt turns into 747.
                var adapter: ProductViewPagerAdapter =
                    ProductViewPagerAdapter(
                        (BeymenApplication.screenWidth - 4),
                        ((BeymenApplication.screenWidth - 4) / 2 / 0.72).toInt(),
                        object : CustomOnClickListener() {
                            override fun onCustomClick(view: View?) {
                                llProductView.callOnClick()
                            }
                        })
                if (wideEyesProductDetail.images != null && wideEyesProductDetail.images!!.size > 0) {
                    llImagesContainer.visibility = View.VISIBLE
                    productImage.visibility = View.GONE
                } else {
                    llImagesContainer.visibility = View.GONE
                    productImage.visibility = View.VISIBLE
                    // As in the category holder, a URL containing "width" gets its placeholders
                    // filled, and any other URL is resized to width 500.
                    if (wideEyesProductDetail.image != null && wideEyesProductDetail.image!!.contains(
                            "width"
                        )
                    ) {
                        val fullImage: String? =
                            wideEyesProductDetail.image?.replaceSizePlaceholders(
                                "900",
                                "1254"
                            )
                        RequestOptions().centerInside()
                            .placeholder(R.drawable.product_placeholder)
                            .let {
                                ImageViewManager.loadImageInto(
                                    context, it, fullImage, productImage
                                )
                            }
                    } else {
                        RequestOptions().centerInside()
                            .placeholder(R.drawable.product_placeholder)
                            .let {
                                ImageViewManager.loadImageInto(
                                    context, it, CDNImageResizer.getResizedImageUrl(
                                        wideEyesProductDetail.image,
                                        "500",
                                        null
                                    ), productImage
                                )
                            }
                    }
                }
                if (wideEyesProductDetail.images != null) adapter.submitList(
                    wideEyesProductDetail.images
                )
                vpProductImages.setAdapter(adapter)
                val paddingHorizontal: Int = context.resources.getDimensionPixelOffset(R.dimen.dp_4)
                val paddingVertical: Int = context.resources.getDimensionPixelOffset(R.dimen.dp_8)
                vectorIndicator.setRadius(vectorIndicator.resources.getDimensionPixelOffset(R.dimen.dp_5))
                vectorIndicator.refreshIndicator()
                vectorIndicator.setPaddings(
                    paddingVertical,
                    paddingHorizontal,
                    vectorIndicator.resources.getDimensionPixelOffset(R.dimen.dp_13),
                    paddingHorizontal
                )
                vectorIndicator.setupWithViewPager(vpProductImages)
                vectorIndicator.visibility = View.GONE
                toBasketImage.setOnClickListener {
                    listener.onToBasketClick(
                        wideEyesProductDetail.productId,
                        wideEyesProductDetail.displayName
                    )
                }
                productName.text = wideEyesProductDetail.brandName
                productCategory.text = wideEyesProductDetail.displayName
                tvPrice1.visibility = View.GONE
                tvPrice2.visibility = View.GONE
                llPriceNotes.visibility = View.GONE
                tvPriceNote.visibility = View.INVISIBLE
                productDiscountRate.visibility = View.GONE
                llProductDiscountRate.visibility = View.GONE
                tvPriceNote.text = ""
                tvPrice1.text = ""
                tvPrice2.text = ""
                tvPrice3.text = ""
                llPricePromotions.visibility = View.GONE

                // A missing or empty price text, or an original price equal to the actual price,
                // shows only the actual price text. Anything else gets the strike-through layout.
                val orginalPriceText = wideEyesProductDetail.orginalPriceText
                val actualPriceText = wideEyesProductDetail.actualPriceText
                if (orginalPriceText == null || orginalPriceText.isEmpty() || actualPriceText == null || actualPriceText.isEmpty() || wideEyesProductDetail.orginalPrice == wideEyesProductDetail.actualPrice) {
                    tvPrice1.visibility = View.VISIBLE

                    tvPrice1.text = wideEyesProductDetail.actualPriceText

                    tvPrice1.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.list_item_price_color3
                        )
                    )
                    tvPrice1.textSize = 14f
                    tvPrice1.paintFlags = Paint.SUBPIXEL_TEXT_FLAG
                } else {

                    if (wideEyesProductDetail.newDiscountRateText != null && wideEyesProductDetail.newDiscountRate > 0) {
                        productDiscountRate.text = wideEyesProductDetail.newDiscountRateText
                        productDiscountRate.visibility = View.VISIBLE
                        llProductDiscountRate.visibility = View.VISIBLE
                    } else if (wideEyesProductDetail.discountRate!! > 0) {
                        productDiscountRate.text =
                            "-%" + wideEyesProductDetail.discountRate
                        productDiscountRate.visibility = View.VISIBLE
                        llProductDiscountRate.visibility = View.VISIBLE
                    }

                    if (wideEyesProductDetail.secondPrice != null && wideEyesProductDetail.secondPrice != 0.0) {
                        tvPrice1.visibility = View.VISIBLE
                        tvPrice2.visibility = View.VISIBLE
                        llPriceNotes.visibility = View.VISIBLE

                        // showDefaultDiscountRate must be non-null. A false moves
                        // newDiscountRateText into the note and hides the badge.
                        if (!wideEyesProductDetail.showDefaultDiscountRate!!) {
                            tvPriceNote.visibility = View.VISIBLE
                            productDiscountRate.visibility = View.GONE
                            llProductDiscountRate.visibility = View.GONE
                            tvPriceNote.text = wideEyesProductDetail.newDiscountRateText
                        }

                        tvPrice1.text = wideEyesProductDetail.orginalPriceText
                        tvPrice2.text = wideEyesProductDetail.secondPriceText
                        tvPrice3.text = wideEyesProductDetail.actualPriceText

                        tvPrice1.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.list_item_price_color1
                            )
                        )
                        tvPrice1.textSize = 11f
                        tvPrice1.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG

                        tvPrice2.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.list_item_price_color2
                            )
                        )
                        tvPrice2.textSize = 12f
                        tvPrice2.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG

                        val fonst = ResourcesCompat.getFont(context, R.font.ttnorms_normal)
                        tvPrice2.typeface = fonst
                        tvPrice3.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.list_item_price_color3
                            )
                        )
                        tvPrice3.textSize = 14f
                    } else {
                        tvPrice1.visibility = View.VISIBLE
                        tvPrice2.visibility = View.VISIBLE
                        tvPrice1.text = wideEyesProductDetail.orginalPriceText
                        tvPrice2.text = wideEyesProductDetail.actualPriceText

                        tvPrice1.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.list_item_price_color1
                            )
                        )
                        tvPrice1.textSize = 11f
                        tvPrice1.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG

                        tvPrice2.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.list_item_price_color3
                            )
                        )
                        tvPrice2.textSize = 13f
                        tvPrice2.paintFlags = Paint.SUBPIXEL_TEXT_FLAG
                    }
                }
                // The promotion block appears only when the app-wide promotionProductEnabled
                // switch is on and the first promotion is marked ShowOnApp. Only that first
                // promotion is used, and the block was hidden earlier in bind, so a card without
                // one never shows a stale block.
                if (BeymenApplication.promotionProductEnabled && wideEyesProductDetail.productPromotions != null && wideEyesProductDetail.productPromotions!!.size > 0 && wideEyesProductDetail.productPromotions!![0].ShowOnApp) {
                    val model = wideEyesProductDetail.productPromotions!![0]
                    llPricePromotions.visibility = View.VISIBLE
                    // When showPrice is false the description is used only if it is not blank.
                    // Otherwise the promotion block is hidden.
                    if (model.ShowPrice) {
                        // With ShowPrice, the campaign title and the promoted price show on the
                        // promotions background color.
                        tvPricePromotions.visibility = View.VISIBLE
                        tvPriceNotePromotions.text = model.CampaignTitle
                        tvPriceNotePromotions.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.list_item_discount_note
                            )
                        )
                        tvPricePromotions.text = model.PromotedPriceText
                        rlPromotions.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.promotions_bg
                            )
                        )
                    } else if (model.CampaignDesc != null && model.CampaignDesc!!.trim() != "") {
                        tvPricePromotions.visibility = View.GONE
                        // Upper-casing uses Turkish rules, so "i" becomes "İ".
                        tvPriceNotePromotions.text = model.CampaignDesc!!.uppercase(Locale.forLanguageTag("tr"))
                        tvPriceNotePromotions.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.grey_brown
                            )
                        )
                        // Setting a drawable replaces any color a previous bind put on the reused
                        // block, just as setBackgroundColor in the price branch replaces this
                        // border.
                        rlPromotions.background = ContextCompat.getDrawable(
                            context,
                            R.drawable.brown_border_all
                        )
                    } else {
                        llPricePromotions.visibility = View.GONE
                    }
                }
                llProductView.setOnClickListener {
                    // The click reports the adapterPosition read at tap time.
                    listener.onItemClick(itemView, adapterPosition)
                }
            }
        }
    }

}
