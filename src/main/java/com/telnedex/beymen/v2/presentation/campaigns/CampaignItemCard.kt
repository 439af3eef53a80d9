/*
 * Renders one campaign as a flat, full-width card: a cropped banner image, the title, the
 * description, then a footer row with a shop button on one side and the campaign's date range on
 * the other. Tapping the card and tapping the button both call the same onClick lambda. A null
 * title or description is shown as empty text, and Glide shows a placeholder drawable while the
 * image loads and if loading fails.
 */
package com.telnedex.beymen.v2.presentation.campaigns

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.telnedex.beymen.R
import com.telnedex.beymen.model.CampaignsItemDataModel
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.TextPrimaryColor
import com.telnedex.beymen.v2.presentation.ui.theme.TextSecondaryColor

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun CampaignItemCard(
    campaign: CampaignsItemDataModel,
    onClick: () -> Unit
) {
    // Padding comes before clickable in the chain, so the 6dp vertical margins fall outside the
    // tappable area. Zero elevation and 0dp corners keep the card flat and square.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp)
            .clickable { onClick() },
        shape = RoundedCornerShape(0.dp),
        elevation = 0.dp
    ) {
        // The 12dp inner padding sets the inset for every child below, including the image.
        Column(modifier = Modifier.padding(12.dp)) {


            // A fixed 180dp height with Crop makes images of any aspect ratio fill the width and
            // get trimmed instead of letterboxed. The clip rounds the corners by 5dp, and
            // placeholder_main serves as both the loading image and the error image.
            GlideImage(
                model = campaign.imageUrl,
                contentDescription = "Kampanya Görseli",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(180.dp)
                    .clip(RoundedCornerShape(5.dp)),
                contentScale = androidx.compose.ui.layout.ContentScale.Crop,
                requestBuilderTransform = { it.placeholder(R.drawable.placeholder_main)
                .error(R.drawable.placeholder_main)
                .load(campaign.imageUrl) }
            )



            Spacer(modifier = Modifier.height(12.dp))


            // The elvis fallback turns a missing title into an empty string, so the Text still
            // renders instead of receiving null.
            Normal450Text(
                text =  campaign.campaignTitle ?: "",
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                color = TextPrimaryColor
            )

            Spacer(modifier = Modifier.height(6.dp))

            // Açıklama
            Regular400Text(
                text = campaign.detailedDescription ?: "",
                color = TextSecondaryColor,
                fontSize = 12.sp
            )

            Spacer(modifier = Modifier.height(16.dp))

            // SpaceBetween places the button at the start edge and the date group at the end edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Clip runs before background, so the black fill gets the rounded corners.
                // Clickable runs before padding, so the padded area is also tappable. This inner
                // clickable handles taps on the button, so the card's own handler does not run for
                // the same tap.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .background(Color.Black)
                        .clickable { onClick() }
                        .padding(horizontal = 12.dp, vertical = 6.dp)
                ) {
                    Medium500Text(
                        text = stringResource(R.string.buttonShopBeymen),
                        color = Color.White,
                        fontSize = 13.sp
                    )
                }

                // Kampanya Tarihleri
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(R.drawable.takvim),
                        contentDescription = "Tarih",
                        tint = Color.Black,
                        modifier = Modifier.size(16.dp)
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    // The start and end texts are shown exactly as stored, joined by a spaced
                    // hyphen, with no formatting applied here.
                    Normal450Text(
                        text = "${campaign.startTimeText} - ${campaign.endTimeText}",
                        color = TextPrimaryColor,
                        fontSize = 13.sp
                    )
                }
            }
        }
    }
}
