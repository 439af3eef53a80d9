/*
 * Fills an Android Bundle with the fields of one analytics event at a time: page and screen views,
 * list impressions, product clicks, basket changes, checkout steps, purchases, searches and
 * favorites. Most methods call startEvent first, which replaces the shared bundle and writes
 * common header keys, then add the device platform and event fields. Several short setters skip
 * that reset and add to whatever bundle is current. Nothing here sends the bundle; it stays in the
 * public field. Two static fields on the application object link calls: pageViewSource, set by
 * trackPageView, and adBaseUrl, set by list-impression methods and read back as item_list_name.
 */
package com.telnedex.beymen.v2.analytics

import android.content.Context
import android.os.Bundle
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
import com.dornetra.segmentifyandroidsdk.model.RecommendationModel
import java.util.TimeZone

/**
 * Implements the BaseAnalyticsV2 hooks by writing into the single bundle field, so the fields a
 * caller finds there depend on which methods ran since the last reset.
 */
class HMSAnalyticsV2(context: Context) : BaseAnalyticsV2() {

    /**
     * Payload of the event being built. startEvent, trackRecommendationClick and the two
     * favorite-step methods replace it with a new Bundle. Every other write lands in the current
     * instance, so a reader should take it after a track call returns and before the next one
     * starts.
     */
    var bundle: Bundle = Bundle()



    // Adds the device platform to the current event's bundle
    fun putDevicePlatform() {
        // Methods that use this call it after startEvent. Calling it before would lose the key,
        // because startEvent replaces the bundle.
        bundle.putString("device_platform", "huawei")
    }

    /**
     * Does not start a new event. The screen name goes into the action key of whatever bundle is
     * current, overwriting any action already there.
     */
    override fun trackScreen(screenName: String?) {
        bundle.putString("action", screenName)
    }

    /**
     * Also writes into the current bundle without a reset: link text becomes action and source
     * becomes label.
     */
    override fun trackLinkClick(linkText: String?, source: String?) {
        bundle.putString("action", linkText)
        bundle.putString("label", source)
    }

    /**
     * The filter value goes to action and the filter name to screen_names. No event is started.
     */
    override fun trackFilterChange(filterName: String?, filterValue: String?) {
        bundle.putString("action", filterValue)
        bundle.putString("screen_names", filterName)
    }

    override fun trackCategoryView(categoryName: String?) {
        bundle.putString("screen_names", categoryName)
    }

    override fun trackBrandView(brandName: String?) {
        bundle.putString("screen_names", brandName)
    }

    /**
     * Writes three keys into the current bundle without starting an event. The event name lands in
     * screen_names, not in the name header that startEvent sets.
     */
    override fun trackCustomEvent(eventName: String?, eventAction: String?, eventLabel: String?) {
        bundle.putString("action", eventAction)
        bundle.putString("label", eventLabel)
        bundle.putString("screen_names", eventName)
    }

    override fun trackError(errorMessage: String?) {
        // action is the fixed text sorting_method whatever the error, and the message goes to
        // label.
        bundle.putString("action", "sorting_method")
        bundle.putString("label", errorMessage)
    }

    override fun trackNotification(notificationName: String?) {
        bundle.putString("screen_names", notificationName)
    }

    override fun trackSessionStart() {
        // Only sets action to click on the current bundle. No session field or event name is
        // written.
        bundle.putString("action", "click")
    }

    override fun trackUserAction(screenName: String?, currentTab: String) {
        // Starts its own event, so unlike the setters above it yields a full payload: the screen
        // name as action, the tab as label and a fixed Home Page category.
        startEvent("tab_slider_click")
        putDevicePlatform()
        bundle.putString("action", screenName)
        bundle.putString("label", currentTab)
        bundle.putString("category", "Home Page")
    }

    override fun trackSocialShare(screenName: String?, method: String?, transactionId: String?, orderPrice: String?, usageType: String?) {
        // The event name is the screenName argument. kullanim_durumu is added only for a non-null
        // usageType, so when it is null the key is absent rather than holding null.
        startEvent(screenName)
        putDevicePlatform()
        bundle.putString("action", method)
        bundle.putString("label", transactionId)
        bundle.putString("category", orderPrice)
        if (usageType != null) {
            bundle.putString("kullanim_durumu", usageType)
        }
    }

    fun startEvent(name: String?) {
        // Resets the shared bundle and writes the header fields used by most events. Keys such as
        // sessionId and pageUrl are stored with null values, so they exist in the bundle while
        // holding nothing. Later puts, like pageUrl in trackPageView, replace them.
        bundle = Bundle()
        bundle.putString("hostname", "https://www.store.example")
        bundle.putString("platform", "STORE APP")
        bundle.putString("name", name)
        bundle.putString("eventTime", BaseAnalyticsV2.getCurrentDateTime())
        // The event time comes from the base-class helper. The zone is the device's default zone
        // id, for example a value like Europe/Berlin.
        bundle.putString("eventTZ",  TimeZone.getDefault().id.toString())
        bundle.putString("cookiesAllCompanies", null)
        bundle.putString("sessionId", null)
        bundle.putString("pageUrl", null)
        bundle.putString("referrer", null)
        bundle.putString("userAgent", null)
    }

