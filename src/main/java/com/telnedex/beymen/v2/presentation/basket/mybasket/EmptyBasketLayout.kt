/*
 * Draws the empty-basket screen as one scrollable column: an icon with a message, a button to
 * start shopping, and a section of previously added items when history exists. Fixed spacers of
 * 54, 48 and 16 dp separate these blocks. Only the history section receives the navigation
 * controller, while the button gets the current Context.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.data.model.response.basket.BasketHistoryItem
import com.telnedex.beymen.v2.presentation.basket.sections.EmptyProductInfoSection
import com.telnedex.beymen.v2.presentation.basket.sections.PreviouslyAddedItemsSection
import com.telnedex.beymen.v2.presentation.utils.StartToShoppingButton

/**
 * basketHistoryItems may be null, and a null list hides the history section just as an empty one
 * does.
 */
@Composable
fun EmptyBasketLayout(
    navController: NavHostController,
    basketHistoryItems: ArrayList<BasketHistoryItem>?
) {
    val context = LocalContext.current
    // The scroll state is remembered across recompositions, so the column keeps its scroll
    // position while the list below can make content taller than the screen.
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        Spacer(modifier = Modifier.height(54.dp))
        EmptyProductInfoSection(
            icon = R.drawable.ic_basket_new,
            text = R.string.text_empty_basket
        )
        Spacer(modifier = Modifier.height(48.dp))
        StartToShoppingButton(context)
        Spacer(modifier = Modifier.height(16.dp))
        if (!basketHistoryItems.isNullOrEmpty()) {
            PreviouslyAddedItemsSection(navController, basketHistoryItems = basketHistoryItems)
        }
    }
}
