/*
 * Defines the contract an analytics backend fulfils: one abstract method per tracked screen,
 * product, cart, checkout, favorite, search and user event, plus a login-state setter. The
 * companion turns app models and recommendation SDK models into lists of Firebase Analytics item
 * Bundles keyed by the standard Param constants, for implementations to send. Several builders
 * offset each item's INDEX by a caller-given starting position. It also supplies helpers for an
 * MD5 hex digest, the first path segment and a formatted timestamp.
 */
package com.telnedex.beymen.v2.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.model.CartItemModel
import com.telnedex.beymen.model.CartResultModel
import com.telnedex.beymen.model.FireBasePageViewModel
import com.telnedex.beymen.model.UserModel
import com.telnedex.beymen.model.responses.CheckoutThankYouModel
import com.telnedex.beymen.model.responses.ProductClickModel
import com.telnedex.beymen.model.responses.ProductClickDornetraModel
import com.telnedex.beymen.model.responses.UserPropertyResponse
import com.telnedex.beymen.model.responses.ViewCartModel
import com.telnedex.beymen.model.responses.productDetail.ProductDetailResponseModel
import com.telnedex.beymen.model.responses.productListResponse.ProductListItem
import com.telnedex.beymen.v2.data.model.ProductViewModel
import com.telnedex.beymen.v2.data.model.response.favorite.FavProduct
import com.telnedex.beymen.v2.data.model.response.homepage.BigDataRecommendationProduct
import com.telnedex.beymen.v2.data.model.response.productdetail.NewProductDetailResponseModel
import com.dornetra.segmentifyandroidsdk.model.ProductRecommendationModel
import com.dornetra.segmentifyandroidsdk.model.RecommendationModel
import java.security.MessageDigest
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Subclasses implement every abstract track method; the base adds only trackResult, which routes
 * through trackEvent, and the stateless companion helpers.
 */
abstract class BaseAnalyticsV2 {
    abstract fun trackEvent(category: String?, action: String?, label: String?, screenName: String?, value: String?)
    abstract fun trackScreen(screenName: String?)
    abstract fun trackProductView(product : ProductViewModel)
    abstract fun trackProductListView(source : String?, productList : ArrayList<*>?)
    abstract fun trackFavoritesView(screen : Int, favoriteList: List<FavProduct>)
    abstract fun trackCheckoutStep(eventName: String, userModel: UserModel?, source: String?, label: String?, action: Int, products: ArrayList<*>?, screenName: String?, userProp : UserPropertyResponse?, value: String?)
    abstract fun trackPageView(model: FireBasePageViewModel)
    abstract fun trackAddToCart(eventName: String, model: NewProductDetailResponseModel?, value: UserModel?, source: String, featureProp : UserPropertyResponse?, screenName: String?, label: String?, label2 : CartItemModel?, label3: String?)
    abstract fun trackLogin(source: String?, label: String?)
    abstract fun trackProductClick(model: ProductClickModel)
    abstract fun trackRecommendationClick(model: BigDataRecommendationProduct)
    abstract fun trackDornetraClick(model: ProductClickDornetraModel)
    abstract fun trackCheckout(eventName: String?, source: String?, cartResultModel: CartResultModel?, addressModel: AddressModel?, userModel: UserModel?, label: String?, enabled: Boolean?, userProp : UserPropertyResponse?, label2: String?, screenName: String?)
    abstract fun trackProductDetailView(product: NewProductDetailResponseModel, value: UserModel?, source: String, userProp : UserPropertyResponse?, label2: String?)
    abstract fun trackSearchResults(eventName: String, userModel: UserModel?, source: String, label: String, userProp : UserPropertyResponse?, screenName: String?)
    abstract fun trackFirstPurchase(model: CheckoutThankYouModel?, userModel: UserModel?, userProp : UserPropertyResponse?)
    abstract fun trackFavoriteList(label: String?)
    abstract fun trackFavoriteStep(model: ProductDetailResponseModel?, source: String?, action: FavoriteStep)
    abstract fun trackFavoriteProductStep(model: NewProductDetailResponseModel?, source: String?, action: FavoriteStep)
    abstract fun trackCustomEvent(category: String?, action: String?, label: String?)

    abstract fun trackNotification(actionLabel: String?)
    abstract fun trackError(message: String?)

    abstract fun trackUserAction(actionName: String?, actionDetails: String)

    abstract fun trackAppOpen()

    abstract fun trackSessionStart()

    abstract fun trackHomeView()
    abstract fun trackCategoryView(categoryName: String?)

    abstract fun trackCartView()
    abstract fun trackPurchase(model: CheckoutThankYouModel?, userModel: UserModel?, featureProp: UserPropertyResponse?)

    abstract fun trackProductImpressions(products: ArrayList<ViewCartModel>)

    abstract fun trackFilterChange(filterName: String?, filterValue: String?)

    abstract fun trackBrandView(brandName: String?)

