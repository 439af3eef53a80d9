/*
 * Draws a purchase bar for the basket screen, with an optional price summary panel above a
 * bordered bottom surface. The bottom surface holds an optional approval checkbox with linked
 * legal text, a total area and a buy button. The parent owns the summary visibility and the
 * approval state, and learns about taps only through the callbacks. The one local state, whether
 * the summary details are expanded, lives here and is handed to the summary content. It is reset
 * whenever the parent hides the summary.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.R
import com.telnedex.beymen.model.CartSummaryModel
import com.telnedex.beymen.v2.presentation.basket.findCartSummary
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.CheckBox
import com.telnedex.beymen.v2.presentation.ui.components.DemiBold600Text
import com.telnedex.beymen.v2.presentation.ui.components.HyperLinkText
import com.telnedex.beymen.v2.presentation.ui.components.HyperlinkData
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryTextColor
import com.telnedex.beymen.v2.presentation.utils.fractionOfScreenHeight

/**
 * The caller supplies isSummaryVisible, approvalChecked and priceSummary, and changes them from
 * the callbacks. The default buttonText is read from resources during composition, and modifier is
 * applied only to the outer Column.
 */
@Composable
fun BuyButtonField(
    buttonText: String = stringResource(id = R.string.cart_buy),
    modifier: Modifier,
    isSummaryVisible: Boolean,
    isApprovalVisible: Boolean,
    priceSummary: List<CartSummaryModel>?,
    basketCount: Int?,
    approvalChecked: Boolean = false,
    approvalColor: Color = PrimaryTextColor,
    linkTextColor: Color = PrimaryTextColor,
    fullTextColor: Color = PrimaryTextColor,
    onApprovalChanged: (Boolean) -> Unit = {},
    onClickSummaryIcon: () -> Unit,
    onClickBuy: () -> Unit,
    onClickContract: (contractType: ContractType) -> Unit,
) {
    // The MutableState object is kept, not just its value, because the summary content closure
    // gets the holder itself. This lets the expanded flag be read and written there while this
    // function still sees the changes.
    val isVisibleDetailsState = remember { mutableStateOf(false) }
    var isVisibleDetails by isVisibleDetailsState
    // This effect re-runs each time isSummaryVisible changes. On hide it collapses the details, so
    // the next open starts collapsed. On first composition the flag is already false, so it does
    // nothing.
    LaunchedEffect(key1 = isSummaryVisible) {
        if (!isSummaryVisible) isVisibleDetails = false
    }
    // A plain text sign is used as the expand marker. It is "-" while the details are open and "+"
    // while they are closed.
    val detailIcon = if (isVisibleDetails) "-" else "+"
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // A null priceSummary means no panel is composed, even when isSummaryVisible is true. The
        // total text further down is also skipped in that case.
        if (priceSummary != null) {
            AnimatedVisibility(isSummaryVisible) {
                // The height cap is the value returned by fractionOfScreenHeight(0.6f), used as
                // dp. animateContentSize with a soft spring (stiffness 200f) smooths the height
                // change when the details expand or collapse. Only the top corners are rounded, so
                // the panel sits flush on the bar below.
                Surface(modifier = Modifier
                    .padding(horizontal = 1.dp)
                    .heightIn(max = LocalConfiguration.current.fractionOfScreenHeight(0.6f).dp)
                    .animateContentSize(animationSpec = spring(stiffness = 200f)),
                    shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                    content = { BuyButtonFieldBuyButtonFieldClosure3x1x1x1(basketCount, detailIcon, isVisibleDetailsState, priceSummary).invoke() })
            }

        }

        Surface(
            modifier = Modifier,
            color = Color.White,
            border = BorderStroke(1.dp, Color.DarkGray.copy(alpha = 0.09f)),
            elevation = 3.dp,
        ) {

            // The arrow turns to 180 degrees while the summary is shown and back to 0 when it is
            // hidden. The turn is animated between the two values, so a toggle mid-animation
            // reverses smoothly.
            val rotation: Float by animateFloatAsState(
                targetValue = if (isSummaryVisible) 180f else 0f,
                label = ""
            )
            // With the approval row the padding is 17dp on every side. Without it, the top grows
            // to 25dp, keeping some space above the total row.
            val modifierPadding = if (isApprovalVisible) {
                Modifier.padding(17.dp)
            } else Modifier.padding(start = 17.dp, top = 25.dp, end = 17.dp, bottom = 17.dp)
            Column(
                modifier = modifierPadding,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                if (isApprovalVisible) {
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        // The checkbox is controlled. It shows approvalChecked and only reports
                        // taps through onApprovalChanged, so it stays unchanged unless the parent
                        // updates that value.
                        CheckBox(checked = approvalChecked,
                            onCheckedChange = onApprovalChanged,
                            modifier = Modifier.offset(y = 1.dp),
                            size = 17,
                            color = approvalColor)
                        Spacer(modifier = Modifier.width(9.dp))

                        // Each handler is remembered with onClickContract as its key. It is
                        // rebuilt only when that callback changes, which keeps the link actions
                        // stable across recompositions.
                        val onClickConditionLinkText = remember(onClickContract) { BuyButtonFieldBuyButtonFieldClosure3x2x1x1x1x1(onClickContract) }
                        val onClickDistanceContractText = remember(onClickContract) { BuyButtonFieldBuyButtonFieldClosure3x2x1x1x2x1(onClickContract) }
                        val onClickIlluminationText = remember(onClickContract) { BuyButtonFieldBuyButtonFieldClosure3x2x1x1x3x1(onClickContract) }

                        // Each link text appears word for word inside fullText below. If either
                        // side is edited, they must still match.
                        val hyperLinkList = listOf(
                            HyperlinkData(
                                text = "Ön Bilgilendirme",
                                url = "https://www.youtube.com/",
                                action = onClickConditionLinkText,
                            ),
                            HyperlinkData(
                                text = "Mesafeli Satış Sözleşmesini",
                                url = "https://google.com",
                                action = onClickDistanceContractText,
                            ),
                            HyperlinkData(
                                text = "Aydınlatma Metnini",
                                url = "https://google.com",
                                action = onClickIlluminationText,
                            ),
                        )

                        // The checkbox and the text share one Row aligned to the top. A wrapped,
                        // multi-line text therefore grows downward, and the 1dp offset on the
                        // checkbox lines it up with the first line.
                        HyperLinkText(
                            fullText = "Tüm bilgileri gördüm. Ön Bilgilendirme ve Mesafeli Satış Sözleşmesini ve Aydınlatma Metnini okudum. İçeriklerini kabul ediyorum.",
                            hyperLinkList = hyperLinkList,
                            linkTextColor = linkTextColor,
                            fullTextColor = fullTextColor,
                        )
                    }

                    // This spacer only exists when the approval row is shown. It separates the
                    // legal text from the total and buy row.
                    Spacer(modifier = Modifier.height(height = 25.dp))
                }

                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start) {

                    // The interaction source is remembered so it survives recomposition. Together
                    // with indication = null, tapping the total area shows no ripple.
                    val source = remember { MutableInteractionSource() }
                    // The weights 0.39, 0.01 and 0.6 add up to 1, so the total area, the gap and
                    // the button split the full row width. Tapping anywhere in this column calls
                    // onClickSummaryIcon through the remembered handler. The remember key is
                    // onClickSummaryIcon, so the handler is rebuilt only when that callback
                    // changes.
                    Column(
                        modifier = Modifier
                            .weight(0.39f)
                            .clickable(
                                interactionSource = source,
                                indication = null,
                                onClick = remember(onClickSummaryIcon) { BuyButtonFieldBuyButtonFieldClosure3x2x1x2x2x1(onClickSummaryIcon) }
                            ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start) {

                            DemiBold600Text(text = "TOPLAM",
                                color = PrimaryTextColor,
                                fontSize = 13.sp,
                                letterSpacing = 1.sp,
                                lineHeight = 20.sp)
                            Spacer(modifier = Modifier.width(6.dp))

                            Icon(painter = painterResource(id = R.drawable.ic_thick_arrow_up),
                                contentDescription = "",
                                modifier = Modifier
                                    .rotate(rotation),
                                tint = PrimaryTextColor)
                        }
                        Spacer(modifier = Modifier.height(2.dp))

                        // The amount is found by the key "TotalAmountToBePaid". If the entry, its
                        // summaryValue or its text is missing, an empty string is shown instead of
                        // failing.
                        priceSummary?.let { summary ->
                            DemiBold600Text(text = findCartSummary("TotalAmountToBePaid", summary)?.summaryValue?.summmaryValueText ?: "",
                                color = PrimaryTextColor,
                                fontSize = 17.sp)
                        }

                    }
                    Spacer(modifier = Modifier.weight(0.01f))

                    Box(
                        modifier = Modifier.weight(0.6f),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // The negative offset of -7dp lifts the 53dp button so its top lines up
                        // with the "TOPLAM" label. enabled is fixed to true, so the button never
                        // checks approvalChecked, and any such check must happen in onClickBuy.
                        BeymenButton(
                            modifier = Modifier
                                .height(53.dp)
                                .fillMaxWidth()
                                .offset(y = (-7).dp),
                            text = buttonText,
                            textStyle = TextStyle(
                                color = Color.White,
                                fontSize = 16.sp,
                                fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
                                letterSpacing = 1.3.sp,
                            ),
                            enabled = true,
                            shape = RectangleShape,
                            onClick = onClickBuy
                        )
                    }
                }

            }

        }

    }
}
