/*
 * Draws one store card in the in-store stock list: the store name, address and phone, then a
 * tappable line that opens the store on a map. When the stock response has sizes, a line listing
 * the sizes that store holds follows. Any null text field is shown as an empty string. The map
 * link parses the store's comma-separated coordinate and hands a geo URI to Google Maps through
 * the supplied context. The size line is a single annotated string in which sizes about to run out
 * are coloured and labelled.
 */
package com.telnedex.beymen.v2.presentation.productdetail.screens

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.model.ProductStockStoreItem
import com.telnedex.beymen.v2.data.model.response.productdetail.NewProductDetailStockResponseModel
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.LocationIconColor
import com.telnedex.beymen.v2.presentation.ui.theme.LowStockColor
import com.telnedex.beymen.v2.presentation.ui.theme.StoreTextColor

/**
 * item supplies every value shown. stock only decides whether the size section appears, and
 * context is used only to start the map activity.
 */
internal fun StockCheckInStoreStockCheckInStoreClosure6x2x3x2x1(
    item: ProductStockStoreItem,
    stock: NewProductDetailStockResponseModel?,
    context: Context
): @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .padding(16.dp)
    ) {
        Medium500Text(
            text = item.lokasyonAdi.orEmpty(),
            fontSize = 12.sp,
            lineHeight = 16.sp,
            color = StoreTextColor,
        )
        Spacer(modifier = Modifier.height(2.dp))
        Regular400Text(
            text = item.address.orEmpty(),
            fontSize = 12.sp,
            lineHeight = 16.sp,
            color = StoreTextColor,
        )

        Spacer(modifier = Modifier.height(8.dp))

        Row {

            Icon(
                painter = painterResource(com.telnedex.beymen.R.drawable.ic_phone_new),
                contentDescription = "",
                tint = Color.Black
            )
            Spacer(modifier = Modifier.width(4.dp))
            Regular400Text(
                text = item.phone.orEmpty(),
                fontSize = 12.sp,
                lineHeight = 16.sp,
                color = StoreTextColor,
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        Row {

            Icon(
                painter = painterResource(com.telnedex.beymen.R.drawable.ic_location_new),
                contentDescription = "",
                tint = LocationIconColor,
                modifier = Modifier.size(16.dp)
            )
            Spacer(modifier = Modifier.width(4.dp))
            // A tap splits coordinate on commas and takes the first two parts as latitude and
            // longitude, without trimming them or checking that they are numbers. A null
            // coordinate or one with no comma returns without doing anything, and parts after the
            // second are ignored. For "41.04,29.00" the URI is
            // geo:41.04,29.00?q=41.04,29.00(name), where the label in parentheses is lokasyonAdi.
            // setPackage limits the intent to the Google Maps app.
            Regular400Text(
                text = "Haritada görmek için tıklayın",
                fontSize = 12.sp,
                lineHeight = 16.sp,
                modifier = Modifier
                    .clickable(
                        onClick = {
                            // Opens the store location in Google Maps
                            val coordinates = item.coordinate?.split(",")
                            val lat = coordinates?.getOrNull(0)
                            val lng = coordinates?.getOrNull(1)
                            if (lat == null || lng == null) return@clickable
                            val gmmIntentUri =
                                Uri.parse("geo:${lat},${lng}?q=${lat},${lng}(${item.lokasyonAdi})")
                            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                            mapIntent.setPackage("com.google.android.apps.maps")
                            context.startActivity(mapIntent)
                        },
                    ),
                color = StoreTextColor,
                textDecoration = TextDecoration.Underline
            )
        }
        // The guard checks the stock response's sizeList, while the sizes listed below come from
        // item.variants. When stock is null, the whole section is skipped.
        if (!stock?.sizeList.isNullOrEmpty()) {
            Spacer(modifier = Modifier.height(8.dp))
            Regular400Text(
                text = "Mevcut olan bedenler:",
                fontSize = 12.sp,
                lineHeight = 16.sp,
                color = StoreTextColor
            )
            Spacer(modifier = Modifier.height(2.dp))
            val annotatedString = buildAnnotatedString {
                // Each variant adds one styled span, and isAboutToRunOut is compared with true, so
                // a null value counts as in stock. The ", " separator is appended inside the same
                // span except after the last index, so it takes that variant's colour. For S
                // (about to run out) followed by M, the result is "S (Tükenmek Üzere), M", with
                // the first part in LowStockColor.
                item.variants.forEachIndexed { index, variantResponseModel ->
                    if (variantResponseModel.isAboutToRunOut == true) {
                        withStyle(
                            style = SpanStyle(
                                color = LowStockColor,
                                fontSize = 12.sp,
                                fontFamily = FontFamily(Font(com.telnedex.beymen.R.font.ttnorms_medium))
                            )
                        ) {
                            if (index != item.variants.size - 1) {
                                append("${variantResponseModel.text} (Tükenmek Üzere), ")
                            } else {
                                append("${variantResponseModel.text} (Tükenmek Üzere)")
                            }
                        }
                    } else {
                        withStyle(
                            style = SpanStyle(
                                color = StoreTextColor,
                                fontSize = 12.sp,
                                fontFamily = FontFamily(Font(com.telnedex.beymen.R.font.ttnorms_medium))
                            )
                        ) {
                            if (index != item.variants.size - 1) {
                                append("${variantResponseModel.text}, ")
                            } else {
                                append(variantResponseModel.text.toString())
                            }
                        }
                    }
                }
            }

            // The colours and the medium font come from the spans, so this Text needs no style of
            // its own.
            Text(text = annotatedString)
        }
    }
}
