package com.telnedex.beymen.v2.presentation.productlistv2

import androidx.navigation.NavHostController

internal class FilterScreenFilterScreenClosure5x1x2x1x1(
    private val viewModel: ProductListViewModel,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // Attributes are reset on the view model first, then navController.popBackStack() is called.
        viewModel.resetAttributes()
        navController.popBackStack()
    }
}
