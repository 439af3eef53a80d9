/*
 * Draws the seller header of a basket product card: a white, padded row holding a shipping icon, a
 * styled seller line, and a tappable info icon. The line's wording and styling are picked from
 * sellerType and isPreOwned. After each layout, the widths of the inner row and of the text are
 * stored in remembered state. produceState compares the two widths, and when the text would crowd
 * out the info icon, the text gets a fixed narrower width so it ellipsizes within two lines. A tap
 * on the icon hands the seller's contact fields to the caller's callback.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket.productcard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.theme._6F7780
import com.telnedex.beymen.v2.presentation.ui.theme.black

/**
 * Holds no state of its own beyond the two measured widths. Showing the seller sheet is left to
 * onOpenSellerInformationSheet.
 */
@Composable
fun BasketProductCardHeader(
    isPreOwned: Boolean?,
    sellerType: Int?,
    sellerName: String?,
    sellerTitle: String?,

    sellerAddress: String?,
    sellerTaxNo: String?,
    sellerEmail: String?,
    onOpenSellerInformationSheet: (
        sellerName: String?,
        sellerAddress: String?,
        sellerTaxNo: String?,
        sellerEMail: String?
    ) -> Unit
) {
    // Converts the pixel sizes reported by layout coordinates into dp, so they can be compared
    // with the dp margins below.
    val density = LocalDensity.current
    // The widths are remembered so they survive recomposition. They are written only from the
    // onGloballyPositioned callbacks below, so a layout pass that changes one of them triggers
    // another composition.
    var sellerLineWidth by remember { mutableStateOf(0.dp) }
    var sellerTextWidth by remember { mutableStateOf(0.dp) }
    // Decides whether the seller text must be narrowed so the info icon still fits on the line
    val isTextWidthBiggerThanLineWidth by produceState(initialValue = false, sellerLineWidth, sellerTextWidth) {
        // produceState's block reruns whenever either measured width changes and stays false until
        // the line has been measured. The 16.dp matches the info icon's size; while narrowed the
        // text reports the line width minus 32.dp, so that margin is used to keep it narrowed.
        value = sellerLineWidth > 0.dp &&
            sellerLineWidth <= sellerTextWidth + (if (value) 32.dp else 16.dp)
    }


    // drawBehind comes before padding, so the white rectangle covers the 16.dp padding as well as
    // the content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .drawBehind {
                drawRect(
                    color = Color.White
                )
            }

            .padding(16.dp),

        verticalAlignment = Alignment.CenterVertically

    ) {

        // There are three cases. sellerType 2 with isPreOwned true shows a label followed by the
        // seller name. Any other pre-owned item shows a sentence built from the seller name and
        // fixed brand text. Everything else, including isPreOwned null or false, uses the same
        // label-plus-name form as the first case.
        val text = if (sellerType == 2 && isPreOwned == true) {

            buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        fontFamily = FontFamily(Font(R.font.ttnorms_regular)),
                        color = _6F7780
                    )
                ) {
                    append("Gönderici: ")
                }
                withStyle(
                    style = SpanStyle(
                        fontFamily = FontFamily(Font(R.font.ttnorms_medium)),
                        color = black
                    )
                ) {
                    append(sellerName)
                }
            }

        } else if (isPreOwned == true) {

            // Alternates regular grey spans for connecting words with medium black spans for
            // names, so the names stand out.
            buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        fontFamily = FontFamily(Font(R.font.ttnorms_medium)),
                        color = black
                    )
                ) {
                    append(sellerName.toString())
                }
                withStyle(
                    style = SpanStyle(
                        fontFamily = FontFamily(Font(R.font.ttnorms_regular)),
                        color = _6F7780
                    )
                ) {
                    append(" adına ")
                }
                withStyle(
                    style = SpanStyle(
                        fontFamily = FontFamily(Font(R.font.ttnorms_medium)),
                        color = black
                    )
                ) {
                    // The brand name is fixed text and does not come from any parameter.
                    append("Beymen")
                }

                withStyle(
                    style = SpanStyle(
                        fontFamily = FontFamily(Font(R.font.ttnorms_regular)),
                        color = _6F7780
                    )
                ) {
                    append(" tarafından gönderilecektir.")
                }

            }

        } else {

            buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        fontFamily = FontFamily(Font(R.font.ttnorms_regular)),
                        color = _6F7780
                    )
                ) {
                    append("Gönderici: ")
                }
                withStyle(
                    style = SpanStyle(
                        fontFamily = FontFamily(Font(R.font.ttnorms_medium)),
                        color = black
                    )
                ) {
                    append(sellerName)
                }


            }
        }

        // The shipping icon has a fixed 22 by 20 dp size and an empty content description.
        Icon(
            painter = painterResource(id = R.drawable.ic_shipping),
            contentDescription = "",
            modifier = Modifier
                .size(width = 22.dp, height = 20.dp),
        )

        Spacer(modifier = Modifier.width(10.dp))

        // This row fills whatever width is left after the shipping icon and the spacer. Its
        // measured width is therefore the space shared by the text and the info icon.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned {
                    sellerLineWidth = with(density) {
                        it.size.width.toDp()
                    }
                },

            verticalAlignment = Alignment.CenterVertically

        ) {

            Text(
                text = text,
                modifier = Modifier
                    .onGloballyPositioned {
                        // While the narrowing modifier is active, this reports the forced width
                        // rather than the text's natural width.
                        sellerTextWidth = with(density) {
                            it.size.width.toDp()
                        }
                    }
                    .then(
                        if (isTextWidthBiggerThanLineWidth) {
                            Modifier
                                .width((sellerLineWidth - 32.dp))
                        } else {
                            Modifier
                        }
                    ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,

                style = TextStyle(
                    fontSize = 13.sp,
                    letterSpacing = 0.sp,
                )
            )

            // Padding is applied before size and clickable, so only the 16.dp icon area responds
            // to taps; the 5 and 4 dp padding around it does not.
            Icon(
                painter = painterResource(id = R.drawable.ic_info_gray),
                contentDescription = "",
                modifier = Modifier
                    .padding(horizontal = 5.dp, vertical = 4.dp)

                    .size(16.dp)
                    .clickable {
                        // Passes the four contact values exactly as received, nulls included.
                        onOpenSellerInformationSheet(
                            sellerName,
                            sellerAddress,
                            sellerTaxNo,
                            sellerEmail
                        )
                    },


                tint = Color.LightGray
            )
        }

    }
}
