/*
 * Turns the app's tracking calls into Firebase Analytics events. Most methods start with
 * setGlobalAttributes, which swaps in a fresh shared Bundle and sets device-level user properties.
 * The method then copies selected model fields into bundle keys, often as a parcelable "items"
 * list of per-product bundles, and ends with one logEvent. setUserProperties and
 * setDefaultParameters are called between those steps, and a few methods also pass the same bundle
 * to the big-data manager when a user model is present. Methods that skip setGlobalAttributes
 * write into whatever bundle the previous call left, so their events carry those earlier keys too.
 * Static fields on the application class (adBaseUrl, pageViewSource) carry the current list name
 * and previous screen from one event to the next.
 */
package com.telnedex.beymen.v2.analytics

import android.content.Context
import android.os.Build
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.google.firebase.analytics.FirebaseAnalytics
import com.telnedex.beymen.BeymenApplication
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
import com.dornetra.segmentifyandroidsdk.model.ProductRecommendationModel
import com.telnedex.beymen.utils.Utils
import com.telnedex.beymen.v2.data.model.ProductViewModel
import com.telnedex.beymen.v2.data.model.response.favorite.FavProduct
import com.telnedex.beymen.v2.data.model.response.homepage.BigDataRecommendationProduct
import com.telnedex.beymen.v2.data.model.response.productdetail.NewProductDetailResponseModel
import com.telnedex.beymen.v2.data.model.response.productdetail.NewSize
import androidx.core.os.bundleOf
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * The context is used only to obtain the FirebaseAnalytics instance; every override below builds
 * and logs its event on this shared instance.
 */
class GAnalyticsV2(context: Context) : BaseAnalyticsV2() {
    /**
     * The event name is the action argument itself, with null turned into an empty name by
     * orEmpty. socialNetworkAction, value and category fill the action, label and category keys.
     */
    override fun trackSocialShare(
        action: String?,
        socialNetworkAction: String?,
        value: String?,
        category: String?,
        labels: String?
    ) {
        // This must come first because it replaces the bundle; any key written before it would be
        // thrown away.
        setGlobalAttributes(action)
        setDefaultParameters()
        bundle.putString("action",socialNetworkAction)
        bundle.putString("label",value)
        bundle.putString("category",category)
        // The kullanim_durumu key is only added when labels is non-null, so events without it
        // simply lack the key.
        if (labels!=null) bundle.putString("kullanim_durumu",labels)
        firebaseAnalytics.logEvent(action.orEmpty(),bundle)
    }

    /**
     * One mutable bundle is shared by all methods. setGlobalAttributes, trackRecommendationClick
     * and both favorite-step methods replace it, and every other method adds keys to the current
     * instance. The object passed to logEvent is therefore the same one later calls keep writing
     * into until it is replaced.
     */
    var bundle = Bundle()

    val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    /**
     * Does not reset the bundle, so this event also carries every key the last event left behind.
     * The event name is fixed, and screenName only fills the action key.
     */
    override fun trackScreen(screenName: String?) {
        bundle.putString("action",screenName)
        firebaseAnalytics.logEvent("existing_quickFilter", bundle)
    }

    /**
     * Builds a screen_view event from the page model and records the screen as the source for the
     * next event's previous_screen.
     */
    override fun trackPageView(fireBasePageViewModel: FireBasePageViewModel) {
        setGlobalAttributes("PAGE_VIEW")
        setUserProperties(fireBasePageViewModel.userModel,fireBasePageViewModel.userProperty)
        setDefaultParameters()

        // Writes the "(entrance)" marker back onto the caller's model, so the caller's object sees
        // the change too.
        if (fireBasePageViewModel.previousScreen==null){
            fireBasePageViewModel.previousScreen = "(entrance)"
        }
        bundle.putString("screen_names",fireBasePageViewModel.screenName)
        bundle.putString("product_main_category",fireBasePageViewModel.productMainCategory)
        bundle.putString("product_breadcrumbCategory",fireBasePageViewModel.breadCrumbCategory)
        bundle.putString("item_brand",fireBasePageViewModel.brand)
        bundle.putString("product_seller",fireBasePageViewModel.productSeller)
        bundle.putString("product_season",fireBasePageViewModel.productSeason)
        if (fireBasePageViewModel.previousScreen != null) {
            bundle.putString("previous_screen",fireBasePageViewModel.previousScreen)
        }
        // adBaseUrl holds whatever list name was last set by trackProductListView,
        // trackFavoritesView or trackCheckoutStep.
        bundle.putString("item_list_name",BeymenApplication.adBaseUrl)
        // pageUrl is the site host followed by the screen name. For example, "/cart" gives host +
        // "/cart", and a null screenName is appended as the text "null".
        var url = ""
        url += "https://www.store.example"
        url += fireBasePageViewModel.screenName
        bundle.putString("pageUrl",url)
        // Putting null still creates the key with a null value, so these keys are present in every
        // page view even though they are empty.
        bundle.putString("params",null)
        bundle.putString("category",null)
        bundle.putString("subCategory",null)
        bundle.putString("table_name",null)
        bundle.putString("cookieID",null)
        firebaseAnalytics.logEvent("screen_view", bundle)
        // The screen just viewed is the previous screen of the next page view.
        BeymenApplication.pageViewSource = fireBasePageViewModel.screenName
    }

    /**
     * Always logs tab_slider_click under the fixed category "Home Page". The category argument
     * becomes the action and the current tab becomes the label.
     */
    override fun trackUserAction(category: String?, currentTab: String) {
        setGlobalAttributes("tab_slider_click")
        setDefaultParameters()
        bundle.putString("action",category)
        bundle.putString("label",currentTab)
        bundle.putString("category","Home Page")
        firebaseAnalytics.logEvent("tab_slider_click",bundle)
    }