    abstract fun trackSearch(searchTerm: String?, searchType: String?)

    abstract fun trackSocialShare(socialNetwork: String?, method: String?, userId: String?, contentId: String?, contentType: String?)

    abstract  fun setLoggedIn(isLoggedIn: Boolean)
    abstract fun trackLinkClick(linkText: String?, destinationUrl: String?)

    /** The outcome ("success", "error") of a screen's request, as an event of that screen. */
    fun trackResult(screenName: String?, result: String?) = trackEvent(screenName, "result", result, screenName, null)
    companion object {
        // Builds one Bundle per favorite, with QUANTITY fixed at 1 and category "favoritespage".
        // INDEX is screenIndex plus position, e.g. screenIndex 20 and the third favorite give 22.
        // A null favList yields an empty list.
        fun buildFavoriteItemBundles(screenIndex: Int, favList: List<FavProduct>?): ArrayList<Bundle> {
            val list = ArrayList<Bundle>()
            favList?.forEachIndexed { idx, fav ->
                val item = Bundle().apply {
                    putString(FirebaseAnalytics.Param.ITEM_ID, fav.productId?.toString())
                    putString(FirebaseAnalytics.Param.ITEM_NAME, fav.displayName)
                    putString(FirebaseAnalytics.Param.ITEM_BRAND, fav.brandName)
                    putString(FirebaseAnalytics.Param.ITEM_VARIANT, fav.color)
                    putLong(FirebaseAnalytics.Param.QUANTITY, 1L)
                    putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "favoritespage")
                    if (fav.secondPrice != null)
                        putDouble(FirebaseAnalytics.Param.PRICE, fav.secondPrice!!.toDouble())
                    // Both prices share the PRICE key, so when both are set actualPrice overwrites
                    // secondPrice; secondPrice is reported only when actualPrice is null.
                    if (fav.actualPrice != null)
                        putDouble(FirebaseAnalytics.Param.PRICE, fav.actualPrice!!.toDouble())
                    putLong(FirebaseAnalytics.Param.INDEX, (screenIndex + idx).toLong())
                }
                list.add(item)
            }
            return list
        }

        // Builds one Bundle per entry; a null entry still yields a bundle with null id, name,
        // brand and category plus quantity and currency. VALUE is quantity times actualPrice, e.g.
        // 2.0 × 150 gives 300.0, and is left out when actualPrice is null, even if secondPrice is
        // set. QUANTITY is truncated by toLong, so 1.9 reports 1.
        fun buildDetailItemBundles(list: List<NewProductDetailResponseModel?>, quantity: Double, color: String?): ArrayList<Bundle> {
            val detailItemListBundle = ArrayList<Bundle>()
            list.forEach {
                val bundle = Bundle().apply {
                    putString(FirebaseAnalytics.Param.ITEM_ID, it?.productId?.toString())
                    putString(FirebaseAnalytics.Param.ITEM_NAME, it?.displayName)
                    putString(FirebaseAnalytics.Param.ITEM_BRAND, it?.brandName)
                    putString(FirebaseAnalytics.Param.ITEM_CATEGORY, it?.categoryName)
                    // The same color is applied to every bundle in the list, not per item.
                    color?.let { color -> putString(FirebaseAnalytics.Param.ITEM_VARIANT, color) }
                    it?.secondPrice?.let { price -> putDouble(FirebaseAnalytics.Param.PRICE, price.toDouble()) }
                    it?.actualPrice?.let { price -> putDouble(FirebaseAnalytics.Param.PRICE, price.toDouble()) }

                    it?.actualPrice?.let { price -> putDouble(FirebaseAnalytics.Param.VALUE, quantity * price) }
                    putLong(FirebaseAnalytics.Param.QUANTITY, quantity.toLong())
                    putString(FirebaseAnalytics.Param.CURRENCY, "TRY")
                }
                detailItemListBundle.add(bundle)
            }

            return detailItemListBundle
        }

        // PRICE comes from actualPriceToShowOnScreen when present, otherwise from secondPrice;
        // INDEX is index plus position, e.g. index 40 and the first item give 40.
        fun buildProductListBundles(index: Int, categoryPath: String?, list: ArrayList<ProductListItem>): ArrayList<Bundle> {
            val bundles = ArrayList<Bundle>()
            list.forEachIndexed{ i, p ->
                bundles.add(Bundle().apply {
                    putString(FirebaseAnalytics.Param.ITEM_ID, p.productId?.toString())
                    putString(FirebaseAnalytics.Param.ITEM_NAME, p.displayName)
                    putString(FirebaseAnalytics.Param.ITEM_BRAND, p.brandName)
                    putString(FirebaseAnalytics.Param.ITEM_CATEGORY, categoryPath)
                    p.secondPrice?.toDouble()?.let { putDouble(FirebaseAnalytics.Param.PRICE, it) }
                    p.actualPriceToShowOnScreen?.toDouble()?.let { putDouble(FirebaseAnalytics.Param.PRICE, it) }
                    putLong(FirebaseAnalytics.Param.INDEX, (index + i).toLong())
                })
            }
            return bundles
        }

