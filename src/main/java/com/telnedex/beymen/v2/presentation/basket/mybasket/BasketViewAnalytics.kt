/*
 * Turns one basket view into several analytics calls from products grouped as
 * GroupProductItemModel. The groups are walked twice. The first walk builds parallel string lists
 * of IDs, prices and quantities that become Adjust partner parameters. The second builds one
 * ViewCartModel per product for the analyticsV2 impressions. In between, Telnenix receives the
 * groups unchanged. The big data manager gets the amount to pay, the discount and the
 * ShipmentTotal summary value, which is null when priceSummary is null. The calls run in the order
 * Dornetra, Adjust, Telnenix, big data, then analyticsV2.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.telnenix.sdk.Telnenix
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.model.CartSummaryModel
import com.telnedex.beymen.model.FireBasePageViewModel
import com.telnedex.beymen.model.GroupProductItemModel
import com.telnedex.beymen.model.responses.ViewCartModel
import com.telnedex.beymen.v2.analytics.AdjustEventConstantV2
import com.telnedex.beymen.v2.analytics.AdjustManagerV2
import com.telnedex.beymen.v2.analytics.FirebaseManagerV2
import com.telnedex.beymen.v2.analytics.DornetraManagerV2
import com.telnedex.beymen.v2.presentation.basket.BasketUiState
import com.telnedex.beymen.v2.presentation.basket.findCartSummary

/**
 * Reports one basket view to Dornetra, Adjust, Telnenix, the big data manager and analyticsV2.
 * Every product of every group is included, and groups with a null productList are skipped.
 */
fun trackBasketView(
    products: ArrayList<GroupProductItemModel>,
    uiState: BasketUiState,
    priceSummary: List<CartSummaryModel>?
) {
    // Dornetra
    DornetraManagerV2.dornetraSendPageView("Basket Page")

    // Adjust
    AdjustManagerV2.adjustEvent =
        AdjustEvent(AdjustEventConstantV2.ADJUST_EVENT_CART_VIEW_EVENT_KEY.adjustKey)
    var productIdList = ArrayList<String>()
    var quantityList = ArrayList<String>()
    var priceList = ArrayList<String>()
    // These three lists grow in step, one entry per product, so index i in each describes the same
    // product; the string template turns a null field into the text null, e.g. a missing price
    // becomes "null".
    val productIDs = ArrayList<String>()
    val prices = ArrayList<String>()
    val quantity = ArrayList<String>()
    // Order is group by group, then product by product within each group.
    for (g in products) {
        g.productList?.let { l ->
            for (p in l) {
                // let without a safe call runs even when the value is null, which keeps the three
                // lists the same length.
                p.productID.let { productIDs.add("$it") }
                p.actualPriceToShowOnScreen.let { prices.add("$it") }
                p.quantity.let { quantity.add("$it") }
                var productPrice = 0
                if (p.quantity != null) {
                    if (p.quantity!!.toInt() > 1) {
                        productPrice = p.quantity!!.toInt().times(p.actualPriceToShowOnScreen!!.toInt())
                        productPrice.let { priceList.add("$it") }
                    } else {
                        p.actualPriceToShowOnScreen.let { priceList.add("$it") }
                    }
                }
                p.productID.let { productIdList.add("$it") }
                p.quantity?.toInt().let { quantityList.add("$it") }
            }
        }
    }
    // ArrayList.toString joins entries as [a, b], so two products with IDs 10 and 20 send the
    // value "[10, 20]".
    AdjustManagerV2.adjustEvent.addPartnerParameter("productIDs", productIDs.toString())
    AdjustManagerV2.adjustEvent.addPartnerParameter("prices", prices.toString())
    AdjustManagerV2.adjustEvent.addPartnerParameter("quantities", quantity.toString())
    // A fresh AdjustEvent is assigned to the shared adjustEvent field at the top of every call, so
    // parameters from an earlier basket view are not carried into this event.
    Adjust.trackEvent(AdjustManagerV2.adjustEvent)

    // Telnenix
    val productList = HashMap<String, Any>()
    // Telnenix receives the raw group models under page_type, not the flattened lists.
    productList["page_type"] = mapOf("cartItems" to products)
    Telnenix.viewCart(productList)

    // Big Data
    FirebaseManagerV2.getBigDataManager().sendOrderEvent(
        "basket_view",
        uiState.cartResponse?.cart?.totalAmountToBePaid,
        "",
        uiState.cartResponse?.cart?.totalDiscountToShowOnScreen,
        priceSummary?.let { findCartSummary("ShipmentTotal", it) }?.summaryValue?.summaryValueRaw?.toFloat(),
        null
    )

    // Page view and cart view
    val model = FireBasePageViewModel(
        "/cart",
        BeymenApplication.clientPreferences.user,
        BeymenApplication.clientPreferences.userProperty,
        "",
        "",
        "",
        "",
        "",
        BeymenApplication.unusedName
    )
    // Second walk over the same groups, again skipping null product lists, producing one
    // ViewCartModel per product in the same order as the Adjust lists.
    val viewCartModelList = ArrayList<ViewCartModel>()
    products.let { list ->
        for (p in list) {
            p.productList?.let { productlist ->
                for (productItem in productlist) {
                    var variantId = productItem.variantID
                    // Stays empty unless an attribute with iD "1" exists; if several match, the
                    // last one in the list wins.
                    var size = ""
                    productItem.attributes?.let { attributes ->
                        for (a in attributes) {
                            when (a.iD) {
                                "2" -> {
                                    productItem.variantID.let {
                                        variantId = it
                                    }
                                }
                                "1" -> {
                                    size = a.valueText!!
                                }
                                else -> {}
                            }
                        }
                    }
                    // Quantity and productID go through string templates, so a null arrives as
                    // "null"; categoryName is passed in three argument positions.
                    val currentModel = ViewCartModel(
                        "/cart",
                        "${productItem.quantity}",
                        productItem.categoryName,
                        productItem.breadCrumbCategory,
                        productItem.brandName,
                        productItem.sellerName,
                        productItem.season,
                        productItem.actualPriceToShowOnScreen,
                        productItem.id,
                        variantId,
                        size,
                        productItem.displayName,
                        BeymenApplication.unusedName,
                        productItem.categoryName,
                        "${productItem.productID}",
                        productItem.categoryName
                    )
                    viewCartModelList.add(currentModel)
                }
            }
        }
    }
    // The /cart page view is sent before the product impressions built above.
    BeymenApplication.analyticsV2.trackPageView(model)
    BeymenApplication.analyticsV2.trackProductImpressions(viewCartModelList)

}