    /**
     * Logs view_item_list for a recommendation list and records screenName as the current list
     * name for later events.
     */
    override fun trackProductListView(screenName: String?, grouplist: ArrayList<*>?) {

        setGlobalAttributes("PRODUCT_IMPRESSION")

        setUserProperties(BeymenApplication.clientPreferences.getUser(), BeymenApplication.clientPreferences.getUserProperty())

        setDefaultParameters()

        // Later events read this as item_list_name, so the list name stays in effect until another
        // list view replaces it.
        BeymenApplication.adBaseUrl = screenName

        val tmpAdBaseUrl = ""
        // Because tmpAdBaseUrl is always empty, itemListName always equals screenName.
        val itemListName = if (tmpAdBaseUrl.isEmpty()) screenName else tmpAdBaseUrl
        // Only ProductRecommendationModel elements from grouplist are passed to the item builder.
        // A null grouplist leaves items as null.
        bundle.putParcelableArrayList("items", if (grouplist != null) buildRecommendationBundles(itemListName, ArrayList(grouplist.filterIsInstance<ProductRecommendationModel>())) else null)
        bundle.putString("item_list_id", "")
        bundle.putString("item_list_name", screenName)
        bundle.putString("screen_names", "/")
        bundle.putString("previous_screen", BeymenApplication.pageViewSource)
        // These single-space values fill the product-level keys because a list view has no single
        // product to describe.
        bundle.putString("product_main_category", " ")
        bundle.putString("product_breadcrumbCategory", " ")
        bundle.putString("item_brand", " ")
        bundle.putString("product_seller", " ")
        bundle.putString("product_season", " ")
        bundle.putString("price", " ")
        firebaseAnalytics.logEvent("view_item_list", bundle)
    }

    override fun trackProductDetailView(product: NewProductDetailResponseModel, userModel: UserModel?, quantity: String, userProperties: UserPropertyResponse?,previousScreen: String?) {
        setGlobalAttributes("BASKET_OPERATIONS")
        setUserProperties(userModel, userProperties)
        bundle.putString("step","remove")
        bundle.putString("screen_names","/cart")
        bundle.putString("previous_screen", BeymenApplication.pageViewSource)
        val items = buildDetailItemBundles(ArrayList<NewProductDetailResponseModel>().apply { add(product) }, quantity.toDouble(),previousScreen)
        bundle.putParcelableArrayList("items", items)
        bundle.putString("currency", "TRY")
        bundle.putString("params", null)
        bundle.putString("table_name", null)
        bundle.putString("cookieID", null)
        bundle.putString("variant", null)
        bundle.putString("productGroupId", null)
        bundle.putString("productVariantId", null)
        bundle.putString("title", null)
        bundle.putString("sizes", null)
        bundle.putString("item_category", null)
        bundle.putString("value", null)
        bundle.putString("variantId", null)
        bundle.putString("dL_event", "removeFromCart")
        // basketId is stored as an Int taken from the product id, not from a cart id.
        if (product.productId != null) {
            bundle.putInt("basketId", product.productId)
        }
        firebaseAnalytics.logEvent("remove_from_cart", bundle)
        // The bundle is forwarded to the big-data manager only for a known user, and only after
        // Firebase has logged it.
        if (userModel !=null) {
            FirebaseManagerV2.getBigDataManager().sendEventToBigData(bundle)
        }
    }

    /**
     * Logs view_item for a product page. Product fields go both as flat keys on the event and as
     * one bundle inside "items".
     */
    override fun trackProductView(productViewModel: ProductViewModel) {
        setGlobalAttributes("PRODUCT_VIEW")
        setUserProperties(productViewModel.userModel,productViewModel.userProperty)
        setDefaultParameters()

        bundle.putString("product_main_category", getFirstPathSegment(productViewModel.productModel?.breadcrumbCategory))
        bundle.putString("product_seller",productViewModel.productModel?.seller?.sellerTitle)
        bundle.putString("item_brand",productViewModel.productModel?.brandName)
        bundle.putString("product_breadcrumbCategory",productViewModel.productModel?.breadcrumbCategory)
        bundle.putString("product_season", productViewModel.productModel?.gtmModel?.pseas)
        bundle.putString("previous_screen", productViewModel.previousScreen)

        productViewModel.productModel?.productId?.let {
            bundle.putString("item_id", it.toString())
        }
        productViewModel.productModel?.displayName?.let {
            bundle.putString("item_name", it)
        }
        productViewModel.productModel?.categoryName?.let {
            bundle.putString("item_category", it)
        }
        productViewModel.productStockModel?.isOutOfStock?.let {
            bundle.putString("inStock", (!it).toString())
        }
        // The image is only sent when the first image's first size entry has a URL shorter than
        // 100 characters. A 120-character URL leaves the image key out.
        if (productViewModel.productModel?.images !=null && productViewModel.productModel.images.isNotEmpty()) {
            if (productViewModel.productModel.images[0].imagesSizeCodeAndUrlList?.get(0)?.imageUrl != null &&
                productViewModel.productModel.images[0].imagesSizeCodeAndUrlList?.get(0)?.imageUrl?.length ?: 0 < 100
            ) {
                bundle.putString("image", productViewModel.productModel.images[0].imagesSizeCodeAndUrlList?.get(0)?.imageUrl)
            }
        }
        productViewModel.productModel?.brandName?.let {
            bundle.putString("brand",it)
        }
        // The display price goes through formatLongPrice after truncating to Long, so 199.90 is
        // formatted from 199.
        productViewModel.productModel?.actualPrice?.let {
            bundle.putString("price", Utils.formatLongPrice(it.toLong()))
        }
        productViewModel.productModel?.strikeThroughPrice?.let {  bundle.putString("oldPrice", Utils.formatLongPrice(it.toLong()))}
        // value is first set from actualPrice and then overwritten by secondPrice when one exists.
        // For example, actual 1000 and second 800 give value 800.0.
        productViewModel.productModel?.actualPrice?.let {
            bundle.putDouble("value", it.toDouble())
        }
        productViewModel.productModel?.secondPrice?.let {
            bundle.putDouble("value", it.toDouble())
        }
        bundle.putString("currency", "TRY")
        productViewModel.productModel?.gtmModel?.pgen?.let {
            bundle.putString("gender", it)
        }
        val colorList = ArrayList<String>()
        if (productViewModel.productModel?.otherColorList != null) {
            for (color in productViewModel.productModel.otherColorList) {
                if (color.colorName != null) {
                    colorList.add(color.colorName)
                }
            }
        }

        // Only sent when both parts exist, in the form "category,name".
        if (productViewModel.productModel?.displayName != null && productViewModel.productModel.categoryName != null) {
            bundle.putString("categories", productViewModel.productModel.categoryName + "," + productViewModel.productModel.displayName)
        }
        if (productViewModel.selectedColor?.isNotEmpty() == true) {
            bundle.putString("colors", productViewModel.selectedColor.toString())
        }
        // Each size's valueText is turned into text; a null valueText becomes "null".
        val sizes = ArrayList<String>()
        if (productViewModel.productStockModel?.sizeList!=null && productViewModel.productStockModel.sizeList.isNotEmpty()) {
            for (size: NewSize in productViewModel.productStockModel.sizeList) {
                sizes.add(size.valueText.toString())
            }
        }

        // A one-element items list carries the same product fields. price is added only when
        // actualPrice is set.
        val item = Bundle()
        item.putString("item_id", productViewModel.productModel?.productId?.toString())
        item.putString("item_name", productViewModel.productModel?.displayName)
        item.putString("item_brand", productViewModel.productModel?.brandName)
        item.putString("item_category", productViewModel.productModel?.categoryName)
        item.putString("product_main_category", getFirstPathSegment(productViewModel.productModel?.breadcrumbCategory))
        item.putString("product_breadcrumbCategory", productViewModel.productModel?.breadcrumbCategory)
        item.putString("product_seller", productViewModel.productModel?.seller?.sellerTitle)
        item.putString("product_season", productViewModel.productModel?.gtmModel?.pseas)
        productViewModel.productModel?.actualPrice?.let { item.putDouble("price", it.toDouble()) }
        bundle.putParcelableArrayList("items", arrayListOf(item))

        // The list's toString form is sent, such as "[S, M]", or "[]" when there are no sizes.
        bundle.putString("sizes", sizes.toString())
        // The null puts create these keys empty, so the event always has them.
        bundle.putString("params", null)
        bundle.putString("subCategory", null)
        bundle.putString("table_name", null)
        bundle.putString("cookieID", null)
        bundle.putString("labels", null)
        bundle.putString("title", null)
        bundle.putString("mUrl", null)
        bundle.putString("url", null)
        bundle.putString("productGroupId",null)
        bundle.putString("productVariantId", null)
        bundle.putString("productVariantId", null)
        bundle.putString("season", null)
        bundle.putString("mainCategory", null)
        bundle.putString("subCategory", null)
        bundle.putString("subCategory2", null)
        bundle.putString("year", null)
        bundle.putString("variant", null)
        firebaseAnalytics.logEvent("view_item", bundle)
    }

