/*
 * Composable destination body for one seller question's detail. It is fed by detail data from the
 * previous compose entry and a deep-link flag from navController's current entry. Its three
 * callbacks open the product, open ask-the-seller prefilled from the same data, or go back, and
 * the back path depends on the flag.
 */
package com.telnedex.beymen.v2.presentation.accountpage.util

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.v2.presentation.accountpage.screens.sellerquestions.QuestionDetailScreen
import com.telnedex.beymen.v2.presentation.utils.navigation.productdetail.AskTheSellerDataModel
import com.telnedex.beymen.v2.presentation.utils.navigation.productdetail.AskTheSellerRoute

internal class AccountNavigationAccountNavigationClosure2x7x2(
    private val composeNavController: NavHostController,
    private val navController: NavController,
    private val context: Context
) {
    @Composable
    fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // This is null when there is no previous entry or nothing is stored under detailData. The
        // screen still composes, and each callback then works with nulls.
        val detailData = composeNavController.previousBackStackEntry?.savedStateHandle?.get<QuestionDetailData>("detailData")
        // fromDeeplink is read from navController's current entry, and only a stored true counts; null or
        // false leads to the else branch.
        val fromDeeplink = navController.currentBackStackEntry?.savedStateHandle?.get<Boolean>("fromDeeplink")
        QuestionDetailScreen(
            composeNavController,
            detailData,
            onViewProductClick = {
                detailData?.productId?.let {
                    // productId goes through toLong() before toString() here, unlike the ask
                    // callback below. Nothing opens when it is null.
                    NavigationHelper.openProductDetail(
                        context,
                        it.toLong().toString()
                    )
                }
            },
            onAskNewQuestionClick = {
                val data = AskTheSellerDataModel(
                    imagePath = null,
                    externalSystemCode = detailData?.externalSystemCode,
                    sellerCode = detailData?.sellerCode,
                    productId = detailData?.productId?.toString()
                )
                composeNavController.navigate(AskTheSellerRoute(data))
            },
            onBackClick = {
                if (fromDeeplink == true) {
                    // On the deep-link path, popUpTo with inclusive clears any existing
                    // seller_questions_screen entry and everything above it. launchSingleTop keeps
                    // one copy on top.
                    composeNavController.navigate("seller_questions_screen") {
                        popUpTo("seller_questions_screen") { inclusive = true }
                        launchSingleTop = true
                    }
                    // This writes to navController, not the compose controller, and resets the id
                    // that the seller questions destination reads.
                    navController.currentBackStackEntry?.savedStateHandle?.set("messageId", 0)
                } else {
                    composeNavController.popBackStack()
                }
            }
        )
    }
}
