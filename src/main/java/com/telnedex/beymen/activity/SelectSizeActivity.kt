/*
 * Shows a size-picking sheet for one product and turns the user's choice into a basket add, a
 * favorite add or a favorite removal. setupActivity reads the intent extras and picks one of two
 * sources. When only the compact basket model arrived, it fills the views from that model and
 * wires the size list, buttons, favorite lookup and app event itself. Otherwise setDetails fills
 * the same views from the full product detail and stock models. The mutable fields hold the
 * current mode and selection, and addToBasket reads them to decide what request to send.
 */
package com.telnedex.beymen.activity

import android.app.AlertDialog
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.request.RequestOptions
import com.facebook.appevents.AppEventsLogger
import com.google.gson.Gson
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.adapter.SelectSizeAdapter
import com.telnedex.beymen.adapter.SelectSizeAdapterFromList
import com.telnedex.beymen.databinding.ActivitySelectSizeBinding
import com.telnedex.beymen.events.FavoriteRefreshEvent
import com.telnedex.beymen.model.AddToBasketAndFavoriteSelectSizeModel
import com.telnedex.beymen.model.FacebookEventsModel
import com.telnedex.beymen.model.FireBasePageViewModel
import com.telnedex.beymen.model.responses.ProductClickModel
import com.telnedex.beymen.model.responses.productDetail.ProductDetailResponseModel
import com.telnedex.beymen.model.responses.productDetail.ProductStockResponseModel
import com.telnedex.beymen.model.responses.productListResponse.ProductListItem
import com.telnedex.beymen.utils.CartManager
import com.telnedex.beymen.utils.FavoriteManager
import com.telnedex.beymen.utils.ImageViewManager
import com.telnedex.beymen.views.MarginItemDecoration
import app.dispatch.TaskRunner
import org.greenrobot.eventbus.EventBus
import java.util.Locale

class SelectSizeActivity : BaseActivity() {
    lateinit var binding: ActivitySelectSizeBinding
    /**
     * Filled from the intent extra only when present; together with productStock being null it
     * selects the compact popup path in setupActivity.
     */
    var productDetail: ProductDetailResponseModel? = null
    var productStock: ProductStockResponseModel? = null
    /**
     * Compact product model used by the popup path and by every basket and favorite request in
     * addToBasket, addToFavorites and addDefaultToFavorites.
     */
    var basketModel: AddToBasketAndFavoriteSelectSizeModel? = null
    /**
     * In setDetails a null or empty value hides the color row; otherwise the text is shown as
     * given.
     */
    var selectedColor: String? = null
    /**
     * Set by addToBasket from the selected size and sent to the cart, the favorite request and the
     * TaskRunner.
     */
    var selectedVariantId: String? = null
    /**
     * Stock flag of the selected size; in basket mode an out-of-stock selection gets a toast
     * instead of a cart request.
     */
    var selectedInStock = false
    /**
     * In basket mode addToBasket builds no dialog and sends no request unless this is true.
     */
    var addedToBasket = false
    /**
     * When true, addToBasket takes the favorite branch instead of the basket branch.
     */
    var favoriteMode = false
    /**
     * A non-null value makes addToBasket take the removal path; addToFavorites sets it and
     * addDefaultToFavorites clears it.
     */
    var favoriteVariantId: String? = null
    /**
     * Holds the value that the last add or removal replaced.
     */
    var previousFavoriteVariantId: String? = null
    /**
     * Always one item per request; it is sent as the text "1" to the cart and to analytics.
     */
    val quantity = 1
    /**
     * Copied from the basket model in the popup path and used as the favorite variant when the
     * product has no size list.
     */
    var matchedVariantId: String? = null
    /**
     * In favorite mode, true sends addToBasket down the removal path even when no favorite variant
     * is recorded.
     */
    var skipSizeCheck = false

    /**
     * Only the popup path sets this, so only that path logs ClosePopup when the screen is
     * dismissed by a touch.
     */
    var popupOpened = false
    /** Refreshes the stored user properties after the basket changed, as the sign-in screen does. */
    fun loadUserInfo() {
        LogInActivity.loadUserProperties()
    }

    override fun getLayoutResId(): Int = R.layout.activity_select_size