    /**
     * Does not reset the bundle, so earlier keys stay. It logs search_barcode_click with the
     * category in screen_names.
     */
    override fun trackCategoryView(category: String?) {
        bundle.putString("screen_names",category)
        firebaseAnalytics.logEvent("search_barcode_click",bundle)
    }

    /**
     * Does not reset the bundle. It logs search_click with the brand in screen_names.
     */
    override fun trackBrandView(brand: String?) {
        bundle.putString("screen_names",brand)
        firebaseAnalytics.logEvent("search_click",bundle)
    }

    /**
     * Does not reset the bundle. e fills action and action fills screen_names for
     * search_barcode_actions.
     */
    override fun trackFilterChange(action: String?, e: String?) {
        bundle.putString("action",e)
        bundle.putString("screen_names",action)
        firebaseAnalytics.logEvent("search_barcode_actions",bundle)
    }

    /**
     * Does not reset the bundle. It logs smart_order with the fixed action "sorting_method", and
     * the argument goes into label.
     */
    override fun trackError(action: String?) {
        bundle.putString("action","sorting_method")
        bundle.putString("label",action)
        firebaseAnalytics.logEvent("smart_order",bundle)
    }

    /**
     * Does not reset the bundle. It logs share_click with the argument in screen_names.
     */
    override fun trackNotification(action: String?) {
        bundle.putString("screen_names",action)
        firebaseAnalytics.logEvent("share_click",bundle)
    }

    /**
     * Logs the same smart_order event name as trackError, but with the action "click", on top of
     * whatever keys remain in the bundle.
     */
    override fun trackSessionStart() {
        bundle.putString("action","click")
        firebaseAnalytics.logEvent("smart_order",bundle)
    }

    /**
     * Does not reset the bundle. e goes to action, category to label and action to screen_names
     * for search_tab_click.
     */
    override fun trackCustomEvent(action: String?, e: String?, category: String?) {
        bundle.putString("action",e)
        bundle.putString("label", category)
        bundle.putString("screen_names",action)
        firebaseAnalytics.logEvent("search_tab_click",bundle)
    }

    /**
     * Does not reset the bundle. It logs remove_quickFilter with the given action and label.
     */
    override fun trackLinkClick(action: String?, label: String?) {
        bundle.putString("action",action)
        bundle.putString("label", label)
        firebaseAnalytics.logEvent("remove_quickFilter", bundle)
    }

