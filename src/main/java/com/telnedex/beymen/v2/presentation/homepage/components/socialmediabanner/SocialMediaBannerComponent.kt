/*
 * Builds a home-page social media section as one column with four parts: a title and description,
 * a centered follow button that opens an external web page, a horizontal pager of post cards, and
 * a centered button for more posts. The post list sets both the pager's page count and its
 * scrollbar's item count. One remembered pager state is shared by the pager and the scrollbar.
 * Card clicks and the more button are not handled here; each is wrapped in a HomePageActions value
 * and passed to the caller's onClick.
 */
package com.telnedex.beymen.v2.presentation.homepage.components.socialmediabanner

import android.content.Intent
import android.net.Uri

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.R
import com.telnedex.beymen.v2.data.model.response.socialmedia.SocialMediaPostResponseModel
import com.telnedex.beymen.v2.data.repository.HomePageActions
import com.telnedex.beymen.v2.presentation.ui.components.horizontalPagerScrollbar
import com.telnedex.beymen.v2.presentation.ui.components.TitleAndDescription
import com.telnedex.beymen.v2.presentation.ui.endlesspager.endlesshorizontalpager.EndlessHorizontalPager
import com.telnedex.beymen.v2.presentation.ui.endlesspager.endlesshorizontalpager.rememberEndlessPagerState
import com.telnedex.beymen.v2.presentation.ui.productcard.SocialMediaPostCardComponent
import com.telnedex.beymen.v2.presentation.ui.theme.DescriptionTextColor

/**
 * Flat bordered card used as a button: the whole card is clickable and calls onClick with no
 * arguments, showing an icon and a small label side by side.
 */
@Composable
fun GreyOutlinedButton(
    onClick: () -> Unit,
    icon: Painter,
    text: String,
    modifier: Modifier = Modifier,
    contentDescription: String? = null
) {
    // The border comes before clickable in the modifier chain, so the outline and the touch area
    // cover the same bounds. Zero elevation leaves the border as the card's only outline.
    Card(
        modifier = modifier
            .border(1.dp, Color.DarkGray, RoundedCornerShape(1.dp))
            .clickable { onClick() },
        elevation = 0.dp
    ) {
        // The icon and label are centered vertically, with a 2dp gap between them and 8dp of inner
        // padding.
        Row(
            modifier = Modifier.padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // contentDescription defaults to null, so the icon carries no accessibility label
            // unless the caller passes one.
            Icon(painter = icon, contentDescription = contentDescription, tint = Color.Black)
            Text(
                text = text,
                color = DescriptionTextColor,
                fontSize = 10.sp,
                fontWeight = FontWeight(450),
                fontFamily = FontFamily(Font(R.font.ttnorms_medium)),
                lineHeight = 14.sp
            )
        }
    }
}

/**
 * widgetName may be null and is passed unchanged to TitleAndDescription as the title.
 */
@Composable
fun SocialMediaBannerComponent(
    modifier: Modifier = Modifier,
    widgetName: String?, socialMediaPostResponseModel: ArrayList<SocialMediaPostResponseModel>, onClick: (HomePageActions) -> Unit
) {
    // The context is read during composition so the follow button's click lambda can start an
    // activity later.
    val context = LocalContext.current
    // The state is remembered so the pager keeps its position across recompositions. Because the
    // pager and the scrollbar modifier get the same object, the scrollbar always shows the pager's
    // current position.
    val state = rememberEndlessPagerState()

    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.Start) {

        TitleAndDescription(
            title = widgetName,
            description = stringResource(id = R.string.social_media_instagram_description),
            modifier = Modifier.padding(horizontal = 16.dp),
            titleTextStyle = TextStyle(
                fontSize = 27.sp,
                fontFamily = FontFamily(Font(R.font.ttnorms_medium)),
                fontWeight = FontWeight(500),
                lineHeight = 20.sp
            ),
            descriptionTextStyle = TextStyle(
                color = DescriptionTextColor,
                fontSize = 12.sp,
                fontFamily = FontFamily(Font(R.font.ttnorms_medium)),
                fontWeight = FontWeight(450),
                lineHeight = 14.sp
            )
        )

        // wrapContentWidth together with CenterHorizontally centers this box, while the rest of
        // the column stays start-aligned.
        Box(
            modifier = Modifier
                .wrapContentWidth()
                .align(Alignment.CenterHorizontally)
                .background(Color.LightGray)
        ) {

            // Starts an ACTION_VIEW intent directly, so the system picks an app to open the page.
            // This click never goes through the onClick callback.
            GreyOutlinedButton(onClick = {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://www.instagram.com/examplestore/")
                    )
                )
            }, icon = painterResource(id = R.drawable.ic_instagram), text = stringResource(id = R.string.follow_instagram))
        }

        // socialMediaPostResponseModel.size feeds both pageCount and the scrollbar's itemCount, so
        // changing one without the other would put them out of step. Each page has a fixed width
        // of 220dp.
        EndlessHorizontalPager(
            pageCount = socialMediaPostResponseModel.size,
            state = state,
            contentPadding = PaddingValues(horizontal = 16.dp), modifier = Modifier
                .wrapContentWidth()
                .horizontalPagerScrollbar(state = state, itemCount = socialMediaPostResponseModel.size, itemPadding = (-16).dp)
                .padding(bottom = 28.dp), pageSize = PageSize.Fixed(220.dp)
        ) {
            // The page index `it` indexes the list directly, so it must lie between 0 and size
            // minus one. The clicked post is passed up wrapped in ClickSocialMediaImage.
            SocialMediaPostCardComponent(image = socialMediaPostResponseModel[it].media, cardHeight = 220f, onClick = { onClick(HomePageActions.ClickSocialMediaImage(socialMediaPostResponseModel[it])) }
            )
        }

        Box(modifier = Modifier
                .wrapContentWidth()
                .align(Alignment.CenterHorizontally)
                .background(Color.Black)) {

            // Passes the whole post list, not a single post, up through ClickMoreSocialMediaImage.
            TextButton(
                onClick = {
                    onClick(HomePageActions.ClickMoreSocialMediaImage(socialMediaPostResponseModel))
                },
                modifier = Modifier
                    .height(42.dp),
                enabled = true,
                content = {

                    Text(
                        text = "Daha Fazla",
                        color = Color.LightGray,
                        fontFamily = FontFamily(Font(R.font.ttnorms_medium)),
                        fontSize = 12.sp
                    )
                }
            )
        }
    }
}