    override fun trackAddToCart(
        screenName: String,
        productModel: NewProductDetailResponseModel?,
        userModel: UserModel?,
        quantity: String,
        agingAttributes: UserPropertyResponse?,
        gtmStep: String?,
        previousScreen: String?,
        cartItemModel: CartItemModel?,
        basketId: String?
    ) {
        startEvent("BASKET_OPERATIONS")
        putDevicePlatform()
        // The base class builds the items from a one-element list, which holds null when
        // productModel is null. quantity and gtmStep pass through unchanged.
        val productBundles = BaseAnalyticsV2.buildDetailItemBundles(
            listOf(productModel),
            quantity.toDouble(),
            gtmStep
        )

        bundle.putParcelableArrayList("items", productBundles)
        bundle.putString(
            "product_main_category",
            BaseAnalyticsV2.getFirstPathSegment(productModel?.breadcrumbCategory)
        )

        if(basketId != null) bundle.putString("step",basketId)
        // item_list_name reuses the list name stored by the last list-impression call
        // (trackCheckoutStep, trackFavoritesView or trackProductListView). This ties the add to
        // the list the product came from.
        bundle.putString("item_list_name",BeymenApplication.adBaseUrl)
        bundle.putString("product_breadcrumbCategory", productModel?.breadcrumbCategory)
        bundle.putString("item_brand", productModel?.brandName)
        bundle.putString("product_seller", productModel?.seller?.sellerTitle)
        bundle.putString("product_season", productModel?.gtmModel?.pseas)
        bundle.putString("step", "add")
        bundle.putString("screen_names", screenName)
        bundle.putString("previous_screen", previousScreen)
        if (productModel?.productId != null) bundle.putString(
            "productId",
            productModel?.productId.toString()
        )
        if (productModel?.actualPrice != null) bundle.putString(
            "price",
            Utils.formatLongPrice(productModel?.actualPrice!!.toDouble().toLong())
        )
        if (productModel?.actualPrice != null) bundle.putDouble(
            "value",
            productModel?.actualPrice!!.toDouble()
        )
        // When secondPrice is present it overwrites the value set just above. So value holds
        // secondPrice when known and actualPrice otherwise: actual 200 and second 180 give 180.
        if (productModel?.secondPrice != null) bundle.putDouble(
            "value",
            productModel?.secondPrice!!.toDouble()
        )
        if (productModel?.categoryName != null) bundle.putString(
            "item_category",
            productModel?.categoryName
        )
        // categories is written only if the category name plus the display name come to under 100
        // characters. The check leaves out the comma, so "Shoes" and a 10-character name measure
        // 15 and store a 16-character text.
        if (productModel?.displayName != null && productModel?.categoryName != null && productModel?.categoryName?.plus(
                productModel.displayName!!
            )?.length!! < 100
        ) bundle.putString(
            "categories",
            productModel?.categoryName + "," + productModel.displayName
        )
        bundle.putString("currency", "TRY")
        // The event-level quantity is a Double: "2" gives 2.0.
        bundle.putDouble("quantity", quantity.toDouble())

        // basketId starts as an empty string so the key is present, then the cart item's id
        // replaces it when there is one.
        bundle.putString("basketId", "")
        if (cartItemModel?.id != null) bundle.putString("basketId", cartItemModel.id)


    }


    override fun trackProductImpressions(
        viewCartModelList: ArrayList<ViewCartModel>
    ) {

        val bundleList = ArrayList<Bundle?>()
        // Builds a CART_VIEW event with one item bundle per cart row and the cart total in value.
        startEvent("CART_VIEW")
        BeymenApplication.getClientPreferences().getUserProperty()
        BeymenApplication.getClientPreferences().getUser()

        // Sums quantity times price per row: rows of 2 x 50.0 and 1 x 30.0 give 130.0. An empty
        // list gives 0.0.
        var totalCartPrice = 0.0
        for (model in viewCartModelList) {
            val price = model.price
            var itemTotal: Double? = null
            if (price != null) {
                itemTotal = model.quantity.toDouble() * price
            }
            // An item with a null price leaves itemTotal null and adds nothing to the total.
            totalCartPrice += itemTotal ?: 0.0
        }


        // previous_screen takes the last row's value, because each pass overwrites it. An empty
        // cart leaves it empty, and a null previousScreen on that row becomes the text "null"
        // through toString().
        var previousScreen = ""
        for (b in viewCartModelList) {
            val bn = Bundle()
            bn.putString("item_brand", b.brandName)
            bn.putString("item_variant", b.itemVariant)
            bn.putString("item_category", b.category)
            bn.putString("item_list_name", b.itemListName)
            bn.putString("item_list_id", b.itemListId)
            bn.putString("product_main_category", b.productMainCategory)
            bn.putString("product_breadcrumbCategory", b.breadCrumbCategory)
            bn.putString("product_seller", b.productSeller)
            bn.putString("product_season", b.productSeason)
            bn.putString("color", b.itemColor)
            bn.putString("item_id", b.itemId)
            bn.putString("item_name", b.displayName)
            // Item quantity is stored as a Long here. The price key is left out, not set to null,
            // for a row without a price.
            bn.putLong("quantity", b.quantity.toLong())
            if (b.price != null) bn.putDouble("price", b.price!!)
            previousScreen = b.previousScreen.toString()
            bundleList.add(bn)


        }



        bundle.putString("screen_names", "/cart")
        bundle.putString("currency", "TRY")
        bundle.putString("previous_screen", previousScreen)
        bundle.putParcelableArrayList("items", bundleList)
        bundle.putDouble("value", totalCartPrice)
    }