    /**
     * Builds a view_cart event from the cart lines: one item bundle per line and the sum of all
     * line totals as value.
     */
    override fun trackProductImpressions(group_products: ArrayList<ViewCartModel>) {
        setGlobalAttributes("CART_VIEW")
        setUserProperties(BeymenApplication.clientPreferences.getUser(), BeymenApplication.clientPreferences.getUserProperty())

        var total = 0.0
        val items: ArrayList<Bundle> = arrayListOf()
        // Every line must have a price, because a null price makes itemTotal null and the !!
        // throws. For example, 100 × 2 plus 50 × 1 gives a total of 250.0.
        for (item in group_products) {
            val itemTotal: Double? = (item.price?.times(item.quantity.toDouble()))
            total += itemTotal!!
        }
        for (item in group_products) {
            val item_bundle = Bundle().apply {
                putString("item_brand", item.brandName)
                putString("item_variant", item.itemVariant)
                putString("item_category", item.category)
                putString("item_list_name", item.itemListName)
                putString("item_list_id", item.itemListId)
                putString("product_main_category", item.productMainCategory)
                putString("product_breadcrumbCategory", item.breadCrumbCategory)
                putString("product_seller", item.productSeller)
                putString("product_season", item.productSeason)
                putString("color", item.itemColor)
                putString("item_id", item.itemId)
                putString("item_name", item.displayName)
                putLong("quantity", item.quantity.toLong())
                item.price?.let { putDouble("price", it.toDouble()) }
            }
            items.add(item_bundle)
        }

        // Ends with the last line's previousScreen. An empty cart leaves "", and a null value
        // becomes "null".
        var previousScreen = ""
        for (item in group_products) {
            previousScreen = item.previousScreen.toString()
        }
        bundle.putString("screen_names", "/cart")
        bundle.putString("currency","TRY")
        bundle.putString("previous_screen", previousScreen)
        bundle.putParcelableArrayList("items", items)
        bundle.putDouble("value", total)

        firebaseAnalytics.logEvent("view_cart", bundle)
    }

    /**
     * This does nothing when userModel is null. The email, phone, gender and birthday go through
     * md5Hex before they are set as user properties, and the user id is the hashed email.
     */
    fun setUserProperties(userModel: UserModel?, userPropertyResponse: UserPropertyResponse?) {
        if (userModel != null) {
            userModel.email?.let {
                val hashedEmail = it.md5Hex()
                firebaseAnalytics.setUserId(hashedEmail)
            }

            userModel.externalSystemCode?.let {
                firebaseAnalytics.setUserProperty("crmId", it)
            }

            userModel.cellPhone?.let {
                val hashedPhone = it.md5Hex()
                firebaseAnalytics.setUserProperty("phone", hashedPhone)
            }

            // Gender is always set, hashed from the text form of genderID.
            val hashedGender = userModel.genderID.toString().md5Hex()
            firebaseAnalytics.setUserProperty("gender", hashedGender)

            // The ecomId property gets the raw user ID and is not passed through md5Hex.
            firebaseAnalytics.setUserProperty("ecomId", userModel.ID.toString())

            val hashedBirthday = userModel.birthday?.let { it.md5Hex() }
            // When birthday is null, null is passed, which clears the birthdate property in
            // Firebase Analytics.
            firebaseAnalytics.setUserProperty("birthdate", hashedBirthday)

            userModel.email?.let {
                val hashedEmail = it.md5Hex()
                firebaseAnalytics.setUserProperty("email", hashedEmail)
                firebaseAnalytics.setUserProperty("userName", hashedEmail)
            }

            if (userPropertyResponse != null) {
                firebaseAnalytics.setUserProperty("transaction_count", userPropertyResponse.userTransactionCount.toString())
            }

            userPropertyResponse?.userLastPurchaseTime?.let {
                firebaseAnalytics.setUserProperty("last_transaction_date", it)
            }

            userPropertyResponse?.userFirstPurchaseTime?.let {
                firebaseAnalytics.setUserProperty("first_transaction_date", it)
            }

            userPropertyResponse?.customerStatus?.let {
                firebaseAnalytics.setUserProperty("user_status", it)
            }

            userPropertyResponse?.userStatus?.let {
                firebaseAnalytics.setUserProperty("user_customer_status", it)
            }

            userPropertyResponse?.customerType?.let {
                firebaseAnalytics.setUserProperty("user_customertype", it)
            }

            userPropertyResponse?.memberSince?.let {
                firebaseAnalytics.setUserProperty("memberSince", it)
            }

            // Only the first of the order locations is stored as location.
            if (!userPropertyResponse?.orderLocations.isNullOrEmpty()) {
                firebaseAnalytics.setUserProperty("location", userPropertyResponse?.orderLocations?.first())
            }

            // Adjust hands the adid to a callback, which sets the property once it has it.
            val adid = AtomicReference<String?>("")
            // The callback can run after this method returns, so adid may be set after the current
            // event has been logged. A null adid leaves the initial empty string in place.
            Adjust.getAdid {
                if (it != null) {
                    adid.set(it)
                }
                firebaseAnalytics.setUserProperty("adid", adid.get())
            }
        }
    }

    /**
     * Logs add_to_cart for a detail product. It fills both flat product keys and an items list
     * built from the single product, which may be null.
     */
    override fun trackAddToCart(screenName: String, product: NewProductDetailResponseModel?, userModel: UserModel?, quantity: String, userProperties: UserPropertyResponse?, product_previous_screen: String?, previousScreen: String?, basketModel: CartItemModel?,currentStep : String?) {
        setGlobalAttributes("BASKET_OPERATIONS")
        setUserProperties(userModel, userProperties)
        setDefaultParameters()

        bundle.putParcelableArrayList("items", buildDetailItemBundles(arrayListOf(product), quantity.toDouble(),product_previous_screen))
        bundle.putString("product_main_category",getFirstPathSegment(product?.breadcrumbCategory))
        currentStep?.let {
            bundle.putString("step",it)
        }
        bundle.putString("item_list_name",BeymenApplication.adBaseUrl)
        bundle.putString("product_breadcrumbCategory",product?.breadcrumbCategory)
        bundle.putString("item_brand",product?.brandName)
        bundle.putString("product_seller",product?.seller?.sellerTitle)
        bundle.putString("product_season",product?.gtmModel?.pseas)
        // This fixed "add" is written after the optional currentStep value, so it is the step that
        // is sent.
        bundle.putString("step", "add")
        bundle.putString("screen_names",screenName)
        bundle.putString("previous_screen",previousScreen)
        product?.productId?.let {
            bundle.putString("productId",it.toString())
        }
        // The formatted price is truncated to Long first, just as in trackProductView.
        if (product?.actualPrice != null) {
            bundle.putString("price",Utils.formatLongPrice(product.actualPrice.toDouble().toLong()))
        }
        if (product?.actualPrice != null) {
            bundle.putDouble("value", product.actualPrice.toDouble())
        }
        // secondPrice, when present, replaces the value set from actualPrice on the line above.
        if (product?.secondPrice != null) {
            bundle.putDouble("value", product.secondPrice.toDouble())
        }
        if (product?.categoryName != null) {
            bundle.putString("item_category", product.categoryName )
        }
        // categories is left out when category plus name reach 100 characters. For example, 30 +
        // 80 = 110 characters leaves the key unset.
        if (product?.displayName != null && product?.categoryName != null && (product?.categoryName +product.displayName).length< 100) {
            bundle.putString("categories", product.categoryName.toString() +"," + product.displayName)
        }
        bundle.putString("currency","TRY")
        bundle.putDouble("quantity",quantity.toDouble())
        // basketId defaults to an empty string and is replaced only when the cart item has an id.
        bundle.putString("basketId", "")
        if (basketModel != null && basketModel.id!= null) {
            bundle.putString("basketId", basketModel.id)
        }
        firebaseAnalytics.logEvent("add_to_cart", bundle)
    }

