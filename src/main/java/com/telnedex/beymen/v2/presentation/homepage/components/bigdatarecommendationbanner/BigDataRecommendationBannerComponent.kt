/*
 * Shows a titled, horizontally scrolling row of recommended product cards with a scrollbar below
 * it. The title font is chosen from the brands in the data, and each product is paired by position
 * with a converted price model. Each card's callbacks either open the product detail or build a
 * size selection model and start SelectSizeActivity with it. The row and the scrollbar share one
 * scroll state, so the bar follows the row's offset.
 */
package com.telnedex.beymen.v2.presentation.homepage.components.bigdatarecommendationbanner

import android.content.Intent
import android.os.Parcelable

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.activity.SelectSizeActivity
import com.telnedex.beymen.model.AddToBasketAndFavoriteSelectSizeModel
import com.telnedex.beymen.model.responses.productDetail.ProductPromotionsModel
import com.telnedex.beymen.model.responses.productListResponse.Size
import com.telnedex.beymen.v2.data.model.response.homepage.BigDataRecommendationProduct
import com.telnedex.beymen.v2.presentation.ui.components.DoubleLinedText
import com.telnedex.beymen.v2.presentation.ui.components.Scrollbar
import com.telnedex.beymen.v2.presentation.ui.productcard.ProductCardComponent
import com.telnedex.beymen.v2.presentation.utils.manager.PriceTypeAndPropertiesManager
import com.telnedex.beymen.v2.presentation.utils.manager.ProductPriceTypeAndPropertiesModel

/**
 * isFromProductDetail only passes through to each card, and priceTypeModelList is converted again
 * on every composition before use.
 */
