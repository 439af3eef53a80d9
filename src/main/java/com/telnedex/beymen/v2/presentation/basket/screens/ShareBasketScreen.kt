/*
 * Shows the basket-sharing screen inside the shared Content scaffold, whose back icon pops the
 * navigation stack.
 */
package com.telnedex.beymen.v2.presentation.basket.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Content

@Composable
fun ShareBasketScreen(navController: NavHostController) {
    Content(
        title = "Sepeti Paylaş",
        navigationIcon = R.drawable.ic_back,
        onBackClick = {
            navController.popBackStack()
        }
    ) {
    }
}
