/*
 * Shows the seller-questions list as a paged screen inside the shared Content scaffold, with a
 * loading dialog, an error toast and an empty-state view. Paged messages come from the view
 * model's pagingMessages flow. uiState drives the loading dialog. A non-null questionDetail
 * triggers navigation to the detail route. Both routes to question_detail_screen first store
 * detailData and fromDeeplink in the current back-stack entry's savedStateHandle and only then
 * navigate. When a nonzero messageId is given and items are loaded, the view model is asked to
 * look that message up in the paging items.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens.sellerquestions

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems

import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.accountpage.components.sellerquestions.EmptySellerQuestionComponent
import com.telnedex.beymen.v2.presentation.ui.components.BeymenLoadingDialog
import com.telnedex.beymen.v2.presentation.ui.components.Content
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.ui.theme.BackgroundGray
import com.telnedex.beymen.v2.presentation.ui.theme.TopBarColor

@Composable
fun SellerQuestionsScreen(
    navController: NavHostController,
    messageId: Int?,
    viewModel: SellerQuestionsViewModel = hiltViewModel(),
    onStartShoppingClick: () -> Unit
) {
    // The paging items expose itemCount and loadState.refresh, which decide below between the
    // loading, error, empty and list views.
    val pagingData = viewModel.pagingMessages.collectAsLazyPagingItems()
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val messageSearchResult by viewModel.questionDetail.collectAsState()

    // Refresh the question list whenever the screen enters composition.
    LaunchedEffect(Unit) {
        pagingData.refresh()
    }

    Content(
        title = stringResource(R.string.product_questions),
        navigationIcon = R.drawable.ic_arrow_left_for_account,
        onBackClick = { navController.popBackStack() },
        backgroundColor = BackgroundGray,
        topBarColor = TopBarColor,
    ) {
        // Keyed on detailData, so navigation fires once per distinct result rather than on every
        // recomposition. Here fromDeeplink is true, while a tap on a list row sets it to false.
        messageSearchResult?.let { detailData ->
            LaunchedEffect(detailData) {
                navController.currentBackStackEntry?.savedStateHandle?.set("detailData", detailData)
                navController.currentBackStackEntry?.savedStateHandle?.set("fromDeeplink", true)
                navController.navigate("question_detail_screen")
            }
        }

        // This dialog follows the view model's own loading flag. The paging refresh Loading state
        // further down shows a separate dialog of its own.
        if (uiState.isLoading) {
            BeymenLoadingDialog()
        }

        // The popup type is resolved here without showing a popup.
        if (uiState.successMessage != null) {
            val popupType = BeymenPopupTypes.SUCCESS
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 8.dp)
        ) {

            // Only the refresh state, meaning the initial or full reload, is checked here. Append
            // and prepend load states get no UI on this screen.
            when (pagingData.loadState.refresh) {
                is LoadState.Error -> {
                    // The popup type is resolved here; the message is shown once as a toast.
                    val popupType = BeymenPopupTypes.SUCCESS
                    // Keyed on Unit, so the toast appears once while the error branch stays in
                    // composition, not on each recomposition.
                    LaunchedEffect(Unit) {
                        Toast.makeText(context, context.getString(R.string.failed_request_toast), Toast.LENGTH_SHORT).show()
                    }
                }

                is LoadState.Loading -> {
                    BeymenLoadingDialog()
                }

                else -> {

                }
            }

            // Example: with 0 items and refresh NotLoading or Error, the empty state shows. With 0
            // items while refresh is Loading, the else branch renders an empty list under the
            // loading dialog.
            if (pagingData.itemCount == 0 && pagingData.loadState.refresh != LoadState.Loading) {
                Column(
                    Modifier
                        .fillMaxSize()
                        .background(
                            color = Color.White,
                            shape = RectangleShape
                        )
                ) {
                    EmptySellerQuestionComponent(
                        modifier = Modifier.padding(start = 16.dp, top = 26.dp, end = 16.dp),
                        onStartShoppingClick = onStartShoppingClick
                    )
                }
            } else {

                // This check runs on every recomposition while items are present. A null or 0
                // messageId skips the lookup.
                if (messageId != null && messageId != 0 && pagingData.itemCount != 0) {
                    viewModel.findMessageById(pagingData, messageId)
                }

                // Row content comes from a separate lambda class that is given the paging items,
                // the context and the nav controller.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    content = SellerQuestionsScreenSellerQuestionsScreenClosure3x3x2(pagingData, context, navController)
                )
            }
        }
    }
}
