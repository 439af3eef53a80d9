/*
 * Draws one store's card: its name, address and phone, then a tappable line that opens the store's
 * location in a maps app through StockCheckInStoreMapOpener. When the stock response has any
 * sizes, it adds a heading and one styled string that lists the store's variants in order, with
 * those about to run out coloured differently and labelled. Everything sits in a padded column
 * with fixed spacers between the parts.
 */
package com.telnedex.beymen.v2.presentation.productdetail.screens

import android.content.Context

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
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.R
import com.telnedex.beymen.model.ProductStockStoreItem
import com.telnedex.beymen.v2.data.model.response.productdetail.NewProductDetailStockResponseModel
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.LocationIconColor
import com.telnedex.beymen.v2.presentation.ui.theme.LowStockColor
import com.telnedex.beymen.v2.presentation.ui.theme.StoreInfoTextColor

/**
 * stock is only checked for whether it has any sizes. The sizes that are listed come from
 * item.variants.
 */
internal class StockCheckInStoreStockCheckInStoreClosure6x2x4x2x1(
    private val item: ProductStockStoreItem,
    private val stock: NewProductDetailStockResponseModel?,
    private val context: Context
) :
    @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        Column(modifier = Modifier.padding(16.dp)) {
            // A missing name, address or phone shows as empty text; the row is not hidden.
            Medium500Text(
                text = item.lokasyonAdi.orEmpty(),
                color = StoreInfoTextColor,
                fontSize = 12.sp,
                lineHeight = 16.sp
            )
            Spacer(Modifier.height(2.dp))
            Regular400Text(
                text = item.address.orEmpty(),
                color = StoreInfoTextColor,
                fontSize = 12.sp,
                lineHeight = 16.sp
            )
            Spacer(Modifier.height(8.dp))
            Row {
                Icon(
                    painter = painterResource(R.drawable.ic_phone_new),
                    contentDescription = "",
                    tint = Color.Black
                )
                Spacer(Modifier.width(4.dp))
                Regular400Text(
                    text = item.phone.orEmpty(),
                    color = StoreInfoTextColor,
                    fontSize = 12.sp,
                    lineHeight = 16.sp
                )
            }
            Spacer(Modifier.height(8.dp))
            Row {
                Icon(
                    painter = painterResource(R.drawable.ic_location_new),
                    contentDescription = "",
                    modifier = Modifier.size(16.dp),
                    tint = LocationIconColor
                )
                Spacer(Modifier.width(4.dp))
                // A tap runs the map opener for this store, which starts the maps intent only when
                // the coordinate has both comma-separated parts.
                Regular400Text(
                    text = "Haritada görmek için tıklayın",
                    modifier = Modifier.clickable(onClick = StockCheckInStoreMapOpener(item, context)),
                    color = StoreInfoTextColor,
                    fontSize = 12.sp,
                    textDecoration = TextDecoration.Underline,
                    lineHeight = 16.sp
                )
            }
            // The size block appears only when stock is non-null and its sizeList is non-empty; a
            // null stock hides it.
            if (!stock?.sizeList.isNullOrEmpty()) {
                Spacer(Modifier.height(8.dp))
                Regular400Text(
                    text = "Mevcut olan bedenler:",
                    color = StoreInfoTextColor,
                    fontSize = 12.sp,
                    lineHeight = 16.sp
                )
                Spacer(Modifier.height(2.dp))
                // Builds one string from all variants. For example, variants S (normal) and M
                // (running out) give "S, M (Tükenmek Üzere)", with "S, " in StoreInfoTextColor and
                // "M (Tükenmek Üzere)" in LowStockColor.
                val annotatedString = AnnotatedString.Builder()
                item.variants.forEachIndexed { index, variantResponseModel ->
                    if (variantResponseModel.isAboutToRunOut) {
                        // Each variant gets its own pushed span, so its separator comma takes that
                        // variant's colour. Only the last index leaves out the trailing comma.
                        val styleIndex: Int = annotatedString.pushStyle(
                            SpanStyle(
                                color = LowStockColor,
                                fontSize = 12.sp,
                                fontFamily = FontFamily(Font(R.font.ttnorms_medium))
                            )
                        )
                        // Popping in finally closes the span even if append throws, which keeps
                        // the builder's style stack balanced for the next variant.
                        try {
                            if (index != item.variants.size - 1) {
                                annotatedString.append(variantResponseModel.text + " (Tükenmek Üzere), ")
                            } else {
                                annotatedString.append(variantResponseModel.text + " (Tükenmek Üzere)")
                            }
                        } finally {
                            annotatedString.pop(styleIndex)
                        }
                    } else {
                        // Normal variants use the same medium font, so only colour and the label
                        // set them apart.
                        val styleIndex: Int = annotatedString.pushStyle(
                            SpanStyle(
                                color = StoreInfoTextColor,
                                fontSize = 12.sp,
                                fontFamily = FontFamily(Font(R.font.ttnorms_medium))
                            )
                        )
                        try {
                            if (index != item.variants.size - 1) {
                                annotatedString.append(variantResponseModel.text + ", ")
                            } else {
                                annotatedString.append("${variantResponseModel.text}")
                            }
                        } finally {
                            annotatedString.pop(styleIndex)
                        }
                    }
                }
                // An empty variants list gives an empty Text under the heading.
                Text(annotatedString.toAnnotatedString())
            }
        }
    }
}
