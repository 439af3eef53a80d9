/*
 * Builds a QuestionDetailData from one Message and navigates to the question detail route with it.
 * When product or seller is null, their fields pass through as null instead of failing.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens.sellerquestions

import androidx.navigation.NavHostController

import com.telnedex.beymen.v2.data.model.response.account.Message
import com.telnedex.beymen.v2.presentation.accountpage.util.QuestionDetailData

// Opens the detail screen for a question picked from the list.
internal class SellerQuestionsScreenSellerQuestionsScreenClosure3x3x2x1x1x1(
    private val navController: NavHostController,
    private val message: Message
) : () -> Unit {

    /**
     * The values must go on the current entry before navigate. Once navigate runs,
     * currentBackStackEntry becomes the detail screen's own entry.
     */
    override fun invoke() {
        navController.currentBackStackEntry?.savedStateHandle?.set(
            "detailData",
            QuestionDetailData(
                message.product?.id,
                message.product?.brand,
                message.product?.title,
                message.question,
                message.questionCreateTime,
                message.seller?.message,
                message.sellerMessageCreateTime,
                message.productExternalSystemCode,
                message.seller?.code,
                message.seller?.acceptNewQuestions,
                message.messageId
            )
        )
        // false marks a tap on a list row, unlike the questionDetail path in
        // SellerQuestionsScreen, which sets true.
        navController.currentBackStackEntry?.savedStateHandle?.set("fromDeeplink", false)
        navController.navigate("question_detail_screen")
    }
}