    /**
     * Despite its name, this logs toggle_instock with the flag as is_instock_only under the
     * favorites action.
     */
    override fun setLoggedIn(boolean: Boolean) {
        setGlobalAttributes("toggle_instock")
        setUserProperties(BeymenApplication.clientPreferences.getUser(), BeymenApplication.clientPreferences.getUserProperty())

        bundle.putString("platform", "android")
        bundle.putString("action", "favorites")
        bundle.putBoolean("is_instock_only", boolean)
        firebaseAnalytics.logEvent("toggle_instock", bundle)
    }

    /**
     * Despite its name, this logs favorites_search_click for the favorites screen.
     */
    override fun trackAppOpen() {
        setGlobalAttributes("favorites_search_click")
        setUserProperties(BeymenApplication.clientPreferences.getUser(), BeymenApplication.clientPreferences.getUserProperty())

        bundle.putString("screen_names", "/tr/favorilerim")
        firebaseAnalytics.logEvent("favorites_search_click", bundle)
    }

    /**
     * Does not reset the bundle. It logs add_quickFilter with method as action and status as
     * label.
     */
    override fun trackLogin(method: String?, status: String?) {
        bundle.putString("action",method)
        bundle.putString("label",status)
        firebaseAnalytics.logEvent("add_quickFilter", bundle)
    }

    /**
     * Logs a promotion event whose name is the action argument itself.
     */
    override fun trackEvent(action: String?, promotion_id: String?, promotion_name: String?, creative: String?, location: String?) {
        setGlobalAttributes(action)
        setDefaultParameters()

        bundle.putString("screen_names", "/")
        bundle.putString("previous_screen", BeymenApplication.pageViewSource)
        // Removes the site host prefix, so a full promotion link becomes its path, such as host +
        // "/kampanya" becoming "/kampanya".
        bundle.putString("promotion_id", promotion_id?.replace("https://www.store.example", ""))
        bundle.putString("promotion_name", promotion_name)
        bundle.putString("creative_name", creative)
        bundle.putString("creative_slot", location)

        firebaseAnalytics.logEvent(action.orEmpty(), bundle)
    }

    /**
     * The order code and total go in as strings; value here is text, not a double.
     */
    override fun trackFirstPurchase(first_checkoutThankYou: CheckoutThankYouModel?, userModel: UserModel?, userProperties: UserPropertyResponse?) {
        setGlobalAttributes("first_purchase_all")
        setUserProperties(userModel, userProperties)

        first_checkoutThankYou?.orderCode?.let {
            bundle.putString("transaction_id", it)
        }
        first_checkoutThankYou?.totalAmount?.let {
            bundle.putString("value", it.toString())
        }

        firebaseAnalytics.logEvent("first_purchase_all", bundle)
    }

    /**
     * Logs select_item for a clicked recommendation. When itemPosition is null, items is null.
     */
    override fun trackDornetraClick(productClickDornetraModel: ProductClickDornetraModel) {
        setGlobalAttributes("PRODUCT_CLICK")
        setUserProperties(BeymenApplication.clientPreferences.getUser(), BeymenApplication.clientPreferences.getUserProperty())
        setDefaultParameters()

        bundle.putParcelableArrayList(
            "items", productClickDornetraModel.itemPosition?.toInt()?.let {
                // listOf wraps the model's productList as the only element of the list passed to
                // the builder, together with the clicked position.
                buildRecommendationModelBundles(
                    it,
                    productClickDornetraModel.category,
                    listOf(productClickDornetraModel.productList).toList()
                )
            }
        )
        bundle.putString("product_main_category", "")
        bundle.putString("product_breadcrumbCategory", "")
        bundle.putString("item_brand", "")
        bundle.putString("product_seller", "")
        bundle.putString("product_season", "")
        bundle.putString("item_list_id", productClickDornetraModel.listId)
        bundle.putString("item_list_name", productClickDornetraModel.listName)
        bundle.putString("screen_names", productClickDornetraModel.screenName)
        bundle.putString("previous_screen", productClickDornetraModel.previousScreen)
        firebaseAnalytics.logEvent("select_item", bundle)
    }

    /**
     * Starts a fresh bundle without setGlobalAttributes, so no device properties, user properties,
     * event time or hostname are added.
     */
    override fun trackRecommendationClick(product: BigDataRecommendationProduct) {
        bundle = Bundle()
        this.setDefaultParameters()
        bundle.putString("name", "PRODUCT_CLICK")
        bundle.putString("productId",product.productId.toString())
        bundle.putString("title", product.displayName)
        // Gives "true" when not out of stock, "false" when out of stock, and "null" when the flag
        // is missing.
        bundle.putString("inStock", product.isOutOfStock?.not().toString())
        bundle.putString("image", product.imageUrl)
        bundle.putString("brand", product.brandName)
        bundle.putString("price", product.actualPriceToShowOnScreenText)
        bundle.putString("oldPrice", product.strikeThroughPriceToShowOnScreenText)
        bundle.putString("secondPrice", product.secondPriceText)
        bundle.putString("currency", "TRY")
        bundle.putString("gender", "")
        bundle.putString("color", product.color)
        firebaseAnalytics.logEvent("PRODUCT_CLICK", bundle)
    }