    /**
     * The activity only receives touches that no view consumed, so a touch outside the content
     * closes the screen through back handling. The fade-out animation is then used for both the
     * entering and the leaving screen.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if(popupOpened) {
            trackPopupEvent("ClosePopup")
        }
        onBackPressed()
        overridePendingTransition(R.anim.fade_out, R.anim.fade_out)
        return super.onTouchEvent(event)
    }

    
    /**
     * Inflates the binding before anything else, because onCreate needs it for setContentView. It
     * then copies the extras into the fields and fills the views from either the basket model or
     * setDetails. Last, it wires the close button for both paths.
     */
    override fun setupActivity(savedInstanceState: Bundle?) {
        binding = ActivitySelectSizeBinding.inflate(layoutInflater)
        // Runs on the main thread 300 ms later, after setup has returned, so the click event does
        // not hold up the first layout.
        Handler(Looper.getMainLooper()).postDelayed(::trackProductClick, 300)
        // Each extra is read only when present, so a missing one leaves the field at its default.
        if (intent.getParcelableExtra<Parcelable>("productDetailResponseModel") != null) {
            productDetail = intent.getParcelableExtra("productDetailResponseModel")
        }
        if (intent.getParcelableExtra<Parcelable>("productStockResponseModel") != null) {
            productStock = intent.getParcelableExtra("productStockResponseModel")
        }
        if (intent.getStringExtra("selectedColor") != null) {
            selectedColor = intent.getStringExtra("selectedColor")
        }
        if (intent.getParcelableExtra<Parcelable>("addToBasketSelectSizeModel") != null) {
            basketModel = (intent.getParcelableExtra("addToBasketSelectSizeModel"))
        }
        intent.getStringExtra("widgetName")
        // Popup path: only the compact basket model was passed, so every view is filled from it
        // here and setDetails is not called.
        if(productDetail == null && productStock == null && basketModel != null) {
            basketModel?.productId
            popupOpened = true
            trackPopupEvent("OpenPopup")
            // The field keeps its earlier value when the model has no matched variant.
            basketModel?.matchedVariantId?.let { matchedVariantId = it }
            binding.addLayout.visibility = View.VISIBLE
            binding.layoutDetail.visibility = View.VISIBLE
            binding.tvProductName.text = basketModel!!.brandName
            // Only a null color hides the row here; an empty string is shown as it is, unlike in
            // setDetails.
            if (basketModel!!.color == null) {
                binding.layoutColor.visibility = View.GONE
            } else {
                binding.tvColorView.text = basketModel!!.color
            }
            binding.tvProductDescription.text = basketModel!!.displayName
            // An empty list hides the whole size section and its titles; a null list leaves them
            // as the layout defines them.
            if (basketModel!!.sizeList != null) {
                if (basketModel!!.sizeList!!.isEmpty()) {
                    binding.layoutSize.visibility = View.GONE
                    binding.tvSizeStockOutTitle.visibility = View.GONE
                    binding.tvSizeInfoTitle.visibility = View.GONE
                }
                // For each selected size, its name is shown and the stock-out title is hidden; any
                // size with a name makes the size title visible.
                basketModel!!.sizeList?.let { sizeList ->
                    for(size in sizeList) {
                        if(size.isSelected == true) {
                            binding.tvSizeSelectionView.text = size.sizeName
                            binding.tvSizeStockOutTitle.visibility = View.GONE
                        }
                        if(size.sizeName != null) {
                            binding.tvSizeTitle.visibility = View.VISIBLE
                        }
                    }
                }
            }
            if(basketModel?.sizeSystem.isNullOrBlank()) {
                binding.tvSizeInfoTitle.visibility = View.GONE
            } else {
                binding.tvSizeInfoTitle.visibility = View.VISIBLE
                binding.tvSizeInfoTitle.text = getString(R.string.size_info,  basketModel?.sizeSystem)
            }
            val requestOptions = RequestOptions().placeholder(R.drawable.product_placeholder)
                    .error(R.drawable.product_placeholder)
            ImageViewManager.loadImageInto(this, requestOptions, basketModel?.imageUrl, binding.ivProductImage)
            // If any size is in stock, the stock-out title is shown again after the loop above, so
            // this check must stay after it to win.
            val inStockSize = basketModel?.sizeList?.firstOrNull {
                it.inStock == true
            }
            val inStock = inStockSize != null
            if (inStock) {
                binding.tvSizeStockOutTitle.visibility = View.VISIBLE
            }

            // Every price view is cleared and hidden first, so only the views of the layout chosen
            // below stay visible.
            if (basketModel != null) {
                basketModel!!.isIsStrikeThroughPriceExists
                binding.tvPrice1.visibility = View.GONE
                binding.tvPrice2.visibility = View.GONE
                binding.llPriceNotes.visibility = View.GONE
                binding.tvPriceNote.visibility = View.INVISIBLE
                binding.productDetailDiscountRate.visibility = View.GONE
                binding.llProductDetailDiscountRate.visibility = View.VISIBLE
                binding.llPricePromotions.visibility = View.GONE
                binding.tvPriceNote.text = ""
                binding.tvPrice1.text = ""
                binding.tvPrice2.text = ""
                binding.tvPrice3.text = ""
                // Three layouts follow. With a strike-through price and secondPrice 120.0 it shows
                // two struck prices and the actual price at 14sp. With secondPrice 0.0 it shows
                // one struck price and the actual price at 12sp. Without a strike-through price it
                // shows only the actual price at 13sp.
                if (basketModel?.isIsStrikeThroughPriceExists == true) {
                    // A non-zero rate and a zero or missing rate that still has text both show
                    // newDiscountRateText in the discount badge.
                    if (basketModel?.newDiscountRate != null && basketModel?.newDiscountRate != 0.0) {
                        binding.productDetailDiscountRate.text = basketModel?.newDiscountRateText
                        binding.productDetailDiscountRate.visibility = View.VISIBLE
                        binding.llProductDetailDiscountRate.visibility = View.VISIBLE
                    } else if (basketModel?.newDiscountRateText != null) {
                        binding.productDetailDiscountRate.text = basketModel?.newDiscountRateText
                        binding.productDetailDiscountRate.visibility = View.VISIBLE
                        binding.llProductDetailDiscountRate.visibility = View.VISIBLE
                    }
                    if (basketModel?.secondPrice != null && basketModel?.secondPrice != 0.0) {
                        binding.tvPrice1.visibility = View.VISIBLE
                        binding.tvPrice2.visibility = View.VISIBLE
                        binding.llPriceNotes.visibility = View.VISIBLE
                        // showDefaultDiscountRate must be non-null on this path. When false, the
                        // discount text moves from the badge into the price note and the badge is
                        // hidden.
                        if (!basketModel?.showDefaultDiscountRate!!) {
                            binding.tvPriceNote.visibility = View.VISIBLE
                            binding.productDetailDiscountRate.visibility = View.GONE
                            binding.llProductDetailDiscountRate.visibility = View.GONE
                            binding.tvPriceNote.text = basketModel?.newDiscountRateText
                        }
                        binding.tvPrice1.text = basketModel?.strikeThroughPriceToShowOnScreenText
                        binding.tvPrice2.text = basketModel?.secondPriceText
                        binding.tvPrice3.text = basketModel?.actualPriceToShowOnScreenText
                        binding.tvPrice1.setTextColor(
                                ContextCompat.getColor(
                                        this,
                                        R.color.list_item_price_color1
                                )
                        )
                        binding.tvPrice1.textSize = 11f
                        binding.tvPrice1.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                        binding.tvPrice2.setTextColor(
                                ContextCompat.getColor(
                                        this,
                                        R.color.list_item_price_color2
                                )
                        )
                        binding.tvPrice2.textSize = 12f
                        binding.tvPrice2.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                        binding.tvPrice1.typeface =
                                ResourcesCompat.getFont(this, R.font.ttnorms_normal)

                        binding.tvPrice3.setTextColor(
                                ContextCompat.getColor(
                                        this,
                                        R.color.list_item_price_color3
                                )
                        )
                        binding.tvPrice3.textSize = 14f
                    } else {
                        binding.tvPrice1.visibility = View.VISIBLE
                        binding.tvPrice2.visibility = View.VISIBLE
                        binding.tvPrice1.text = basketModel?.strikeThroughPriceToShowOnScreenText
                        binding.tvPrice2.text = basketModel?.actualPriceToShowOnScreenText
                        binding.tvPrice1.setTextColor(
                                ContextCompat.getColor(
                                        this,
                                        R.color.list_item_price_color1
                                )
                        )
                        binding.tvPrice1.textSize = 11f
                        binding.tvPrice1.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                        binding.tvPrice2.setTextColor(
                                ContextCompat.getColor(
                                        this,
                                        R.color.list_item_price_color3
                                )
                        )
                        binding.tvPrice2.textSize = 12f
                        binding.tvPrice2.paintFlags = Paint.SUBPIXEL_TEXT_FLAG
                    }
                } else {
                    // No strike-through price: only the actual price at 13sp, with the strike flag
                    // replaced.
                    binding.tvPrice1.visibility = View.VISIBLE
                    binding.tvPrice1.text = basketModel?.actualPriceToShowOnScreenText
                    binding.tvPrice1.setTextColor(
                            ContextCompat.getColor(
                                    this,
                                    R.color.list_item_price_color3
                            )
                    )
                    binding.tvPrice1.textSize = 13f
                    binding.tvPrice1.paintFlags = Paint.SUBPIXEL_TEXT_FLAG
                }
            }

            // Only the first promotion is used, and it needs the app-wide promotion flag,
            // ShowOnApp and ShowPrice; otherwise the promotion row stays hidden from the reset
            // above.
            if (BeymenApplication.promotionProductEnabled && basketModel?.productPromotions != null && basketModel?.productPromotions!!.size > 0) {
                if (basketModel?.productPromotions!![0].ShowOnApp) {
                    val promotion = basketModel?.productPromotions!![0];

                    if (promotion.ShowPrice) {
                        binding.llPricePromotions.visibility = View.VISIBLE;
                        binding.tvPricePromotions.visibility = View.VISIBLE
                        binding.tvPriceNotePromotions.text = promotion.CampaignTitle
                        binding.tvPriceNotePromotions.setTextColor(ContextCompat.getColor(this, R.color.list_item_discount_note))
                        binding.tvPricePromotions.text = promotion.PromotedPriceText
                        binding.rlPromotions.setBackgroundColor(ContextCompat.getColor(this, R.color.promotions_bg))
                    }
                }
            }

            // Sizes are laid out four per row with a margin between cells.
            val gridLayoutManager = GridLayoutManager(this, 4)
            binding.rvSelectSize.layoutManager = gridLayoutManager
            val margin = resources.getDimensionPixelOffset(R.dimen.margin)
            binding.rvSelectSize.addItemDecoration(MarginItemDecoration(margin))
            // The adapter gets the same list and a callback that holds this activity and the list,
            // so a size tap can reach the activity's state.
            basketModel?.sizeList?.let { sizeList ->
                val selectSizeAdapterFromList = SelectSizeAdapterFromList(this, sizeList, SelectSizeActivitySetDetailsWithBasketAndFavClosure5x1x1(this, sizeList))
                binding.rvSelectSize.adapter = selectSizeAdapterFromList
            }
            // Each control gets its own listener instance, told apart by the integer passed with
            // this activity.
            binding.addToCartButton.setOnClickListener(SelectSizeButtonClickListener(this, 0))
            binding.addToFavoriteButton.setOnClickListener(SelectSizeButtonClickListener(this, 1))
            binding.layoutDetail.setOnClickListener(SelectSizeButtonClickListener(this, 2))
            binding.llProduct.setOnClickListener(SelectSizeButtonClickListener(this, 3))
            binding.layoutColor.setOnClickListener(SelectSizeButtonClickListener(this, 4))

            HashMap<String, String>().apply {
                // Looks up the stored favorite variant for this product and reports back through a
                // listener created with code 1.
                FavoriteManager.instance.fetchFavoriteVariant(basketModel?.productId.toString(), SelectSizeFavoriteListener(this@SelectSizeActivity, 1))
                basketModel?.displayName?.let { displayName -> this["last_visited_product"] = displayName }
                // Sent only when the client preference enables the SDK; price must be non-null
                // here because it is forced.
                if (basketModel != null && BeymenApplication.getClientPreferences().getBoolean("facebook_sdk_enabled")) {
                    val logger = AppEventsLogger.newLogger(this@SelectSizeActivity)
                    val facebookEventsModel = ArrayList<FacebookEventsModel>()
                    // The content list holds one item with quantity 1 and is sent as a JSON array,
                    // with the currency fixed to TRY.
                    val facebookModel = FacebookEventsModel(basketModel?.productId.toString(), 1)
                    facebookEventsModel.add(facebookModel)
                    val parameters = Bundle()
                    parameters.putString("fb_content_type", "product")
                    val fbContent = Gson().toJson(facebookEventsModel)
                    parameters.putString("fb_content", fbContent)
                    parameters.putString("fb_currency", "TRY")
                    logger.logEvent("fb_mobile_content_view", basketModel!!.price!!, parameters)
                }
            }
        } else {
            productDetail?.ProductId
            // Detail path: setDetails fills all views from productDetail and productStock.
            setDetails()
        }
        // Wired after both branches, so the close button works in either path.
        binding.ivCloseSizeSelectionButton.setOnClickListener(SelectSizeButtonClickListener(this, 5))
    }
    /**
     * Builds the product click event from intent extras. A missing productListItem extra gives a
     * null item from Gson, and a missing position is sent as 0.
     */
    fun trackProductClick() {
        val productListItem = Gson().fromJson(intent.getStringExtra("productListItem"), ProductListItem::class.java)
        // A missing ShareLink extra becomes an empty string, which gives an empty product path
        // below.
        val shareLink = if (intent.getStringExtra("ShareLink") != null) intent.getStringExtra("ShareLink") else ""
        // The path is the part of the share link after the first ".com" and before any query
        // string; a link without ".com" gives an empty path.
        val productPath = if (shareLink == null) null else if (shareLink.isNotEmpty()) shareLink.substringAfter(".com", "").substringBefore("?") else ""
        BeymenApplication.analytics.sendProductClickEvent(ProductClickModel(productPath, intent.getStringExtra("listId"), intent.getStringExtra("listName"), intent.getIntExtra("position", 0), productListItem, intent.getStringExtra("categoryName"), null))
    }
    /**
     * Sends the action with the basket model's brand and product id; in the detail path both are
     * null.
     */
    fun trackPopupEvent(eventAction : String) {
        BeymenApplication.analytics.sendCustomEvent(eventAction, basketModel?.brandName, basketModel?.productId)
    }
    /**
     * binding must already be inflated by setupActivity when this line runs; a lateinit read
     * before that throws.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
    }

    /**
     * Sends a /sizeselect page view first, then fills the views from productDetail and
     * productStock in the same order as the popup path. It ends by attaching the size adapter.
     */
    fun setDetails() {
        BeymenApplication.analytics.sendPageViewEvent(FireBasePageViewModel(
                "/sizeselect",
                BeymenApplication.getClientPreferences().getUser(),
                BeymenApplication.getClientPreferences().getUserProperty(),
                productDetail?.CategoryLink?.DisplayName,
                productDetail?.BreadcrumbCategory,
                productDetail?.BrandName,
                null,
                productDetail?.GtmModel?.pseas,
                BeymenApplication.pageViewSource
        )
        )
        binding.tvProductName.text = productDetail?.BrandName
        binding.tvProductDescription.text = productDetail?.DisplayName
        if (selectedColor == null || selectedColor == "") {
            binding.layoutColor.visibility = View.GONE
        } else {
            binding.tvColorView.text = selectedColor
        }
        // With more than one image group the second-to-last group's first image is used: three
        // groups give index 1, two give index 0. A single group uses its first image. Images must
        // be non-null, since its size is forced.
        val imageUrl = if (productDetail?.Images?.size!! > 1) {
            productDetail?.Images?.let { images ->
                productDetail?.Images?.get(images.size - 2)?.images?.get(0)?.imageUrl
            }
        } else {
            productDetail?.Images?.get(0)?.images?.get(0)?.imageUrl
        }

        val requestOptions = RequestOptions().placeholder(R.drawable.product_placeholder)
            .error(R.drawable.product_placeholder)
        ImageViewManager.loadImageInto(this, requestOptions, imageUrl, binding.ivProductImage)
        // Starts with the first selected size's text, or empty when nothing is selected; the loop
        // below then sets it again and adjusts the titles.
        binding.tvSizeSelectionView.text = productStock?.SizeList?.firstOrNull { it.isSelected == true }?.ValueText ?: ""

        if (productStock?.SizeList != null) {
            productStock?.SizeList?.forEach {
                if(it.isSelected == true) {
                    binding.tvSizeSelectionView.text = it.ValueText
                    binding.tvSizeStockOutTitle.visibility = View.GONE
                }
                if(it.ValueText != null) {
                    binding.tvSizeTitle.visibility = View.VISIBLE
                }
            }
        }

        // A selected size with a stock quantity of exactly 1 shows the stock-out title. The loop
        // above hides it for any selected size, so this check runs after it.
        if (productStock?.SizeList?.firstOrNull {
                it.isSelected == true
            }?.StockQuantity == 1) {
            binding.tvSizeStockOutTitle.visibility = View.VISIBLE
        }

        // A blank size system hides the size info line; otherwise it is formatted into the
        // size_info string.
        if(productDetail?.SizeSystem.isNullOrBlank()) {
            binding.tvSizeInfoTitle.visibility = View.GONE
        } else {
            binding.tvSizeInfoTitle.visibility = View.VISIBLE
            binding.tvSizeInfoTitle.text = getString(R.string.size_info,  productDetail?.SizeSystem)
        }

        // The price block runs only when the strike-through flag is non-null; a null flag leaves
        // the price views as the layout defines them.
        productDetail?.let { productDetailResponseModel ->
            if (productDetailResponseModel.IsStrikeThroughPriceExist != null) {
                binding.tvPrice1.visibility = View.GONE
                binding.tvPrice2.visibility = View.GONE
                binding.llPriceNotes.visibility = View.GONE
                binding.tvPriceNote.visibility = View.INVISIBLE
                binding.productDetailDiscountRate.visibility = View.GONE
                binding.llProductDetailDiscountRate.visibility = View.GONE
                binding.llPricePromotions.visibility = View.GONE
                binding.tvPriceNote.text = ""
                binding.tvPrice1.text = ""
                binding.tvPrice2.text = ""
                binding.tvPrice3.text = ""
                if (productDetail!!.IsStrikeThroughPriceExist!!) {
                    // A non-zero new rate shows NewDiscountRateText; otherwise DiscountRateText is
                    // shown when present, so this path can show a different text than the popup
                    // path.
                    if (productDetail!!.NewDiscountRate != null && productDetail!!.NewDiscountRate != 0.0) {
                        binding.productDetailDiscountRate.text = productDetail?.NewDiscountRateText
                        binding.productDetailDiscountRate.visibility = View.VISIBLE
                        binding.llProductDetailDiscountRate.visibility = View.VISIBLE
                    } else if (productDetail!!.DiscountRateText != null) {
                        binding.productDetailDiscountRate.text = productDetail?.DiscountRateText
                        binding.productDetailDiscountRate.visibility = View.VISIBLE
                        binding.llProductDetailDiscountRate.visibility = View.VISIBLE
                    }
                    // Three-price layout: a second price such as 120.0 shows the struck old price,
                    // the struck second price and the actual price at 14sp.
                    if (productDetail?.SecondPrice != null && productDetail?.SecondPrice != 0.0) {
                        binding.tvPrice1.visibility = View.VISIBLE
                        binding.tvPrice2.visibility = View.VISIBLE
                        binding.llPriceNotes.visibility = View.VISIBLE
                        // ShowDefaultDiscountRate must be non-null here. When false, the badge is
                        // hidden and its text becomes the price note.
                        if (!productDetail?.ShowDefaultDiscountRate!!) {
                            binding.tvPriceNote.visibility = View.VISIBLE
                            binding.productDetailDiscountRate.visibility = View.GONE
                            binding.llProductDetailDiscountRate.visibility = View.GONE
                            binding.tvPriceNote.text = productDetail?.NewDiscountRateText
                        }
                        binding.tvPrice1.text = productDetail?.StrikeThroughPriceText
                        binding.tvPrice2.text = productDetail?.SecondPriceText
                        binding.tvPrice3.text = productDetail?.ActualPriceText
                        binding.tvPrice1.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.list_item_price_color1
                            )
                        )
                        binding.tvPrice1.textSize = 11f
                        binding.tvPrice1.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                        binding.tvPrice2.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.list_item_price_color2
                            )
                        )
                        binding.tvPrice2.textSize = 12f
                        binding.tvPrice2.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                        binding.tvPrice1.typeface = ResourcesCompat.getFont(this, R.font.ttnorms_normal)

                        binding.tvPrice3.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.list_item_price_color3
                            )
                        )
                        binding.tvPrice3.textSize = 14f
                    } else {
                        // Two-price layout; here the actual price is 13sp, not the 12sp used by
                        // the popup path.
                        binding.tvPrice1.visibility = View.VISIBLE
                        binding.tvPrice2.visibility = View.VISIBLE
                        binding.tvPrice1.text = productDetail?.StrikeThroughPriceText
                        binding.tvPrice2.text = productDetail?.ActualPriceText
                        binding.tvPrice1.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.list_item_price_color1
                            )
                        )
                        binding.tvPrice1.textSize = 11f
                        binding.tvPrice1.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG

                        binding.tvPrice2.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.list_item_price_color3
                            )
                        )
                        binding.tvPrice2.textSize = 13f
                        binding.tvPrice2.paintFlags = Paint.SUBPIXEL_TEXT_FLAG

                    }
                } else {
                    // No strike-through price: only the actual price at 13sp.
                    binding.tvPrice1.visibility = View.VISIBLE
                    binding.tvPrice1.text = productDetail?.ActualPriceText
                        binding.tvPrice1.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.list_item_price_color3
                            )
                        )
                        binding.tvPrice1.textSize = 13f
                        binding.tvPrice1.paintFlags = Paint.SUBPIXEL_TEXT_FLAG

                }
            }
        }
        // Unlike the popup path, the promotion row is shown whenever the first promotion has
        // ShowOnApp. ShowPrice shows the campaign title and promoted price. Otherwise a non-blank
        // CampaignDesc is uppercased with Turkish rules, so "i" becomes "İ", on a bordered
        // background. When neither applies, the row stays visible with its layout content.
        if (BeymenApplication.promotionProductEnabled) {
            productDetail?.ProductPromotions?.let {
                if (it.size > 0 && productDetail?.ProductPromotions!![0].ShowOnApp) {
                    val promotion = productDetail?.ProductPromotions!![0]
                    binding.llPricePromotions.visibility = View.VISIBLE
                    if (promotion.ShowPrice) {
                        binding.tvPricePromotions.visibility = View.VISIBLE
                        binding.tvPriceNotePromotions.text = promotion.CampaignTitle
                        binding.tvPriceNotePromotions.setTextColor(ContextCompat.getColor(this, R.color.list_item_discount_note))
                        binding.tvPricePromotions.text = promotion.PromotedPriceText
                        binding.rlPromotions.setBackgroundColor(ContextCompat.getColor(this, R.color.promotions_bg))
                    } else if (promotion.CampaignDesc != null && promotion.CampaignDesc!!.trim() != "") {
                        binding.tvPricePromotions.visibility = View.GONE
                        binding.tvPriceNotePromotions.text = promotion.CampaignDesc!!.uppercase(Locale.forLanguageTag("tr"))
                        binding.tvPriceNotePromotions.setTextColor(ContextCompat.getColor(this, R.color.grey_brown))
                        binding.rlPromotions.background =
                            ContextCompat.getDrawable(this, R.drawable.brown_border_all)
                    }

                }
            }

        }
        // Same four-column grid and margin as the popup path.
        val gridLayoutManager = GridLayoutManager(this, 4)
        binding.rvSelectSize.layoutManager = gridLayoutManager
        val margin = resources.getDimensionPixelOffset(R.dimen.margin)
        binding.rvSelectSize.addItemDecoration(MarginItemDecoration(margin))
        // The adapter is attached only when both the stock model and its size list are non-null;
        // otherwise the grid stays empty.
        productStock?.let { stock ->
            stock.SizeList?.let { sizeList ->
                val setDetailsSizeCallback = SelectSizeActivitySetDetailsClosure5x1x1(sizeList, stock, this)
                val selectSizeAdapter = SelectSizeAdapter(this, sizeList, setDetailsSizeCallback)
                binding.rvSelectSize.adapter = selectSizeAdapter
            }
        }
    }

    
    /**
     * Shows loading and builds, but does not show, the confirmation dialog; the result listener
     * receives it with code 2. The refresh event is posted and the favorite variant recorded
     * before the request is sent. The price goes through toInt, and a missing price sends 1.
     */
    fun addToFavorites(variantId: String) {
        showLoading()
        val builder = AlertDialog.Builder(this, R.style.AlertDialogCustom)
            .setTitle(getString(R.string.general_info))
            .setMessage(getString(R.string.products_added_fav))
            .setNegativeButton("Tamam", SelectSizeDialogClickListener(this, 2))
            .setCancelable(false)
        // Posted before the add request returns, so subscribers refresh without waiting for its
        // result.
        EventBus.getDefault().post(FavoriteRefreshEvent())
        previousFavoriteVariantId = favoriteVariantId
        favoriteVariantId = variantId
        // The runner is posted to the UI thread with the current selectedVariantId.
        runOnUiThread(TaskRunner(26, this, selectedVariantId))
        FavoriteManager.instance.addFavorite(basketModel?.productId.toString(), variantId, basketModel?.actualPriceToShowOnScreen?.toInt() ?: 1, SelectSizeResultListener(this, builder, 2))
    }

    
    /**
     * Returns at once without a basket model. Otherwise it posts the refresh event, clears the
     * recorded favorite variant and asks FavoriteManager to remove the product's favorite.
     * productId must be numeric text, because it is parsed to Int, and a missing price sends 0.
     */
    fun addDefaultToFavorites() {
        basketModel?: return
        EventBus.getDefault().post(FavoriteRefreshEvent())
        previousFavoriteVariantId = favoriteVariantId
        favoriteVariantId = null
        runOnUiThread(TaskRunner(26, this, selectedVariantId))
        FavoriteManager.instance.removeFavorite(basketModel?.productId.toString().toInt(), basketModel?.actualPriceToShowOnScreen?.toInt() ?: 0, SelectSizeFavoriteListener(this, 0))
    }

    
    /**
     * First copies the selected size's variant and stock flag into the fields, then branches on
     * favoriteMode. Favorite mode removes, adds or asks for a size. Basket mode, only once
     * addedToBasket is set, adds to the cart or shows a toast.
     */
    fun addToBasket() {
        basketModel?.let {
            if (it.sizeList != null && it.sizeList!!.isNotEmpty()) {
                // When several sizes are marked selected, the last one wins, since each match
                // overwrites the fields.
                for (index in it.sizeList!!.indices) {
                    if (it.sizeList!![index].isSelected == true) {
                        selectedVariantId = basketModel?.sizeList?.get(index)?.variantId.toString()
                        selectedInStock = basketModel?.sizeList?.get(index)?.inStock == true
                    }
                }
            }
        }
        // Order matters: a recorded favorite or skipSizeCheck removes the favorite before any add
        // is tried. For example, favoriteVariantId set with a new size selected still removes.
        if (favoriteMode) {
            if (favoriteVariantId != null) addDefaultToFavorites()
            else if (skipSizeCheck) addDefaultToFavorites()
            else {
                // With a size list, a selected variant is required and added.
                if (basketModel?.sizeList != null && basketModel?.sizeList!!.isNotEmpty() && selectedVariantId != null) {
                    addToFavorites(selectedVariantId.toString())
                    return
                }
                // Without sizes, the matched variant is added instead; when it is also missing,
                // the toast below asks for a size.
                if (basketModel?.sizeList == null || basketModel?.sizeList!!.isEmpty()) {
                    if (matchedVariantId != null) {
                        addToFavorites(matchedVariantId.toString())
                        return
                    }
                }
                showToast(getString(R.string.please_select_size))
            }
        } else {
            if (addedToBasket) {
                // The dialog is passed to the result listener, with code 0 for sized products and
                // 1 for products without sizes.
                val builder = AlertDialog.Builder(this, R.style.AlertDialogCustom)
                    .setTitle(getString(R.string.general_info))
                    .setMessage(getString(R.string.products_added_basket))
                    .setPositiveButton(getString(R.string.go_to_basket), SelectSizeDialogClickListener(this, 0))
                    .setNegativeButton(getString(R.string.continue_shopping), SelectSizeDialogClickListener(this, 1))
                    .setCancelable(false)
                // A product with sizes needs a non-empty selection that is in stock; otherwise a
                // toast explains which is missing and no request is sent.
                if (basketModel != null && basketModel?.sizeList != null && basketModel?.sizeList!!.isNotEmpty()) {
                    if (selectedVariantId != null && selectedVariantId != "") {
                        if (selectedInStock) {
                            showLoading()
                            CartManager.addToCart(basketModel?.productId, selectedVariantId, "", quantity.toString(), SelectSizeResultListener(this, builder, 0))
                            // The last selected size's name is sent to analytics as the variant
                            // name.
                            var variantName = ""
                            basketModel?.sizeList?.let {
                                for(selected in it.indices) {
                                    if (it[selected].isSelected == true) {
                                        variantName = it[selected].sizeName.toString()
                                        it[selected].variantId
                                    }
                                }
                            }
                            // A signed-in user is sent with no page path; an anonymous add is sent
                            // without a user and with the /sizeselect path.
                            if (BeymenApplication.getClientPreferences().getUser() != null) {
                                BeymenApplication.analytics.sendProductDetailEvent(basketModel?.toProductResponseModel(),
                                        BeymenApplication.getClientPreferences().getUser(),
                                        quantity.toString(),
                                        BeymenApplication.getClientPreferences().getUserProperty(),
                                        variantName, null)
                            } else {
                                BeymenApplication.analytics.sendProductDetailEvent(basketModel?.toProductResponseModel(),
                                        null,
                                        quantity.toString(),
                                        BeymenApplication.getClientPreferences().getUserProperty(),
                                        variantName, "/sizeselect")
                            }

                        } else {
                            showToast(getString(R.string.stock_out))
                        }
                    } else {
                        showToast(getString(R.string.please_select_size))
                    }
                } else {
                    // A product without a size list is added with the model's own matched variant,
                    // not the field, and without a stock check.
                    showLoading()
                    CartManager.addToCart(basketModel?.productId, basketModel?.matchedVariantId, "", quantity.toString(), SelectSizeResultListener(this, builder, 1))
                }
            }
        }
    }
}
