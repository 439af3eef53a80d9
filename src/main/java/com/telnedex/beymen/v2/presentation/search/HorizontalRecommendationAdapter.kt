/*
 * Binds four kinds of recommended-product objects into a horizontally scrolling RecyclerView, and
 * all four use the same product-card layout. getItemViewType maps each element of items to a type
 * code by its runtime class. onCreateViewHolder turns that code into the matching ViewHolder
 * subclass. onBindViewHolder casts the element back and fills the card: the image or image pager,
 * the brand and name, and then one of several price layouts (a single price, a struck old price
 * beside the current price, or three prices with a note), plus an optional discount badge and, for
 * WideEyes items, a promotion strip. Every tap on a card, and on the basket icon where there is
 * one, reports the current adapter position to listener.
 */
package com.telnedex.beymen.v2.presentation.search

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
import com.telnedex.beymen.adapter.ProductViewPagerAdapter
import com.telnedex.beymen.extensions.replaceSizePlaceholders
import com.telnedex.beymen.model.responses.QuickSearchProductItem
import com.telnedex.beymen.model.responses.RecommendedProductsResponseData
import com.telnedex.beymen.model.responses.wideEyes.WideEyesProductDetail
import com.telnedex.beymen.utils.CDNImageResizer
import com.telnedex.beymen.utils.DrawableIndicator
import com.telnedex.beymen.utils.ImageViewManager
import com.telnedex.beymen.utils.KotlinUtils
import com.telnedex.beymen.utils.PriceFormatter
import com.dornetra.segmentifyandroidsdk.model.ProductRecommendationModel
import java.util.Locale

/**
 * context supplies colors, fonts and dimensions, and is passed to every image load; listener
 * receives the positions of tapped cards. Callers own the contents of items and must notify the
 * adapter after changing them, because nothing in this class calls a notify method.
 */
