/*
 * Shows a campaign notice strip for a product card: an info icon next to the campaign description
 * and, only when isFromFavorite is true, an underlined "Kampanya Ürünleri" link with an arrow.
 * Tapping the link hands a web address to DeepLinkManager as a WebView deep link. The single
 * composable holds no state, so what it shows depends only on its parameters.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite.favouritecard

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.deeplink.DeepLinkManager
import com.telnedex.beymen.deeplink.UniversalDeepLinkTypes
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.primaryColor
import com.telnedex.beymen.v2.presentation.ui.theme.textColor
import com.telnedex.beymen.v2.presentation.ui.theme.white

/**
 * context and campaignCategoryUrl are read only inside the link's click handler, so a caller that
 * leaves isFromFavorite false never uses them.
 */
@Composable
fun FavouriteCardCampaignField(
    modifier: Modifier = Modifier,
    context: Context? = null,
    campaignCategoryUrl: String? = null,
    campaignDescription: String,
    isFromFavorite: Boolean = false,
){

    // The outer column has no background, so the 1 dp top padding lets the parent show through as
    // a thin line above the white row.
    Column(
        modifier = modifier.padding(top = 1.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(white, shape = RectangleShape)
                .padding(horizontal = 12.dp, vertical = 11.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // The icon is decorative, so contentDescription is null and accessibility services
            // skip it. The top padding of 2 dp lines it up with the first 20 sp text line. The
            // offset of -3 dp moves only where the icon is drawn, not the space it takes up, so
            // the text still starts after the full 3 dp end padding plus the 20 dp icon.
            Image(
                painter = painterResource(id = R.drawable.ic_promo_info),
                modifier = Modifier
                    .padding(top = 2.dp, end = 3.dp)
                    .size(20.dp)
                    .offset(x = (-3).dp),
                contentDescription = null
            )
            // Stacks the description above the optional link so both start at the same left edge,
            // to the right of the icon.
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Regular400Text(
                    text = campaignDescription,
                    style = TextStyle(
                        color = textColor,
                        fontSize = 13.sp,
                        letterSpacing = 0.15.em,
                        lineHeight = 20.sp
                    )
                )
                if (isFromFavorite){
                    // The whole row, text and arrow, is the tap target. The address is the fixed
                    // site base with campaignCategoryUrl appended as is, so a value such as
                    // "/kampanya" gives base + "/kampanya". It opens as a WebView with an empty
                    // title and JavaScript off. The last argument, false, is passed through to
                    // DeepLinkManager.
                    Row(
                        modifier = Modifier
                            .padding(top = 2.dp)
                            .clickable {
                                // Opens the campaign category page in the in-app web view
                                DeepLinkManager.handleDeepLink(
                                    Uri.parse(("https://www.store.example") + campaignCategoryUrl),
                                    context as Activity,
                                    UniversalDeepLinkTypes.WebView(
                                        title = "",
                                        enableJS = false
                                    ),
                                    false
                                )
                            },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // One line with an ellipsis keeps the link row at a single line's height,
                        // so the arrow stays on the same line.
                        Medium500Text(
                            text = "Kampanya Ürünleri",
                            fontSize = 15.sp,
                            color = primaryColor,
                            letterSpacing = 0.2.em,
                            textDecoration = TextDecoration.Underline,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        // The arrow uses primaryColor like the link text, so both read as one
                        // control. Its fixed 5 by 8 dp size keeps it from scaling with the text.
                        Icon(
                            modifier = Modifier
                                .padding(start = 6.dp)
                                .size(width = 5.dp, height = 8.dp),
                            painter = painterResource(id = R.drawable.campaign_arrow),
                            tint = primaryColor,
                            contentDescription = null
                        )
                    }
                }


            }

        }

    }


}
