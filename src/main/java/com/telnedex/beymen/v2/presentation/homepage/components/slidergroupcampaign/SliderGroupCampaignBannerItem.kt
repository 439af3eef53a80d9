/*
 * Renders one banner card for the slider group campaign: an image at a caller-given aspect ratio,
 * a centred title and subtitle, and a transparent call-to-action button. The card and the button
 * both invoke the same onClick callback, so tapping anywhere on the card behaves like tapping the
 * button. Inner block widths and the button height are taken as fractions of the current screen
 * size from LocalConfiguration. The image's width comes from the itemWidth parameter.
 */
package com.telnedex.beymen.v2.presentation.homepage.components.slidergroupcampaign

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.theme.ButtonTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryTextColor
import com.telnedex.beymen.v2.presentation.utils.fractionOfScreenHeight
import com.telnedex.beymen.v2.presentation.utils.fractionOfScreenWidth

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun SliderGroupCampaignBannerItem(
    image: String?, title: String?, subTitle: String?, couponCode: String?,
    ratio: Float, itemWidth: Float, onClick: () -> Unit
) {
    // The configuration is read during composition, so the fractions below are recomputed when the
    // screen configuration changes.
    val configuration = LocalConfiguration.current
    val height = configuration.fractionOfScreenHeight(0.08f)
    // The results are used as dp values below, so the text block and button scale with the screen
    // rather than with itemWidth.
    val subItemWidth = configuration.fractionOfScreenWidth(0.7f)
    val subItemHeight = configuration.fractionOfScreenHeight(0.05f)
    // itemWidth is interpreted as dp, and the whole card is one click target that forwards to
    // onClick.
    Card(
        modifier = Modifier
            .width(itemWidth.dp)
            .clickable(onClick = { onClick() }),
        shape = RectangleShape,
        elevation = 0.dp,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null or failing image URL falls back to the same placeholder drawable shown while
            // loading. Height follows from aspectRatio as width divided by ratio: itemWidth 300
            // with ratio 1.5 gives a 300 by 200 dp image. FillBounds stretches the image to that
            // box instead of cropping it.
            GlideImage(
                model = image,
                contentDescription = "",
                requestBuilderTransform = {
                    it
                        .placeholder(R.drawable.beymen_home_placeholder)
                        .error(R.drawable.beymen_home_placeholder)
                        .load(image)
                },
                modifier = Modifier
                    .width(itemWidth.dp)
                    .aspectRatio(ratio),
                contentScale = ContentScale.FillBounds
            )
            Spacer(modifier = Modifier.height(16.dp))
            // This full-width column centres the narrower fixed-width blocks inside the card.
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The title and subtitle sit 5 dp apart within a width of subItemWidth.
                Column(
                    modifier = Modifier
                        .width(subItemWidth.dp),
                    verticalArrangement = Arrangement.spacedBy(5.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A null title shows as empty text. No maxLines is set, so a long title wraps
                    // onto as many lines as it needs.
                    Text(
                        text = title ?: "",
                        fontWeight = FontWeight(500),
                        fontFamily = FontFamily(Font(R.font.ttnorms_medium)),
                        fontSize = 16.sp,
                        color = PrimaryTextColor,
                        textAlign = TextAlign.Center,
                        lineHeight = 18.sp,
                        letterSpacing = 0.5.em
                    )
                    // The subtitle is capped at two lines, which keeps its height bounded however
                    // long the text is.
                    Text(
                        text = subTitle ?: "",
                        fontWeight = FontWeight(500),
                        fontFamily = FontFamily(Font(R.font.ttnorms_medium)),
                        fontSize = 14.sp,
                        color = PrimaryTextColor,
                        textAlign = TextAlign.Center,
                        letterSpacing = 0.2.em,
                        maxLines = 2
                    )
                }

                Column(
                    modifier = Modifier.width(subItemWidth.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The spacer lives inside this column so the 12 dp gap is added below the
                    // subtitle block, above the button.
                    Spacer(modifier = Modifier.height(12.dp))
                    // The button repeats the card's onClick, and its transparent background leaves
                    // only the label visible. Its size is fixed at subItemWidth by subItemHeight
                    // rather than fitted to its content.
                    Button(
                        onClick = { onClick() },
                        shape = RectangleShape,
                        colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
                        modifier = Modifier
                            .size(
                                subItemWidth.dp, subItemHeight.dp
                            )
                    ) {
                        // The label is a constant string and does not come from any of the
                        // parameters.
                        Text(
                            "ALIŞVERİŞE BAŞLA",
                            color = ButtonTextColor,
                            fontWeight = FontWeight(600),
                            fontFamily = FontFamily(Font(R.font.ttnorms_medium)),
                            fontSize = 15.sp,
                            letterSpacing = 1.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }
}