class HorizontalRecommendationAdapter(
    val context: Context,
    val listener: ViewHolderClickListener
) :
    RecyclerView.Adapter<HorizontalRecommendationAdapter.ViewHolder>() {

    /**
     * Holds elements of any of the four supported model classes, in any order and mixed together.
     * getItemViewType dispatches on each element's class. onBindViewHolder casts the element again
     * in every bind. An element whose class is not supported gets type 1, reaches the Dornetra
     * branch, and fails the cast there with a ClassCastException.
     */
    val items = ArrayList<Any>()

    // unknown item types fall back to the dornetra layout type
    override fun getItemViewType(position: Int): Int =
        when (items[position]) {
            is ProductRecommendationModel -> 1
            is WideEyesProductDetail -> 2
            is RecommendedProductsResponseData -> 3
            is QuickSearchProductItem -> 4
            else -> 1
        }

    override fun getItemCount(): Int = items.size

    /**
     * Reads each element through adapterPosition rather than the position parameter. The holder
     * subclass was chosen from the class of that element, so the cast in each branch matches only
     * while items is unchanged since the last notify call. Each branch resets the shared price
     * views first and then switches on only the views that its price layout needs.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // with(holder) lets the branch bodies name the holder's views directly. context and
        // listener still resolve to the adapter's properties, because RecyclerView.ViewHolder has
        // no members with those names.
        with(holder) {
            // The when on the sealed holder type selects the branch from the subclass that
            // onCreateViewHolder created for this view type.
            when (this) {
                is ViewHolder.DornetraViewHolder -> {

                    // Model getters are used here, where the other three model classes are read
                    // through properties.
                    val item = items[adapterPosition] as ProductRecommendationModel

                    // swap the CDN resize segments for larger image sizes
                    val image = item.getImage()
                        ?.replace("mnresize/505_704", "mnresize/325_451")
                        ?.replace("mnresize/263/365", "mnresize/572/795")
                        ?.replace("mnresize/325/451", "mnresize/900/1254")

                    // image is the rewritten URL. For example, ".../mnresize/263/365/a.jpg"
                    // becomes ".../mnresize/572/795/a.jpg" and is not changed again, because
                    // 572/795 matches none of the later patterns. In the same way, the underscore
                    // form 325_451 produced by the first replacement differs from the slash form
                    // 325/451 that the third replacement looks for. So each source size gets at
                    // most one rewrite.
                    ImageViewManager.loadImageInto(
                        context,
                        RequestOptions().dontAnimate().placeholder(R.drawable.product_placeholder),
                        image,
                        productImageView
                    )
                    // The view named productName shows the brand, and productCategory shows the
                    // product name.
                    productNameTextView.text = item.getBrand()
                    productCategoryTextView.text = item.getName()
                    // Resets every price-related view, because this holder may last have shown a
                    // different item and the branches below only turn on what they need. Anything
                    // not reset here would carry over from the previous item. tvPriceNote becomes
                    // INVISIBLE and keeps its space in the layout, while the other views collapse
                    // with GONE.
                    tvPrice1.visibility = View.GONE
                    tvPrice2.visibility = View.GONE
                    llPriceNotes.visibility = View.GONE
                    tvPriceNote.visibility = View.INVISIBLE
                    productListDiscountRate.visibility = View.GONE
                    rlProductListDiscountRate.visibility = View.GONE
                    tvPriceNote.text = ""
                    tvPrice1.text = ""
                    tvPrice2.text = ""
                    tvPrice3.text = ""
                    llPricePromotions.visibility = View.GONE

                    // When both prices are present, the item counts as discounted and the badge
                    // starts out visible; the limit check below may hide it again. With only
                    // getPrice() set, the else branch shows that price alone. With neither price,
                    // every price view stays hidden.
                    if (item.getOldPrice() != null && item.getPrice() != null) {
                        productListDiscountRate.visibility = View.VISIBLE
                        rlProductListDiscountRate.visibility = View.VISIBLE

                        // Secondprice is read from the params map. A null map, a missing key, an
                        // empty string and "0" all count as no second price and lead to the
                        // two-price layout.
                        val secondPrice = item.getParams()?.get("Secondprice")
                        if (secondPrice != null && secondPrice != "" && secondPrice != "0") {
                            tvPrice1.visibility = View.VISIBLE
                            tvPrice2.visibility = View.VISIBLE
                            llPriceNotes.visibility = View.VISIBLE

                            val secondPriceDiscountRate =
                                ((secondPrice.toString().toDouble() - item.getPrice()!!) / secondPrice.toString()
                                    .toDouble()) * 100

                            // discountLimit is shared application state. An empty value is written
                            // back as "20", so the default stays in place for later binds and for
                            // any other code that reads that field.
                            if (BeymenApplication.discountLimit.toString() == "") {
                                BeymenApplication.discountLimit = "20"
                            }
                            // When the rate is below the limit, the note string replaces the
                            // badge. With limit 20, a rate of 15 shows the note, while a rate of
                            // 25 keeps the badge with "-%25". The limit must parse as an Int, or
                            // toInt() throws.
                            if (BeymenApplication.discountLimit.toString()
                                    .toInt() > secondPriceDiscountRate
                            ) {
                                tvPriceNote.visibility = View.VISIBLE
                                productListDiscountRate.visibility = View.GONE
                                rlProductListDiscountRate.visibility = View.GONE
                                tvPriceNote.text = context.getText(R.string.discount_notes)
                            } else {
                                // %.0f rounds to a whole number, so 24.6 becomes "-%25".
                                // String.format uses the default locale here.
                                productListDiscountRate.text =
                                    "-%" + String.format("%.0f", secondPriceDiscountRate)
                            }

                            // This is the three-price layout: the old price in tvPrice1, the
                            // second price in tvPrice2 (both struck through), and the current
                            // price in tvPrice3 in the largest size.
                            tvPrice1.text =
                                PriceFormatter.formatPrice(item.getOldPrice())
                            tvPrice2.text =
                                PriceFormatter.formatPrice(secondPrice.toString().toDouble())
                            tvPrice3.text =
                                PriceFormatter.formatPrice(item.getPrice())

                            tvPrice1.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.list_item_price_color1
                                )
                            )
                            tvPrice1.textSize = 11f
                            // Assigning paintFlags replaces all flags with STRIKE_THRU_TEXT_FLAG,
                            // whose value is 16. The typeface calls at the end of this branch
                            // compare against that exact value.
                            tvPrice1.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG

                            tvPrice2.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.list_item_price_color2
                                )
                            )
                            tvPrice2.textSize = 12f
                            tvPrice2.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                            tvPrice2.typeface =
                                ResourcesCompat.getFont(context, R.font.ttnorms_regular)

                            tvPrice3.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.list_item_price_color3
                                )
                            )
                            tvPrice3.textSize = 14f

                        } else {
                            // This is the two-price layout: the struck-through old price and the
                            // current price. The badge set visible above stays on, because no
                            // limit check applies in this case.
                            tvPrice1.visibility = View.VISIBLE
                            tvPrice2.visibility = View.VISIBLE
                            tvPrice1.text =
                                PriceFormatter.formatPrice(item.getOldPrice())
                            tvPrice2.text =
                                PriceFormatter.formatPrice(item.getPrice())

                            // The rate is measured against the old price. For example, an old
                            // price of 200 and a new price of 150 give (200 - 150) / 200 * 100 =
                            // 25, shown as "-%25".
                            val discountRate =
                                ((item.getOldPrice()!! - item.getPrice()!!) / item.getOldPrice()!!) * 100
                            productListDiscountRate.text =
                                "-%" + String.format("%.0f", discountRate)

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
                            // Assigning SUBPIXEL_TEXT_FLAG alone also clears any strike-through
                            // that a previous item left on this recycled view.
                            tvPrice2.paintFlags = Paint.SUBPIXEL_TEXT_FLAG
                        }
                    } else {
                        // A price without an old price is shown as one plain line in tvPrice1, in
                        // the color and size used for current prices.
                        if (item.getPrice() != null) {
                            tvPrice1.visibility = View.VISIBLE
                            tvPrice1.text =
                                PriceFormatter.formatPrice(item.getPrice())

                            tvPrice1.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.list_item_price_color3
                                )
                            )
                            tvPrice1.textSize = 14f
                            tvPrice1.paintFlags = Paint.SUBPIXEL_TEXT_FLAG
                        }

                    }
                    // The lambda reads adapterPosition when the tap happens, not at bind time, so
                    // it reports the item's index at that moment. The value is
                    // RecyclerView.NO_POSITION (-1) when the holder no longer maps to an item.
                    llProductView.setOnClickListener {
                        listener.onItemClick(adapterPosition)
                    }

                    // The typeface calls run after the price branches because the calls for
                    // tvPrice1 and tvPrice2 choose their numeric arguments from the paint flags
                    // that those branches just assigned.
                    KotlinUtils.typeFace(
                        context,
                        productNameTextView,
                        false,
                        item.getBrand()!!,
                        500,
                        700,
                        true
                    )
                    KotlinUtils.typeFace(
                        context,
                        productCategoryTextView,
                        false,
                        item.getBrand()!!,
                        400,
                        null,
                        true
                    )
                    // A value of 16 means STRIKE_THRU_TEXT_FLAG alone was assigned: a struck price
                    // gets 400 as the last numeric argument and a plain price gets 700. When this
                    // bind left tvPrice1 hidden, its flags still come from whichever item this
                    // view showed before.
                    KotlinUtils.typeFace(
                        context,
                        tvPrice1,
                        false,
                        item.getBrand()!!,
                        500,
                        if (tvPrice1.paintFlags == 16) 400 else 700,
                        true
                    )
                    // tvPrice2 gets 400 for both numeric arguments when struck through, and 500
                    // and 700 otherwise.
                    KotlinUtils.typeFace(
                        context,
                        tvPrice2,
                        false,
                        item.getBrand()!!,
                        if (tvPrice2.paintFlags == 16) 400 else 500,
                        if (tvPrice2.paintFlags == 16) 400 else 700,
                        true
                    )
                    KotlinUtils.typeFaceSingleWeight(
                        context,
                        tvPrice3,
                        item.getBrand()!!,
                        600,
                        true
                    )
                    KotlinUtils.typeFaceSingleWeight(
                        context,
                        tvPriceNote,
                        item.getBrand()!!,
                        500,
                        true
                    )

                    KotlinUtils.typeFace(
                        context,
                        productListDiscountRate,
                        true,
                        item.getBrand()!!,
                        500,
                        700,
                        true
                    )
                }

                is ViewHolder.WideEyesViewHolder -> {
                    // The pager and badge code below reads the same fields that the WideEyes model
                    // exposes; BigDataViewHolder follows the same pattern.
                    val item = items[adapterPosition] as WideEyesProductDetail
                    // The pager size is derived from the screen width. With screenWidth 1080,
                    // pagerWidth is 1076, and the height is 1076 / 2 / 0.72 ≈ 747 after toInt()
                    // truncates it.
                    val pagerWidth = BeymenApplication.screenWidth - 4
                    val pagerHeight = (pagerWidth / 2 / 0.72).toInt()
                    // A new ProductViewPagerAdapter is built in every bind and assigned to
                    // vpProductImages below. Pages from the item this holder showed before
                    // therefore do not stay attached.
                    val adapter =
                        ProductViewPagerAdapter(pagerWidth, pagerHeight, WideEyesViewHolderClickListener(this))

                    // A non-empty images list shows the pager container and hides the single image
                    // view. Otherwise the single image view is loaded from item.image and the
                    // pager container is hidden.
                    if (!item.images.isNullOrEmpty()) {
                        llImagesContainer.visibility = View.VISIBLE
                        productImageView.visibility = View.GONE
                    } else {
                        llImagesContainer.visibility = View.GONE
                        productImageView.visibility = View.VISIBLE
                        // A URL that contains "width" is passed to replaceSizePlaceholders with
                        // 900 and 1254. Any other URL, including a null one, goes through
                        // CDNImageResizer with "500".
                        if (item.image != null && item.image.contains("width")) {
                            val image = item.image.replaceSizePlaceholders("900", "1254")
                            ImageViewManager.loadImageInto(
                                context,
                                RequestOptions().dontAnimate()
                                    .placeholder(R.drawable.product_placeholder),
                                image,
                                productImageView
                            )
                        } else {
                            ImageViewManager.loadImageInto(
                                context,
                                RequestOptions().dontAnimate()
                                    .placeholder(R.drawable.product_placeholder),
                                CDNImageResizer.getResizedImageUrl(item.image, "500", null),
                                productImageView
                            )
                        }
                    }

                    // submitList is skipped when images is null.
                    item.images?.let { adapter.submitList(it) }
                    vpProductImages.adapter = adapter
                    // Indicator sizes come from dimension resources. The indicator is configured
                    // and linked to vpProductImages, but it ends up GONE for every WideEyes item
                    // at the end of this block.
                    val unActiveDrawableSize: Int = context.resources.getDimensionPixelOffset(R.dimen.dp_4)
                    val activeDrawableSize: Int = context.resources.getDimensionPixelOffset(R.dimen.dp_8)
                    val width: Int = vectorIndicator.resources.getDimensionPixelOffset(com.telnedex.beymen.R.dimen.dp_5)
                    vectorIndicator.setRadius(width)
                    vectorIndicator.refreshIndicator()
                    vectorIndicator.setPaddings(
                        activeDrawableSize,
                        unActiveDrawableSize,
                        vectorIndicator.resources.getDimensionPixelOffset(com.telnedex.beymen.R.dimen.dp_13),
                        unActiveDrawableSize
                    )
                    vectorIndicator.setupWithViewPager(vpProductImages)
                    vectorIndicator.visibility = View.GONE

                    // The basket icon reports the same position that a tap on the card does, so
                    // the listener cannot tell the two apart.
                    toBasketImage.setOnClickListener {
                        listener.onItemClick(adapterPosition)
                    }

                    productNameTextView.text = item.brandName
                    productCategoryTextView.text = item.displayName
                    // This is the same reset as in the Dornetra branch. Here the badge container
                    // is rlProductDiscountRate, which is bound to the same
                    // llProductListDiscountRate id.
                    tvPrice1.visibility = View.GONE
                    tvPrice2.visibility = View.GONE
                    llPriceNotes.visibility = View.GONE
                    tvPriceNote.visibility = View.INVISIBLE
                    productListDiscountRate.visibility = View.GONE
                    rlProductDiscountRate.visibility = View.GONE
                    tvPriceNote.text = ""
                    tvPrice1.text = ""
                    tvPrice2.text = ""
                    tvPrice3.text = ""
                    llPricePromotions.visibility = View.GONE

                    // The single-price layout is used when either price text is missing or the two
                    // numeric prices are equal; only actualPriceText is shown.
                    if (item.orginalPriceText.isNullOrEmpty() || item.actualPriceText.isNullOrEmpty() || item.orginalPrice == item.actualPrice) {

                        tvPrice1.visibility = View.VISIBLE
                        tvPrice1.text = item.actualPriceText
                        tvPrice1.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.list_item_price_color3
                            )
                        )
                        tvPrice1.textSize = 14f
                        tvPrice1.paintFlags = Paint.SUBPIXEL_TEXT_FLAG

                    } else {
                        // The badge text prefers newDiscountRateText when newDiscountRate is
                        // positive. Otherwise it uses discountRate through toInt(), which drops
                        // any fraction, so 24.9 shows "-%24". When neither rate applies, the badge
                        // stays hidden.
                        if (item.newDiscountRateText != null && item.newDiscountRate > 0) {

                            productListDiscountRate.text = item.newDiscountRateText
                            productListDiscountRate.visibility = View.VISIBLE
                            rlProductDiscountRate.visibility = View.VISIBLE

                        } else if (item.discountRate != null && item.discountRate!! > 0) {
                            productListDiscountRate.text = "-%${item.discountRate!!.toInt()}"
                            productListDiscountRate.visibility = View.VISIBLE
                            rlProductDiscountRate.visibility = View.VISIBLE
                        }

                        // A null secondPrice and a secondPrice whose text is "null" both select
                        // the two-price layout in the else branch.
                        if (item.secondPrice != null && item.secondPrice.toString() != "null") {

                            tvPrice1.visibility = View.VISIBLE
                            tvPrice2.visibility = View.VISIBLE
                            llPriceNotes.visibility = View.VISIBLE

                            // showDefaultDiscountRate!! throws when the value is null. When it is
                            // false, newDiscountRateText moves into the note and the badge shown
                            // above is hidden again.
                            if (!item.showDefaultDiscountRate!!) {
                                tvPriceNote.visibility = View.VISIBLE
                                productListDiscountRate.visibility = View.GONE
                                rlProductDiscountRate.visibility = View.GONE
                                tvPriceNote.text = item.newDiscountRateText
                            }

                            // The three price texts are shown as the model provides them; unlike
                            // the Dornetra branch, nothing is formatted here.
                            tvPrice1.text =
                                item.orginalPriceText
                            tvPrice2.text = item.secondPriceText
                            tvPrice3.text = item.actualPriceText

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
                            tvPrice2.typeface =
                                ResourcesCompat.getFont(context, R.font.ttnorms_regular)

                            tvPrice3.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.list_item_price_color3
                                )
                            )
                            tvPrice3.textSize = 14f

                        } else {
                            // This is the two-price layout: the struck-through original price and
                            // the plain actual price.
                            tvPrice1.visibility = View.VISIBLE
                            tvPrice2.visibility = View.VISIBLE
                            tvPrice1.text =
                                item.orginalPriceText
                            tvPrice2.text = item.actualPriceText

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

                    // Promotions need the global flag, a non-null list and at least one entry.
                    // Only the first entry is considered, and only when its ShowOnApp is true;
                    // llPricePromotions otherwise stays hidden from the reset.
                    if (BeymenApplication.promotionProductEnabled && item.productPromotions != null) {

                        if (item.productPromotions!!.size > 0) {
                            if (item.productPromotions!![0].ShowOnApp) {
                                val productPromotion = item.productPromotions!![0]
                                with(productPromotion) {
                                    llPricePromotions.visibility = View.VISIBLE
                                    // When ShowPrice is true, the strip shows the campaign title
                                    // and the promoted price on the promotions background color.
                                    if (ShowPrice) {
                                        tvPricePromotions.visibility = View.VISIBLE
                                        tvPriceNotePromotions.text = CampaignTitle
                                        tvPriceNotePromotions.setTextColor(
                                            ContextCompat.getColor(
                                                context,
                                                R.color.list_item_discount_note
                                            )
                                        )
                                        tvPricePromotions.text = PromotedPriceText
                                        rlPromotions.setBackgroundColor(
                                            ContextCompat.getColor(
                                                context,
                                                R.color.promotions_bg
                                            )
                                        )
                                    } else {
                                        // Comparing the trimmed text with "" skips descriptions
                                        // made only of whitespace; a blank or null description
                                        // hides the whole strip in the else branch.
                                        if (CampaignDesc != null && CampaignDesc?.trim().toString() != "") {
                                            tvPricePromotions.visibility = View.GONE
                                            // The description is uppercased with Turkish locale
                                            // rules, under which a lowercase i becomes a dotted
                                            // capital İ. It is shown without a price, on a
                                            // bordered background.
                                            tvPriceNotePromotions.text =
                                                CampaignDesc!!.uppercase(Locale.forLanguageTag("tr"))
                                            tvPriceNotePromotions.setTextColor(
                                                ContextCompat.getColor(
                                                    context,
                                                    R.color.grey_brown
                                                )
                                            )
                                            rlPromotions.background = ContextCompat.getDrawable(
                                                context,
                                                R.drawable.brown_border_all
                                            )
                                        } else {
                                            llPricePromotions.visibility = View.GONE
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The whole card reports its position the same way the basket icon does.
                    llProductView.setOnClickListener {
                        listener.onItemClick(adapterPosition)
                    }

                }

                is ViewHolder.BigDataViewHolder -> {
                    val item = items[adapterPosition] as RecommendedProductsResponseData
                    // The pager uses the full screen width, and its height is width / 0.72, so
                    // 1080 gives 1500.
                    val pagerWidth = BeymenApplication.screenWidth
                    val adapter =
                        ProductViewPagerAdapter(pagerWidth, (pagerWidth / 0.72).toInt(), BigDataViewHolderClickListener(this))

                    // A non-empty imageUrls list shows the pager container. Otherwise imageUrl is
                    // always sent through CDNImageResizer with "500"; there is no "width" check
                    // here as in the WideEyes branch.
                    if (!item.imageUrls.isNullOrEmpty()) {
                        llImagesContainer.visibility = View.VISIBLE
                        productImageView.visibility = View.GONE
                    } else {
                        llImagesContainer.visibility = View.GONE
                        productImageView.visibility = View.VISIBLE
                        ImageViewManager.loadImageInto(
                            context,
                            RequestOptions().dontAnimate()
                                .placeholder(R.drawable.product_placeholder),
                            CDNImageResizer.getResizedImageUrl(item.imageUrl, "500", null),
                            productImageView
                        )
                    }

                    item.imageUrls?.let { imageUrls ->
                        adapter.submitList(imageUrls)
                    }

                    // The indicator setup matches the WideEyes branch, and the indicator is
                    // likewise left GONE.
                    vpProductImages.adapter = adapter
                    val unActiveDrawableSize: Int = context.resources.getDimensionPixelOffset(R.dimen.dp_4)
                    val activeDrawableSize: Int = context.resources.getDimensionPixelOffset(R.dimen.dp_8)
                    val width: Int = vectorIndicator.resources.getDimensionPixelOffset(com.telnedex.beymen.R.dimen.dp_5)
                    vectorIndicator.setRadius(width)
                    vectorIndicator.refreshIndicator()
                    vectorIndicator.setPaddings(
                        activeDrawableSize,
                        unActiveDrawableSize,
                        vectorIndicator.resources.getDimensionPixelOffset(com.telnedex.beymen.R.dimen.dp_13),
                        unActiveDrawableSize
                    )
                    vectorIndicator.setupWithViewPager(vpProductImages)
                    vectorIndicator.visibility = View.GONE

                    toBasketImage.setOnClickListener {
                        listener.onItemClick(adapterPosition)
                    }

                    productNameTextView.text = item.brandName
                    productCategoryTextView.text = item.displayName
                    // This holder has no llPricePromotions, so the reset leaves out the promotion
                    // strip.
                    tvPrice1.visibility = View.GONE
                    tvPrice2.visibility = View.GONE
                    llPriceNotes.visibility = View.GONE
                    tvPriceNote.visibility = View.INVISIBLE
                    productListDiscountRate.visibility = View.GONE
                    tvPriceNote.text = ""
                    tvPrice1.text = ""
                    tvPrice2.text = ""
                    tvPrice3.text = ""
                    rlProductListDiscountRate.visibility = View.GONE

                    // isStrikeThroughPriceExists!! throws when the value is null. When it is true,
                    // the two-price or three-price layout is used; when false, item.price is
                    // formatted on one line.
                    if (item.isStrikeThroughPriceExists!!) {
                        // The badge selection is the same as for WideEyes items:
                        // newDiscountRateText when newDiscountRate is positive, otherwise
                        // discountRate through toInt().
                        if (item.newDiscountRateText != null && item.newDiscountRate > 0) {

                            productListDiscountRate.text = item.newDiscountRateText
                            productListDiscountRate.visibility = View.VISIBLE
                            rlProductListDiscountRate.visibility = View.VISIBLE

                        } else if (item.discountRate != null && item.discountRate!! > 0) {
                            productListDiscountRate.text = "-%${item.discountRate!!.toInt()}"
                            productListDiscountRate.visibility = View.VISIBLE
                            rlProductListDiscountRate.visibility = View.VISIBLE
                        }

                        if (item.secondPrice != null && item.secondPrice.toString() != "null") {

                            tvPrice1.visibility = View.VISIBLE
                            tvPrice2.visibility = View.VISIBLE
                            llPriceNotes.visibility = View.VISIBLE

                            // When showDefaultDiscountRate is false, the note replaces the badge;
                            // a null value throws at the !! operator.
                            if (!item.showDefaultDiscountRate!!) {
                                tvPriceNote.visibility = View.VISIBLE
                                productListDiscountRate.visibility = View.GONE
                                rlProductListDiscountRate.visibility = View.GONE
                                tvPriceNote.text = item.newDiscountRateText
                            }

                            // The displayed texts come ready-made from the model's
                            // ...ToShowOnScreenText fields.
                            tvPrice1.text =
                                item.strikeThroughPriceToShowOnScreenText
                            tvPrice2.text = item.secondPriceText
                            tvPrice3.text =
                                item.actualPriceToShowOnScreenText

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
                            tvPrice2.typeface =
                                ResourcesCompat.getFont(context, R.font.ttnorms_regular)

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
                                item.strikeThroughPriceToShowOnScreenText
                            tvPrice2.text = item.actualPriceToShowOnScreenText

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

                        // Here the price is formatted by PriceFormatter from the numeric
                        // item.price, not taken from a text field.
                        tvPrice1.visibility = View.VISIBLE
                        tvPrice1.text =
                            PriceFormatter.formatPrice(item.price)

                        tvPrice1.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.list_item_price_color3
                            )
                        )
                        tvPrice1.textSize = 14f
                        tvPrice1.paintFlags = Paint.SUBPIXEL_TEXT_FLAG

                        // The listener set here is replaced right after by the unconditional one
                        // below. The basket icon listener above is set for every item.
                        llProductView.setOnClickListener {
                            listener.onItemClick(adapterPosition)
                        }

                    }
                    // This listener is set for every item, whichever price branch ran.
                    llProductView.setOnClickListener {
                        listener.onItemClick(adapterPosition)
                    }
                }

                is ViewHolder.CategoryProductsViewHolder -> {
                    // CategoryProductsViewHolder has no pager, indicator or basket icon, so these
                    // items always use the single image view.
                    val item = items[adapterPosition] as QuickSearchProductItem

                    // Comparing with == true treats a null productMainImages as not containing
                    // "width", so a null value goes to CDNImageResizer.
                    if (item.productMainImages?.contains("width") == true) {
                        val image = item.productMainImages?.let {
                            it.replaceSizePlaceholders("900", "1254")
                        }

                        ImageViewManager.loadImageInto(
                            context,
                            RequestOptions().dontAnimate()
                                .placeholder(R.drawable.product_placeholder),
                            image,
                            productImageView
                        )
                    } else {
                        ImageViewManager.loadImageInto(
                            context,
                            RequestOptions().dontAnimate()
                                .placeholder(R.drawable.product_placeholder),
                            CDNImageResizer.getResizedImageUrl(item.productMainImages, "500", null),
                            productImageView
                        )
                    }

                    // The brand goes to productName and displayName goes to productCategory.
                    productNameTextView.text = item.brand
                    productCategoryTextView.text = item.displayName
                    tvPrice1.visibility = View.GONE
                    tvPrice2.visibility = View.GONE
                    llPriceNotes.visibility = View.GONE
                    tvPriceNote.visibility = View.INVISIBLE
                    productListDiscountRate.visibility = View.GONE
                    tvPriceNote.text = ""
                    tvPrice1.text = ""
                    tvPrice2.text = ""
                    tvPrice3.text = ""
                    llPricePromotions.visibility = View.GONE
                    // llPricePromotions is hidden here and is not shown again for these items.
                    rlProductDiscountRate.visibility = View.GONE

                    with(item)
                    {
                        // isStrikeThroughPriceExists!! throws when the value is null. When it is
                        // false, the else branch shows only the formatted salePrice.
                        if (isStrikeThroughPriceExists!!) {

                            // The badge needs a positive discountRate and a non-blank
                            // discountRateText, and it shows that text as given.
                            if (discountRate != null) {
                                if (discountRateText?.isBlank() == false && discountRate!! > 0) {
                                    productListDiscountRate.text = discountRateText
                                    productListDiscountRate.visibility = View.VISIBLE
                                    rlProductDiscountRate.visibility = View.VISIBLE
                                }
                            }

                            // All three prices are formatted with PriceFormatter from the numeric
                            // originalPrice, secondPrice and salePrice.
                            if (secondPrice != null && secondPrice.toString() != "null") {
                                tvPrice1.visibility = View.VISIBLE
                                tvPrice2.visibility = View.VISIBLE
                                llPriceNotes.visibility = View.VISIBLE

                                tvPrice1.text =
                                    PriceFormatter.formatPrice(originalPrice)
                                tvPrice2.text = PriceFormatter.formatPrice(secondPrice)
                                tvPrice3.text = PriceFormatter.formatPrice(salePrice)

                                // A null showDefaultDiscountRate is treated like true:
                                // discountRateText goes to the badge, which is visible only if the
                                // check above made it so. A false value moves the text into the
                                // note and hides the badge.
                                if (showDefaultDiscountRate != null) {
                                    if (!showDefaultDiscountRate!!) {
                                        tvPriceNote.visibility = View.VISIBLE
                                        productListDiscountRate.visibility = View.GONE
                                        rlProductDiscountRate.visibility = View.GONE
                                        tvPriceNote.text = discountRateText
                                    } else {
                                        productListDiscountRate.text = discountRateText
                                    }
                                } else {
                                    productListDiscountRate.text = discountRateText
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
                                // This differs from the other three-price branches: the font is
                                // ttnorms_normal, and tvPrice3 below is 13f with
                                // SUBPIXEL_TEXT_FLAG.
                                tvPrice2.typeface =
                                    ResourcesCompat.getFont(context, R.font.ttnorms_normal)

                                tvPrice3.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.list_item_price_color3
                                    )
                                )
                                tvPrice3.textSize = 13f
                                tvPrice3.paintFlags = Paint.SUBPIXEL_TEXT_FLAG

                            } else {
                                // This is the two-price layout: the struck-through originalPrice
                                // and the plain salePrice.
                                tvPrice1.visibility = View.VISIBLE
                                tvPrice2.visibility = View.VISIBLE
                                tvPrice1.text =
                                    PriceFormatter.formatPrice(originalPrice)
                                tvPrice2.text = PriceFormatter.formatPrice(salePrice)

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
                            // Without a strike-through price, salePrice is shown on one plain
                            // line.
                            tvPrice1.visibility = View.VISIBLE
                            tvPrice1.text = PriceFormatter.formatPrice(salePrice)

                            tvPrice1.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.list_item_price_color3
                                )
                            )
                            tvPrice1.textSize = 14f
                            tvPrice1.paintFlags = Paint.SUBPIXEL_TEXT_FLAG

                            llProductView.setOnClickListener {
                                listener.onItemClick(adapterPosition)
                            }
                        }
                        // This listener is set for every item and replaces the one assigned in the
                        // branch above.
                        llProductView.setOnClickListener {
                            listener.onItemClick(adapterPosition)
                        }

                        // As with the Dornetra items, each call uses brand!!, so a null brand
                        // throws at this point.
                        KotlinUtils.typeFace(
                            context,
                            productNameTextView,
                            false,
                            brand!!,
                            500,
                            700,
                            true
                        )
                        KotlinUtils.typeFace(
                            context,
                            productCategoryTextView,
                            false,
                            brand!!,
                            400,
                            null,
                            true
                        )
                        // As in the Dornetra branch, this call reads the paint flags that the
                        // price branches above just assigned.
                        KotlinUtils.typeFace(
                            context,
                            tvPrice1,
                            false,
                            brand!!,
                            500,
                            if (tvPrice1.paintFlags == 16) 400 else 700,
                            true
                        )
                        KotlinUtils.typeFace(
                            context,
                            tvPrice2,
                            false,
                            brand!!,
                            if (tvPrice2.paintFlags == 16) 400 else 500,
                            if (tvPrice2.paintFlags == 16) 400 else 700,
                            true
                        )
                        KotlinUtils.typeFaceSingleWeight(
                            context,
                            tvPrice3,
                            brand!!,
                            600,
                            true
                        )
                        KotlinUtils.typeFaceSingleWeight(
                            context,
                            tvPriceNote,
                            brand!!,
                            500,
                            true
                        )

                        KotlinUtils.typeFace(
                            context,
                            productListDiscountRate,
                            true,
                            brand!!,
                            500,
                            700,
                            true
                        )
                    }
                }
            }
        }
    }

    /**
     * Every code inflates the same item_horizontal_recommendation_product_v2 layout, with
     * attachToRoot false so that RecyclerView attaches the view itself. Only the holder class
     * differs. Distinct codes stop RecyclerView from reusing a holder for an item of another model
     * class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        when (viewType) {
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_horizontal_recommendation_product_v2, parent, false)
                ViewHolder.DornetraViewHolder(view)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_horizontal_recommendation_product_v2, parent, false)
                ViewHolder.WideEyesViewHolder(view)
            }
            3 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_horizontal_recommendation_product_v2, parent, false)
                ViewHolder.BigDataViewHolder(view)
            }
            4 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_horizontal_recommendation_product_v2, parent, false)
                ViewHolder.CategoryProductsViewHolder(view)
            }
            else -> {
                // Any code outside 1 to 4 gets a WideEyesViewHolder; getItemViewType itself
                // returns only values from 1 to 4.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_horizontal_recommendation_product_v2, parent, false)
                ViewHolder.WideEyesViewHolder(view)
            }
        }

    /**
     * The class is sealed, so the when in onBindViewHolder covers exactly these four subclasses.
     * Each subclass looks up its views once with findViewById when it is created, and every later
     * bind reuses those references.
     */
    sealed class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        // dornetra
        class DornetraViewHolder(view: View) : ViewHolder(view) {
            /**
             * This holder has no pager, indicator, basket icon or promotion text views, so
             * Dornetra items always use the single image view.
             */
            val llProductView: LinearLayout = view.findViewById(R.id.llProductView)
            val productImageView: ImageView = view.findViewById(R.id.productImage)
            val productNameTextView: TextView = view.findViewById(R.id.productName)
            val productCategoryTextView: TextView = view.findViewById(R.id.productCategory)
            val tvPrice1: TextView = view.findViewById(R.id.tvPrice1)
            val tvPrice2: TextView = view.findViewById(R.id.tvPrice2)
            val tvPrice3: TextView = view.findViewById(R.id.tvPrice3)
            val tvPriceNote: TextView = view.findViewById(R.id.tvPriceNote)
            val llPriceNotes: LinearLayout = view.findViewById(R.id.llPriceNotes)
            val productListDiscountRate: TextView = view.findViewById(R.id.productListDiscountRate)
            /**
             * This is the badge container, switched on and off together with
             * productListDiscountRate.
             */
            val rlProductListDiscountRate: LinearLayout = view.findViewById(R.id.llProductListDiscountRate)
            val llPricePromotions: LinearLayout = view.findViewById(R.id.llPricePromotions)

            companion object {
                const val DEFAULT_INDEX = 0
            }
        }

        // wide eyes
        class WideEyesViewHolder(view: View) : ViewHolder(view) {
            /**
             * This is the only holder with the promotion text views, and one of two holders, with
             * BigDataViewHolder, that have a pager and a basket icon.
             */
            val llProductView: LinearLayout = view.findViewById(R.id.llProductView)
            val productImageView: ImageView = view.findViewById(R.id.productImage)
            val productNameTextView: TextView = view.findViewById(R.id.productName)
            val productCategoryTextView: TextView = view.findViewById(R.id.productCategory)
            val tvPrice1: TextView = view.findViewById(R.id.tvPrice1)
            val tvPrice2: TextView = view.findViewById(R.id.tvPrice2)
            val tvPrice3: TextView = view.findViewById(R.id.tvPrice3)
            val tvPriceNote: TextView = view.findViewById(R.id.tvPriceNote)
            val llPriceNotes: LinearLayout = view.findViewById(R.id.llPriceNotes)

            val productListDiscountRate: TextView = view.findViewById(R.id.productListDiscountRate)

            val llPricePromotions: LinearLayout = view.findViewById(R.id.llPricePromotions)
            /**
             * The promotion views are filled only when BeymenApplication.promotionProductEnabled
             * is true and the first promotion has ShowOnApp set.
             */
            val tvPriceNotePromotions: TextView = view.findViewById(R.id.tvPriceNotePromotions)
            val tvPricePromotions: TextView = view.findViewById(R.id.tvPricePromotions)
            val rlPromotions: RelativeLayout = view.findViewById(R.id.rlPromotions)

            val vpProductImages: ViewPager2 = view.findViewById(R.id.vpProductImages)
            val vectorIndicator: DrawableIndicator = view.findViewById(R.id.vectorIndicator)
            val toBasketImage: ImageView = view.findViewById(R.id.toBasketImage)
            /**
             * This container is switched against productImageView to choose between the pager and
             * the single image.
             */
            val llImagesContainer: FrameLayout = view.findViewById(R.id.llImagesContainer)

            val rlProductDiscountRate: LinearLayout = view.findViewById(R.id.llProductListDiscountRate)

            companion object {
                const val DEFAULT_INDEX = 0
            }
        }

        // big data
        class BigDataViewHolder(view: View) : ViewHolder(view) {
            /**
             * This holder binds no promotion views, so BigData items never show a promotion strip.
             */
            val llProductView: LinearLayout = view.findViewById(R.id.llProductView)
            val productImageView: ImageView = view.findViewById(R.id.productImage)
            val productNameTextView: TextView = view.findViewById(R.id.productName)
            val productCategoryTextView: TextView = view.findViewById(R.id.productCategory)
            val tvPrice1: TextView = view.findViewById(R.id.tvPrice1)
            val tvPrice2: TextView = view.findViewById(R.id.tvPrice2)
            val tvPrice3: TextView = view.findViewById(R.id.tvPrice3)
            val tvPriceNote: TextView = view.findViewById(R.id.tvPriceNote)
            val llPriceNotes: LinearLayout = view.findViewById(R.id.llPriceNotes)
            val productListDiscountRate: TextView = view.findViewById(R.id.productListDiscountRate)

            val vpProductImages: ViewPager2 = view.findViewById(R.id.vpProductImages)
            val vectorIndicator: DrawableIndicator = view.findViewById(R.id.vectorIndicator)
            val toBasketImage: ImageView = view.findViewById(R.id.toBasketImage)
            val llImagesContainer: FrameLayout = view.findViewById(R.id.llImagesContainer)

            val rlProductListDiscountRate: LinearLayout = view.findViewById(R.id.llProductListDiscountRate)

            companion object {
                const val DEFAULT_INDEX = 0
            }
        }

        // category products
        class CategoryProductsViewHolder(view: View) : ViewHolder(view) {
            /**
             * This holder has no pager, indicator or basket icon; llPricePromotions is looked up
             * but stays hidden after the reset.
             */
            val llProductView: LinearLayout = view.findViewById(R.id.llProductView)
            val productImageView: ImageView = view.findViewById(R.id.productImage)
            val productNameTextView: TextView = view.findViewById(R.id.productName)
            val productCategoryTextView: TextView = view.findViewById(R.id.productCategory)
            val tvPrice1: TextView = view.findViewById(R.id.tvPrice1)
            val tvPrice2: TextView = view.findViewById(R.id.tvPrice2)
            val tvPrice3: TextView = view.findViewById(R.id.tvPrice3)
            val tvPriceNote: TextView = view.findViewById(R.id.tvPriceNote)
            val llPriceNotes: LinearLayout = view.findViewById(R.id.llPriceNotes)

            val rlProductDiscountRate: LinearLayout = view.findViewById(R.id.llProductListDiscountRate)
            val productListDiscountRate: TextView = view.findViewById(R.id.productListDiscountRate)
            val llPricePromotions: LinearLayout = view.findViewById(R.id.llPricePromotions)

            companion object {
                const val DEFAULT_INDEX = 0
            }
        }
    }

    /**
     * onItemClick gets an adapter position that indexes into items; onDataChanged is called when a
     * recommendation's data is opened.
     */
    interface ViewHolderClickListener {
        fun onItemClick(position: Int)
        fun onDataChanged()
        /**
         * The empty default body means implementers need not override this method.
         */
        fun onItemSelected(position: Int) {}
    }
}