    /**
     * Same shape as the recommendation select_item above, but uses the product item builder and
     * ProductClickModel fields.
     */
    override fun trackProductClick(productClickModel: ProductClickModel) {
        setGlobalAttributes("PRODUCT_CLICK")
        setUserProperties(BeymenApplication.clientPreferences.getUser(), BeymenApplication.clientPreferences.getUserProperty())
        setDefaultParameters()

        bundle.putParcelableArrayList(
            "items", productClickModel.itemPosition?.toInt()?.let {
                buildProductItemBundles(
                    it, productClickModel.category,
                    listOf(productClickModel.productList).toList()
                )
            }
        )

        bundle.putString("product_main_category", "")
        bundle.putString("product_breadcrumbCategory", "")
        bundle.putString("item_brand", "")
        bundle.putString("product_seller", "")
        bundle.putString("product_season", "")
        bundle.putString("item_list_id", productClickModel.listId)
        bundle.putString("item_list_name", productClickModel.listName)
        bundle.putString("screen_names", productClickModel.screenName)
        bundle.putString("previous_screen", productClickModel.previousScreen)

        firebaseAnalytics.logEvent("select_item", bundle)
    }

    /**
     * Logs purchase from the thank-you model. It sends shipping, tax, coupon, total value and one
     * item bundle per ordered product.
     */
    override fun trackPurchase(checkoutThankYou: CheckoutThankYouModel?, userModel: UserModel?, userProperties: UserPropertyResponse?) {
        setGlobalAttributes("CHECKOUT")
        setUserProperties(userModel, userProperties)

        if (checkoutThankYou != null) {
            checkoutThankYou.shipmentTotal?.let {
                val shipment_cost = it.toFloat()
                bundle.putDouble("shipping", shipment_cost.toDouble())
            }
        }
        if (checkoutThankYou != null) {
            checkoutThankYou.totalVat?.let {
                val tax = it.toFloat()
                bundle.putDouble("tax", tax.toDouble())
            }
        }
        if (checkoutThankYou != null) {
            checkoutThankYou.couponCode?.let {
                bundle.putString("coupon", it)
            }
        }

        bundle.putString("currency", "TRY")
        bundle.putString("params", null)
        bundle.putString("table_name", null)
        bundle.putString("cookieID", null)
        bundle.putString("screen_names", "/checkout/orderreceived")
        bundle.putString("previous_screen", BeymenApplication.pageViewSource)
        if (checkoutThankYou != null && checkoutThankYou.orderCode != null) {
            bundle.putString("transaction_id", checkoutThankYou.orderCode)
        }
        bundle.putString("affiliation", "Mobile App")
        if (checkoutThankYou != null) {
            checkoutThankYou.totalAmount?.let {
                val totalValue = it.toFloat()
                bundle.putDouble("value", totalValue.toDouble())
            }
        }
        // Flattens every order item of every group into one list. Null groups or item lists count
        // as empty.
        val purchasedItems = ArrayList<Bundle>()
        if (checkoutThankYou != null) {
            for (groupedOrderItem in checkoutThankYou.groupedOrderItems ?: emptyList()) {
                for (item in groupedOrderItem.orderItems ?: emptyList()) {
                    val itemObject = Bundle().apply {
                        // product name
                        item.displayName?.let {
                            putString("item_name", it)
                        }
                        // item brand
                        item.attributeValue3?.let {
                            putString("item_brand", it)
                        }
                        // product_main_category
                        item.breadcrumbMainCategory?.let {
                            putString("product_main_category", it)
                        }
                        // product_breadcrumbCategory
                        item.breadcrumbCategory?.let {
                            putString("product_breadcrumbCategory", it)
                        }
                        // product_id
                        item.productId?.let  {
                            putString("item_id", it.toString())
                        }
                        // product_seller
                        item.sellerName?.let {
                            putString("product_seller", it)
                        }
                        // product_season
                        item.season?.let {
                            putString("product_season", it)
                        }
                        // item_variant
                        item.attributeValue2?.let {
                            putString("item_variant", it)
                        }
                        // price
                        item.activePrice?.let {
                            putDouble("price", it.toFloat().toDouble())
                        }
                        // currency
                        putString("currency","TRY")
                    }
                    purchasedItems.add(itemObject)
                }
            }
        }

        bundle.putParcelableArrayList("items", purchasedItems)

        // Determine if the customer is new, recurring, or an existing member
        // If the customer is new, send the value to true. If the customer is recurring or an existing member, send it to false.
        if (userModel != null && userProperties != null) {
            if (userProperties.userTransactionCount.toInt() >= 1) {
                bundle.putBoolean("new_customer", false)
            } else {
                bundle.putBoolean("new_customer", true)
            }
        }

        // orderNo and cartUrl are added after logging, so only the big-data copy of the bundle
        // carries them.
        firebaseAnalytics.logEvent("purchase", bundle)
        if (checkoutThankYou != null) {
            checkoutThankYou.orderCode?.let {
                bundle.putString("orderNo", it)
            }
        }

        bundle.putString("cartUrl", "https://www.store-tr.example/cart")
        if (userModel !=null) FirebaseManagerV2.getBigDataManager().sendEventToBigData(bundle)
    }

    /**
     * Logs view_item_list for the favorites page and makes "favoritespage" the current list name
     * for later events.
     */
    override fun trackFavoritesView(size: Int, favList: List<FavProduct>) {
        setGlobalAttributes("PRODUCT_IMPRESSION")
        setUserProperties(BeymenApplication.clientPreferences.getUser(), BeymenApplication.clientPreferences.getUserProperty())

        BeymenApplication.adBaseUrl = "favoritespage"

        val bundleItems = buildFavoriteItemBundles(size, favList)
        bundle.putParcelableArrayList("items", bundleItems)
        bundle.putString("item_list_id", "favoritespage")
        bundle.putString("item_list_name", "favoritespage")
        bundle.putString("screen_names", "/tr/favorilerim")

        bundle.putString("previous_screen", BeymenApplication.pageViewSource)

        firebaseAnalytics.logEvent("view_item_list", bundle)
    }