    override fun trackPurchase(
        checkoutThankYouModel: CheckoutThankYouModel?,
        userModel: UserModel?,
        attributes: UserPropertyResponse?
    ) {

        // Builds the order-received event. A null checkoutThankYouModel still yields an event with
        // header, currency, screen and an empty items list. Optional fields are written only when
        // non-null, so missing data means a missing key rather than a null value.
        startEvent("CHECKOUT")
        if (checkoutThankYouModel != null && checkoutThankYouModel.shipmentTotal != null) bundle.putDouble(
            "shipping",
            checkoutThankYouModel.shipmentTotal!!.toFloat().toDouble()
        )
        if (checkoutThankYouModel != null && checkoutThankYouModel.totalVat != null) bundle.putDouble(
            "tax",
            checkoutThankYouModel.totalVat!!.toFloat().toDouble()
        )
        if (checkoutThankYouModel != null && checkoutThankYouModel.couponCode != null) bundle.putString(
            "coupon",
            checkoutThankYouModel.couponCode!!
        )
        bundle.putString("currency", "TRY")

        bundle.putString("params", null)

        bundle.putString("table_name", null)
        bundle.putString("cookieID", null)


        bundle.putString("screen_names", "/checkout/orderreceived")
        // pageViewSource is used as the previous screen for this page.
        bundle.putString("previous_screen", BeymenApplication.pageViewSource)
        if (checkoutThankYouModel?.orderCode != null) bundle.putString(
            "transaction_id",
            checkoutThankYouModel?.orderCode
        )
        bundle.putString("affiliation", "Mobile App")
        if (checkoutThankYouModel != null && checkoutThankYouModel.totalAmount != null) bundle.putDouble(
            "value",
            checkoutThankYouModel.totalAmount!!.toFloat().toDouble()
        )
        val allProducts = ArrayList<Bundle?>()
        // Flattens the order groups into one item list. Null groups and groups without orderItems
        // are skipped, so two groups of 2 and 3 items give 5 bundles.
        if (checkoutThankYouModel != null && checkoutThankYouModel.groupedOrderItems != null) {
            for (model in checkoutThankYouModel.groupedOrderItems!!) {
                if (model?.orderItems != null) {
                    for (g in model.orderItems!!) {

                        val bundles = Bundle()
                        if (g.displayName != null) bundles.putString("item_name", g.displayName)
                        if (g.attributeValue3 != null) bundles.putString("item_brand", g.attributeValue3)
                        if (g.breadcrumbMainCategory != null) bundles.putString(
                            "product_main_category",
                            g.breadcrumbMainCategory
                        )
                        if (g.breadcrumbCategory != null) bundles.putString(
                            "product_breadcrumbCategory",
                            g.breadcrumbCategory
                        )
                        if (g.productId != null) bundles.putString(
                            "item_id",
                            g.productId.toString()
                        )
                        if (g.sellerName != null) bundles.putString(
                            "product_seller",
                            g.sellerName
                        )
                        if (g.season != null) bundles.putString("product_season", g.season)
                        if (g.attributeValue2 != null) bundles.putString(
                            "item_variant",
                            g.attributeValue2
                        )
                        if (g.salePrice != null) bundles.putDouble(
                            "price",
                            g.salePrice!!.toFloat().toDouble()
                        )
                        bundles.putString("currency", "TRY")
                        allProducts.add(bundles)
                    }
                }
            }
        }

        bundle.putParcelableArrayList("items", allProducts)

        // new_customer is set only when both the user and attributes are known. A transaction
        // count of 1 or more gives false and 0 gives true. If either one is null the key is
        // absent.
        if (userModel != null && attributes != null) if (attributes.userTransactionCount >= 1) bundle.putBoolean(
            "new_customer",
            false
        ) else bundle.putBoolean("new_customer", true)
        // orderNo repeats the orderCode already sent as transaction_id.
        if (checkoutThankYouModel?.orderCode != null) bundle.putString(
            "orderNo",
            checkoutThankYouModel.orderCode
        )
        bundle.putString("cartUrl", "https://www.store-tr.example/cart")
        // addUserInfo is reached only for a non-null user. It runs after all the other keys, so
        // any key it writes replaces an equal key set above.
        if (userModel!= null) FirebaseManagerV2.getBigDataManager().addUserInfo(bundle, userModel)


    }

