/*
 * Renders a recommendation strip from a RecommendationModel: a title, then a horizontally
 * scrolling row with one ProductCardComponent per product. Prices are turned into a
 * ProductPriceTypeAndPropertiesModel per product and then into a PriceType, giving two lists in
 * the same order as products. Each card reads its price from that list by index. When
 * lazyContentVisibleInPage reports the component's key visible, the code sends impressions through
 * DornetraManager and records a list view. Clicks send a click event, open product detail and log
 * analytics.
 */
package com.telnedex.beymen.v2.presentation.homepage.components.segmentifybanner

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.model.responses.ProductClickDornetraModel
import com.telnedex.beymen.v2.presentation.ui.components.DoubleLinedText
import com.telnedex.beymen.v2.presentation.ui.components.Scrollbar
import com.telnedex.beymen.v2.presentation.ui.productcard.ProductCardComponent
import com.telnedex.beymen.v2.presentation.ui.theme.HeadlineTextColor
import com.telnedex.beymen.v2.presentation.utils.lazyContentVisibleInPage
import com.telnedex.beymen.v2.presentation.utils.toUpperCaseTurkish
import com.telnedex.beymen.v2.presentation.utils.manager.PriceType
import com.telnedex.beymen.v2.presentation.utils.manager.PriceTypeAndPropertiesManager
import com.telnedex.beymen.v2.presentation.utils.manager.ProductPriceTypeAndPropertiesModel
import com.dornetra.segmentifyandroidsdk.DornetraManager
import com.dornetra.segmentifyandroidsdk.model.RecommendationModel

/**
 * Nothing is drawn when products is null or empty. Every product shares the same key, so each
 * visibility callback follows the whole component, not a single card.
 */
