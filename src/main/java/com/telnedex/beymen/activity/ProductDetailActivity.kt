/*
 * Shows one product's detail page. It asks ProductDetailViewModel for the product, and each
 * product result triggers stock, favourite and recommendation requests; bindProduct builds the
 * page only when a stock result arrives for a product that is already stored. bindProduct fills
 * the image pager, prices, size grid, colour and attribute pickers, badges and promotion blocks
 * from the product and stock fields. Picking a colour or attribute option calls resetSelection and
 * then loadProduct with another product id, which repeats the whole load cycle. Picking a size
 * only changes selectedVariantId, the quantity spinner and the favourite icon. addToCart,
 * addToFavorites and removeFromFavorites check the selection, call CartManager or FavoriteManager,
 * and in their callbacks update the UI and send events to several analytics SDKs.
 */
package com.telnedex.beymen.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.util.DisplayMetrics
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnScrollChangedListener
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import butterknife.BindView
import butterknife.ButterKnife
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.bumptech.glide.request.RequestOptions
import com.telnenix.sdk.Telnenix
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.analytics.HitBuilders
import com.telnedex.beymen.Analytics.AdjustEventConstant
import com.telnedex.beymen.Analytics.AdjustManager
import com.telnedex.beymen.Analytics.AnalyticsManager
import com.telnedex.beymen.Analytics.TelnenixEventManager
import com.telnedex.beymen.Analytics.FacebookManager
import com.telnedex.beymen.Analytics.FavoriteStep
import com.telnedex.beymen.Analytics.FirebaseManager
import com.telnedex.beymen.Analytics.DornetraAnalyticManager
import com.telnedex.beymen.Analytics.MivetraManager
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.BuildConfig
import com.telnedex.beymen.R
import com.telnedex.beymen.adapter.ColourSpinnerAdapter
import com.telnedex.beymen.adapter.EndlessViewPagerAdapter
import com.telnedex.beymen.adapter.ProductListClickListener
import com.telnedex.beymen.adapter.QuantitySpinnerAdapter
import com.telnedex.beymen.adapter.SelectSizeAdapter
import com.telnedex.beymen.adapter.SelectSizeFromDetailAdapter
import com.telnedex.beymen.adapter.ProductVariantListener
import com.telnedex.beymen.adapter.VariantListener
import com.telnedex.beymen.adapter.VariantSelectionRecyclerViewAdapter
import com.telnedex.beymen.adapter.WideEyesRecyclerViewAdapter
import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.databinding.ActivityProductDetailBinding
import com.telnedex.beymen.events.FavoriteRefreshEvent
import com.telnedex.beymen.manager.dornetra.DornetraManager
import com.telnedex.beymen.model.FacebookEventsModel
import com.telnedex.beymen.model.ProductDetailModel
import com.telnedex.beymen.model.responses.TryOnClickModel
import com.telnedex.beymen.model.responses.productDetail.CombinedAttributeList
import com.telnedex.beymen.model.responses.productDetail.Image
import com.telnedex.beymen.model.responses.productDetail.OtherColor
import com.telnedex.beymen.model.responses.productDetail.ProductAttributes
import com.telnedex.beymen.model.responses.productDetail.ProductDetailResponseModel
import com.telnedex.beymen.model.responses.productDetail.ProductStockResponseModel
import com.telnedex.beymen.model.responses.productDetail.QuantityData
import com.telnedex.beymen.model.responses.productDetail.Size
import com.telnedex.beymen.model.responses.productDetail.productV2.OneCardPointInfoCheckout
import com.telnedex.beymen.utils.CartManager
import com.telnedex.beymen.v2.analytics.AnalyticsManagerV2
import com.telnedex.beymen.utils.CartManagerListener
import com.telnedex.beymen.utils.FavoriteManager
import com.telnedex.beymen.utils.FavoriteManagerListener
import com.telnedex.beymen.utils.ImageViewManager
import com.telnedex.beymen.utils.NestedScrollViewHelper
import com.telnedex.beymen.v2.presentation.basket.BasketActivity
import com.telnedex.beymen.viewmodel.ProductDetailViewModel
import com.telnedex.beymen.views.MarginItemDecoration
import com.dornetra.segmentifyandroidsdk.model.PageModel
import mivetra.android_wis.Mivetra
import org.greenrobot.eventbus.EventBus
import org.koin.java.KoinJavaComponent

class ProductDetailActivity : DeeplinkBaseActivity() {

    /**
     * Filled from the "productModel" Parcelable extra in setupActivity; its iD decides whether a
     * delayed load is started.
     */
    var productModel: ProductDetailModel? = null
    /**
     * Latest stock result for the current product, stored by the stockLiveData observer just
     * before bindProduct runs. addToCart, addToFavorites, updateCargoBadge and bindProduct
     * dereference it with !!, so it must be loaded before they are called.
     */
    var stock: ProductStockResponseModel? = null
    /**
     * Rebuilt by bindProduct from stock.SizeList using the same Size objects rather than copies.
     * An isSelected flag set through this list is therefore also seen when stock.SizeList is
     * scanned. resetSelection empties it.
     */
    var sizes: ArrayList<Size>? = null
    /**
     * Assigned the same list reference as stock.SizeList in bindProduct.
     */
    var sizeList: List<Size>? = null
    /**
     * Colour options of the current product, taken from OtherColorList in bindProduct or
     * setupAttribute. The variant recycler and its click handler index into it by position, and
     * resetSelection empties it.
     */
    var otherColors: MutableList<OtherColor>? = null
    /**
     * Variant id of the size the user tapped. A null or empty value means no size is chosen, which
     * makes addToCart and addToFavorites ask for a size when the product has sizes.
     */
    var selectedVariantId: String? = null

    @BindView(R.id.ivProductColourImage)
    lateinit var ivProductColourImage: ImageView

    /**
     * Product id most recently passed to loadProduct, overwritten with the id from each successful
     * product response.
     */
    var currentProductId: String? = null
    /**
     * Loyalty point info from cardPointLiveData. Action 12 dereferences it, and the points row is
     * made visible only at the point where this is set.
     */
    var oneCardPointInfo: OneCardPointInfoCheckout? = null
    /**
     * Id that DelayedLoadRunnable loads. It is set from the intent extras or from a chosen
     * variant, set to null when any product result arrives, and then set to the loaded id on
     * success.
     */
    var requestedProductId: String? = null
    var shareUrl: String? = null
    /**
     * Entries of the colour spinner, built in the same order as the spinner adapter's data.
     * ColorSelectedListener reads and replaces entries by spinner position, so the two must stay
     * aligned.
     */
    var colorOptions: ArrayList<OtherColor>? = null
    /**
     * Resolved lazily from Koin on first access; every piece of data for the screen comes back
     * through its LiveData fields.
     */
    val viewModel: ProductDetailViewModel by KoinJavaComponent.inject<ProductDetailViewModel>(ProductDetailViewModel::class.java)
    /**
     * Copied from stock.IsOutOfStock in bindProduct. While it is true, addToCart only shows the
     * no-stock message.
     */
    var isOutOfStock = false
    /**
     * Variant id the server reports as the user's favourite, or the one set optimistically before
     * a favourite request completes; null means there is none. updateFavoriteIcon compares it with
     * the selected variant.
     */
    var favoriteVariantId: String? = null
    /**
     * Value of favoriteVariantId before the pending favourite request; it is restored if that
     * request fails.
     */
    var previousFavoriteId: String? = null
    /**
     * Set only by updateFavoriteIcon; action 8 reads it to choose between adding and removing the
     * favourite.
     */
    var isFavorite: Boolean? = false
    var isBusy = false
    /**
     * Created without an explicit Looper, so it posts to the looper of the thread that constructs
     * the activity. It is used for the 500 ms delayed first load.
     */
    val handler = Handler()
    lateinit var binding: ActivityProductDetailBinding
    var selectedSizeText = ""
    var selectedSizeIndex = 0
    /**
     * Number of items sent with an add-to-cart call. It starts at 1 and is set to the spinner
     * position plus one by QuantitySelectedListener.
     */
    var quantity = 1
    var quantityOptions: ArrayList<Int> = ArrayList<Int>()
    /**
     * Analytics labels sent with product-view and basket events; both are set to fixed values when
     * a product result arrives.
     */
    var sourceScreen: String = ""
    var listName: String = ""
    /**
     * Set to true on every successful product result. The first updateCargoBadge call after that
     * builds the text listing badge sizes; later calls only restyle the badge.
     */
    var isFirstBadgeLoad: Boolean? = true
    /**
     * Kept so bindProduct can unregister the callback it registered on the previous bind.
     */
    private var imagePageListener: ViewPager2.OnPageChangeCallback? = null
    private var sizeItemDecoration: RecyclerView.ItemDecoration? = null


    /**
     * Holder for the recommendation rows inside binding.layoutWideEyes. ButterKnife fills its
     * lateinit views in setupActivity, so they cannot be used before that bind call.
     */
    @SuppressLint("NonConstantResourceId")
    class WideEyesLayout {

        @BindView(R.id.rvWideEyesSimilar)
        lateinit var rvWideEyesSimilar: RecyclerView

        @BindView(R.id.rvWideEyesCombine)
        lateinit var rvWideEyesCombine: RecyclerView

        @BindView(R.id.progressBar)
        lateinit var progressBar: ProgressBar

        @BindView(R.id.llWideEyesSimilar)
        lateinit var llWideEyesSimilar: LinearLayout

        @BindView(R.id.llWideEyesCombine)
        lateinit var llWideEyesCombine: LinearLayout

        @BindView(R.id.tvWideEyesSimilar)
        lateinit var tvWideEyesSimilar: TextView

        @BindView(R.id.tvWideEyesCombine)
        lateinit var tvWideEyesCombine: TextView


    }

