/*
 * Shows a scrolling list of reborn application cards and asks the caller for the next page once
 * the end of the list is visible. The caller owns the list and the isLoadingMore flag. This
 * composable only signals the end through onLoadMore, and it shows a loading indicator as the
 * final row while more items load. Tapping a card navigates to the reborn_detail route with that
 * application's id.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens.reborn

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.telnedex.beymen.v2.data.model.response.reborn.RebornApplicationModel
import com.telnedex.beymen.v2.presentation.ui.components.BeymenLoadingDialog
import com.telnedex.beymen.v2.presentation.utils.formatDateTurkish

@Composable
fun RebornApplications(
    rebornList: List<RebornApplicationModel>,
    navController: NavHostController,
    onLoadMore: () -> Unit,
    isLoadingMore: Boolean,
    modifier: Modifier = Modifier
) {
    val listState = rememberLazyListState()

    // Load more logic
    LaunchedEffect(rebornList.size) {
        // The index is capped at lastIndex because the trailing loader row sits one past the
        // cards. For example, with 10 cards the loader row is index 10 and is coerced to 9, which
        // equals lastIndex and triggers onLoadMore. An empty list yields lastIndex -1 and is
        // rejected by the isNotEmpty check.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index?.coerceAtMost(rebornList.lastIndex) }
            .collect { lastVisibleIndex ->
                if (lastVisibleIndex != null &&
                    lastVisibleIndex == rebornList.lastIndex &&
                    rebornList.isNotEmpty() &&
                    !isLoadingMore
                ) {
                    onLoadMore()
                }
            }
    }

    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(vertical = 4.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        items(rebornList.size) { index ->
            val rebornApplicationModel = rebornList[index]

            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                // Cards without images get an empty URL rather than null.
                val image = rebornApplicationModel.productImages?.firstOrNull() ?: ""

                RebornApplicationCard(
                    imageUrl = image,
                    applicationNumber = rebornApplicationModel.id.toString(),
                    date = formatDateTurkish(rebornApplicationModel.createTime),
                    statusCode = rebornApplicationModel.subStatusCode,
                    primaryStatus = rebornApplicationModel.primaryStatusCodeDescription,
                    subStatus = rebornApplicationModel.subStatusCodeDescription,
                    onClick = {
                        navController.navigate("reborn_detail/${rebornApplicationModel.id}")
                    },
                )
            }
        }

        // This row always exists, even while nothing is loading, so the visible indices can run
        // past the last card.
        item {
            if (isLoadingMore) {
                BeymenLoadingDialog()
            }
        }
    }
}
