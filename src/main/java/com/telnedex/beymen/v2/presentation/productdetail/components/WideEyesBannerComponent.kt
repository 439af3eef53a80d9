/*
 * Shows a titled, horizontally scrolling row of product cards. It builds the cards from a product
 * list and a matching list of price models. The price models are first turned into PriceType
 * values by PriceTypeAndPropertiesManager. The product at index i is then paired with the
 * PriceType at the same index. One scroll state ties the scrolling Row to the Scrollbar beneath
 * it. Tapping a card opens that product's detail screen through NavigationHelper.
 */
package com.telnedex.beymen.v2.presentation.productdetail.components

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.horizontalScroll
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
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.model.responses.wideEyes.WideEyesProductDetail2
import com.telnedex.beymen.utils.CDNImageResizer
import com.telnedex.beymen.v2.presentation.ui.components.DoubleLinedText
import com.telnedex.beymen.v2.presentation.ui.components.Scrollbar
import com.telnedex.beymen.v2.presentation.ui.productcard.ProductCardComponent
import com.telnedex.beymen.v2.presentation.ui.theme.titleColor
import com.telnedex.beymen.v2.presentation.utils.toUpperCaseTurkish
import com.telnedex.beymen.v2.presentation.utils.manager.PriceType
import com.telnedex.beymen.v2.presentation.utils.manager.PriceTypeAndPropertiesManager
import com.telnedex.beymen.v2.presentation.utils.manager.ProductPriceTypeAndPropertiesModel

@Composable
fun WideEyesBannerComponent(
    modifier: Modifier = Modifier,
    widgetName: String?,
    isFromProductDetail: Boolean = false,
    priceTypeModelList: List<ProductPriceTypeAndPropertiesModel>,
    wideEyesProductsModel: List<WideEyesProductDetail2>

) {
    // Read during composition so the click lambdas below can use it later when a card is tapped.
    val context = LocalContext.current
    // Remembered, so the scroll position survives recomposition. The same instance goes to both
    // the Row and the Scrollbar so they stay in step.
    val productDetailScrollState = rememberScrollState()
    // Not wrapped in remember, so this conversion runs again on every recomposition.
    val productPriceTypeAndPropertiesList: List<PriceType> =
        PriceTypeAndPropertiesManager.fromProductModelList(priceTypeModelList)

    // The Turkish-aware uppercase helper is called on the nullable widgetName, and its result
    // becomes the header text.
    val newWidgetName = widgetName.toUpperCaseTurkish()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {

        // Lists made up only of Chanel products get the Arial title font
        val titleFontFamily =
            if (wideEyesProductsModel.all { it.brandName?.contains("Chanel", ignoreCase = true) == true })
                // all() returns true for an empty list, so an empty product list also picks Arial.
                // A product whose brandName is null fails the check, which drops the whole list to
                // TT Norms.
                FontFamily(Font(R.font.arial_bold))
            else
                FontFamily(Font(R.font.ttnorms_medium))

        DoubleLinedText(
            text = newWidgetName,
            modifier = Modifier.padding(horizontal = 16.dp),
            textStyle = TextStyle(
                color = titleColor,
                fontSize = 17.sp,
                fontFamily = titleFontFamily,
                fontWeight = FontWeight(500),
                lineHeight = 20.sp,
            ),
            backgroundColor = Color.LightGray,
            )

        Row(
            modifier = Modifier
                .horizontalScroll(productDetailScrollState)
                .wrapContentHeight()
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {

            // If the price list is empty, no cards are drawn, but the title and scrollbar still
            // appear above and below an empty row.
            if (productPriceTypeAndPropertiesList.isNotEmpty()) {
                // The index reads productPriceTypeAndPropertiesList in parallel. That list must
                // have at least as many entries as there are products, or the lookup throws
                // IndexOutOfBoundsException.
                wideEyesProductsModel.forEachIndexed { index, product ->

                    val imagePath = CDNImageResizer.getResizedImageUrl(product.image, "500", null)

                    ProductCardComponent(
                        priceType = productPriceTypeAndPropertiesList[index],
                        image = imagePath,
                        brandName = product.brandName,
                        displayName = product.displayName,
                        isFromProductDetail = isFromProductDetail,
                        onClick = {
                            product.productId?.let {
                                // The id passes through toInt() and back to a String, so only its
                                // integer form reaches the detail screen. A null productId makes
                                // the tap do nothing.
                                NavigationHelper.openProductDetail(context, it.toInt().toString())
                            }
                        })
                }
            }
        }

        // This reads the same scroll state as the Row above, so its thumb follows the row's
        // horizontal offset.
        Scrollbar(state = productDetailScrollState,
            direction = Orientation.Horizontal)

    }
}
