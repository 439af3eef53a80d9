/*
 * Draws one home-page banner as a square-cornered card: a caller-supplied media slot on top, then
 * an optional title, subtitle and underlined link line, all centred. The card itself and the link
 * text both report a tap by passing HomePageActions.ClickImage with the same banner item to
 * onClick. The background colour also acts as a layout switch: only when it equals
 * BannerBackgroundColor do the vertical padding and the link's bottom padding become non-zero.
 */
package com.telnedex.beymen.v2.presentation.homepage.components.colorfulbanner

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.R
import com.telnedex.beymen.v2.data.model.response.homepage.HomePageResponseModel
import com.telnedex.beymen.v2.data.repository.HomePageActions
import com.telnedex.beymen.v2.presentation.ui.theme.BannerBackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.BannerSubtitleColor
import com.telnedex.beymen.v2.presentation.ui.theme.BannerTextColor

/**
 * The opt-in is needed for the Material Card overload that takes onClick.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ColorfulBannerComponent(
    modifier: Modifier = Modifier,
    bannerItem: HomePageResponseModel,
    bannerBgColor: Color,
    contentMedia: @Composable () -> Unit,
    onClick: (HomePageActions) -> Unit
) {
    Card(
        modifier = modifier.padding(horizontal = 16.dp),
        shape = RectangleShape,
        backgroundColor = bannerBgColor,
        onClick = {
            onClick(HomePageActions.ClickImage(bannerItem))
        }
    ) {
        // Vertical padding is 16dp only for BannerBackgroundColor. With any other colour it is
        // 0dp, so the media and the text touch the card's top and bottom edges. spacedBy puts 16dp
        // between the media and the text block.
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .padding(
                    horizontal = 16.dp,
                    vertical = if (bannerBgColor == BannerBackgroundColor) 16.dp else 0.dp
                ),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The media is laid out inside the 16dp horizontal padding. Its own size decides how
            // tall this section is.
            contentMedia()

            // spacedBy(4dp) counts the zero-size Spacers as children. So a title followed by a
            // subtitle are 4 + 4 = 8dp apart. If the title is null, the leading Spacer still
            // leaves 4dp above the subtitle.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null title skips the Text entirely. An empty string still produces a Text.
                bannerItem.title?.let {
                    Text(
                        text = it,
                        style = TextStyle(
                            color = BannerTextColor,
                            fontSize = 15.sp,
                            fontWeight = FontWeight(600),
                            fontFamily = FontFamily(Font(R.font.ttnorms_medium)),
                            letterSpacing = 0.6.sp,
                            lineHeight = 18.sp
                        )
                    )
                }
                Spacer(modifier = Modifier)
                // Shown only when subTitle is non-null. Its style comes from direct Text
                // parameters, so unlike the title no lineHeight is set.
                bannerItem.subTitle?.let {
                    Text(
                        text = bannerItem.subTitle ?: "",
                        color = BannerSubtitleColor,
                        fontSize = 13.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = FontFamily(Font(R.font.ttnorms_medium)),
                        letterSpacing = 0.4.sp
                    )
                }
                Spacer(modifier = Modifier)
                bannerItem.linkTitle?.let {
                    // This text has its own clickable that sends the same ClickImage action as the
                    // card, so the caller gets the same action whichever one handles the tap. For
                    // BannerBackgroundColor it adds 12dp of bottom padding. Combined with the
                    // column's 16dp, that gives 28dp below the link.
                    Text(
                        text = buildAnnotatedString {
                            // The SpanStyle wraps only the appended link title, so the underline
                            // and weight apply to that span alone.
                            withStyle(
                                style = SpanStyle(
                                    color = BannerTextColor,
                                    fontSize = 13.sp,
                                    fontWeight = FontWeight(450),
                                    fontFamily = FontFamily(Font(R.font.ttnorms_medium)),
                                    textDecoration = TextDecoration.Underline
                                )
                            ) {
                                append(it)
                            }
                        },
                        modifier = Modifier
                            .padding(
                                start = 0.dp,
                                end = 0.dp,
                                top = 0.dp,
                                bottom = if (bannerBgColor == BannerBackgroundColor) 12.dp else 0.dp
                            )
                            .clickable(onClick = {
                                onClick(HomePageActions.ClickImage(bannerItem))
                            }),
                        lineHeight = 16.sp
                    )
                }

            }
        }
    }
}