    override fun trackCheckout(
        screenName: String?,
        step: String?,
        cartResultModel: CartResultModel?,
        addressModel: AddressModel?,
        userModel: UserModel?,
        gtmStep: String?,
        isAddress: Boolean?,
        attributes: UserPropertyResponse?,
        paymentMethod: String?,
        previousScreen: String?
    ) {
        // Builds a CHECKOUT event for the funnel step named by gtmStep, with one item per cart
        // product across all product groups.
        startEvent("CHECKOUT")
        bundle.putString("item_list_name", BeymenApplication.adBaseUrl)
        bundle.putString("screen_names", screenName)
        bundle.putString("previous_screen", previousScreen)
        bundle.putString("currency", "TRY")
        // shipping_tier starts as the address text and is replaced in the customer step below.
        bundle.putString("shipping_tier", addressModel?.addressText)
        if (cartResultModel != null && cartResultModel.totalAmountToBePaid != null) bundle.putDouble("value", cartResultModel.totalAmountToBePaid!!.toDouble())
        if (cartResultModel != null && cartResultModel.couponCode != null) bundle.putString("coupon", cartResultModel.couponCode)


        val cartItem = ArrayList<Bundle?>()
        // Groups with a null productList are skipped, and rows are walked by index.
        if (cartResultModel != null && cartResultModel.groupProducts != null) {
            for (factory in cartResultModel.groupProducts!!) {
                if (factory?.productList != null) {
                    var m = 0
                    while (m < factory.productList!!.size) {
                        val model = factory.productList!![m]
                        val itemBundle: Bundle = Bundle()
                        if (model.productID != null) itemBundle.putString("productId", model.productID)
                        if (model.productID != null) itemBundle.putString("item_id", model.productID)
                        if (model.displayName != null) itemBundle.putString("item_name", model.displayName)
                        if (model.brandName != null) itemBundle.putString("item_brand", model.brandName)
                        if (model.quantity != null) {
                            // Quantity text that starts with "0" is sent as 1 and other text is
                            // parsed: "3" gives 3, while "0" and "05" give 1. Text that is not a
                            // whole number, such as "2.5" or "", throws NumberFormatException.
                            if (!model.quantity!!.startsWith("0")) {
                                itemBundle.putLong("quantity", model.quantity!!.toLong())
                            } else itemBundle.putLong("quantity", 1)
                        }
                        if (model.actualPriceToShowOnScreen != null) itemBundle.putDouble(
                            "price",
                            model.actualPriceToShowOnScreen!!.toDouble()
                        )
                        if (model.categoryName != null) itemBundle.putString(
                            "item_category",
                            model.categoryName
                        )
                        // These keys are written even when the value is null, unlike the guarded
                        // keys above.
                        itemBundle.putString("product_breadcrumbCategory", model.breadCrumbCategory)
                        itemBundle.putString("item_brand", model.brandName)
                        itemBundle.putString("product_seller", model.sellerName)
                        itemBundle.putString("product_season", model.season)
                        itemBundle.putString("item_variant", model.variantID)
                        itemBundle.putString("currency", "TRY")
                        cartItem.add(itemBundle)
                        m++
                    }
                }
            }
        }


        bundle.putParcelableArrayList("items", cartItem)


        // Step-specific keys: customer sets step and shipping_tier, payment sets payment_type, and
        // basket sets step. Any other value, or null, adds nothing, so no step key is present.
        when (gtmStep) {
            "customer" -> {
                bundle.putString("step", "customer")
                // isAddress true (delivery to an address) sends "Adrese Teslim", and false or null
                // (store pick-up) sends "Mağaza Teslim".
                if (isAddress == true) bundle.putString("shipping_tier", "Adrese Teslim") else bundle.putString("shipping_tier", "Mağaza Teslim")
            }
            "payment" ->  bundle.putString("payment_type", paymentMethod)
            "basket" ->   bundle.putString("step", "basket")
        }


        // basketId here is the cart guid. trackAddToCart uses the cart item id instead, and
        // trackProductDetailView uses the product id.
        if (cartResultModel!= null && cartResultModel.guid != null) bundle.putString("basketId", cartResultModel.guid)
        bundle.putString("cartUrl", "https://www.store-tr.example/cart")
        if(userModel != null)FirebaseManagerV2.getBigDataManager().addUserInfo(bundle, userModel)


    }

    override fun trackSearch(searchQuery: String?, screenName: String?) {
        startEvent("SENSAI_CLICK")
        BeymenApplication.getClientPreferences().getUserProperty()
        BeymenApplication.getClientPreferences().getUser()
        putDevicePlatform()
        // The query text is sent as given under action, with no trimming or length limit.
        bundle.putString("action", searchQuery)
        bundle.putString("screen_names", screenName)
    }



    override fun trackCartView() {
        // Sends an edit_click event tagged with the favorites screen path. No cart data is read.
        startEvent("edit_click")
        BeymenApplication.getClientPreferences().getUserProperty()
        BeymenApplication.getClientPreferences().getUser()

        bundle.putString("screen_names","/tr/favorilerim")
    }

    override fun trackHomeView() {
        // Sends search_clear_click for the favorites screen, with clear_type marking an input
        // clear.
        startEvent("search_clear_click")
        BeymenApplication.getClientPreferences().getUserProperty()
        BeymenApplication.getClientPreferences().getUser()
        bundle.putString("screen_names","/tr/favorilerim")
        bundle.putString("clear_type","input_clear")
    }