@Composable
fun dornetraBanner(
    modifier: Modifier = Modifier,
    key: String = "",
    lazyListState: LazyListState = rememberLazyListState(),
    isFromProductDetail: Boolean = false,
    dornetraData: RecommendationModel
) {

    // Null when products is null. Otherwise it marks the one product whose visibility callback
    // also records the list view.
    val lastIndex = dornetraData.products?.lastIndex

    // This state drives both the Row's horizontalScroll and the Scrollbar below, so the bar
    // follows the row's position.
    val scrollState = rememberScrollState()
    // Read during composition because onClick runs outside composition and cannot read
    // LocalContext itself.
    val context = LocalContext.current

    // Rebuilt on every recomposition, with one entry per product in product order.
    val priceTypeList = arrayListOf<ProductPriceTypeAndPropertiesModel>()
    dornetraData.products?.forEach {
        // With floating-point prices, oldPrice 200 and price 150 give (50 / 200) * 100 = 25, and
        // toInt truncates any fraction. If either price is null, the rate is null.
        val discountRate = if (it.oldPrice != null && it.price != null) {
            ((((it.oldPrice!! - it.price!!) / it.oldPrice!!) * 100).toInt())
        } else null
        // isStrikeThroughPriceExists is always false here, so the PriceType choice below depends
        // only on the price values.
        priceTypeList.add(ProductPriceTypeAndPropertiesModel(
            isStrikeThroughPriceExists = false,
            strikeThroughPriceToShowOnScreen = it.oldPrice,
            strikeThroughPriceToShowOnScreenText = it.oldPriceText,
            actualPriceToShowOnScreen = it.price,
            actualPriceToShowOnScreenText = it.priceText,
            newDiscountRate = discountRate?.toDouble(),
            newDiscountRateText = "-%${discountRate}",
            showDefaultDiscountRate = true,
        ))
    }

    val priceList = ArrayList<PriceType>()

    priceTypeList.forEach {
        // Stays NonPrice only when neither branch below matches.
        var priceType: PriceType = PriceType.NonPrice()
        // Matches when the old price is missing or equals the current price. For example, old null
        // and price 150 shows just priceText.
        if (
                it.isStrikeThroughPriceExists == false && (it.strikeThroughPriceToShowOnScreen == it.actualPriceToShowOnScreen || it.strikeThroughPriceToShowOnScreen == null)
        ) {
            val badgeMap = PriceTypeAndPropertiesManager.buildPromotionBadgeMap(it)
            priceType = PriceType.OnePrice(it.actualPriceToShowOnScreenText, badgeMap)
        }
        // A set strike-through price that differs from the actual price ends up as a double price
        if (it.secondPrice == null && it.strikeThroughPriceToShowOnScreen != null && it.strikeThroughPriceToShowOnScreen != it.actualPriceToShowOnScreen) {
            val badgeMap = PriceTypeAndPropertiesManager.buildPromotionBadgeMap(it)
            priceType = PriceType.DoublePrice(it.newDiscountRateText, it.newDiscountRate, it.strikeThroughPriceToShowOnScreenText, it.actualPriceToShowOnScreenText, it.showDefaultDiscountRate, badgeMap)
        }
        // Appended in product order. The ProductCardComponent call reads priceList[index], so both
        // lists must stay the same length and order.
        priceList.add(priceType)
    }

    if (!dornetraData.products.isNullOrEmpty()) {
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Always true once the outer check has passed.
            if (dornetraData.products?.isNotEmpty() == true) {
                DoubleLinedText(
                    dornetraData.notificationTitle.toUpperCaseTurkish(),
                    Modifier.padding(horizontal = 16.dp),
                    TextStyle(
                        color = HeadlineTextColor,
                        fontSize = 17.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = if(dornetraData.products!!.all { it.brand.equals("Chanel", ignoreCase = true) }){
                            FontFamily(Font(R.font.arial_bold))
                        }else {
                            FontFamily(Font(R.font.ttnorms_medium))
                        },
                        lineHeight = 20.sp,
                    ),
                    backgroundColor = Color.Transparent,
                )
            }
            // A plain Row rather than a lazy list, so every card is composed at once, however many
            // products there are.
            Row(
                modifier = Modifier
                    .horizontalScroll(scrollState)
                    .wrapContentSize()
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                if (!dornetraData.products.isNullOrEmpty()) {
                    // Registers the visibility callback only when both instanceId and the
                    // product's productId are present. A null instanceId sends no impressions and
                    // no list view.
                    dornetraData.products?.forEachIndexed { index, data ->
                        dornetraData.products?.let { products ->
                            dornetraData.instanceId?.let { instanceId ->
                                products[index].productId?.let { productId ->
                                    // Product Impresion Send
                                    lazyListState.lazyContentVisibleInPage(
                                        key = key
                                    ) { isVisible ->
                                        if (isVisible) {
                                            // Dornetra Product Impresion Send
                                            DornetraManager.sendWidgetView(
                                                productId,
                                                instanceId
                                            )

                                            // The list view is only recorded inside the last
                                            // product's callback, so it fires once for each
                                            // visibility report rather than once per product. If
                                            // the last product has no productId, no list view is
                                            // recorded.
                                            if (lastIndex != null && lastIndex == index) {
                                                BeymenApplication.analyticsV2.trackProductListView(
                                                    dornetraData.notificationTitle,
                                                    dornetraData.products
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // On click, DornetraManager.sendClickView takes instanceId first and
                        // productId second, the reverse of sendWidgetView. Navigation happens only
                        // when productId is present, but trackDornetraClick is always called with
                        // the card's index and the whole model.
                        ProductCardComponent(
                            priceType = priceList[index],
                            image = data.image,
                            brandName = data.brand,
                            displayName = data.name,
                            isFromProductDetail = isFromProductDetail,
                            onClick = {
                                // Dornetra Product Click Send
                                dornetraData.products?.let { products ->
                                    dornetraData.instanceId?.let { instanceId ->
                                        products[index].productId?.let { productId ->
                                            DornetraManager.sendClickView(
                                                instanceId,
                                                productId
                                            )
                                        }
                                    }
                                }
                                data.productId?.let { productId ->
                                    NavigationHelper.openProductDetail(context, productId)
                                }

                                // Product Click Dornetra Analytics
                                BeymenApplication.analyticsV2.trackDornetraClick(
                                    ProductClickDornetraModel(
                                        "/",
                                        "",
                                        dornetraData.notificationTitle,
                                        index,
                                        dornetraData,
                                        ""
                                    )
                                )
                            }
                        )
                    }
                }
            }
            // Shares scrollState with the Row, so it reflects the row's current scroll position.
            Scrollbar(state = scrollState, direction = Orientation.Horizontal)
        }
    }
}
