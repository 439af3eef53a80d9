/*
 * Renders the color picker of a cosmetic product detail page: a section that shows the chosen
 * shade, a bottom sheet listing all shades, and the row pieces both share.
 * CosmeticProductColorSection draws the chosen color through CosmeticColorAndColorName. When there
 * is more than one color, it hands taps on its card to onOpenColorsSheet.
 * CosmeticProductColorBottomSheet keeps its own pick and index in remembered state and draws each
 * entry with CosmeticProductColorCard. It reports the pick only through onOkClick, while cancel
 * passes nothing back.
 */
package com.telnedex.beymen.v2.presentation.productdetail.components.colorcomponents

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.data.model.response.productdetail.ProductDetailOtherColorModel
import com.telnedex.beymen.v2.presentation.productdetail.components.buildAttributedText
import com.telnedex.beymen.v2.presentation.ui.components.DemiBold600Text
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.theme.ActionTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.ColorNameTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.DefaultTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.DropdownBorderColor
import com.telnedex.beymen.v2.presentation.ui.theme.SelectedColorNameTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.SelectedRowColor
import com.telnedex.beymen.v2.presentation.ui.theme.SwatchBorderColor
import com.telnedex.beymen.v2.presentation.utils.fractionOfScreenWidth
import com.telnedex.beymen.v2.presentation.utils.scrollToItemCentered

/**
 * Draws a 20dp circular swatch followed by the color name, and is reused by the section and by
 * every sheet row. With a null model, Glide gets a null model and the name renders as empty text.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun CosmeticColorAndColorName(
    modifier: Modifier = Modifier,
    productColorModel: ProductDetailOtherColorModel?,
    betweenElementSpace: Float = 10f,
    textStyle: TextStyle = TextStyle(color = DefaultTextColor, fontSize = 14.sp),
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Surface(
            shape = CircleShape,
            border = BorderStroke(1.dp, SwatchBorderColor),
            modifier = Modifier.size(20.dp),
        ) {
            // The requestBuilderTransform is remembered with productColorModel as its key, so the
            // transform object is rebuilt only when the model changes, not on every recomposition.
            GlideImage(
                model = productColorModel?.imageUrl,
                contentDescription = "Other Color Image",
                modifier = Modifier,
                contentScale = ContentScale.FillBounds,
                requestBuilderTransform = remember(productColorModel) {
                    CosmeticProductColorSectionCosmeticColorAndColorNameClosure1x1x1x1(productColorModel)
                },
            )
        }

        // Treated as dp. Sheet rows and the single-color case pass 4, while the dropdown card
        // keeps the default of 10.
        Spacer(modifier = Modifier.width(betweenElementSpace.dp))

        Medium500Text(
            text = productColorModel?.colorName ?: "",
            style = textStyle,
        )
    }
}

/**
 * Until "Tamam" is tapped, the pick lives only in this composable's state, so closing through
 * "İptal" leaves the caller's selection untouched.
 */
@Composable
fun CosmeticProductColorBottomSheet(
    otherColorList: List<ProductDetailOtherColorModel>,
    onCancelClick: () -> Unit = {},
    onOkClick: (ProductDetailOtherColorModel) -> Unit = {},
) {
    val listState = rememberLazyListState()

    // Seeded once from the first entry whose isSelected is true. Because remember has no key, a
    // different otherColorList passed on a later recomposition does not reseed it.
    var currentProductColor by remember {
        mutableStateOf(otherColorList.firstOrNull { it.isSelected == true })
    }

    // Highlighting and scrolling work by position, so the index is kept next to the model. For
    // example, three entries with the second flagged give 1. With none flagged the index is 0: it
    // drives the first scroll, but row 0 stays unhighlighted because the highlight also needs a
    // non-null pick.
    var currentProductColorIndex = remember {
        mutableIntStateOf(if(currentProductColor!=null) otherColorList.indexOfFirst { it.isSelected==true } else 0)
    }

    // Runs on first composition and again on each index change, so the sheet opens with the
    // preselected row centered and recenters whichever row is tapped next.
    LaunchedEffect(key1 = currentProductColorIndex.intValue) {
        listState.scrollToItemCentered(currentProductColorIndex.intValue)
    }

    // Start inset of the color rows, as a fraction of the screen width
    val configuration = LocalConfiguration.current
    // This is 18 percent of the screen width. It is passed to every row as startSpace, where it is
    // applied as a dp width before the swatch.
    val alignmentSpace = configuration.fractionOfScreenWidth(0.18f)

    Column(modifier = Modifier.padding(16.dp)) {
        // Title Row
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            DemiBold600Text(
                text = "İptal",
                modifier = Modifier.clickable {
                    // Only notifies the caller; the local pick is neither cleared nor reported.
                    onCancelClick()
                },
                style = TextStyle(color = ActionTextColor, fontSize = 14.sp),
            )

            DemiBold600Text(
                text = "Renk Seçiniz",
                style = TextStyle(color = DefaultTextColor, fontSize = 14.sp),
            )

            DemiBold600Text(
                text = "Tamam",
                modifier = androidx.compose.ui.Modifier.clickable {
                    // Does nothing if no entry had isSelected == true on open and no row has been tapped
                    // since, because currentProductColor then stays null.
                    currentProductColor?.let { onOkClick(it) }
                },
                style = TextStyle(color = ActionTextColor, fontSize = 14.sp),
            )
        }

        // Setting both the pick and the index in each row's onClick keeps them pointing at the
        // same entry, which the highlight check and "Tamam" both rely on.
        Spacer(modifier = androidx.compose.ui.Modifier.height(16.dp))

        // Color List
        LazyColumn(state = listState) {
            // Row highlighting follows the local pick, so it matches what "Tamam" returns.
            itemsIndexed(otherColorList) { index, color ->
                CosmeticProductColorCard(
                    isSelected = currentProductColor != null && index == currentProductColorIndex.intValue,
                    model = color,
                    startSpace = alignmentSpace,
                    onClick = {
                        currentProductColor = otherColorList[index]
                        currentProductColorIndex.intValue = index
                    },
                )
            }
        }
    }
}