    override fun trackAppOpen() {
        // Sends favorites_search_click for the favorites screen path.
        startEvent("favorites_search_click")
        BeymenApplication.getClientPreferences().getUserProperty()
        BeymenApplication.getClientPreferences().getUser()
        bundle.putString("screen_names", "/tr/favorilerim")
    }

    override fun setLoggedIn(isInStock: Boolean) {
        startEvent("toggle_instock")
        BeymenApplication.getClientPreferences().getUserProperty()
        BeymenApplication.getClientPreferences().getUser()
         // This overwrites the platform header set by startEvent, so this event reports android
         // instead of the common platform text.
         bundle.putString("platform", "android")
        bundle.putString("action", "favorites")
        bundle.putBoolean("is_instock_only", isInStock)
    }


    override fun trackFirstPurchase(checkoutThankYouModel: CheckoutThankYouModel?, userModel: UserModel?, attributes: UserPropertyResponse?) {
        startEvent("first_purchase_all")
        if (checkoutThankYouModel?.orderCode != null) bundle.putString("transaction_id", checkoutThankYouModel?.orderCode)
        // value is stored as text here, so 250.0 becomes "250.0". trackPurchase stores the total
        // as a Double under the same key.
        if (checkoutThankYouModel?.totalAmount != null) bundle.putString("value",checkoutThankYouModel?.totalAmount.toString())
    }

    override fun trackPageView(model: FireBasePageViewModel) {
        // Call order matters: events built after this read pageViewSource as their previous
        // screen, so they report the last page view.
        startEvent("PAGE_VIEW")
        model?.userModel
        model?.userProperty
        putDevicePlatform()

        // A null previousScreen is replaced on the caller's own model, so the model keeps
        // "(entrance)" after the call.
        if (model?.previousScreen == null) model?.previousScreen = "(entrance)"

        bundle.putString("screen_names", model?.screenName)
        bundle.putString("product_main_category", model?.productMainCategory)
        bundle.putString("product_breadcrumbCategory", model?.breadCrumbCategory)
        bundle.putString("item_brand", model?.brand)
        bundle.putString("product_seller", model?.productSeller)
        bundle.putString("product_season", model?.productSeason)
        model?.previousScreen?.let { bundle.putString("previous_screen", it) }

        bundle.putString("item_list_name",BeymenApplication.adBaseUrl)
        // pageUrl is the store host followed by screenName and replaces the null set by
        // startEvent. A screenName of /cart gives host + /cart, and a null screenName appends the
        // text null.
        val finalUrl = "https://www.store.example" + model?.screenName
        bundle.putString("pageUrl", finalUrl)

        bundle.putString("params",null)

        bundle.putString("category",null)
        bundle.putString("subCategory",null)

        bundle.putString("table_name",null)
        bundle.putString("cookieID",null)
        // The screen just viewed is the previous screen of the next page view.
        BeymenApplication.pageViewSource = model?.screenName
    }


    override fun trackProductClick(model: ProductClickModel) {
        // Sends PRODUCT_CLICK for one list product. With a null itemPosition the let block is
        // skipped and items is stored as null. Otherwise the base class builds the items from the
        // position, the category and a one-element product list.
        startEvent("PRODUCT_CLICK")
        BeymenApplication.getClientPreferences().getUserProperty()
        BeymenApplication.getClientPreferences().getUser()

        putDevicePlatform()

        bundle.putParcelableArrayList(
            "items",
            model.itemPosition?.let {
                BaseAnalyticsV2.buildProductItemBundles(
                    it,
                    model.category,
                    listOf(model.productList)
                )
            }
        )
        // The product-level keys are empty strings, not null, for click events.
        bundle.putString("product_main_category", "")
        bundle.putString("product_breadcrumbCategory", "")
        bundle.putString("item_brand", "")
        bundle.putString("product_seller", "")
        bundle.putString("product_season", "")
        bundle.putString("item_list_id", model.listId)
        bundle.putString("item_list_name", model.listName)
        bundle.putString("screen_names", model.screenName)
        bundle.putString("previous_screen", model.previousScreen)
    }

    override fun trackRecommendationClick(product: BigDataRecommendationProduct) {
        // Builds its own bundle instead of calling startEvent. This PRODUCT_CLICK therefore has no
        // hostname, eventTime, eventTZ or null header keys, only the device platform and the
        // fields below.
        bundle = Bundle()
        putDevicePlatform()
        bundle.putString("name", "PRODUCT_CLICK")
        bundle.putString("productId", product.productId.toString())

        bundle.putString("title", product.displayName)
        // "inStock" carries isOutOfStock negated, as trackProductView does for the same key.
        bundle.putString("inStock", product.isOutOfStock?.not().toString())
        bundle.putString("image", product.imageUrl)
        bundle.putString("brand", product.brandName)
        // Prices are sent as the display texts the product supplies, not as numbers.
        bundle.putString("price", product.actualPriceToShowOnScreenText)
        bundle.putString("oldPrice", product.strikeThroughPriceToShowOnScreenText)
        bundle.putString("secondPrice", product.secondPriceText)
        bundle.putString("currency", "TRY")
        bundle.putString("gender", "")

        bundle.putString("color", product.color)

    }


