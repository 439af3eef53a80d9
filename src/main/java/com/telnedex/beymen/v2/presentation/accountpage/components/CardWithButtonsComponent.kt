/*
 * Renders a 96dp-high rounded card with three equal-width shortcut buttons, each an icon square
 * over a label: orders, then campaigns or favorites depending on a flag, then account settings.
 * The component holds no state; each tap only calls the matching callback the caller passes in.
 * The card's look is layered: a white rounded background, then the innerShadow modifier, then a
 * gray-to-white vertical gradient painted on the inner column. innerShadow wraps drawWithContent
 * around a closure object built from its six parameters.
 */
package com.telnedex.beymen.v2.presentation.accountpage.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.theme.IconBackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.LabelTextColor

/**
 * isCampaignPageVisible defaults to true, so callers that omit it get the campaigns button, and
 * onFavoritesClick is never called.
 */
@Composable
fun CardWithButtonsComponent(
    modifier: Modifier = Modifier,
    isCampaignPageVisible: Boolean = true,
    onOrdersClick: () -> Unit,
    onFavoritesClick: () -> Unit,
    onCampaignsClick: () -> Unit,
    onAccountSettingsClick: () -> Unit
) {
    // Compose replaces an infinite end coordinate with the size of the area being drawn, so this
    // gradient runs from gray at the top edge to white at the bottom edge, whatever height it is
    // drawn at.
    val topFade = Brush.linearGradient(
        colorStops = *arrayOf(
            0f to Color.Gray,
            1f to Color.White
        ),
        start = Offset(0f, 0f),
        end = Offset(0f, Float.POSITIVE_INFINITY)
    )


    // Padding comes after fillMaxWidth and height, so the card keeps its 96dp height and is inset
    // 16dp on each side. On a 360dp-wide parent that leaves 328dp for the card. The shadow uses
    // the same 10dp rounded shape as the background and the card, so all three share one outline.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .height(96.dp)
            .padding(horizontal = 16.dp)
            .background(
                Color.White, RoundedCornerShape(10.dp)
            )
            .innerShadow(
                shape = RoundedCornerShape(10.dp),
                color = Color.Black.copy(alpha = 0.1f),
                spread = 9.dp,
                offsetY = 0.dp,
                offsetX = 0.dp,
                blur = 3.dp
            )
        ,
        shape = RoundedCornerShape(10.dp)
    )
    {
        // The gradient background is clipped to the same 10dp corners, so it does not show past
        // the card's rounded edges.
        Column(
            modifier = Modifier
                .background(topFade, shape = RoundedCornerShape(10.dp)),
            verticalArrangement = Arrangement.Center
        ) {
            // Each of the three child columns has weight 1f, so they split the width evenly. With
            // the 328dp card above, the 8dp horizontal padding leaves 312dp, which gives each
            // column 104dp.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Order Tracking Icon
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // drawBehind comes before size(44.dp), so the filled rectangle covers the 44dp
                    // square. drawRect has no corner radius, so the icon backdrop is a
                    // sharp-cornered square.
                    IconButton(
                        onClick = onOrdersClick,
                        modifier = Modifier
                            .drawBehind {
                                drawRect(color = IconBackgroundColor)
                            }
                            .size(44.dp)
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_order_tracking),
                            contentDescription = null,
                            tint = Color.White
                        )
                    }
                    Normal450Text(
                        text = stringResource(R.string.orders_title),
                        color = LabelTextColor,
                        fontSize = 13.sp,
                        lineHeight = 16.sp
                    )
                }

                // Campaigns or Favorites Icon
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // The same flag is checked for the click handler, the icon and the label, so
                    // all three always describe the same page. For example, false gives
                    // onFavoritesClick, ic_hollow_favorite and favorite_title together. Because
                    // the handler is picked during composition, a change to the flag takes effect
                    // on the next recomposition.
                    IconButton(
                        onClick = if (isCampaignPageVisible) onCampaignsClick else onFavoritesClick,
                        modifier = Modifier
                            .drawBehind {
                                drawRect(color = IconBackgroundColor)
                            }
                            .size(44.dp)
                    ) {
                        // contentDescription is null, so accessibility services do not read the
                        // icon itself; the text below it is the only words in this column.
                        Icon(
                            painter = if (isCampaignPageVisible) {
                                painterResource(R.drawable.ic_campaigns)
                            } else{
                                painterResource(R.drawable.ic_hollow_favorite)
                            },
                            contentDescription = null,
                            tint = Color.White
                        )
                    }
                    Normal450Text(
                        text = if (isCampaignPageVisible) {
                            stringResource(R.string.campaigns)
                        } else {
                            stringResource(R.string.favorite_title)
                        },
                        color = LabelTextColor,
                        fontSize = 13.sp,
                        lineHeight = 16.sp
                    )
                }

                // Account Settings Icon
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    IconButton(
                        onClick = onAccountSettingsClick,
                        modifier = Modifier
                            .drawBehind {
                                drawRect(color = IconBackgroundColor)
                            }
                            .size(44.dp)
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_account_settings),
                            contentDescription = null,
                            tint = Color.White
                        )
                    }
                    Normal450Text(
                        text = "Hesap Ayarlarım",
                        color = LabelTextColor,
                        fontSize = 13.sp,
                        lineHeight = 16.sp
                    )
                }
            }
        }
    }
}

// Draws a shadow inside the given shape on top of the content
fun Modifier.innerShadow(
    shape: Shape,
    color: Color,
    spread: Dp,
    offsetY: Dp,
    offsetX: Dp,
    blur: Dp
): Modifier = this.drawWithContent(
    CardWithButtonsComponentInnerShadowClosure(shape, color, blur = blur, offsetX = offsetX, spread = spread, offsetY = offsetY)
)