    /**
     * Returns without sending when no product has loaded yet, which is the case when onResume runs
     * before the first result. An exception while building or sending the event is printed and not
     * rethrown.
     */
    fun trackMivetra() {
        val model = product ?: return
        try {
            val mivetraValueMap = MivetraManager.buildProductDetailParams(model)
            MivetraManager.sendEvent(mivetraValueMap, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Picks the variant the icon should describe: the selected size variant or, when nothing is
     * selected and the stock has no sizes, the stock's MatchedVariantId. With favourite "55", a
     * selection of "55" shows the filled icon, a selection of "60" shows the empty icon plus the
     * remove button, and no selection shows the filled icon. With no favourite, the icon is empty
     * and the remove button hidden. View changes go through runOnUiThread, so callers need not be
     * on the main thread.
     */
    fun updateFavoriteIcon() {
        var option = selectedVariantId
        if (selectedVariantId == null && stock != null && (stock!!.SizeList == null || stock!!.SizeList!!.size == 0)) {
            option = stock!!.MatchedVariantId
        }
        val finalOption = option
        runOnUiThread {
            if (favoriteVariantId != null && favoriteVariantId == finalOption) {
                isFavorite = true
                binding.btnRemoveFavorite.visibility = View.GONE
                binding.btnFavorite.setBackgroundResource(R.drawable.ic_favourite_added)
            } else if (favoriteVariantId != null && finalOption != null) {
                isFavorite = false
                binding.btnRemoveFavorite.visibility = View.VISIBLE
                binding.btnFavorite.setBackgroundResource(R.drawable.ic_favourite_not_added)
            } else if (favoriteVariantId != null && finalOption == null) {
                isFavorite = true
                binding.btnRemoveFavorite.visibility = View.GONE
                binding.btnFavorite.setBackgroundResource(R.drawable.ic_favourite_added)
            } else {
                isFavorite = false
                binding.btnRemoveFavorite.visibility = View.GONE
                binding.btnFavorite.setBackgroundResource(R.drawable.ic_favourite_not_added)
            }
        }
    }

    /**
     * Builds the options 1..quantity; for example, a stock of 3 gives [1, 2, 3]. A quantity of
     * zero or less leaves the previous adapter in place. The product field must be set, because
     * its MaxProductQuantityCanSold goes into QuantityData.
     */
    fun setupQuantitySpinner(quantity: Int) {
        if (quantity > 0) {
            quantityOptions = ArrayList<Int>()
            for (i in 1..quantity) {
                quantityOptions.add(i)
            }

            var quantityData: QuantityData =
                QuantityData(
                    product!!.MaxProductQuantityCanSold,
                    quantityOptions,
                    getString(R.string.max_product_quantity_can_sold)
                )

            val quantitySpinnerAdapter = QuantitySpinnerAdapter(this, quantityData)
            binding.spinnerQuantity.adapter = quantitySpinnerAdapter
        }

    }


    /**
     * Current product result, set by the productLiveData observer. bindProduct, the click handlers
     * and the analytics calls dereference it with !!.
     */
    var product: ProductDetailResponseModel? = null


    /**
     * Colour marked as selected for the current product. trackProductView sends its ColorName, or
     * null while it is unset.
     */
    var selectedColor: OtherColor? = null


    /**
     * Checks run in this order. Out of stock shows a no-stock message, and a null SizeList shows
     * the generic failure message. A non-empty SizeList needs a selected variant; without one, the
     * view scrolls to the size header and asks for a size. An empty SizeList adds the stock's
     * MatchedVariantId instead.
     */
    fun addToCart() {

        // Built up front but shown only from the success callback. It is not cancellable, so it
        // closes only through one of its two buttons.
        val cartSuccess = AlertDialog.Builder(this)
            .setTitle(getString(R.string.general_info))
            .setMessage(getString(R.string.products_added_basket))
            .setPositiveButton(
                getString(R.string.go_to_basket)
            ) { _, _ ->
                val i = Intent(applicationContext, BasketActivity::class.java)
                // Opens the basket with "WhichSelectedPage" set to 0, then finishes this screen so
                // it leaves the back stack.
                i.putExtra("WhichSelectedPage", 0)
                startActivity(i)
                finish()
            }
            .setNegativeButton(
                getString(R.string.continue_shopping),
                ContinueShoppingListener()
            )
            .setCancelable(false)

        if (!isOutOfStock) {
            if (stock!!.SizeList != null) {
                    if (stock!!.SizeList!!.size > 0) {
                        if (selectedVariantId != null && selectedVariantId != "") {
                            showLoading()

                            CartManager.addToCart(
                                product!!.ProductId.toString(),
                                selectedVariantId,
                                "",
                                quantity.toString(),
                                object : CartManagerListener {
                                    // On success: events go to the analytics SDKs (Dornetra only
                                    // in the main flavor), loading is hidden, the basket count is
                                    // refreshed and the dialog is shown. On failure: the error
                                    // message is shown and the button text is reset.
                                    override fun onCartResult(errorMessage: String, success: Boolean) {

                                        if (success) {
                                            if (BuildConfig.IS_MAIN_FLAVOR) {
                                                DornetraAnalyticManager.sendAddToBasket(
                                                    selectedVariantId,
                                                    product!!.ActualPrice,
                                                    quantity
                                                )
                                            }



                                            AdjustManager.trackAddToCart(product)
                                            FacebookManager.logAddToCart(
                                                this@ProductDetailActivity,
                                                product
                                            )
                                            TelnenixEventManager.trackAddToCart(product)


                                            hideLoading()


                                            refreshBasketCount()
                                            // The dialog appears only while the activity is not
                                            // paused; the item is still added either way.
                                            if (!isPaused) {
                                                cartSuccess.show()
                                            }


                                        } else {
                                            hideLoading()
                                            showMessage(errorMessage)
                                            binding.btnAddToBasket.text = getString(R.string.product_add_to_basket)
                                        }
                                    }
                                }
                            )

                            // Shadows the field with a value rebuilt from the isSelected flags;
                            // the last flagged size wins, and "" remains when none is flagged.
                            // These analytics calls run right after the request is issued, before
                            // its result is known.
                            var selectedVariantId: String = ""
                            for (i in stock!!.SizeList!!.indices) {
                                if (stock!!.SizeList!![i].isSelected) {
                                    selectedVariantId =
                                        stock!!.SizeList!![i].VariantId.toString()
                                }
                            }



                            // For a signed-in user the email picks the tracking id: a non-empty
                            // email sends ExternalSystemCode, and an empty one sends ProductId. A
                            // null email also takes the first path, since null is not equal to "".
                            if (null != BeymenApplication.getClientPreferences().getUser()) {
                                FirebaseManager.logBasketOperation(
                                    "BASKET_OPERATIONS",
                                    sourceScreen,
                                    false,
                                    false,
                                    false,
                                    false,
                                    product,
                                    BeymenApplication.getClientPreferences().getUser(),
                                    quantity.toString(),
                                    BeymenApplication.getClientPreferences().getUserProperty(),
                                    selectedVariantId,
                                    listName,
                                    null,
                                    null
                                )

                                if (BeymenApplication.getClientPreferences().getUser()?.email != "") {
                                    AnalyticsManager.getInstance().trackAddToBasket(

                                        BeymenApplication.getClientPreferences().getUser()?.email,
                                        product!!.ExternalSystemCode
                                    )
                                } else {
                                    AnalyticsManager.getInstance().trackAddToBasket(
                                        null,
                                        product!!.ProductId.toString()
                                    )
                                }
                            } else {
                                // Signed-out users are tracked by ProductId and logged to Firebase
                                // with a null user.
                                AnalyticsManager.getInstance().trackAddToBasket(
                                    null,
                                    product!!.ProductId.toString()
                                )
                                FirebaseManager.logBasketOperation(
                                    "BASKET_OPERATIONS",
                                    sourceScreen,
                                    false,
                                    false,
                                    false,
                                    false,
                                    product,
                                    null,
                                    quantity.toString(),
                                    BeymenApplication.getClientPreferences().getUserProperty(),
                                    selectedVariantId,
                                    listName,
                                    null,
                                    null
                                )
                            }
                        } else {
                            // scrollTo(0, bottom) moves the size header's bottom edge to the top
                            // of the scroll view. The message asks the user to choose a size.
                            binding.nestedScrollView.scrollTo(0, binding.llSizeHeader.bottom)
                            showMessage("Lütfen beden seçiniz")
                        }
                    } else {
                        // Products without sizes use the stock's MatchedVariantId as the variant
                        // to add.
                        showLoading()

                        CartManager.addToCart(
                            product!!.ProductId.toString(),
                            stock!!.MatchedVariantId,
                            "",
                            quantity.toString(),
                            object : CartManagerListener {
                                override fun onCartResult(errorMessage: String, success: Boolean) {
                                    if (success) {

                                        if (BuildConfig.IS_MAIN_FLAVOR) {
                                            // Dornetra gets the event only when a matched variant
                                            // exists.
                                            if (stock!!.MatchedVariantId != null)
                                                DornetraAnalyticManager.sendAddToBasket(
                                                    stock!!.MatchedVariantId!!,
                                                    product!!.ActualPrice,
                                                    quantity
                                                )
                                        }

                                        AdjustManager.trackAddToCart(product)
                                        FacebookManager.logAddToCart(this@ProductDetailActivity, product)

                                        // SizeList is empty in this branch, so the loop finds
                                        // nothing and the logged variant is "".
                                        var selectedVariantId: String = ""
                                        for (i in stock!!.SizeList!!.indices) {
                                            if (stock!!.SizeList!![i].isSelected) {
                                                selectedVariantId =
                                                    stock!!.SizeList!![i].VariantId.toString()
                                            }
                                        }
                                        FirebaseManager.logBasketOperation(
                                            "BASKET_OPERATIONS",
                                            sourceScreen,
                                            false,
                                            false,
                                            false,
                                            false,
                                            product,
                                            BeymenApplication.getClientPreferences().getUser(),
                                            quantity.toString(),
                                            BeymenApplication.getClientPreferences().getUserProperty(),
                                            selectedVariantId,
                                            listName,
                                            null,
                                            null
                                        )


                                        hideLoading()

                                        refreshBasketCount()
                                        if (!isPaused) {
                                            cartSuccess.show()
                                        }

                                    } else {
                                        hideLoading()
                                        showMessage(errorMessage)
                                        binding.btnAddToBasket.text = getString(R.string.product_add_to_basket)
                                    }
                                }
                            }
                        )

                        // Only the tracking event is sent here, right after the request; the
                        // Firebase log for this branch happens inside the success callback.
                        if (null != BeymenApplication.getClientPreferences().getUser()) {
                            if (BeymenApplication.getClientPreferences().getUser()?.email != "") {
                                AnalyticsManager.getInstance().trackAddToBasket(
                                    BeymenApplication.getClientPreferences().getUser()?.email,
                                    product!!.ExternalSystemCode
                                )
                            } else {
                                AnalyticsManager.getInstance()
                                    .trackAddToBasket(
                                        null,
                                        product!!.ProductId.toString()
                                    )
                            }
                        } else {
                            AnalyticsManager.getInstance()
                                .trackAddToBasket(
                                    null,
                                    product!!.ProductId.toString()
                                )
                        }
                    }
                } else {
                    // With a null SizeList, no request is made and no analytics event is sent.
                    showMessage(failedRequestMessage)
                }

        } else {
            showMessage(getString(R.string.dont_add_to_basket_because_of_no_stock))
        }
    }

    /**
     * Only closes the dialog, leaving the user on this product.
     */
    private inner class ContinueShoppingListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, id: Int) {
            dialog?.cancel()
        }
    }

    /**
     * A null SizeList shows the failure message. A sized product without a selected variant shows
     * the size prompt, sends a Google Analytics error event and scrolls to the size header.
     * Otherwise the icon is updated optimistically: the new variant is stored, the old one is kept
     * in previousFavoriteId, and the button is disabled until FavoriteManager answers. A failed
     * answer restores the old id.
     */
    fun addToFavorites() {
        if ((stock!!.SizeList == null)) showMessage(failedRequestMessage)
        else {
            if (stock!!.SizeList!!.size > 0) {
                if (selectedVariantId == null || selectedVariantId == "") {
                    showMessage("Lütfen beden seçiniz")
                    val analyticsManager = AnalyticsManager.getInstance()
                    val productId = product!!.ProductId.toString()
                    val builder = HitBuilders.EventBuilder()
                    // "&ec", "&ea" and "&el" are the Measurement Protocol keys for event category,
                    // action and label.
                    builder.set("&ec", "Favorites")
                    builder.set("&ea", "Add To Favorites – Size Selection Error")
                    builder.set("&el", productId)
                    val eventParams = builder.build()
                    analyticsManager.appTracker.send(eventParams)

                    binding.nestedScrollView.scrollTo(0, binding.llSizeHeader.bottom)
                    return
                }
            }
            // Posted before the request is sent, not after it completes.
            EventBus.getDefault().post(FavoriteRefreshEvent())
            var variantId = selectedVariantId
            // A product without sizes stores its MatchedVariantId as the favourite variant.
            if (stock!!.SizeList!!.size == 0) {
                variantId = stock!!.MatchedVariantId
            }
            binding.btnFavorite.isEnabled = false
            previousFavoriteId = favoriteVariantId
            favoriteVariantId = variantId
            updateFavoriteIcon()

            // The price is sent as ActualPrice truncated to Int, so 199.9 becomes 199; a null
            // price sends 1.
            FavoriteManager.instance.addFavorite(
                product!!.ProductId.toString(),
                variantId.toString(),
                product!!.ActualPrice?.toInt() ?: 1,
                object : FavoriteManagerListener {
                    // Runs on every answer. The button is re-enabled and all analytics events are
                    // sent whether or not the request succeeded; only the rollback at the end
                    // depends on success.
                    override fun onFavoriteResult(errorMessage: String?, responseText: String?, success: Boolean) {
                        binding.btnFavorite.isEnabled = true

                        AnalyticsManagerV2.trackAddToFavorites(product!!.ProductId.toString())

                        var selectedVariantId: String = ""
                        for (i in stock!!.SizeList!!.indices) {
                            if (stock!!.SizeList!![i].isSelected) {
                                selectedVariantId =
                                    stock!!.SizeList!![i].VariantId.toString()
                            }
                        }

                        // The Facebook wishlist event lists this one product with quantity 1, with
                        // a fixed "product" content type and "TRY" currency.
                        val facebookEventsModel: ArrayList<FacebookEventsModel> = ArrayList()
                        facebookEventsModel.add(
                            FacebookEventsModel(
                                product!!.ProductId.toString(),
                                1
                            )
                        )

                        val logger: AppEventsLogger = AppEventsLogger.newLogger(this@ProductDetailActivity)
                        val params = Bundle()
                        params.putString("fb_content", FacebookManager.toContentJson(facebookEventsModel))
                        params.putString("fb_content_type", "product")
                        params.putString("fb_currency", "TRY")
                        // A product without an actualPrice is logged with a value of zero.
                        logger.logEvent(
                            AppEventsConstants.EVENT_NAME_ADDED_TO_WISHLIST,
                            product!!.ActualPrice ?: 0.0,
                            params
                        )

                        FirebaseManager.logFavorite(
                            product,
                            BeymenApplication.getClientPreferences().getUser(),
                            selectedVariantId,
                            FavoriteStep.AddToFavorite
                        )
                        val adjustEvent =
                            AdjustEvent(

                                AdjustEventConstant.ADJUST_EVENT_ADD_TO_FAVORITE_EVENT_KEY.adjustKey)
                        // The event is stored on AdjustManager as well as being tracked.
                        AdjustManager.adjustEvent = adjustEvent
                        Adjust.trackEvent(adjustEvent)

                        if (!success) {
                            favoriteVariantId = previousFavoriteId
                            updateFavoriteIcon()
                            showMessage(errorMessage)
                        }
                    }
                })
        }
    }

    /**
     * Clears the chosen size and colour state before another product id is loaded. Setting
     * isVariantSelected to false makes ColorSelectedListener ignore the next spinner selection.
     * sizes and otherColors are dereferenced with !!, so bindProduct must already have created
     * them.
     */
    fun resetSelection() {
        isVariantSelected = false
        selectedVariantId = null
        sizes!!.clear()
        otherColors!!.clear()
        binding.tvSelectColour.text = getString(R.string.select_colour)
        binding.tvSelectedColour.text = ""
        binding.tvChooseSize.text = getString(R.string.text_choose_size)
        updateFavoriteIcon()
    }


    /**
     * Renders one group of CombinedAttributeList. The colour group appears either as a recycler of
     * options (isStandard) or as a spinner of OtherColor entries. Any other group appears as
     * option chips in rvCombinedAttributes (isStandard) or as a popup menu behind
     * tvDropdownAttribute. Picking an option in any of these forms resets the selection and loads
     * that option's product id.
     */
    fun setupAttribute(
        attributeGroup: CombinedAttributeList,
        isStandard: Boolean
    ) {
        if (attributeGroup.attributeCode == ProductAttributeType.COLOR_GROUP.value) {

            // The selected option scrolls the variant list to itself and fills the colour label.
            // In a group with a single option, that option fills the label even when it is not
            // flagged as selected.
            for (i in attributeGroup.productAttributes!!.indices) {
                if (attributeGroup.productAttributes!![i].isSelected) {
                    binding.rvVariants.layoutManager!!.scrollToPosition(i)
                    binding.tvSelectedColour.text = attributeGroup.productAttributes!![i].attributeOptionDisplayName
                } else if (attributeGroup.productAttributes!!.size <= 1) {
                    binding.tvSelectedColour.text = attributeGroup.productAttributes!![i].attributeOptionDisplayName
                }
            }
            binding.tvColourAttributeTitle.text = attributeGroup.attributeDisplayName + ":"

            otherColors = product!!.OtherColorList?.toMutableList()


            if(isStandard){

                binding.rvVariants.visibility = View.VISIBLE
                binding.llColourSpinner.visibility = View.GONE
                val attributes = ArrayList<ProductAttributes?>(attributeGroup.productAttributes)

                var productVariantSelectionListener =
                    object : ProductVariantListener {
                        override fun onProductVariantSelection(position: Int) {
                            val productAttributes =
                                attributeGroup.productAttributes!![position]
                            val requestedProductId =
                                productAttributes!!.productId.toString()
                            this@ProductDetailActivity.requestedProductId = requestedProductId

                            binding.tvSelectedAttribute.text = attributeGroup.productAttributes!![position].attributeOptionDisplayName
                            resetSelection()
                            loadProduct(
                                productAttributes.productId
                            )
                        }
                    }

                binding.rvVariants.adapter =
                    VariantSelectionRecyclerViewAdapter(
                        productVariantSelectionListener
                    )

                val variantSelectionRecyclerViewAdapter =
                    binding.rvVariants.adapter as VariantSelectionRecyclerViewAdapter

                variantSelectionRecyclerViewAdapter.setList(attributes)

            }else{
                binding.llColourSpinner.visibility = View.VISIBLE
                binding.rvVariants.visibility = View.GONE

                // Each option becomes an OtherColor keyed by its productId; Integer.parseInt
                // throws NumberFormatException for a non-numeric id.
                colorOptions = ArrayList()
                for (i in attributeGroup.productAttributes!!.indices) {
                    val colorOption = OtherColor(
                        attributeGroup.productAttributes!![i].attributeOptionDisplayName,
                        attributeGroup.productAttributes!![i].productImagePath,
                        attributeGroup.productAttributes!![i].isSelected,
                        Integer.parseInt(attributeGroup.productAttributes!![i].productId)
                    )
                    colorOptions!!.add(colorOption)

                    // The image is loaded for every option in turn, so the last option's image
                    // stays unless the loop below loads the selected one. With options A, B and C
                    // and B selected, C is loaded first and then B.
                    binding.ivSelectedColour.visibility = View.VISIBLE
                    ImageViewManager.loadImageInto(
                        this, RequestOptions(),
                         attributeGroup.productAttributes!![i].productImagePath, binding.ivSelectedColour
                    )
                }

                if (colorOptions!!.size > 0) {
                    val colorSpinnerAdapter = ColourSpinnerAdapter(
                        this@ProductDetailActivity,
                        colorOptions!!
                    )
                    binding.spinnerColour.adapter = colorSpinnerAdapter
                    for (i in colorOptions!!.indices) {
                        if (colorOptions!![i].IsSelected == true) {
                            // setSelection can fire ColorSelectedListener; isVariantSelected
                            // decides whether that event reloads the product.
                            binding.spinnerColour.setSelection(i)
                            binding.tvSelectColour.setText(colorOptions!![i].ColorName)

                                ImageViewManager.loadImageInto(
                                    this@ProductDetailActivity, RequestOptions(),
                                     colorOptions!![i].ImageUrl, binding.ivSelectedColour
                                )

                        }
                    }
                }


            }

        } else {


            // Replaces the adapter that bindProduct put on rvCombinedAttributes. When there are
            // several standard non-colour groups, the options shown are those of the last group
            // processed.
            if (isStandard) {
                binding.llDropdownAttribute.visibility = View.GONE

                binding.llVariantSection.setVisibility(View.VISIBLE);
                binding.rvCombinedAttributes.adapter =
                    SelectSizeFromDetailAdapter(this,


                    object : VariantListener { override fun onProductVariantSelection(position: Int) {
                        val productAttributes =
                            attributeGroup.productAttributes!![position]
                        val requestedProductId =
                            productAttributes!!.productId.toString()
                        this@ProductDetailActivity.requestedProductId = requestedProductId
                        binding.tvSelectedAttribute.text =
                            attributeGroup.productAttributes!![position].attributeOptionDisplayName
                        resetSelection()
                        loadProduct(
                            productAttributes.productId
                        )
                    } })

                // Local list, separate from the sizes field of the same name.
                val sizes = ArrayList<ProductAttributes>()
                for (k in attributeGroup.productAttributes!!.indices) {
                    sizes.add(attributeGroup.productAttributes!![k])
                }
                binding.tvAttributeTitle.text = attributeGroup.attributeDisplayName + ":"

                for (productAttributes in attributeGroup.productAttributes!!) {
                    if (productAttributes!!.isSelected) {
                        binding.tvSelectedAttribute.text = productAttributes.attributeOptionDisplayName
                    }
                }




                (binding.rvCombinedAttributes.adapter as SelectSizeFromDetailAdapter?)!!.setList(sizes)
            } else {
                binding.llDropdownAttribute.visibility = View.VISIBLE
                binding.llVariantSection.setVisibility(View.VISIBLE);
                binding.tvAttributeTitle.text = attributeGroup.attributeDisplayName + ":"

                // Each menu item gets the group's index in CombinedAttributeList as its groupId
                // and the option's position as its itemId. Options without a display name are
                // skipped but still advance the index, so item ids stay equal to list positions.
                val popupMenu = PopupMenu(this,binding.tvDropdownAttribute)
                var index = 0
                for (productAttributes in attributeGroup.productAttributes!!) {
                    if (productAttributes!!.attributeOptionDisplayName != null) {
                        popupMenu.getMenu().add(product!!.CombinedAttributeList!!.indexOf(attributeGroup), index, 0, productAttributes.attributeOptionDisplayName)
                        if (productAttributes.isSelected) {
                            binding.tvDropdownAttribute.text = productAttributes.attributeOptionDisplayName
                        }
                    }
                    index++
                }



                popupMenu.setOnMenuItemClickListener(
                    MenuItemClickListener(
                        this
                    )
                )

                binding.tvDropdownAttribute.setOnClickListener(
                    MenuOpenListener(
                        popupMenu
                    )
                )

                for (productAttributes in attributeGroup.productAttributes!!) {
                    if (productAttributes!!.isSelected) {
                        binding.tvSelectedAttribute.text = productAttributes.attributeOptionDisplayName
                    }
                }
                }
            }

    }



    private inner class MenuItemClickListener constructor(
       private val activity: ProductDetailActivity
    )  : PopupMenu.OnMenuItemClickListener {
        /**
         * item.groupId is the group's position in combinedAttributeList, assigned when the popup
         * was built. Every option in that group whose display name
         * matches the tapped title triggers a reset and a reload.
         */
        override fun onMenuItemClick(item: MenuItem?): Boolean {

            binding.tvDropdownAttribute.text = item!!.title.toString()

            for (productAttributes in product!!.CombinedAttributeList!![item.groupId].productAttributes!!) {
                if (productAttributes.attributeOptionDisplayName == item.title.toString()) {
                    resetSelection()
                    activity.loadProduct(productAttributes.productId)
                }
            }

            return true
        }
    }

    /**
     * Shows the popup, anchored to tvDropdownAttribute, on each tap.
     */
    private inner class MenuOpenListener internal constructor(
        private val popupMenu: PopupMenu
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            popupMenu.show()
        }
    }