    override fun trackDornetraClick(model: ProductClickDornetraModel) {
        // Same layout as trackProductClick, but the items are built from a one-element list
        // holding the recommendation model.
        startEvent("PRODUCT_CLICK")
        BeymenApplication.getClientPreferences().getUserProperty()
        BeymenApplication.getClientPreferences().getUser()

        putDevicePlatform()

        bundle.putParcelableArrayList(
            "items",
            model.itemPosition?.let {
                BaseAnalyticsV2.buildRecommendationModelBundles(
                    it,
                    model.category,
                    listOf<RecommendationModel>(model.productList).toList()
                )
            }
        )
        bundle.putString("product_main_category", "")
        bundle.putString("product_breadcrumbCategory", "")
        bundle.putString("item_brand", "")
        bundle.putString("product_seller", "")
        bundle.putString("product_season", "")
        bundle.putString("item_list_id", model.listId)
        bundle.putString("item_list_name", model.listName)
        bundle.putString("screen_names", model.screenName)
        bundle.putString("previous_screen", model.previousScreen)
    }


    override fun trackCheckoutStep(screenName: String, userModel: UserModel?, listId: String?, list: String?, position: Int, productList: ArrayList<*>?, sort: String?, attributes: UserPropertyResponse?, previousScreen: String?) {
        // Stores list in adBaseUrl. Later add-to-cart, checkout, page-view and search events send
        // that value as item_list_name.
        startEvent("PRODUCT_IMPRESSION")
        putDevicePlatform()
        BeymenApplication.adBaseUrl = list
        // The item list name is sort when it is non-empty, otherwise list. sort null or "" with
        // list "Shoes" gives Shoes, and sort "price" gives price.
        val name = if (sort==null || sort.isEmpty()) list else sort
        // Elements that are not ProductListItem are dropped, and a null productList becomes empty,
        // so the builder always gets a typed list.
        bundle.putParcelableArrayList("items", BaseAnalyticsV2.buildProductListBundles(position, name, ArrayList(productList.orEmpty().filterIsInstance<ProductListItem>())))
        bundle.putString("item_list_id", listId)
        bundle.putString("item_list_name", list)
        bundle.putString("screen_names", screenName)
        bundle.putString("previous_screen", previousScreen)

        // Product-level keys hold a single space for impression events, where the click events use
        // an empty string.
        bundle.putString("product_main_category", " ")
        bundle.putString("product_breadcrumbCategory", " ")
        bundle.putString("item_brand", " ")
        bundle.putString("product_seller", " ")
        bundle.putString("product_season", " ")
        bundle.putString("price", " ")
    }

    override fun trackFavoritesView(position: Int, favList: List<FavProduct>) {
        startEvent("PRODUCT_IMPRESSION")
        BeymenApplication.getClientPreferences().getUserProperty()
        BeymenApplication.getClientPreferences().getUser()
        val screenName = "favoritespage"
        // The fixed name favoritespage serves as adBaseUrl, list id and list name. previous_screen
        // comes from the last page view.
        BeymenApplication.adBaseUrl = screenName
        bundle.putParcelableArrayList("items", BaseAnalyticsV2.buildFavoriteItemBundles(position, favList))
        bundle.putString("item_list_id", screenName)
        bundle.putString("item_list_name", screenName)
        bundle.putString("screen_names", "/tr/favorilerim")
        bundle.putString("previous_screen", BeymenApplication.pageViewSource)
        bundle.putString("product_main_category", " ")
        bundle.putString("product_breadcrumbCategory", " ")
        bundle.putString("item_brand", " ")
        bundle.putString("product_seller", " ")
        bundle.putString("product_season", " ")
        bundle.putString("price", " ")
    }

    override fun trackProductListView(listName: String?, products: ArrayList<*>?) {
        startEvent("PRODUCT_IMPRESSION")
        BeymenApplication.getClientPreferences().getUserProperty()
        BeymenApplication.getClientPreferences().getUser()
        putDevicePlatform()
        BeymenApplication.adBaseUrl=listName
        val itemListId = ""
        // itemListId is the empty string, so itemListName always equals listName and the item
        // bundles carry listName.
        val itemListName = if(itemListId.isEmpty()) listName else itemListId


        // A null products list stores items as null. Otherwise only ProductRecommendationModel
        // elements are kept.
        bundle.putParcelableArrayList("items", if(products!=null) BaseAnalyticsV2.buildRecommendationBundles(itemListName, ArrayList(products.filterIsInstance<ProductRecommendationModel>())) else null)
        bundle.putString("item_list_id", "")
        bundle.putString("item_list_name", listName)
        bundle.putString("screen_names", "/")
        bundle.putString("previous_screen", BeymenApplication.pageViewSource)
        bundle.putString("product_main_category", " ")
        bundle.putString("product_breadcrumbCategory", " ")
        bundle.putString("item_brand", " ")
        bundle.putString("product_seller", " ")
        bundle.putString("product_season", " ")
        bundle.putString("price", " ")
    }