@Composable
fun BigDataRecommendationBanner(
    modifier: Modifier = Modifier,
    widgetName: String?,
    isFromProductDetail: Boolean = false,
    priceTypeModelList: List<ProductPriceTypeAndPropertiesModel>,
    bigDataRecommendationData: ArrayList<BigDataRecommendationProduct>
) {
    // The context is captured here and reused inside the click callbacks, both for navigation and
    // for building the size selection intent.
    val context = LocalContext.current
    // This state is remembered across recompositions, so the row keeps its scroll position, and
    // the Scrollbar at the bottom reads this same state.
    val scrollState = rememberScrollState()
    // Cards are drawn only when this converted list is non-empty. The card at position i takes its
    // price model from position i here, so the list is expected to hold at least as many entries
    // as there are products.
    val newPriceTypeModelList = PriceTypeAndPropertiesManager.fromProductModelList(priceTypeModelList)

    // Arial Bold only when every product is a Chanel item
    val fontFamily = if (bigDataRecommendationData.any {
            // The brand comparison ignores case. Example: with two products where only one has a
            // different brand, any() is true and TT Norms Medium is used. With an empty product
            // list, any() is false and the title gets Arial Bold.
            !it.brandName.equals(
                other = "Chanel",
                ignoreCase = true
            )
        }) {
        FontFamily(
            Font(R.font.ttnorms_medium)
        )
    } else {
        FontFamily(
            Font(R.font.arial_bold)
        )
    }


    // Children are spaced 16 dp apart, in this order: title, card row, scrollbar.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // widgetName may be null, and it is also sent to the size selection screen as an extra.
        DoubleLinedText(
            text = widgetName,
            modifier = Modifier.padding(horizontal = 16.dp),
            textStyle = TextStyle(
                fontSize = 17.sp,
                fontWeight = FontWeight(500),
                fontFamily = fontFamily,
                lineHeight = 20.sp
            ),
            color = Color.Black
        )

        // horizontalScroll together with wrapContentWidth lets the row grow past the screen width.
        // The padding sits inside the scrolled content, so the first and last cards get a 16 dp
        // inset that scrolls with them.
        Row(
            modifier = Modifier
                .horizontalScroll(scrollState)
                .wrapContentWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            if (newPriceTypeModelList.isNotEmpty()) {
                // A card click opens the product detail only when productId is non-null, but the
                // recommendation click is tracked either way. A size select click does nothing
                // without a productId. Otherwise it copies every size with isSelected set to false
                // and maps the promotions. It then fills an AddToBasketAndFavoriteSelectSizeModel,
                // leaving showDiscount and showSecondPrice null. Finally it starts
                // SelectSizeActivity with that model, the widget name, isSizeSelectActivity set to
                // true, an empty selectedColor and null for the other extras.
                bigDataRecommendationData.forEachIndexed { index, it ->
                    ProductCardComponent(
                        priceType = newPriceTypeModelList[index],
                        image = it.imageUrl,
                        brandName = it.brandName,
                        displayName = it.displayName,
                        isFromProductDetail = isFromProductDetail,
                        onClick = {
                            it.productId?.let { productId ->
                                NavigationHelper.openProductDetail(
                                    context,
                                    productId.toInt().toString()
                                )
                            }

                            BeymenApplication.analyticsV2.trackRecommendationClick(it)
                        },
                        onSizeSelectClick = {
                            if (it.productId == null) return@ProductCardComponent
                            val selectSizeModelList = ArrayList<Size>()
                            it.sizeList.forEach {
                                // Every size starts unselected.
                                selectSizeModelList.add(
                                    Size(
                                        sizeName = it.sizeName,
                                        inStock = it.inStock,
                                        variantId = it.variantId,
                                        isSelected = false
                                    )
                                )
                            }
                            val productPromotionModelList = ArrayList<ProductPromotionsModel>()
                            it.productPromotions.forEach {
                                // Null promotion fields get defaults before mapping: the ids
                                // become 0, the promoted price becomes 0.0 and the three show
                                // flags become false. The description, title and price text pass
                                // through as they are.
                                productPromotionModelList.add(
                                    ProductPromotionsModel(
                                        ProductId = it.productId ?: 0,
                                        CampaignId = it.campaignId ?: 0,
                                        PromotedPrice = it.promotedPrice ?: 0.0,
                                        CampaignDesc = it.campaignDesc,
                                        CampaignTitle = it.campaignTitle,
                                        PromotedPriceText = it.promotedPriceText,
                                        ShowPrice = it.showPrice ?: false,
                                        ShowOnWeb = it.showOnWeb ?: false,
                                        ShowOnMobile = it.showOnMobile ?: false
                                    )
                                )
                            }
                            val addToBasketAndFavoriteSelectSizeModel =
                                AddToBasketAndFavoriteSelectSizeModel(
                                    brandName = it.brandName,
                                    imageUrl = it.imageUrl,
                                    sizeList = selectSizeModelList,
                                    showDiscount = null,
                                    showSecondPrice = null,
                                    newDiscountRate = it.newDiscountRate,
                                    newDiscountRateText = it.newDiscountRateText,
                                    secondPrice = it.secondPrice,
                                    secondPriceText = it.secondPriceText,
                                    showDefaultDiscountRate = it.showDefaultDiscountRate,
                                    actualPriceToShowOnScreen = it.actualPriceToShowOnScreen,
                                    actualPriceToShowOnScreenText = it.actualPriceToShowOnScreenText,
                                    strikeThroughPriceToShowOnScreenText = it.strikeThroughPriceToShowOnScreenText,
                                    displayName = it.displayName,
                                    price = it.price,
                                    productId = it.productId.toString(),
                                    matchedVariantId = it.matchedVariantId,
                                    color = it.color,
                                    productPromotions = productPromotionModelList,
                                    sizeSystem = it.sizeSystem
                                )

                            val sizeSelectIntent = Intent(context, SelectSizeActivity::class.java)
                            sizeSelectIntent.putExtra("selectedColor", "")
                            sizeSelectIntent.putExtra("productDetailResponseModel", null as Parcelable?)
                            sizeSelectIntent.putExtra("productStockResponseModel", null as Parcelable?)
                            sizeSelectIntent.putExtra("addToBasketSelectSizeModel", addToBasketAndFavoriteSelectSizeModel)
                            sizeSelectIntent.putExtra("isSizeSelectActivity", true)
                            sizeSelectIntent.putExtra("shareLink", null as String?)
                            sizeSelectIntent.putExtra("categoryId", null as String?)
                            sizeSelectIntent.putExtra("title", null as String?)
                            sizeSelectIntent.putExtra("listCategory", null as String?)
                            sizeSelectIntent.putExtra("productListItem", null as String?)
                            sizeSelectIntent.putExtra("widgetName", widgetName)
                            NavigationHelper.startActivityWithAnimation(context, sizeSelectIntent)
                        }
                    )
                }
            }
        }

        // The scrollbar is placed last in the column, under the row, and is driven by the same
        // scroll state, so it tracks the row's horizontal offset.
        Scrollbar(state = scrollState, direction = Orientation.Horizontal)
    }
}