        // Unlike the other builders, INDEX starts at 0 with no offset, and PRICE comes only from
        // the recommendation's own price.
        fun buildRecommendationBundles(category: String?, productItemList: ArrayList<ProductRecommendationModel>): ArrayList<Bundle> {
            val bundles = ArrayList<Bundle>()
            productItemList.forEachIndexed{ i, p ->
                bundles.add(Bundle().apply {
                    putString(FirebaseAnalytics.Param.ITEM_ID, p.productId)
                    putString(FirebaseAnalytics.Param.ITEM_NAME, p.name)
                    putString(FirebaseAnalytics.Param.ITEM_BRAND, p.brand)
                    putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category)
                    p.price?.toDouble()?.let { putDouble(FirebaseAnalytics.Param.PRICE, it) }
                    putLong(FirebaseAnalytics.Param.INDEX, i.toLong())
                })
            }
            return bundles
        }

        // Same mapping as buildProductListBundles but accepts null entries; a null entry still
        // adds a bundle holding categoryPath, its INDEX and null-valued id, name and brand.
        fun buildProductItemBundles(screenIndex: Int, categoryPath: String?, list: List<ProductListItem?>): ArrayList<Bundle> {
            val bundles = ArrayList<Bundle>()
            list.forEachIndexed{ i, p ->
                bundles.add(Bundle().apply {
                    putString(FirebaseAnalytics.Param.ITEM_ID, p?.productId?.toString())
                    putString(FirebaseAnalytics.Param.ITEM_NAME, p?.displayName)
                    putString(FirebaseAnalytics.Param.ITEM_BRAND, p?.brandName)
                    putString(FirebaseAnalytics.Param.ITEM_CATEGORY, categoryPath)
                    p?.secondPrice?.toDouble()?.let { putDouble(FirebaseAnalytics.Param.PRICE, it) }
                    p?.actualPriceToShowOnScreen?.toDouble()?.let { putDouble(FirebaseAnalytics.Param.PRICE, it) }
                    putLong(FirebaseAnalytics.Param.INDEX, (screenIndex + i).toLong())
                })
            }
            return bundles
        }

        // Flattens the products of every RecommendationModel into one list; models with null
        // products add nothing. INDEX follows the model's position, not the product's, so all
        // products of one model share it, e.g. screenIndex 5 and a second model with three
        // products give three bundles with INDEX 6.
        fun buildRecommendationModelBundles(screenIndex: Int, categoryPath: String?, items: List<RecommendationModel>): ArrayList<Bundle> {
            val bundles = ArrayList<Bundle>()
            items.forEachIndexed{ i, x ->
                x.products?.forEach { p ->
                    bundles.add(Bundle().apply {
                        putString(FirebaseAnalytics.Param.ITEM_ID, p.productId)
                        putString(FirebaseAnalytics.Param.ITEM_NAME, p.name)
                        putString(FirebaseAnalytics.Param.ITEM_BRAND, p.brand)
                        putString(FirebaseAnalytics.Param.ITEM_CATEGORY, categoryPath)
                        p.price?.toDouble()?.let { putDouble(FirebaseAnalytics.Param.PRICE, it) }
                        putLong(FirebaseAnalytics.Param.INDEX, (screenIndex + i).toLong())
                    })
                }
            }
            return bundles
        }

        // Returns the text before the first "/": "women/shoes" gives "women", a path without "/"
        // is returned whole, and "/women" gives "" because split yields a leading empty string;
        // null also gives "".
        fun getFirstPathSegment(path: String?): String {
            if (path == null) return ""
            val parts = path.split("/")
            return parts.firstOrNull() ?: ""
        }

        // Hashes the UTF-8 bytes and writes each byte as two lowercase hex digits, zero-padded by
        // "%02x", so the result is always 32 characters. As a member extension of the companion,
        // it is callable only where the companion is in scope as a receiver.
        fun String.md5Hex(): String =
            MessageDigest.getInstance("MD5").digest(this.toByteArray())
                .joinToString("") { "%02x".format(it) }

        // Uses the system default time zone and formats with a two-digit day and month, a
        // four-digit year and a 24-hour clock, with dots in the date and colons in the time.
        fun getCurrentDateTime(): String {
            val current = LocalDateTime.now()
            val formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss")
            return current.format(formatter)
        }
    }

    /**
     * The action argument of trackFavoriteStep and trackFavoriteProductStep; stepName holds the
     * string form of each step.
     */
    enum class FavoriteStep(val stepName: String) {
        RemoveFromCartToFavorites("removeFromCartToFavorites"),
        AddToFavorite("addToFavorite"),
        AddToCartFromFavorites("addToCartFromFavorites"),
        RemoveFromFavorites("removeFromFavorites")
    }
}