    override fun trackProductView(model: ProductViewModel) {
        // Sends PRODUCT_VIEW with the product as a single item of quantity 1.0 and no gtm step.
        startEvent("PRODUCT_VIEW")
        model.userModel
        model.userProperty
        putDevicePlatform()
        bundle.putParcelableArrayList(
            "items",
            BaseAnalyticsV2.buildDetailItemBundles(listOf(model.productModel), 1.0, null)
        )
        bundle.putString(
            "product_main_category",
            BaseAnalyticsV2.getFirstPathSegment(model.productModel?.breadcrumbCategory)
        )
        bundle.putString("product_seller", model.productModel?.seller?.sellerTitle)
        bundle.putString("item_brand", model.productModel?.brandName)
        bundle.putString("product_breadcrumbCategory", model.productModel?.breadcrumbCategory)
        bundle.putString("product_season", model.productModel?.gtmModel?.pseas)
        bundle.putString("previous_screen", model.previousScreen)
        if(model.productModel?.productId != null) bundle.putString("item_id",model.productModel?.productId?.toInt()?.toString())
        if(model.productModel?.displayName != null) bundle.putString("item_name",model.productModel?.displayName)
        if(model.productStockModel?.isOutOfStock != null) bundle.putString("inStock",model.productStockModel?.isOutOfStock?.not().toString())
        // image is the URL of the first size entry of the first image. It is sent only when
        // shorter than 100 characters, so longer URLs leave the key absent.
        if(model.productModel?.images != null && model.productModel?.images?.isNotEmpty()!!){
            if(model.productModel?.images?.get(0)?.imagesSizeCodeAndUrlList != null && model.productModel?.images?.get(0)?.imagesSizeCodeAndUrlList?.get(0) != null){
                if(model.productModel?.images?.get(0)?.imagesSizeCodeAndUrlList?.get(0)?.imageUrl!= null && model.productModel?.images?.get(0)?.imagesSizeCodeAndUrlList?.get(0)?.imageUrl?.length!!<100 )bundle.putString("image",model.productModel?.images?.get(0)?.imagesSizeCodeAndUrlList?.get(0)?.imageUrl)
            }
        }

        if(model.productModel?.brandName != null) bundle.putString("brand",model.productModel?.brandName)
        // price and oldPrice use the whole part of each price, as in trackAddToCart. The value put
        // below again prefers secondPrice over actualPrice.
        if(model.productModel?.actualPrice != null) bundle.putString("price",
            Utils.formatLongPrice(
                model.productModel?.actualPrice!!.toDouble().toLong()
            )
        )
        if(model.productModel?.strikeThroughPrice != null) bundle.putString("oldPrice",
            Utils.formatLongPrice(
                model.productModel?.strikeThroughPrice!!.toDouble().toLong()
            )
        )
        if(model.productModel?.actualPrice != null) bundle.putDouble("value", model.productModel?.actualPrice!!.toDouble())
        if(model.productModel?.secondPrice != null) bundle.putDouble("value",model.productModel?.secondPrice!!.toDouble())

        bundle.putString("currency", "TRY")
        if(model.productModel?.gtmModel?.pgen != null) bundle.putString("gender",model.productModel?.gtmModel?.pgen)

        val colorList: MutableList<String?> = ArrayList<String?>()
        if(model.productModel?.otherColorList != null){
            for (colors in model.productModel?.otherColorList!!){
                if(colors.colorName != null) colorList.add(colors.colorName)
            }
        }

        // categories here has no length check, unlike trackAddToCart.
        if(model.productModel?.displayName != null && model.productModel?.categoryName != null) bundle.putString("categories",model.productModel?.categoryName?.plus(",")?.plus(model.productModel?.displayName))
        // colors is the selected color as text and is skipped when null or empty.
        if(model.selectedColor != null && model.selectedColor!!.isNotEmpty()) bundle.putString(
            "colors",
            model.selectedColor.toString()
        )
        // sizes is the list's toString form: sizes S and M give "[S, M]", and no stock sizes give
        // "[]", so the key is always present.
        val sizeList: MutableList<String?> = ArrayList<String?>()
        if (model.productStockModel?.sizeList != null && model.productStockModel?.sizeList!!.isNotEmpty()) {
            if(model.productStockModel?.sizeList != null){
                for (size in model.productStockModel!!.sizeList!!) sizeList.add(size.valueText.toString())
            }
        }
        bundle.putString("sizes", sizeList.toString())
        // The keys below are set to null so they exist in the bundle without a value, as
        // startEvent does for its header keys.
        bundle.putString("params",null)
        bundle.putString("subCategory",null)

        bundle.putString("table_name",null)
        bundle.putString("cookieID",null)
        bundle.putString("labels",null)
        bundle.putString("title",null)
        bundle.putString("mUrl",null)
        bundle.putString("url",null)
        bundle.putString("productGroupId",null)
        bundle.putString("productVariantId",null)
        bundle.putString("productVariantId",null)
        bundle.putString("season",null)

        bundle.putString("mainCategory",null)
        bundle.putString("subCategory",null)
        bundle.putString("subCategory2",null)
        bundle.putString("year",null)
        bundle.putString("variant",null)
    }


