/*
 * Draws a static skeleton of grey rounded blocks, each a Box filled with loadingColor, roughly
 * laid out like a favourites list while nothing has loaded yet. FirstLoadingState stacks several
 * header-like bars in a padded Column, then calls ItemLoadingCard twice. ItemLoadingCard has no
 * wrapping container of its own, so its three top-level blocks become direct children of that
 * Column and each gets the Column's 16dp spacing. Neither function takes parameters or holds
 * state, and the blocks are not animated.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telnedex.beymen.v2.presentation.ui.theme.loadingColor

/**
 * Skeleton placeholder shown while the favourites screen loads for the first time.
 */
@Composable
fun FirstLoadingState() {
    // The 16dp padding is applied before the spacedBy gap, so blocks start 16dp inside every edge
    // and consecutive children are 16dp apart. This includes the six blocks emitted by the two
    // ItemLoadingCard calls.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween pushes the 50dp and 24dp bars to opposite ends of the full width, leaving
        // the leftover space between them.
        Row(
            modifier = Modifier.fillMaxWidth(1f),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Box(
                modifier = Modifier
                    .width(50.dp)
                    .height(16.dp)
                    .background(loadingColor, RoundedCornerShape(6.dp)),

                )
            Box(
                modifier = Modifier
                    .width(24.dp)
                    .height(11.dp)
                    .background(loadingColor, RoundedCornerShape(5.dp)),

                )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                // fillMaxWidth lets this row take the width the outer Box allows, so SpaceBetween
                // can push the 46dp bar to the far end. The 20dp square and the centred pair of
                // bars stay on the left.
                Row(
                    modifier = Modifier.fillMaxWidth(1f),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween


                ) {
                    Box(
                        modifier = Modifier
                            .size(20.dp)
                            .background(loadingColor, RoundedCornerShape(5.dp)),

                        )
                    Spacer(modifier = Modifier.width(16.dp))
                    // CenterHorizontally centres the 82dp bar over the 127dp bar, which insets it
                    // by (127 - 82) / 2 = 22.5dp on each side.
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Box(
                            modifier = Modifier
                                .size(width = 82.dp, height = 22.dp)
                                .background(loadingColor, RoundedCornerShape(5.dp)),

                            )
                        Spacer(modifier = Modifier.height(16.dp))
                        Box(
                            modifier = Modifier
                                .size(width = 127.dp, height = 20.dp)
                                .background(loadingColor, RoundedCornerShape(5.dp)),

                            )
                    }
                    Spacer(modifier = Modifier.width(16.dp))
                    Box(
                        modifier = Modifier
                            .size(width = 46.dp, height = 22.dp)
                            .background(loadingColor, RoundedCornerShape(5.dp))
                    )

                }

            }
        }
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(40.dp)
                .background(loadingColor, RoundedCornerShape(5.dp)),

            )
        // The two weight(1f) boxes split the width left after the 30dp gap equally. For example, a
        // 328dp content width gives (328 - 30) / 2 = 149dp each.
        Row(
            horizontalArrangement = Arrangement.spacedBy(30.dp)
        ) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(40.dp)
                    .background(loadingColor, RoundedCornerShape(5.dp)),

                )
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(40.dp)
                    .background(loadingColor, RoundedCornerShape(5.dp)),

                )
        }
        // Weights 2 and 0.3 split the width left after the 12dp gap in a 2 : 0.3 ratio. With 316dp
        // left, that is about 274.8dp and 41.2dp. CenterVertically offsets the 18dp bar by 4dp so
        // it lines up with the middle of the 26dp block.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Box(
                modifier = Modifier
                    .weight(2f)
                    .height(18.dp)
                    .background(loadingColor, RoundedCornerShape(5.dp)),

                )
            Box(
                modifier = Modifier
                    .weight(0.3f)
                    .height(26.dp)
                    .background(loadingColor, RoundedCornerShape(5.dp)),

                )
        }
        repeat(2) {
            ItemLoadingCard()
        }

    }
}

/**
 * Emits three sibling blocks: an image-and-text row, a row of two action-sized bars, and a 52dp
 * full-width bar. Their spacing and stacking come from whatever layout the caller places them in.
 */
@Composable
fun ItemLoadingCard() {
    Row(
        modifier = Modifier.fillMaxWidth(1f),
        horizontalArrangement = Arrangement.Start
    ) {
        Box(
            modifier = Modifier
                .size(width = 79.dp, height = 110.dp)
                .background(loadingColor, RoundedCornerShape(5.dp)),

            )
        Spacer(modifier = Modifier.width(16.dp))
        // weight(1f) gives this column whatever remains after the fixed-width children. For
        // example, 328 - 79 - 16 - 16 - 17 = 200dp on a 328dp row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Because padding comes after fillMaxWidth and before background, the grey fill stops
            // 30dp short of the column's end.
            Box(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(end = 30.dp)
                    .height(32.dp)
                    .background(loadingColor, RoundedCornerShape(5.dp)),

                )
            Spacer(modifier = Modifier.height(12.dp))
            // The width is first cut to 80% and then the 16dp end padding is taken out of it. In a
            // 200dp column, that colours 160 - 16 = 144dp.
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.8f)
                    .padding(end = 16.dp)
                    .height(32.dp)
                    .background(loadingColor, RoundedCornerShape(5.dp)),

                )
            Spacer(modifier = Modifier.height(12.dp))
            Box(
                modifier = Modifier
                    .width(65.dp)
                    .height(15.dp)
                    .background(loadingColor, RoundedCornerShape(5.dp)),

                )
        }
        Spacer(modifier = Modifier.width(16.dp))
        Box(
            modifier = Modifier
                .size(17.dp)
                .background(loadingColor, RoundedCornerShape(5.dp)),

        )

    }
    // The width left after the 16dp spacer is split 1 : 1.5, that is 40% and 60%. For example,
    // 312dp left gives 124.8dp and 187.2dp.
    Row(
        modifier = Modifier.fillMaxWidth(1f)
    ) {
        Box(
            modifier = Modifier
                .weight(1f)
                .height(42.dp)
                .background(loadingColor, RoundedCornerShape(5.dp)),

            )
        Spacer(modifier = Modifier.width(16.dp))
        Box(
            modifier = Modifier
                .weight(1.5f)
                .height(42.dp)
                .background(loadingColor, RoundedCornerShape(5.dp)),

            )
    }
    Box(
        modifier = Modifier
            .fillMaxWidth(1f)
            .height(52.dp)
            .background(loadingColor, RoundedCornerShape(5.dp)),

        )
}
