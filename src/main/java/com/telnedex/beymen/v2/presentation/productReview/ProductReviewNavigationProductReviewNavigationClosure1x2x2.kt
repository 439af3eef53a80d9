package com.telnedex.beymen.v2.presentation.productReview

import androidx.navigation.NavHostController

// Stores the refresh flag for the previous screen and navigates back
class ProductReviewNavigationProductReviewNavigationClosure1x2x2(
    private val navController: NavHostController,
    private val onBackPressed: () -> Unit
) : Function1<Boolean, Unit> {
    /**
     * The flag is written before popping because previousBackStackEntry becomes null once the
     * current entry is gone.
     */
    override fun invoke(refreshNeeded: Boolean) {
        // Set flag in the previous back stack entry to indicate whether a refresh is needed
        navController.previousBackStackEntry?.savedStateHandle?.set("refreshNeeded", refreshNeeded)
        // When nothing can be popped, as on a direct start, leaving is handed to the host through
        // onBackPressed.
        if (!navController.popBackStack()) {
            onBackPressed()
        }
    }
}
