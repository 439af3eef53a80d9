/*
 * Renders three stacked, flat, outlined cards. Each card shows a title, a description of up to two
 * lines and a tinted arrow, and passes a tap to one of three callbacks from the caller. The
 * composable keeps no state of its own: all text comes from string resources and all behavior
 * lives in the lambdas, so the caller decides what a tap opens. The three cards share one layout
 * and differ only in their callback and their two string resources, so a layout change must be
 * repeated in all three blocks to keep them matching.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.BorderColor
import com.telnedex.beymen.v2.presentation.ui.theme.IconTintColor
import com.telnedex.beymen.v2.presentation.ui.theme.SecondaryTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.SurfaceColor

/**
 * Each lambda runs once per tap on its own card, never on recomposition. From top to bottom, the
 * cards map to onPreClick, onDistanceClick and onNoticeClick.
 */
@Composable
fun ContractComponent(
    onPreClick: () -> Unit,
    onDistanceClick: () -> Unit,
    onNoticeClick: () -> Unit,
) {
    // The outer container paints SurfaceColor behind the whole list and insets every card by 16dp
    // on each side, so the card borders never touch the edges of this column.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(SurfaceColor, RectangleShape)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The clickable modifier sits on the Card itself, so the whole bordered area, padding
        // included, is the tap target, not just the text or the arrow. Zero elevation, a 1dp
        // BorderColor stroke and RectangleShape give a flat, outlined box with square corners.
        Card(
            modifier = Modifier.clickable { onPreClick() },
            shape = RectangleShape,
            border = BorderStroke(1.dp, BorderColor),
            elevation = 0.dp,
        ) {
            // SurfaceColor is painted again here so the card interior matches the outer list
            // instead of showing the Card's own default background. The 16dp padding keeps the
            // text away from the border.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(SurfaceColor, RectangleShape)
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxSize(),
                    horizontalArrangement = Arrangement.Start, ) {
                    // CenterVertically lines the arrow up with the middle of the text block. When
                    // the description wraps to two lines, the arrow moves down to stay centered
                    // against the taller text.
                    Row(
                        modifier = Modifier,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // weight(1f, fill = true) gives this column all the row width left after
                        // the 16dp spacer and the arrow are measured. Long titles or descriptions
                        // therefore wrap inside that width instead of pushing the arrow out of the
                        // card.
                        Column(
                            modifier = Modifier.weight(
                                weight = 1f,
                                fill = true,
                            ),
                        ) {
                            Column(
                                modifier = Modifier,
                            ) {
                                Medium500Text(
                                    text = stringResource(id = R.string.text_contract_pre),
                                    lineHeight = 20.sp,
                                    fontSize = 15.sp,
                                )
                            }
                            Spacer(modifier = Modifier.height(6.dp))
                            Column(
                                modifier = Modifier,
                            ) {
                                // The description is capped at two lines, and anything longer is
                                // cut off with an ellipsis. Only the title can grow the card
                                // further, since it has no line limit.
                                Regular400Text(
                                    text = stringResource(id = R.string.text_pay_pre_info_desc),
                                    lineHeight = 18.sp,
                                    fontSize = 13.sp,
                                    color = SecondaryTextColor,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 2,
                                )
                            }
                        }
                        // This fixed 16dp gap between text and arrow is measured before the
                        // weighted column, so the text never runs under the icon.
                        Spacer(modifier = Modifier.width(16.dp))
                        Row(
                            modifier = Modifier,
                            horizontalArrangement = Arrangement.End,
                        ) {
                            // contentDescription is null, so accessibility services treat the
                            // arrow as decoration and rely on the card's text. The tint filter
                            // recolors the vector with IconTintColor, whatever colors the drawable
                            // defines.
                            Image(
                                imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow),
                                contentDescription = null,
                                modifier = Modifier,
                                colorFilter = ColorFilter.tint(IconTintColor),
                            )
                        }
                    }
                }
            }
        }
        // This spacer sets a 16dp vertical gap between the first and second cards, and the same
        // gap separates the second and third.
        Spacer(modifier = Modifier.height(16.dp))

        // The second card uses exactly the same layout as the first. Only its callback,
        // onDistanceClick, and its two string resources differ.
        Card(
            modifier = Modifier.clickable { onDistanceClick() },
            shape = RectangleShape,
            border = BorderStroke(1.dp, BorderColor),
            elevation = 0.dp,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(SurfaceColor, RectangleShape)
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxSize(),
                    horizontalArrangement = Arrangement.Start, ) {
                    Row(
                        modifier = Modifier,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Column(
                            modifier = Modifier.weight(
                                weight = 1f,
                                fill = true,
                            ),
                        ) {
                            Column(
                                modifier = Modifier,
                            ) {
                                Medium500Text(
                                    text = stringResource(id = R.string.text_contract_distance),
                                    lineHeight = 20.sp,
                                    fontSize = 15.sp,
                                )
                            }
                            Spacer(modifier = Modifier.height(6.dp))
                            Column(
                                modifier = Modifier,
                            ) {
                                Regular400Text(
                                    text = stringResource(id = R.string.text_pay_contract_desc),
                                    lineHeight = 18.sp,
                                    fontSize = 13.sp,
                                    color = SecondaryTextColor,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 2,
                                )
                            }
                        }
                        Spacer(modifier = Modifier.width(16.dp))
                        Row(
                            modifier = Modifier,
                            horizontalArrangement = Arrangement.End,
                        ) {
                            Image(
                                imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow),
                                contentDescription = null,
                                modifier = Modifier,
                                colorFilter = ColorFilter.tint(IconTintColor),
                            )
                        }
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(16.dp))

        // The third and last card again repeats the same layout, wired to onNoticeClick. No spacer
        // follows it.
        Card(
            modifier = Modifier.clickable { onNoticeClick() },
            shape = RectangleShape,
            border = BorderStroke(1.dp, BorderColor),
            elevation = 0.dp,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(SurfaceColor, RectangleShape)
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxSize(),
                    horizontalArrangement = Arrangement.Start, ) {
                    Row(
                        modifier = Modifier,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Column(
                            modifier = Modifier.weight(
                                weight = 1f,
                                fill = true,
                            ),
                        ) {
                            Column(
                                modifier = Modifier,
                            ) {
                                Medium500Text(
                                    text = stringResource(id = R.string.text_contract_notice),
                                    lineHeight = 20.sp,
                                    fontSize = 15.sp,
                                )
                            }
                            Spacer(modifier = Modifier.height(6.dp))
                            Column(
                                modifier = Modifier,
                            ) {
                                // The same two-line ellipsis rule applies here as to the other
                                // descriptions, which keeps the cards close in height when the
                                // texts differ in length.
                                Regular400Text(
                                    text = stringResource(id = R.string.text_pay_privacy_notice_desc),
                                    lineHeight = 18.sp,
                                    fontSize = 13.sp,
                                    color = SecondaryTextColor,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 2,
                                )
                            }
                        }
                        Spacer(modifier = Modifier.width(16.dp))
                        Row(
                            modifier = Modifier,
                            horizontalArrangement = Arrangement.End,
                        ) {
                            // This is the same decorative, tinted arrow as on the other two cards,
                            // drawn from the shared ic_arrow vector.
                            Image(
                                imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow),
                                contentDescription = null,
                                modifier = Modifier,
                                colorFilter = ColorFilter.tint(IconTintColor),
                            )
                        }
                    }
                }
            }
        }

    }
}