    /**
     * Replaces the shared bundle and refreshes device user properties on every call. Callers must
     * call it before adding their own keys.
     */
    fun setGlobalAttributes(actionName: String?) {
        bundle = Bundle()

        firebaseAnalytics.setUserProperty("device", "Android")
        firebaseAnalytics.setUserProperty("os", "Android")
        firebaseAnalytics.setUserProperty("browser", "Android")
        firebaseAnalytics.setUserProperty("osversion", Build.VERSION.RELEASE)
        firebaseAnalytics.setUserProperty("version", "3.36.0")

        // Blocks until the background job has finished
        runBlocking {
            launch(Dispatchers.IO, block = GAnalyticsV2SetGlobalAttributesClosure1x1(this@GAnalyticsV2))
        }

        bundle.putString("hostname", "https://www.store.example")
        bundle.putString("platform", "STORE APP")
        bundle.putString("name", actionName)
        // eventTime comes from getCurrentDateTime, and eventTZ is the device's default zone id.
        bundle.putString("eventTime", getCurrentDateTime())
        bundle.putString("eventTZ", TimeZone.getDefault().id.toString())
        bundle.putString("cookiesAllCompanies",null)
        bundle.putString("sessionId",null)
        bundle.putString("pageUrl",null)
        bundle.putString("referrer",null)
        bundle.putString("userAgent",null)
    }


    /**
     * Default event parameters are attached to every later logged event, so calling this again
     * before each event sets the same value again.
     */
    fun setDefaultParameters() {
        val parametersBundle = bundleOf("device_platform" to "android")
        firebaseAnalytics.setDefaultEventParameters(parametersBundle)
    }


    /**
     * Despite its name, this logs search_clear_click with clear_type "input_clear" for the
     * favorites screen.
     */
    override fun trackHomeView() {
        setGlobalAttributes("search_clear_click")
        setUserProperties(BeymenApplication.clientPreferences.getUser(), BeymenApplication.clientPreferences.getUserProperty())

        bundle.putString("screen_names", "/tr/favorilerim")
        bundle.putString("clear_type", "input_clear")
        firebaseAnalytics.logEvent("search_clear_click", bundle)
    }

    /**
     * Despite its name, this logs edit_click for the favorites screen.
     */
    override fun trackCartView() {
        setGlobalAttributes("edit_click")
        setUserProperties(BeymenApplication.clientPreferences.getUser(), BeymenApplication.clientPreferences.getUserProperty())

        bundle.putString("screen_names", "/tr/favorilerim")
        firebaseAnalytics.logEvent("edit_click", bundle)
    }

    /**
     * Logs sensai_click with the query as action and the current screen in screen_names.
     */
    override fun trackSearch(query: String?, currentScreen: String?) {
        setGlobalAttributes("SENSAI_CLICK")
        setUserProperties(BeymenApplication.clientPreferences.getUser(), BeymenApplication.clientPreferences.getUserProperty())
        setDefaultParameters()

        bundle.putString("action",query)
        bundle.putString("screen_names",currentScreen)
        firebaseAnalytics.logEvent("sensai_click",bundle)
    }

    /**
     * Logs search with the term and the result count, the count sent as a string. It forwards to
     * the big-data manager only when a user model is present.
     */
    override fun trackSearchResults(screenName: String, model: UserModel?, searchkeyword: String, searchResultCount: String, userProperties: UserPropertyResponse?, prevname: String?) {
        setGlobalAttributes("SEARCH")
        setUserProperties(model,userProperties)
        this.setDefaultParameters()

        bundle.putString("item_list_name",BeymenApplication.adBaseUrl)
        bundle.putString("step","search_results")
        bundle.putString("screen_names",screenName)
        bundle.putString("previous_screen",prevname)
        bundle.putString("search_results_count", searchResultCount)
        bundle.putString("search_term", searchkeyword)

        firebaseAnalytics.logEvent("search",bundle)
        if (model!=null) FirebaseManagerV2.getBigDataManager().sendEventToBigData(bundle)
    }

    /**
     * Starts a fresh bundle and sets name, time and zone itself rather than through
     * setGlobalAttributes, so no user properties are refreshed. Every step logs add_to_wishlist,
     * and the step key tells them apart.
     */
    override fun trackFavoriteStep(product: ProductDetailResponseModel?, favoriteColor: String?, step: FavoriteStep) {
        bundle = Bundle()
        setDefaultParameters()
        bundle.putString("name", "FAVORITES_OPERATIONS")
        bundle.putString("eventTime", getCurrentDateTime())
        bundle.putString("eventTZ", TimeZone.getDefault().id.toString())
        bundle.putString("currency", "TRY")
        if (product != null && product.ProductId != null) {
            bundle.putString("productId", product.ProductId.toString())
        }
        // The productSize key carries the favoriteColor argument.
        bundle.putString("productSize", favoriteColor)
        bundle.putString("table_name", "FAVORITES_OPERATIONS")
        bundle.putString("step", step.stepName)
        bundle.putString("quantity", "1")
        firebaseAnalytics.logEvent("add_to_wishlist", bundle)
    }

    /**
     * Same as trackFavoriteStep, but reads productId from the newer detail model.
     */
    override fun trackFavoriteProductStep(product: NewProductDetailResponseModel?, favoriteColor: String?, step: FavoriteStep) {
        bundle = Bundle()
        setDefaultParameters()
        bundle.putString("name", "FAVORITES_OPERATIONS")
        bundle.putString("eventTime", getCurrentDateTime())
        bundle.putString("eventTZ", TimeZone.getDefault().id.toString())
        bundle.putString("currency", "TRY")
        if (product != null && product.productId != null) {
            bundle.putString("productId", product.productId.toString())
        }
        bundle.putString("productSize", favoriteColor)
        bundle.putString("table_name", "FAVORITES_OPERATIONS")
        bundle.putString("step", step.stepName)
        bundle.putString("quantity", "1")
        firebaseAnalytics.logEvent("add_to_wishlist", bundle)
    }