    override fun trackEvent(event: String?, banerid: String?, list: String?, banerName: String?, banerSlot: String?) {
        startEvent(event)
        putDevicePlatform()
        bundle.putString("screen_names","/")
        bundle.putString("previous_screen",BeymenApplication.pageViewSource)
        // promotion_id is the banner id with every occurrence of the store host removed: host +
        // /sale gives /sale. A null id stays null.
        bundle.putString("promotion_id", banerid?.replace("https://www.store.example", ""))
        bundle.putString("promotion_name", list)
        bundle.putString("creative_name", banerName)
        bundle.putString("creative_slot", banerSlot)
    }

    /**
     * Despite the name, this sends a BASKET_OPERATIONS "remove" event.
     */
    override fun trackProductDetailView(productModel: NewProductDetailResponseModel, userModel: UserModel?, quantity: String, attributes: UserPropertyResponse?, gtmStep: String?) {
        // Uses the same item builder as trackAddToCart, with step remove. quantity must parse as a
        // number.
        startEvent("BASKET_OPERATIONS")
        bundle.putString("step", "remove")
        bundle.putString("screen_names", "/cart")
        bundle.putString("previous_screen", BeymenApplication.pageViewSource)
        bundle.putParcelableArrayList("items", BaseAnalyticsV2.buildDetailItemBundles(listOf<NewProductDetailResponseModel?>(productModel), quantity.toDouble(), gtmStep))
        bundle.putString("currency", "TRY")
        bundle.putString("params",null)
        bundle.putString("table_name",null)
        bundle.putString("cookieID",null)
        bundle.putString("variant",null)
        bundle.putString("productGroupId",null)
        bundle.putString("productVariantId",null)
        bundle.putString("title",null)
        bundle.putString("sizes",null)
        bundle.putString("item_category",null)
        bundle.putString("variantId",null)
        bundle.putString("dL_event","removeFromCart")
        // basketId here is an Int taken from the product id, whereas trackAddToCart and
        // trackCheckout store it as a String.
        if (productModel?.productId != null) bundle.putInt("basketId", productModel.productId!!.toInt())
        if(userModel != null) FirebaseManagerV2.getBigDataManager().addUserInfo(bundle, userModel)
    }

    override fun trackSearchResults(screenName: String, userModel: UserModel?, searchkeyword: String, searchResultCount: String, userPropertyResponse: UserPropertyResponse?, previousScreen: String?) {
        startEvent("SEARCH")
        putDevicePlatform()
        // item_list_name carries the list name stored by the last list-impression call. The count
        // and keyword are sent as the strings given.
        bundle.putString("item_list_name", BeymenApplication.adBaseUrl)
        bundle.putString("step", "search_results")
        bundle.putString("screen_names",screenName)
        bundle.putString("previous_screen",previousScreen)
        bundle.putString("search_results_count", searchResultCount)
        bundle.putString("search_term", searchkeyword)
        if (userModel != null) FirebaseManagerV2.getBigDataManager().addUserInfo(bundle, userModel)

    }

    override fun trackFavoriteStep(product: ProductDetailResponseModel?, size: String?, step: BaseAnalyticsV2.FavoriteStep) {
        // Builds its own bundle with eventTime and eventTZ but without the other startEvent
        // headers. productId is skipped when the product or its id is null, and quantity is the
        // text "1".
        bundle = Bundle()
        putDevicePlatform()
        bundle.putString("name", "FAVORITES_OPERATIONS")
        bundle.putString("eventTime",  BaseAnalyticsV2.getCurrentDateTime())
        bundle.putString("eventTZ",  TimeZone.getDefault().id.toString())
        bundle.putString("currency", "TRY")
        if (product?.ProductId != null) bundle.putString("productId", product.ProductId.toString())
        bundle.putString("productSize", size)
        bundle.putString("table_name", "FAVORITES_OPERATIONS")
        bundle.putString("step", step.stepName)
        bundle.putString("quantity", "1")
    }

    override fun trackFavoriteProductStep(product: NewProductDetailResponseModel?, size: String?, step: BaseAnalyticsV2.FavoriteStep) {
        // Same payload as trackFavoriteStep, for the newer product model, whose id field is named
        // productId.
        bundle = Bundle()
        putDevicePlatform()
        bundle.putString("name", "FAVORITES_OPERATIONS")
        bundle.putString("eventTime",  BaseAnalyticsV2.getCurrentDateTime())
        bundle.putString("eventTZ",  TimeZone.getDefault().id.toString())
        bundle.putString("currency", "TRY")
        if (product?.productId != null) bundle.putString("productId", product.productId.toString())
        bundle.putString("productSize", size)
        bundle.putString("table_name", "FAVORITES_OPERATIONS")
        bundle.putString("step", step.stepName)
        bundle.putString("quantity", "1")
    }


    override fun trackFavoriteList(listName: String?) {

        // Writes into the current bundle without starting an event, like trackScreen.
        bundle.putString("action", listName)
    }


    override fun trackLogin(step: String?, label: String?) {

        // Step and label go into the current bundle. No event is started, so another method must
        // have started one first.
        bundle.putString("action", step)
        bundle.putString("label", label)
    }
}
