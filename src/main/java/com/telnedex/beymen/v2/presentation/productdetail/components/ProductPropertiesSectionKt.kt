/*
 * Renders a product-detail block that shows selected product properties as label/value rows under
 * a title bar with a navigation link. ProductPropertiesSection keeps only entries with one of
 * three fixed titles and a non-blank description, and passes each one to PropertyComponent.
 * PropertyComponent puts the label and a colon on the left and the HTML-decoded description on the
 * right. brandName is passed through only to choose the description's font family.
 */
package com.telnedex.beymen.v2.presentation.productdetail.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.utils.StringUtils
import com.telnedex.beymen.v2.data.model.response.productdetail.ProductProperties
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.grey_152147
import com.telnedex.beymen.v2.presentation.ui.theme.grey_223043
import com.telnedex.beymen.v2.presentation.utils.createFontFamily

/**
 * Tapping the title bar's navigation text calls onNavigationClick, which does nothing by default.
 */
@Composable
fun ProductPropertiesSection(
    productProperties: List<ProductProperties>,
    brandName: String? = null,
    onNavigationClick: () -> Unit = {}
) {
    Column(
        modifier = Modifier.background(Color.White)
    ) {
        TitleAndNavigationText(
            title = "Ürün Bilgileri",
            navigationText = "Devamını Göster",
            isFromProductDetail = true,
            onNavigationTextClick = onNavigationClick
        )

        Column(modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(1f),
            verticalArrangement = Arrangement.spacedBy(7.dp)
        ) {

            // Rows follow the order of the incoming list, not the order of the three checks below,
            // and every matching entry renders, including repeated titles; entries with any other
            // title are dropped.
            productProperties.forEach {
                // The isNullOrBlank check is what lets the !! on description below run without a
                // null.
                if (it.title == "Ürün Özellikleri" && !it.description.isNullOrBlank())
                    PropertyComponent(
                        title = it.title,
                        description = it.description!!,
                        brandName = brandName
                    )
                if (it.title == "Yıl - Sezon" && !it.description.isNullOrBlank())
                    PropertyComponent(
                        title = it.title,
                        description = it.description!!,
                        brandName = brandName
                    )
                if (it.title == "Kumaş ve Bakım" && !it.description.isNullOrBlank())
                    PropertyComponent(
                        title = it.title,
                        description = it.description!!,
                        brandName = brandName
                    )
            }

        }
    }
}

@Composable
fun PropertyComponent(title: String, description: String, brandName: String? = null) {
    // The label area has weight 1 and the description weight 2.5, so a 354dp row minus the 4dp
    // spacer splits into 100dp and 250dp.
    Row {
        Row(
            modifier = Modifier
                .weight(1f, fill = true)
                .padding(top = 4.dp)
        ) {
            Normal450Text(
                text = title,
                style = TextStyle(color = grey_152147, fontSize = 12.sp)
            )

            // This spacer pushes the colon to the right edge of the label area, so colons line up
            // across rows.
            Spacer(modifier = Modifier.weight(1f, true))

            Normal450Text(
                text = ":",
                modifier = Modifier.padding(start = 2.dp),
                style = TextStyle(color = grey_152147, fontSize = 12.sp)
            )
        }

        Spacer(modifier = Modifier.size(4.dp))

        // Markup is converted by fromHtml and then flattened to plain text; anything beyond three
        // lines is cut with an ellipsis.
        Regular400Text(
            text = StringUtils.fromHtml(description).toString(),
            modifier = Modifier
                .weight(2.5f, fill = true)
                .padding(top = 4.dp),
            fontFamily = createFontFamily(400, brandName ?: "", null),
            lineHeight = 19.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = TextStyle(color = grey_223043, fontSize = 12.sp)
        )
    }
}