    /**
     * Despite its name, this logs view_item_list for a product list and records listName as the
     * current list name.
     */
    override fun trackCheckoutStep(screenName: String, userModel: UserModel?, groupCode: String?, listName: String?, product_quantity: Int, categories: ArrayList<*>?, categories_name: String?, userProperties: UserPropertyResponse?, previousScreen: String?) {
        setGlobalAttributes("PRODUCT_IMPRESSION")
        setUserProperties(userModel, userProperties)
        this.setDefaultParameters()

        BeymenApplication.adBaseUrl = listName

        // The list name given to items defaults to listName and is replaced by categories_name
        // only when that is non-empty. For example, listName "women" with "" keeps "women".
        var categories_name_ = listName
        categories_name?.also {
            if (it.isNotEmpty()) categories_name_ = it
        }

        // Only ProductListItem elements are passed to the builder. A null categories list becomes
        // empty.
        val items = buildProductListBundles(product_quantity,categories_name_,ArrayList(categories.orEmpty().filterIsInstance<ProductListItem>()))
        bundle.putParcelableArrayList("items", items)
        bundle.putString("item_list_id", groupCode)
        bundle.putString("item_list_name", listName)
        bundle.putString("screen_names", screenName)
        bundle.putString("previous_screen", previousScreen)
        bundle.putString("product_main_category", " ")
        bundle.putString("product_breadcrumbCategory", " ")
        bundle.putString("item_brand", " ")
        bundle.putString("product_seller", " ")
        bundle.putString("product_season", " ")
        bundle.putString("price", " ")

        firebaseAnalytics.logEvent("view_item_list", bundle)
    }

    /**
     * The event name comes from group_code2 and the screen from group_code. value, coupon, items
     * and basketId come from the cart result.
     */
    override fun trackCheckout(group_code: String?,group_code2: String?,cartResult: CartResultModel?,selectedDeliveryOption: AddressModel?,userModel: UserModel?,checkoutStep: String?,isAddress: Boolean?,userProperties: UserPropertyResponse?,selectedPayment: String?,previousScreenName: String?) {
        setGlobalAttributes("CHECKOUT")
        setUserProperties(userModel, userProperties)

        bundle.putString("item_list_name", BeymenApplication.adBaseUrl)
        bundle.putString("screen_names", group_code)
        bundle.putString("previous_screen", previousScreenName)
        bundle.putString("currency", "TRY")
        bundle.putString("shipping_tier", selectedDeliveryOption?.addressText)

        if (cartResult?.totalAmountToBePaid != null) {
            // value is only written when the amount to be paid is known.
            bundle.putDouble("value", cartResult.totalAmountToBePaid?.toDouble() ?: 0.0)
        }
        if (cartResult?.couponCode != null) {
            bundle.putString("coupon", cartResult.couponCode)
        }

        val checkoutItems = ArrayList<Bundle>()
        for (groupProductItem in cartResult?.groupProducts ?: ArrayList()) {
            for (productItem in groupProductItem.productList ?: ArrayList()) {
                // This local bundle shadows the field only inside the loop. Inside apply the puts
                // go to the new item, and the field is used again at the line that attaches items.
                val bundle = Bundle().apply {
                    productItem.productID?.let {putString("productId",it)}
                    productItem.productID?.let {putString("item_id",it)}
                    productItem.displayName?.let {putString("item_name",it)}
                    productItem.brandName?.let{putString("item_brand", it)}
                    // A quantity of "0" is sent as 1; any other text is parsed to Long. For
                    // example, "3" gives 3.
                    productItem.quantity?.let{
                        if (productItem.quantity == "0") { putLong("quantity",1) }
                        else {
                            productItem.quantity?.let { putLong("quantity", it.toLong()) }
                        }
                    }
                    productItem.actualPriceToShowOnScreen?.let{putDouble("price",it.toDouble())}
                    productItem.categoryName?.let {putString("item_category", it)}
                    putString("product_breadcrumbCategory", productItem.breadCrumbCategory)
                    putString("item_brand", productItem.brandName)
                    putString("product_seller", productItem.sellerName)
                    putString("product_season", productItem.season)
                    putString("item_variant", productItem.variantID)
                    putString("currency","TRY")
                }
                checkoutItems.add(bundle)
            }
        }
        bundle.putParcelableArrayList("items", checkoutItems)

        // "basket" only sets step. "customer" sets step and replaces shipping_tier with a fixed
        // home-delivery or store-delivery label, where a null isAddress counts as store delivery.
        // "payment" sets payment_type without a step. Other values add nothing.
        when (checkoutStep) {
            "basket" -> bundle.putString("step", "basket")
            "customer" -> {
                bundle.putString("step", "customer")
                if (isAddress==true){
                    bundle.putString("shipping_tier", "Adrese Teslim")
                } else {
                    bundle.putString("shipping_tier", "Ma\u011faza Teslim")
                }
            }
            "payment" -> {
                bundle.putString("payment_type", selectedPayment)
            }
            else -> {
            }
        }
        // basketId is the cart guid and is only added when one is present.
        if (cartResult != null && cartResult.guid != null) {
            bundle.putString("basketId", cartResult.guid)
        }
        bundle.putString("cartUrl", "https://www.store-tr.example/cart")
        firebaseAnalytics.logEvent(group_code2.orEmpty(), bundle)
        if (userModel!=null) FirebaseManagerV2.getBigDataManager().sendEventToBigData(bundle)
    }

    /**
     * Does not reset the bundle. It logs the same add_quickFilter event name as trackLogin, with
     * only the action key set here.
     */
    override fun trackFavoriteList(e: String?) {
        bundle.putString("action",e)
        firebaseAnalytics.logEvent("add_quickFilter", bundle)
    }
}