/**
 * Shows the chosen color for the product. The label line appears only when selectedProductColor is
 * non-null, but the swatch row is drawn either way.
 */
@Composable
fun CosmeticProductColorSection(
    otherColorList: List<ProductDetailOtherColorModel>,
    selectedProductColor: ProductDetailOtherColorModel?,
    attributeDisplayName: String? = null,
    brandName: String? = null,
    onOpenColorsSheet: () -> Unit = {},
) {
    // Label, then the color or a dropdown to pick one
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        // The prefix is attributeDisplayName followed by ": " when one is given, otherwise "Renk:
        // ". For example, "Ton" yields "Ton: ". The 20 and brandName are handed to
        // buildAttributedText unchanged.
        val label = buildAttributedText(
            20,
            attributeDisplayName?.let { "$it: " } ?: "Renk: ",
            selectedProductColor?.colorName.toString(),
            brandName,
        )

        // The label is built on every composition but only displayed in this case.
        if (selectedProductColor != null) {
            Text(text = label)
        }

        Spacer(modifier = Modifier.height(10.dp))

        // Only exactly one entry gets the bare swatch. An empty list falls into the else branch
        // along with two or more entries, so it still shows a tappable dropdown card.
        if (otherColorList.size == 1) {
            // Single color, show it without a dropdown
            CosmeticColorAndColorName(productColorModel = selectedProductColor, betweenElementSpace = 4f)
        } else {
            // Multiple colors, show color image and dropdown
            Card(
                modifier = Modifier.clickable { onOpenColorsSheet() },
                shape = RectangleShape,
                border = BorderStroke(1.dp, DropdownBorderColor),
                elevation = 0.dp,
            ) {
                Row(
                    modifier = Modifier.padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Color image and name
                    CosmeticColorAndColorName(productColorModel = selectedProductColor)
                    // The weighted spacer takes the leftover width, which pushes the arrow icon to
                    // the card's end edge.
                    Spacer(Modifier.weight(1f))
                    Icon(
                        painter = painterResource(id = R.drawable.ic_bottom_arrow),
                        contentDescription = "",
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Draws one sheet row. A selected row gets SelectedRowColor tinted at 8 percent alpha and a 19sp
 * name in SelectedColorNameTextColor. Any other row is transparent, with a 16sp name in
 * ColorNameTextColor.
 */
@Composable
fun CosmeticProductColorCard(
    isSelected: Boolean,
    model: ProductDetailOtherColorModel?,
    startSpace: Float,
    onClick: () -> Unit = {},
) {
    // The click handler object is remembered with onClick as its key, so it is recreated only when
    // a different onClick lambda is passed in.
    Row(
        modifier = Modifier
            .background(
                color = if (isSelected) SelectedRowColor.copy(alpha = 0.08f) else Color.Transparent,
                shape = RectangleShape,
            )
            .fillMaxWidth()
            .clickable(onClick = remember(onClick) { CosmeticProductColorSectionCosmeticProductColorCardClosure2x1(onClick) }),
    ) {
        // The inset is taken in dp and lines up every row's swatch at the same horizontal
        // position.
        Spacer(modifier = Modifier.width(startSpace.dp))
        val textStyle: TextStyle = if (isSelected) TextStyle(
            color = SelectedColorNameTextColor,
            fontSize = 19.sp,
        ) else TextStyle(
            color = ColorNameTextColor,
            fontSize = 16.sp,
        )
        // The 10dp vertical padding sits on the inner pair, so it sets the row height that the
        // selection tint fills.
        CosmeticColorAndColorName(
            modifier = Modifier.padding(vertical = 10.dp),
            productColorModel = model,
            betweenElementSpace = 4f,
            textStyle = textStyle,
        )
    }
}