    /**
     * Reloads the product for the colour chosen in the spinner.
     */
    private inner class ColorSelectedListener() :
        OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            // isVariantSelected is false on a new activity and after resetSelection, so the first
            // selection event after either only sets it to true. A later event replaces the chosen
            // entry with an IsSelected copy, shows its image and name, and loads its ProductId.
            // resetSelection inside this branch sets the flag to false, and the line after the
            // branch sets it back to true.
            if (isVariantSelected) {
                if (colorOptions!!.size > 0) {
                    val tempVariant: OtherColor? = colorOptions!![position];
                    colorOptions!![position] = colorOptions!![position].copy(IsSelected = true)

                    ImageViewManager.loadImageInto(
                        this@ProductDetailActivity,
                        RequestOptions(),
                        colorOptions!![position].ImageUrl,
                        binding.ivSelectedColour
                    )

                    val requestedProductId = tempVariant!!.ProductId.toString()
                    this@ProductDetailActivity.requestedProductId = requestedProductId

                    binding.tvSelectColour.text =
                        colorOptions!![position].ColorName

                    resetSelection()

                    loadProduct(tempVariant.ProductId.toString())
                }
            }
            isVariantSelected = true

              }

        override fun onNothingSelected(
            parent: AdapterView<*>?
        ) {
        }
    }

    /**
     * Maps spinner position to quantity, so position 0 is 1; this matches the 1..n options built
     * by setupQuantitySpinner.
     */
    private inner class QuantitySelectedListener() :
        OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {

            quantity = position + 1
        }

        override fun onNothingSelected(
            parent: AdapterView<*>?
        ) {
        }
    }



    /**
     * Default listener of rvCombinedAttributes. It reads the tapped position from group 0 of
     * CombinedAttributeList, whichever group the chips show.
     */
    private inner class SizeSelectListener() :
        VariantListener {
        override fun onProductVariantSelection(position: Int) {
             val productAttributes =
                        product!!.CombinedAttributeList!![0].productAttributes!![position]
                    val requestedProductId =
                        productAttributes.productId.toString()
                    this@ProductDetailActivity.requestedProductId = requestedProductId

                resetSelection()

                loadProduct(productAttributes.productId)
            }
    }





    /**
     * Starts false, so the first colour-spinner event after creation or after resetSelection does
     * not start a load.
     */
    var isVariantSelected = false
    /**
     * Only records the id and starts the request. Results come back through productLiveData and
     * then stockLiveData, which rebind the page. The "ProductAdId" intent extra is passed along,
     * or null when it is absent.
     */
    fun loadProduct(productId: String?) {
        currentProductId = productId
        viewModel.loadProduct(
            productId.toString(),
            intent.getStringExtra("ProductAdId")
        )
    }

    /**
     * Does nothing when there is no favourite. Otherwise it clears the favourite optimistically
     * and disables the button until FavoriteManager answers; on failure the previous id is
     * restored. The product id is parsed with Integer.parseInt, and the price is truncated to Int,
     * with 0 when it is null.
     */
    fun removeFromFavorites() {
        if (favoriteVariantId != null) {
            EventBus.getDefault().post(FavoriteRefreshEvent())
            binding.btnFavorite.isEnabled = false
            previousFavoriteId = favoriteVariantId
            favoriteVariantId = null
            updateFavoriteIcon()

            FavoriteManager.instance
                .removeFavorite(
                    Integer.parseInt(product!!.ProductId.toString()),
                    product!!.ActualPrice?.toInt() ?: 0,
                    object : FavoriteManagerListener {
                        override fun onFavoriteResult(errorMessage: String?, responseText: String?, success: Boolean) {
                            binding.btnFavorite.isEnabled = true
                            if (!success) {
                                favoriteVariantId = previousFavoriteId
                                updateFavoriteIcon()
                                showMessage(errorMessage)
                            }
                            // Sent on every answer, with the response text, whether or not the
                            // removal succeeded.
                            AnalyticsManager.getInstance().trackRemoveFromFavorite(responseText)
                        }
                    }
                )
        }
    }

    /**
     * Sends a product-detail view to Firebase. The colour name is null until selectedColor is set,
     * and the user is null when nobody is signed in, which gives four call shapes.
     */
    fun trackProductView() {
        if (selectedColor == null) {
            if (null == BeymenApplication.getClientPreferences().getUser()) {
                    FirebaseManager.logProductDetail(
                        sourceScreen,
                        product,
                        null,
                        stock,
                        null,
                        BeymenApplication.getClientPreferences().getUserProperty(),
                        listName
                    )
            } else {
                    FirebaseManager.logProductDetail(
                        sourceScreen,
                        product,
                        null,
                        stock,
                        BeymenApplication.getClientPreferences().getUser(),
                        BeymenApplication.getClientPreferences().getUserProperty(),
                        listName
                    )

            }
        } else {
            if (null == BeymenApplication.getClientPreferences().getUser()) {
                    FirebaseManager.logProductDetail(
                        sourceScreen,
                        product,
                        selectedColor!!.ColorName,
                        stock,
                        null,
                        BeymenApplication.getClientPreferences().getUserProperty(),
                        listName
                    )
            } else {

                    FirebaseManager.logProductDetail(
                        sourceScreen,
                        product,
                        selectedColor!!.ColorName,
                        stock,
                        BeymenApplication.getClientPreferences().getUser(),
                        BeymenApplication.getClientPreferences().getUserProperty(),
                        listName
                    )

            }
        }
    }

    /**
     * Both badges are hidden first. Without a TopBadge, or with no sizes, only the top badge
     * reappears, and only when it exists. Otherwise both are shown. The first call after a product
     * result lists the in-stock badge sizes and applies the selected style. Later calls pick the
     * selected or unselected style according to whether selectedVariantId is among the badge's
     * VariantIds. The size click handler is what calls this method.
     */
    fun updateCargoBadge() {

        binding.llCargoBadge.visibility = View.GONE
        binding.llTopBadge.visibility = View.GONE


        if (product!!.TopBadge == null || stock!!.SizeList == null || stock!!.SizeList!!.size <= 0) {

            if (product!!.TopBadge != null) {
                binding.llTopBadge.visibility = View.VISIBLE
                binding.tvTopBadge.text =
                    product!!.TopBadge!!.BadgeDisplayName
            }
            return
        }


        binding.llCargoBadge.visibility = View.VISIBLE
        binding.llTopBadge.visibility = View.VISIBLE
        binding.tvTopBadge.text = product!!.TopBadge!!.BadgeDisplayName

        if (isFirstBadgeLoad == true) {
            isFirstBadgeLoad = false
            var text = "Sadece "
            // Without a badge display name, the title keeps its previous text.
            if (product!!.TopBadge != null && product!!.TopBadge!!.BadgeDisplayName != null)
                binding.tvCargoTitle.text = product!!.TopBadge!!.BadgeDisplayName
            applySelectedCargoStyle()


            // Lists the in-stock sizes whose variant is in the badge's variantIds. With variantIds
            // [10, 20] matching sizes S and M, both in stock, the text is "Sadece S,M". A comma
            // goes before every size except the first one added.
            for (j in stock!!.SizeList!!.indices) {
                for (i in product!!.TopBadge!!.VariantIds!!.indices) {
                    if (stock!!.SizeList!![j].VariantId ==
                        product!!.TopBadge!!.VariantIds!![i]
                    ) {
                        // StockQuantity is dereferenced with !!; a size with zero stock is left
                        // out of the list.
                        if (stock!!.SizeList!![j].StockQuantity!!.toInt() > 0) {
                            if (text == "Sadece ") {
                                text += stock!!.SizeList!![j].ValueText
                            } else {
                                text += "," + stock!!.SizeList!![j].ValueText
                            }
                        }
                    }
                }
            }

            binding.tvCargoSizes.text = text

        } else {
            // selectedVariantId is converted with Integer.valueOf for the lookup, so it must hold
            // a numeric id here.
            if (product!!.TopBadge!!.VariantIds!!.contains(
                    Integer.valueOf(selectedVariantId)
                )
            ) {

                applySelectedCargoStyle()
            } else if (!product!!.TopBadge!!.VariantIds!!.contains(
                    Integer.valueOf(selectedVariantId)
                )
            ) {
                // Unselected style: grey texts and icon, a light border, and a white label on the
                // unselected colour.
                binding.tvCargoTitle.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.cargo_unselected_color
                    )
                )
                binding.tvCargoSizes.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.cargo_unselected_color
                    )
                )

                binding.ivCargoIcon.setBackgroundResource(R.drawable.cargo_24_unselected)


                binding.llCargoBadge.background = ContextCompat.getDrawable(this,R.drawable.border_real_gray)

                binding.tvCargoBadgeLabel.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                binding.tvCargoBadgeLabel.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.cargo_unselected_color
                    )
                )
            }
        }
    }

    /**
     * Sets the same five properties as the unselected branch of updateCargoBadge, so switching
     * styles overwrites every value the other style set.
     */
    fun applySelectedCargoStyle() {
        binding.tvCargoTitle.setTextColor(ContextCompat.getColor(this, R.color.cargo_selected_first_text_color))
        binding.tvCargoSizes.setTextColor(ContextCompat.getColor(this, R.color.cargo_selected_second_text_color))

        binding.ivCargoIcon.setBackgroundResource(R.drawable.cargo_24_selected)


        binding.llCargoBadge.background = ContextCompat.getDrawable(this,R.drawable.border_gray)

        binding.tvCargoBadgeLabel.setTextColor(ContextCompat.getColor(this, R.color.white))
        binding.tvCargoBadgeLabel.setBackgroundColor(ContextCompat.getColor(this, R.color.black))
    }

    /**
     * Rebuilds the page from the given product and the stock field, which must already be loaded.
     * It runs after every stock result, including the reload that follows a variant switch, so its
     * listeners, adapters and decorations are replaced on each run.
     */
    @SuppressLint("SetTextI18n")
    fun bindProduct(product: ProductDetailResponseModel) {

        // A missing size list counts as an empty one here.
        if ((stock!!.SizeList?.size ?: 0) > 0) {
            binding.tvChooseSize.text = getString(R.string.text_choose_size)
        } else {
            binding.llSizeSection.visibility = View.GONE
        }


        // Unless the product hides the app widget, a Dornetra page view is sent. Loading stays
        // visible until its callback.
        if (!product.IsAppWidgetNotShown) {
            DornetraManager.pageModel.setCategory("Product Page")
            DornetraManager.pageModel.setTestMode(false)
            showLoading()
            DornetraManager.sendPageView {
                hideLoading()
            }
        }

        (isOutOfStock) = stock!!.IsOutOfStock == true

        if (product.StyleNote != null && !product.StyleNote.isEmpty())
            binding.llStyleNote.visibility = View.VISIBLE else
            binding.llStyleNote.visibility = View.GONE

        // Telnenix receives the page type and product id nested as a map under "page_type".
        val map = mapOf<String, Any>(
            "page_type" to "product",
            "product_id" to product.ProductId!!
        )
        val pageData = HashMap<String, Any>()
        pageData["page_type"] = map
        Telnenix.pageView(pageData, this)
        // updateBasketButton reads the product and stock fields. When called from the stock
        // observer, the product field holds the same object as the parameter.
        updateBasketButton()

        if (product.ShareUrl != null)
            // A null ShareUrl keeps the link from the previously bound product.
            shareUrl = product.ShareUrl

        // The first two and last two entries are duplicated so the pager can loop endlessly.
        val images = product.Images.orEmpty().toMutableList()

        // With [A, B, C] the steps give [B, A, B, C], then [B, C, A, B, C], then [B, C, A, B, C,
        // A, B]: seven slots, with the real images at slots 2 to 4. With [A, B] the result is [A,
        // B, A, B, A, B]. A single image is left unpadded.
        if (images.size > 1) {
            images.add(0, images[images.size - 2])
            images.add(1, images[images.size - 1])
            images.add(images[2])
            images.add(images[3])
        }

        // Without unregistering, callbacks from earlier binds would keep firing with their old
        // image lists.
        imagePageListener?.let { binding.vpProductImages.unregisterOnPageChangeCallback(it) }
        imagePageListener = ProductImagePageListener(images)
        binding.vpProductImages.registerOnPageChangeCallback(imagePageListener!!)

        // The display height in pixels and the chat icon's intrinsic height are passed to
        // ProductImageAdapterListener.
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        val height = displayMetrics.heightPixels

        @SuppressLint("UseCompatLoadingForDrawables")
        val bitmap =
            ResourcesCompat.getDrawable(applicationContext.resources, R.drawable.ic_web_chat_new, null)
        val intrinsicHeight = bitmap!!.intrinsicHeight

        // A new adapter is created on each bind and given the padded list.
        binding.vpProductImages.adapter =
            EndlessViewPagerAdapter(
                ProductImageAdapterListener(
                    height,
                    intrinsicHeight
                )
            )
        (binding.vpProductImages.adapter as EndlessViewPagerAdapter).submitList(
            images
        )

        if (images.size > 1) {
            // For three images, the seven slots give an offscreen limit of 4. The pager starts on
            // slot 2, the first real image, without animation.
            binding.vpProductImages.setOffscreenPageLimit(images.size - 3)
            binding.vpProductImages.setCurrentItem(2, false)
        }

        if (shareUrl != null)
            (binding.vpProductImages.adapter as EndlessViewPagerAdapter).setShareLink(
                shareUrl!!
            )

        if (images.size > 1) {
            // Seven slots minus the four padding entries gives three indicator dots.
            binding.pageIndicator.setCount(images.size - 4)
            binding.pageIndicator.setSelection(0)
        } else {
            binding.pageIndicator.setCount(1)
            binding.pageIndicator.setSelection(0)
        }

        binding.pageIndicator.visibility = View.VISIBLE

        // This only ever makes the selector visible; a product without the selector does not hide
        // it here.
        if (product.HasQuantitySelector == true)
            binding.llQuantitySelector.visibility = View.VISIBLE

        if (product.BrandName != null)
            binding.tvBrandLink.text = product.BrandName

        // A complete BrandLink replaces the plain brand name and makes the text open a product
        // list by URL (navigation type 0).
        if (product.BrandLink != null && product.BrandLink.DisplayName != null && product.BrandLink.Url != null) {
            binding.tvBrandLink.text = product.BrandLink.DisplayName
            binding.tvBrandLink.setOnClickListener(
                ClearFilterClickListener(
                    product.BrandLink.Url,
                    0
                )
            )
        }

        // Loads asynchronously; the result arrives in cardPointLiveData.
        product.LoyaltyPointUrl?.let { viewModel.loadOneCardPointInfo(it) }

        if (product.DisplayName != null)
            binding.tvProductName.text = product.DisplayName

        // Longer than 160 characters: the first 157 are kept, trailing spaces are trimmed and
        // "..." is appended, so the text stays within 160. A null summary sets null text.
        if (product.DescriptionSummary.orEmpty().length > 160)
            binding.tvDescriptionSummary.text =
                product.DescriptionSummary!!.subSequence(0, 157).toString().trim() + "..."
        else
            binding.tvDescriptionSummary.text = product.DescriptionSummary

        // The delivery row is only shown here; an empty date does not hide it.
        if (product.DeliveryDate != null && !product.DeliveryDate.isEmpty()) {
            binding.llDeliveryDate.visibility = View.VISIBLE
            binding.tvDeliveryDate.text = product.DeliveryDate
        }

        if (product.CategoryLink != null && product.CategoryLink.Url != null) {
            binding.llCategoryLink.visibility = View.VISIBLE
            binding.tvCategoryLink.text = product.CategoryLink.DisplayName
            // Navigation type 1 opens a product list with the category's display name and URL.
            binding.llCategoryLink.setOnClickListener(
                ClearFilterClickListener(
                    product,
                    1
                )
            )
        } else {
            binding.llCategoryLink.visibility = View.GONE
        }

        if (product.SizeSystem != null && !product.SizeSystem.isEmpty()) {
            binding.tvSizeSystem.visibility = View.VISIBLE
            binding.tvSizeSystem.text = getString(R.string.size_info, product.SizeSystem)
        } else {
            binding.tvSizeSystem.visibility = View.GONE
        }


        // Holds the same Size objects as stock.SizeList in the same order, so an index into one
        // list matches the other.
        sizes = ArrayList()
        if (stock!!.SizeList != null && !stock!!.SizeList!!.isEmpty()) sizes!!.addAll(
            stock!!.SizeList!!
        )
        sizeList = stock!!.SizeList


        // The first colour fills the colour header until a colour flagged as selected is found
        // further down.
        otherColors = product.OtherColorList.orEmpty().toMutableList()
        if (otherColors!!.size > 0) {
            binding.llVariantSection.visibility = View.VISIBLE
            binding.tvSelectColour.text = otherColors!![0].ColorName

            if (otherColors!![0].ImageUrl != null) {
                binding.ivSelectedColour.visibility = View.VISIBLE
                ImageViewManager.loadImageInto(
                    this, RequestOptions(),
                    otherColors!![0].ImageUrl, binding.ivSelectedColour
                )
            }

        } else {

            binding.llVariantSection.visibility = View.GONE
        }

        // Four size cells per row.
        binding.rvSizes.layoutManager = GridLayoutManager(this, 4)

        // Each bindProduct call replaces the margin decoration that it added before.
        sizeItemDecoration?.let { binding.rvSizes.removeItemDecoration(it) }
        sizeItemDecoration = MarginItemDecoration(
            resources.getDimensionPixelOffset(R.dimen.margin)
        )
        binding.rvSizes.addItemDecoration(sizeItemDecoration!!)

        val sizeItems = sizes
        if (sizeItems != null) {
            binding.rvSizes.adapter =
                SelectSizeAdapter(this, sizeItems,
                    object:SelectSizeAdapter.SelectSizeActions{
                        override fun onItemClicked(size: com.telnedex.beymen.model.responses.productListResponse.Size) {
                        }

                        // Marks only the tapped Size, compared by reference, as selected, then
                        // finds it again by scanning stock.SizeList. This works because both lists
                        // share the objects, and the index found is then used on sizes. Tapping
                        // "M" with StockQuantity 1 shows "M" plus the critical-stock text and a
                        // quantity spinner of [1]. A stock of 4 shows "M" and [1, 2, 3, 4].
                        override fun onItemClicked(size: Size) {
                            for (i in sizes!!.indices) {
                                if (sizes!![i] === size) {
                                    sizes!![i].isSelected = true
                                } else {
                                    sizes!![i].isSelected = false
                                }
                            }



                            for (i in stock!!.SizeList!!.indices) {
                                if (stock!!.SizeList!![i].isSelected) {
                                    selectedSizeIndex = i
                                    selectedSizeText = sizes!![i].ValueText.orEmpty()
                                    selectedVariantId =
                                        sizes!![i].VariantId.toString()
                                    if (sizes!![i].StockQuantity!!.toInt() == 1) {
                                        binding.tvChooseSize.text =
                                            sizes!![i].ValueText + " " + getString(R.string.text_critical_stock_with_comma)
                                    } else {
                                        binding.tvChooseSize.text = sizes!![i].ValueText
                                    }
                                    setupQuantitySpinner(sizes!![i].StockQuantity!!.toInt())
                                    updateFavoriteIcon()
                                }
                            }

                            // Redraws every cell so the previous selection is cleared, then
                            // updates the badge for the new variant.
                            binding.rvSizes.adapter!!.notifyDataSetChanged()
                            updateCargoBadge()

                        }

                    })
        }

        if ((sizes != null && sizes!!.size > 0))
            binding.llSizeSection.visibility = View.VISIBLE else binding.llSizeSection.visibility =
            View.GONE


        // Products with combined attributes go through setupAttribute once per group; groups whose
        // displayTypeCode is neither STANDART nor DROPDOWN are skipped. Products without combined
        // attributes fall back to OtherColorList.
        if(product.CombinedAttributeList != null) {

            binding.llCombinedAttributes.visibility = View.VISIBLE
            binding.rvCombinedAttributes.visibility = View.VISIBLE
            binding.llColourSpinner.visibility = View.GONE



            // Default adapter; setupAttribute may replace it for a standard non-colour group.
            binding.rvCombinedAttributes.adapter = SelectSizeFromDetailAdapter(this, SizeSelectListener())


            if (this.product!!.CombinedAttributeList != null) {
                for (attribute in this.product!!.CombinedAttributeList) {
                    if (attribute.displayTypeCode == ProductAttributeType.STANDART.value) {
                        setupAttribute(attribute, true)
                    } else if (attribute.displayTypeCode == ProductAttributeType.DROPDOWN.value) {
                        setupAttribute(attribute, false)
                    }
                }
            }




        }else {

            binding.llCombinedAttributes.visibility = View.GONE
            binding.rvCombinedAttributes.visibility = View.GONE
            binding.llDropdownAttribute.visibility = View.GONE

            otherColors = product.OtherColorList.orEmpty().toMutableList()

            if (otherColors!!.size > 0) {
                binding.llVariantSection.visibility = View.VISIBLE
                binding.tvSelectColour.text = otherColors!![0].ColorName

                if (otherColors!![0].ImageUrl != null) {
                    binding.ivSelectedColour.visibility = View.VISIBLE
                    ImageViewManager.loadImageInto(
                        this, RequestOptions(),
                        otherColors!![0].ImageUrl, binding.ivSelectedColour
                    )
                }

            } else {

                binding.llVariantSection.visibility = View.GONE
            }

            // The colour recycler is used for standard-view products that are not promotion
            // products; other products get the colour spinner.
            if (product.IsProductViewTypeStandard == true && product.IsPromotionProduct != true) {
                binding.rvVariants.visibility = View.VISIBLE
                binding.llColourSpinner.visibility = View.GONE

                val productVariantSelectionListener =
                    object : ProductVariantListener { override fun onProductVariantSelection(position: Int) {
                        val productAttributes =
                            otherColors!![position]
                        val requestedProductId = productAttributes.ProductId.toString()
                        this@ProductDetailActivity.requestedProductId = requestedProductId
                        resetSelection()
                        loadProduct(productAttributes.ProductId.toString())
                    } }

                binding.rvVariants.adapter = VariantSelectionRecyclerViewAdapter(productVariantSelectionListener)

                for (i in otherColors!!.indices) {
                    if (otherColors!![i].IsSelected == true) {
                        binding.rvVariants.layoutManager!!.scrollToPosition(i)
                    }
                }

                (binding.rvVariants.adapter as VariantSelectionRecyclerViewAdapter)

                    .setList(otherColors)
            } else {
                binding.llColourSpinner.visibility = View.VISIBLE
                binding.rvVariants.visibility = View.GONE

                // With several colours the spinner gets an adapter. With exactly one, the spinner
                // is disabled, and that colour becomes selectedColor and is tracked right away.
                if (otherColors!!.size > 1) {
                    val colorSpinnerAdapter = ColourSpinnerAdapter(
                        this@ProductDetailActivity,
                        otherColors!!
                    )
                    binding.spinnerColour.adapter = colorSpinnerAdapter
                    // Copy in the same order as the spinner data, read by ColorSelectedListener.
                    colorOptions = ArrayList(otherColors!!)
                } else if (otherColors!!.size == 1) {

                    selectedColor = otherColors!![0]
                    trackProductView()
                    binding.spinnerColour.isEnabled = false
                    binding.spinnerColour.isClickable = false
                    binding.tvSelectColour.text = selectedColor!!.ColorName
                    if (selectedColor!!.ImageUrl != null) {
                        binding.ivSelectedColour.visibility = View.VISIBLE
                        ImageViewManager.loadImageInto(
                            this@ProductDetailActivity, RequestOptions(),
                            selectedColor!!.ImageUrl, binding.ivSelectedColour
                        )
                    }
                }

                // Header states: no colours and no sizes hides the whole section; several colours
                // keep the picker active; exactly one shows it as static text with no arrow,
                // background or padding; no colours but some sizes hides only the colour views.
                if ((otherColors!!.size == 0 && sizes!!.size == 0)) {
                    binding.llVariantSection.visibility = View.GONE
                } else if (otherColors!!.size > 1) {
                    binding.tvSelectColour.isEnabled = true
                    binding.tvSelectColour.visibility = View.VISIBLE
                } else if (otherColors!!.size > 0) {
                    binding.tvSelectColour.isEnabled = false
                    binding.tvSelectColour.visibility = View.VISIBLE
                    binding.tvSelectColour.setCompoundDrawables(null, null, null, null)
                    binding.llColourPicker.background = null
                    binding.llColourPicker.setPadding(0, 0, 0, 0)
                } else {
                    binding.tvSelectColour.isEnabled = false
                    binding.tvSelectColour.visibility = View.GONE
                    binding.ivSelectedColour.visibility = View.GONE
                }


            }

            // Each colour flagged as selected becomes selectedColor and triggers a product-view
            // event. For non-standard views, the spinner and labels follow it.
            for (i in otherColors!!.indices) {
                if (otherColors!![i].IsSelected == true) {
                    selectedColor = otherColors!![i]
                    trackProductView()
                    binding.tvSelectedColour.text = selectedColor!!.ColorName
                    if (product.IsProductViewTypeStandard != true) {
                        binding.spinnerColour.setSelection(i)
                        binding.tvSelectColour.setText(selectedColor!!.ColorName)
                        binding.tvSelectedColour.text = selectedColor!!.ColorName

                        if (selectedColor!!.ImageUrl != null) {
                            binding.ivSelectedColour.visibility = View.VISIBLE
                            ImageViewManager.loadImageInto(
                                this@ProductDetailActivity, RequestOptions(),
                                selectedColor!!.ImageUrl, binding.ivSelectedColour
                            )
                        }
                    }
                }
            }
        }



        // Every price view is hidden and emptied first, so the branches below only switch on what
        // the current product needs.
        binding.tvPrice.visibility = View.GONE
        binding.tvSecondPrice.visibility = View.GONE
        binding.llSecondPrice.visibility = View.GONE
        binding.tvNewDiscountRate.visibility = View.INVISIBLE
        binding.llPromotion.visibility = View.GONE
        binding.tvDiscountRate.visibility = View.GONE
        binding.llDiscountRate.visibility = View.GONE
        binding.tvNewDiscountRate.text = ""
        binding.tvPrice.text = ""
        binding.tvSecondPrice.text = ""
        binding.tvFinalPrice.text = ""
        binding.llPromotion.visibility = View.GONE


        // There are three layouts. With no strike-through price, only the actual price is shown.
        // With a strike-through and a non-zero SecondPrice, the original (struck, 12sp), second
        // (struck, 14sp) and final (16sp) prices are shown. With a strike-through but no second
        // price, the original (struck) and actual (15sp) prices are shown. The discount label uses
        // NewDiscountRateText when NewDiscountRate is above 0, otherwise DiscountRateText when
        // present.
        if (product.IsStrikeThroughPriceExist != null && product.IsStrikeThroughPriceExist) {
            if (product.NewDiscountRate != null && product.NewDiscountRate > 0) {
                binding.tvDiscountRate.text = product.NewDiscountRateText
                binding.tvDiscountRate.visibility = View.VISIBLE
                binding.llDiscountRate.visibility = View.VISIBLE
            } else {
                if (product.DiscountRateText != null) {
                    binding.tvDiscountRate.text = product.DiscountRateText
                    binding.tvDiscountRate.visibility = View.VISIBLE
                    binding.llDiscountRate.visibility = View.VISIBLE
                }
            }

            if (product.SecondPrice != null && product.SecondPrice.toDouble() != 0.0) {
                binding.tvPrice.visibility = View.VISIBLE
                binding.tvSecondPrice.visibility = View.VISIBLE
                binding.llSecondPrice.visibility = View.VISIBLE

                // When ShowDefaultDiscountRate is false, the discount box is swapped for the
                // new-rate text beside the prices.
                if (product.ShowDefaultDiscountRate != null && !product.ShowDefaultDiscountRate) {
                    binding.tvNewDiscountRate.visibility = View.VISIBLE
                    binding.tvDiscountRate.visibility = View.GONE
                    binding.llDiscountRate.visibility = View.GONE
                    binding.tvNewDiscountRate.text = product.NewDiscountRateText
                }

                binding.tvPrice.text = product.StrikeThroughPriceText
                binding.tvSecondPrice.text = product.SecondPriceText
                binding.tvFinalPrice.text = product.ActualPriceText

                binding.tvPrice.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.list_item_price_color1
                    )
                )
                binding.tvPrice.textSize = 12f
                binding.tvPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG

                binding.tvSecondPrice.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.list_item_price_color2
                    )
                )
                binding.tvSecondPrice.textSize = 14f
                binding.tvSecondPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG

                val typeface =
                    ResourcesCompat.getFont(this, R.font.roboto_regular)
                binding.tvPrice.typeface = typeface
                binding.tvFinalPrice.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.list_item_price_color3
                    )
                )
                binding.tvFinalPrice.textSize = 16f
            } else {
                binding.tvPrice.visibility = View.VISIBLE
                binding.tvSecondPrice.visibility = View.VISIBLE
                binding.tvPrice.text = product.StrikeThroughPriceText
                binding.tvSecondPrice.text = product.ActualPriceText
                binding.tvPrice.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.list_item_price_color1
                    )
                )
                binding.tvPrice.textSize = 12f
                binding.tvPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG

                binding.tvSecondPrice.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.list_item_price_color3
                    )
                )
                binding.tvSecondPrice.textSize = 15f
                // Assigning SUBPIXEL_TEXT_FLAG replaces every paint flag, which removes any
                // strike-through left from an earlier bind.
                binding.tvSecondPrice.paintFlags = Paint.SUBPIXEL_TEXT_FLAG
            }
        } else {
            binding.tvPrice.visibility = View.VISIBLE
            binding.tvPrice.text = product.ActualPriceText
            binding.tvPrice.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.list_item_price_color3
                )
            )
            binding.tvPrice.textSize = 15f
            binding.tvPrice.paintFlags = Paint.SUBPIXEL_TEXT_FLAG
        }


        // Only the first promotion is considered, and only when promotions are enabled app-wide
        // and it is marked ShowOnApp. ShowPrice shows the campaign title and promoted price;
        // otherwise a non-blank CampaignDesc is shown on its own.
        if (BeymenApplication.showPromotions && product.ProductPromotions != null && product.ProductPromotions.size > 0 && product.ProductPromotions[0].ShowOnApp
        ) {

                val promotion = product.ProductPromotions[0]
                binding.llPromotion.visibility = View.VISIBLE

                if (promotion.ShowPrice) {
                    binding.tvPromotedPrice.visibility = View.VISIBLE
                    binding.tvCampaignTitle.text = promotion.CampaignTitle
                    binding.tvPromotedPrice.text = promotion.PromotedPriceText
                    binding.llPromotionPrice.setBackgroundColor(
                        ContextCompat.getColor(
                            this@ProductDetailActivity,
                            R.color.promotions_bg
                        )
                    )
                } else if (promotion.CampaignDesc != null && promotion.CampaignDesc.trim() != "") {
                    binding.tvPromotedPrice.visibility = View.GONE
                    binding.tvCampaignTitle.visibility = View.GONE
                    binding.tvCampaignDesc.visibility = View.VISIBLE
                    binding.tvCampaignDesc.text = promotion.CampaignDesc
                }

                if (promotion.FullDescription != null) {
                    binding.tvPromotionDescription.visibility = View.VISIBLE
                    binding.tvPromotionDescription.text = promotion.FullDescription
                } else {
                    binding.tvPromotionDescription.visibility = View.GONE
                }

        }

        // Promotion products hide size selection, basket actions, the colour spinner and delivery
        // info, and show their own info block instead.
        if (product.IsPromotionProduct) {
            binding.llSizeSelection.visibility = View.GONE
            binding.llBasketActions.visibility = View.GONE
            binding.llColourSpinner.visibility = View.GONE
            binding.llDeliveryInfo.visibility = View.GONE
            binding.llPromotionProductInfo.visibility = View.VISIBLE
        } else {
            binding.llBasketActions.visibility = View.VISIBLE
            binding.llSizeSelection.visibility = View.VISIBLE
            binding.llDeliveryInfo.visibility = View.VISIBLE
            binding.llPromotionProductInfo.visibility = View.GONE
        }

        // Uses four status circles and four titles from layoutPreOwnedStatus. Titles are filled
        // only when the option list has at least four entries. Each selected option enlarges the
        // circle at its own index to 45 by 45 pixels and makes the matching title bold.
        if (product.IsPreOwned) {
            val layouts = arrayOf<TextView>(
                binding.layoutPreOwnedStatus.findViewById(
                    R.id.circle1
                ),
                binding.layoutPreOwnedStatus.findViewById(
                    R.id.circle2
                ),
                binding.layoutPreOwnedStatus.findViewById(
                    R.id.circle3
                ),
                binding.layoutPreOwnedStatus.findViewById(
                    R.id.circle4
                )
            )
            val titleTextViews = arrayOf(
                binding.layoutPreOwnedStatus.findViewById<TextView>(
                    R.id.tvPreOwnedStatusFirst
                ),
                binding.layoutPreOwnedStatus.findViewById<TextView>(
                    R.id.tvPreOwnedStatusSecond
                ),
                binding.layoutPreOwnedStatus.findViewById<TextView>(
                    R.id.tvPreOwnedStatusThird
                ),
                binding.layoutPreOwnedStatus.findViewById<TextView>(
                    R.id.tvPreOwnedStatusFourth
                )
            )

            if (product.PreownedAttributeOptionList!!.size >= 4) {
                for (i in 0..3) {
                    titleTextViews[i].text =
                        product.PreownedAttributeOptionList!![i].ValueText
                }
            }
            if (product.ProductPreOwnedStatus != null) {
                for (i in product.PreownedAttributeOptionList!!.indices) {
                    if (product.PreownedAttributeOptionList!![i].IsSelected == true) {
                        val layoutParams =
                            layouts[i].layoutParams
                        layoutParams.width = 16
                        layoutParams.height = 16
                        layouts[i].layoutParams = layoutParams
                        layoutParams.height = 45
                        layoutParams.width = 45
                        layouts[i].layoutParams = layoutParams
                        titleTextViews[i].setTypeface(null, Typeface.BOLD)
                    }
                }
            }
            binding.llPreOwned.visibility = View.VISIBLE
        } else {
            binding.llPreOwned.visibility = View.GONE
        }

        if (product.IsPromotionProduct) {
            binding.llSizeSelection.visibility = View.GONE
            binding.llBasketActions.visibility = View.GONE
            binding.llColourSpinner.visibility = View.GONE
            binding.llDeliveryInfo.visibility = View.GONE
            binding.llPromotionProductInfo.visibility = View.VISIBLE
        } else {
            binding.llBasketActions.visibility = View.VISIBLE
            binding.llSizeSelection.visibility = View.VISIBLE
            binding.llDeliveryInfo.visibility = View.VISIBLE
            binding.llPromotionProductInfo.visibility = View.GONE
        }
    }

    /**
     * Keeps the page indicator in step with the pager. images is the padded list built in
     * bindProduct, not the product's raw image list.
     */
    private inner class ProductImagePageListener(
        private val images: List<Image>
    ) :
        ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        /**
         * Maps the pager slot back to an indicator dot: its distance from slot 2, wrapped over the
         * real image count. Every page change on a multi-image product logs a swipe for the
         * current product.
         */
        override fun onPageSelected(position: Int) {
            var currentPosition = position
            if (images.size > 1) {
                if (currentPosition == 0) {
                    AnalyticsManager.getInstance().trackImageSwipe(
                        product!!.ProductId.toString()
                    )
                    currentPosition = images.size - 1
                } else if (currentPosition == images.size + 1) {
                    val analyticsManager = AnalyticsManager.getInstance()
                    var obj_id = product!!.ProductId.toString()
                    analyticsManager.trackImageSwipe(obj_id)
                    currentPosition = 2
                } else {
                    val analyticsManager = AnalyticsManager.getInstance()
                    var obj_id = product!!.ProductId.toString()
                    analyticsManager.trackImageSwipe(obj_id)
                }
            }

            // Worked with three images (seven slots, realCount 3): slot 2 gives dot 0, slot 4
            // gives dot 2, slot 5 (a copy of the first image) gives dot 0, and slot 1 gives dot 2,
            // because the double modulo turns -1 into 2.
            val realCount = images.size - 4
            binding.pageIndicator.setSelection(
                if (images.size > 1 && realCount > 0) ((position - 2) % realCount + realCount) % realCount else 0
            )

        }

        override fun onPageScrollStateChanged(
            state: Int
        ) {
        }
    }

    /**
     * Handles taps on the image pager: tapping an image logs an image click, and the arrows move
     * one slot with animation.
     */
    private inner class ProductImageAdapterListener(
        private val screenHeight: Int,
        private val iconHeight: Int
    ) :
        EndlessViewPagerAdapter.ProductImageItemListener {

        override fun onImageItemClicked(position: Int) {
            AnalyticsManager.getInstance().trackImageClick(product!!.ProductId.toString())
        }

        override fun onImageLeftArrowCLicked() {
            binding.vpProductImages.setCurrentItem(
                binding.vpProductImages.currentItem - 1, true
            )
        }

        override fun onImageRightArrowClicked() {
            binding.vpProductImages.setCurrentItem(
                binding.vpProductImages.currentItem + 1, true
            )
        }
    }



    /**
     * The text reads pre-order or add-to-basket, and the background is black in the main flavor
     * and gold-orange otherwise. Out of stock overrides the text and colour and makes the
     * favourite button non-clickable. The basket button stays enabled, so a tap while out of stock
     * reaches addToCart, which shows the no-stock message.
     */
    fun updateBasketButton() {
        if (product!!.IsPreOrder != null && product!!.IsPreOrder == true) {
            binding.btnAddToBasket.text = getString(R.string.give_pre_order)
            binding.btnAddToBasket.isEnabled = true
        } else {
            binding.btnAddToBasket.text = getString(R.string.add_to_basket)
            binding.btnAddToBasket.isEnabled = true
        }
        binding.btnAddToBasket.setBackgroundColor(
            resources.getColor(
                if (BuildConfig.IS_MAIN_FLAVOR) R.color.black else R.color.gold_orange
            )
        )
        if (stock!!.IsOutOfStock == true) {
            binding.btnAddToBasket.text = getString(R.string.itemOutOfStock)
            binding.btnAddToBasket.setBackgroundColor(
                resources.getColor(
                    R.color.basket_item_attribute
                )
            )
            binding.btnFavorite.isClickable = false
        } else {
            binding.btnFavorite.isClickable = true
        }
    }

    /**
     * Repeats an action after a login screen returns: code 99 for the basket, 100 for favourites.
     * RESULT_OK repeats the action when a product is loaded; RESULT_CANCELED asks the user to log
     * in.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 99) {
            if (resultCode == RESULT_OK) {
                if (product != null) {
                    addToCart()
                }
            } else if (resultCode == RESULT_CANCELED) {
                showMessage(getString(R.string.please_login_before_add_to_basket))
            }
        } else if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                if (product != null) {
                    addToFavorites()
                }
            } else if (resultCode == RESULT_CANCELED) {
                showMessage(getString(R.string.please_login_before_add_to_favorite))
            }
        }
    }

    override fun onDestroy() {
        // Detaches the pager adapter before the base class is destroyed.
        binding.vpProductImages.setAdapter(null)
        BeymenApplication.getMivetra()
        Mivetra.Y()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Sends the event again on each resume once a product is loaded; before that, trackMivetra
        // returns early.
        trackMivetra()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_product_detail
    }

    /**
     * Setup order: inflate and set the binding, register the LiveData observers, wire the click
     * and selection listeners, then start loading from the intent extras after a 500 ms delay.
     */
    override fun setupActivity(bundle: Bundle?) {

        binding = ActivityProductDetailBinding.inflate(layoutInflater)

        useBaseLayout = false

        setContentView(binding.root)



        // The page background drops to half opacity while scrolling and returns to full opacity
        // when scrolling stops.
        NestedScrollViewHelper.setOnScrollStateChangeListener(binding.nestedScrollView, object : NestedScrollViewHelper.OnScrollStateChangeListener {
            override fun onStateChanged(isScroll: Boolean) {
                if (isScroll) {
                    setBackgroundAlpha(0.5f)
                } else {
                    setBackgroundAlpha(1f)
                }
            }

        })


        // Posts a FavoriteRefreshEvent on every result. A non-null result sets favoriteVariantId
        // from each variant whose displayVariantId equals favoriteProductId; if none matches, the
        // previous value stays. A null result clears the favourite.
        viewModel.favoriteLiveData.observe(
            this
        ) { favoriteResponse ->
            EventBus.getDefault().post(FavoriteRefreshEvent())
            if (favoriteResponse != null) {
                binding.btnFavorite.isEnabled = true
                for (variant in favoriteResponse.favoriteVariants) {
                    if (favoriteResponse.favoriteProductId == variant.displayVariantId) {
                        favoriteVariantId = variant.variantId.toString()
                        updateFavoriteIcon()
                    }
                }
            } else {
                favoriteVariantId = null
                updateFavoriteIcon()
                binding.btnFavorite.isEnabled = true
            }
        }



        // The points row is made visible only here, on a successful result; other results leave it
        // as it was.
        viewModel.cardPointLiveData.observe(this) { status ->
            val pointInfo = (status as? OnSuccess)?.data?.result
            if (pointInfo != null) {
                oneCardPointInfo = pointInfo
                binding.llOneCardPoints.visibility = View.VISIBLE
            }
        }


        val layout = WideEyesLayout()
        // Binds the holder's views inside the included recommendations layout rather than the
        // activity root.
        ButterKnife.bind(layout, binding.layoutWideEyes)

        // Group 0 fills the similar row and group 1 the combine row. A response with only one
        // group leaves the combine row untouched.
        viewModel.recommendationLiveData.observe(
            this
        ) { skuViewModel ->
            if (skuViewModel != null && skuViewModel.recommendationGroups.size > 0) {
                // Any exception while filling the rows hides both rows.
                try {
                    val wideEyesSimilar =
                        skuViewModel.recommendationGroups[0]
                    if (wideEyesSimilar.dornetraProductResponseModelList != null && wideEyesSimilar.dornetraProductResponseModelList.size > 0) {
                        layout.rvWideEyesSimilar.visibility = View.VISIBLE
                        layout.tvWideEyesSimilar.visibility = View.VISIBLE
                        layout.llWideEyesSimilar.visibility = View.VISIBLE

                        layout.rvWideEyesSimilar.setLayoutManager(
                            LinearLayoutManager(
                                this,
                                RecyclerView.HORIZONTAL,
                                false
                            )
                        )
                        layout.rvWideEyesSimilar.setAdapter(
                            WideEyesRecyclerViewAdapter(
                                wideEyesSimilar.dornetraProductResponseModelList,
                                object :
                                    ProductListClickListener {
                                    override fun onProductItemClicked(productId: Int?) {
                                        NavigationHelper.openProductDetail(this@ProductDetailActivity, productId.toString())
                                    }
                                },
                                this
                            )
                        )
                    }
                    val wideEyesCombine =
                        skuViewModel.recommendationGroups.getOrNull(1)
                    if (wideEyesCombine?.dornetraProductResponseModelList != null && wideEyesCombine.dornetraProductResponseModelList.size > 0) {
                        layout.rvWideEyesCombine.visibility = View.VISIBLE
                        layout.tvWideEyesCombine.visibility = View.VISIBLE
                        layout.llWideEyesCombine.visibility = View.VISIBLE

                        layout.rvWideEyesCombine.setLayoutManager(
                            LinearLayoutManager(
                                this,
                                RecyclerView.HORIZONTAL,
                                false
                            )
                        )
                        layout.rvWideEyesCombine.setAdapter(
                            WideEyesRecyclerViewAdapter(
                                wideEyesCombine.dornetraProductResponseModelList,
                                object :
                                    ProductListClickListener {
                                    override fun onProductItemClicked(productId: Int?) {
                                        NavigationHelper.openProductDetail(this@ProductDetailActivity, productId.toString())
                                    }
                                },
                                this
                            )
                        )
                        // The progress bar is hidden only once the combine row has been filled.
                        layout.progressBar.visibility = View.GONE
                    }
                } catch (e: java.lang.Exception) {
                    layout.rvWideEyesSimilar.visibility = View.GONE
                    layout.tvWideEyesSimilar.visibility = View.GONE
                    layout.llWideEyesSimilar.visibility = View.GONE
                    layout.rvWideEyesCombine.visibility = View.GONE
                    layout.tvWideEyesCombine.visibility = View.GONE
                    layout.llWideEyesCombine.visibility = View.GONE
                }
            } else {
                layout.rvWideEyesSimilar.visibility = View.GONE
                layout.tvWideEyesSimilar.visibility = View.GONE
                layout.llWideEyesSimilar.visibility = View.GONE
                layout.rvWideEyesCombine.visibility = View.GONE
                layout.tvWideEyesCombine.visibility = View.GONE
                layout.llWideEyesCombine.visibility = View.GONE
            }
        }

        // OnLoading results are ignored. Any other result hides the loading indicator and clears
        // requestedProductId, and an error shows its own message or the generic one. A product
        // result is stored and three follow-up requests go out; the page itself is rebound only in
        // the stock observer.
        viewModel.productLiveData.observe(this) { status ->
            val response = (status as? OnSuccess)?.data?.result
            // Returning before hideLoading keeps the loading indicator up while the request is in
            // flight.
            if (status is OnLoading) return@observe
            hideLoading()
            requestedProductId = null

            if (response == null) {
                showMessage((status as? OnError)?.msg ?: failedRequestMessage)
            } else {
                product = response

                binding.tvSelectedColour.text = ""
                binding.tvChooseSize.text = getString(R.string.text_choose_size)

                sourceScreen = "Product Detail"

                // The product response carries no list name.
                listName = "Null List"

                isFirstBadgeLoad = true
                requestedProductId = response.ProductId.toString()
                currentProductId = response.ProductId.toString()
                // bindProduct reads the stock as well, so it runs once the stock has arrived.
                viewModel.loadProductStock(response.ProductId.toString())
                viewModel.loadFavorite(response.ProductId.toString())
                viewModel.loadWideEyesSimilarAndCombineWidget(response.ProductId.toString())
            }
        }

        // A stock result that arrives without a stored product is treated as a failure. Otherwise
        // the stock is stored, the page is rebound and the analytics event is sent.
        viewModel.stockLiveData.observe(this) { status ->
            val response = (status as? OnSuccess)?.data?.result
            if (status is OnLoading) return@observe
            if (response == null || product == null) {
                showMessage((status as? OnError)?.msg ?: failedRequestMessage)
            } else {
                stock = response
                bindProduct(product!!)
                trackMivetra()
            }
        }




        binding.ivZoom.setOnClickListener(ZoomClickListener())

        binding.llReviews.setOnClickListener(ReviewClickListener())

        binding.llStyleNote.setOnClickListener(
            ActionClickListener(this,4))

        binding.llColourPicker.setOnClickListener(
            ActionClickListener(this,5))

        binding.btnBrand.setOnClickListener(
            ActionClickListener(this,6))

        binding.btnBackToTop.setOnClickListener(
            ActionClickListener(this,7))

        binding.btnFavorite.setOnClickListener(
            ActionClickListener(this,8))

        binding.btnAddToBasket.setOnClickListener(
            ActionClickListener(this,9))

        binding.btnRemoveFavorite.setOnClickListener(
            ActionClickListener(this,10))

        binding.btnShare.setOnClickListener(
            ActionClickListener(this,11))

        binding.llOneCardPoints.setOnClickListener(
            ActionClickListener(this,12))

        binding.tvSizeGuide.setOnClickListener(
            ActionClickListener(this,13))

        binding.spinnerColour.onItemSelectedListener =
            ColorSelectedListener()

        binding.spinnerQuantity.onItemSelectedListener = QuantitySelectedListener()

        val intent = intent
        val extras = getIntent().extras
        val data = intent.data

        BeymenApplication.getMivetra()
        Mivetra.e0(this, data, extras)

        val pageModel = PageModel()
        pageModel.setCategory("Product Page")

        // The measured height becomes the base for the status-bar colour threshold in
        // ScrollThresholdListener.
        binding.nestedScrollView.measure(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val height = binding.nestedScrollView.measuredHeight

        binding.nestedScrollView.viewTreeObserver.addOnScrollChangedListener(
            ScrollThresholdListener(height))

        binding.ivBack.visibility = View.VISIBLE
        // searchButton and basketButton are toolbar views provided by the base activity.
        searchButton.visibility = View.VISIBLE
        binding.ivBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                onBackPressed()
            }
        })
        basketButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                NavigationHelper.openBasket(this@ProductDetailActivity)
            }
        })


        binding.contentList.addOnScrollListener(ProductScrollListener())
        binding.btnScrollTop.setOnClickListener(ActionClickListener(this,0))

        // In non-main flavors the style-with block is hidden; both checks hide the same layout.
        if (BuildConfig.IS_MAIN_FLAVOR)
            binding.llStyleWith.setOnClickListener(
                ActionClickListener(this,1))
        else {
            binding.llStyleWith.visibility = View.GONE
        }

        if (BuildConfig.IS_MAIN_FLAVOR)
            binding.tvSeeAllStyleWith.setOnClickListener(
                ActionClickListener(this,2))
        else {
            binding.llStyleWith.visibility = View.GONE
        }

        binding.tvSeeAllOtherProducts.setOnClickListener(
            ActionClickListener(this,3))


        // A "productModel" extra with an id, or a "ProductID" extra, stores requestedProductId,
        // shows loading and posts DelayedLoadRunnable 500 ms later.
        if (getIntent().hasExtra("productModel")) {
            productModel =
                getIntent().getParcelableExtra("productModel")
            if (productModel!!.iD.toString() != "") {
                showLoading()
                requestedProductId = productModel!!.iD.toString()
                handler.postDelayed(
                    DelayedLoadRunnable(
                        this
                    ),
                    500
                )
            } else {
                requestedProductId = product!!.ProductId.toString()
                showLoading()
                FacebookManager.logViewContent(this@ProductDetailActivity, product)
                bindProduct(product!!)
                hideLoading()
                trackMivetra()
            }
        } else if (getIntent().hasExtra("ProductID")) {
            showLoading()
            requestedProductId =
                getIntent().getStringExtra("ProductID")
            handler.postDelayed(DelayedLoadRunnable(
                this
            ), 500)
        }

        // These decorations remain for the activity's whole life; bindProduct adds and swaps only
        // its own extra decoration on rvSizes.
        binding.rvSizes.addItemDecoration(
            MarginItemDecoration(
                resources.getDimensionPixelOffset(R.dimen.margin)
            )
        )
        binding.rvCombinedAttributes.addItemDecoration(
            MarginItemDecoration(
                resources.getDimensionPixelOffset(R.dimen.margin)
            )
        )



        // Logs a try-on event to Firebase, then opens the product's AR link in a web view titled
        // with the product name.
        binding.btnTryOn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                FirebaseManager.logTryOnClick(
                    TryOnClickModel(
                        product!!.ProductId,
                        product!!.DisplayName,
                        product!!.BrandName,
                        product!!.CategoryName,
                        sourceScreen
                    )

                )

                NavigationHelper.openWebViewWithCss(this@ProductDetailActivity,
                    product!!.DisplayName,
                    product!!.PulpoArLink
                )
            }

        })

    }




    /**
     * Switches the status bar colour and toolbar icons when the scroll passes 1.5 times the height
     * measured in setupActivity. For a height of 2000 pixels, the switch happens above 3000.
     */
    private inner class ScrollThresholdListener constructor(
        private val screenHeight: Int
    ) :
        OnScrollChangedListener {
        override fun onScrollChanged() {
            val scrollY = binding.nestedScrollView.scrollY

            if (scrollY <= 1.5 * screenHeight) {
                changeStatusBarColor(R.color.white)
                binding.ivBack.setImageResource(R.drawable.ic_back_arrow)
                basketButton.setImageResource(R.drawable.ic_shopping_basket_detail)
                searchButton.setImageResource(R.drawable.ic_search_gray)

            } else {
                changeStatusBarColor(R.color.status_bar_color)
                binding.ivBack.setImageResource(R.drawable.ic_arrow_bak_gray)
                basketButton.setImageResource(R.drawable.ic_basket_gray)
                searchButton.setImageResource(R.drawable.ic_search_gray)


            }
        }
    }

    /**
     * Resolves the colour resource with Activity.getColor, which requires API 23 or higher.
     */
    private fun changeStatusBarColor(color: Int) {
        val window = window;
        window.setStatusBarColor(getColor(color))

    }

    /**
     * Opens the reviews screen for the current product id.
     */
    private inner class ReviewClickListener :
        View.OnClickListener {
        override fun onClick(v: View?) {
            val productId = product!!.ProductId.toString()
            NavigationHelper.openReviews(
                this@ProductDetailActivity, productId,
                null
            )
        }
    }

    /**
     * Opens the full-screen image viewer with the pager's current padded list and a start position
     * taken from the adapter's adjustPosition minus one.
     */
    private inner class ZoomClickListener :
        View.OnClickListener {
        override fun onClick(v: View?) {
            val i = Intent(
                this@ProductDetailActivity,
                ProductImageActivity::class.java
            )
            i.putParcelableArrayListExtra(
                "product_model",
                ArrayList<Parcelable>(
                    (binding.vpProductImages.adapter as EndlessViewPagerAdapter?)!!.currentList
                )
            )
            i.putExtra(
                "position",
                (binding.vpProductImages.adapter as EndlessViewPagerAdapter?)!!.adjustPosition(
                    binding.vpProductImages.currentItem
                ) - 1
            )
            startActivity(i)
            overridePendingTransition(R.anim.slide_in_right, R.anim.no_change)
        }
    }

    /**
     * Navigation type 0 opens a product list by URL alone; type 1 uses the stored product's
     * CategoryLink name and URL. Other types do nothing.
     */
    private inner class ClearFilterClickListener() :
        View.OnClickListener {
        private var url: String? = null
        private var productResponse: ProductDetailResponseModel? = null
        private var navigationType = 0

        constructor(url: String?, navigationType: Int): this() {
            this.url = url
            this.navigationType = navigationType
        }

        constructor(productResponse: ProductDetailResponseModel?, navigationType: Int): this() {
            this.productResponse = productResponse
            this.navigationType = navigationType
        }

        override fun onClick(v: View?) {
            when (navigationType) {
                0 -> {
                    NavigationHelper.openProductList(this@ProductDetailActivity, null, null, url)
                }

                1 -> {
                    NavigationHelper.openProductList(this@ProductDetailActivity, productResponse!!.CategoryLink!!.DisplayName, null, productResponse!!.CategoryLink!!.Url)
                }
            }
        }
    }
    /**
     * Codes match the views wired in setupActivity: 0/7 scroll to the top, 1 scrolls to y = 1000,
     * 2/3 open recommendations, 4 scrolls to the end of the product info, 5 opens the product
     * modal, 6 opens the brand, 8 toggles the favorite, 9 adds to the cart, 10 removes the
     * favorite, 11 shares, 12 opens the loyalty points page, 13 opens the size guide.
     */
    private inner class ActionClickListener : View.OnClickListener {
        var navigationType = 0
        var activity:ProductDetailActivity? = null

        constructor(activity: ProductDetailActivity, navigationType: Int) {
            this.navigationType = navigationType
           this.activity = activity

        }

        override fun onClick(v: View?) {
            when (navigationType) {
                9 -> {
                    activity!!.addToCart()
                }
                10 -> {
                    activity!!.removeFromFavorites()
                }
                // A null ProductId is shared with an empty id.
                11 -> {
                    val shareId = if (product!!.ProductId != null) {
                        product!!.ProductId.toString()
                    } else {
                        ""
                    }
                    NavigationHelper.shareProduct(
                        activity,
                        product!!.ShareUrl,
                        shareId
                    )
                }
                12 -> {
                    NavigationHelper.openWebViewWithCss(
                        activity,
                        oneCardPointInfo!!.title,
                        oneCardPointInfo!!.detailFaqUrl
                    )
                }

                // The size guide opens a fixed page in a web view titled with the size-system
                // string.
                13 -> {
                    NavigationHelper.openWebViewWithCss(
                        activity,
                        getString(R.string.size_system),
                        "https://shop.example/tr/sizeInfo.html"
                    )
                }
                0 -> {
                    activity!!.binding.nestedScrollView.scrollTo(0, 0)
                }

                7 -> {
                    activity!!.binding.nestedScrollView.scrollTo(0, 0)
                }

                1 -> {
                    activity!!.binding.nestedScrollView.scrollTo(0, 1000)
                }
                6 -> {
                        NavigationHelper.openProductList(
                            activity,
                            product!!.BrandLink!!.DisplayName, null,
                            product!!.BrandLink!!.Url
                        )
                    }

                4 -> {
                    activity!!.binding.nestedScrollView.scrollTo(
                        0,
                        activity!!.binding.llProductInfo.bottom
                    )
                }
                // isFavorite reflects the last updateFavoriteIcon call.
                8 -> if (isFavorite == true) {
                    removeFromFavorites()
                } else {
                    addToFavorites()
                }

                5 -> {
                    ModalProduct(product!!, "descriptionsee more", "Product Detail")
                }

                3 -> {
                    NavigationHelper.openRecommendations(activity, product!!.ProductId.toString(), 4)
                }

                2 -> {
                    NavigationHelper.openRecommendations(activity, product!!.ProductId.toString(), 5)
                }

            }
        }
    }

    /**
     * Adds no behaviour of its own beyond the base scroll listener.
     */
    private inner class ProductScrollListener() :
        RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
        }
    }

    /**
     * Reads requestedProductId when it runs, not when it is posted, so a change within the 500 ms
     * delay changes which product loads.
     */
    private inner class DelayedLoadRunnable constructor(private val activity: ProductDetailActivity): Runnable {
        override fun run() {
            activity.loadProduct(activity.requestedProductId)

        }
    }


    companion object {
        /**
         * Fills "{width}" and "{height}" only when the template contains both.
         * "img/{width}x{height}.jpg" with "400" and "600" becomes "img/400x600.jpg". A null
         * template, or one with only a single placeholder, is returned unchanged; with both
         * placeholders present, a null width or height throws.
         */
        @JvmStatic
        fun applySizePlaceholders(
            activity: ProductDetailActivity,
            urlTemplate: String?,
            width: String?,
            height: String?
        ): String? {
            var urlTemplate = urlTemplate
            if (urlTemplate != null && urlTemplate.contains("{width}") && urlTemplate.contains("{height}")) {

                urlTemplate = urlTemplate.replace("{width}", width!!)
                urlTemplate = urlTemplate.replace("{height}", height!!)
            }
            return urlTemplate
        }

        const val defaultIndex = 0

    }
}
