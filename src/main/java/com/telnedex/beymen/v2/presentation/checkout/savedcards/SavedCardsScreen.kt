/*
 * Shows the shopper's saved payment cards during checkout, with a "select card" button and an "add
 * new card" button pinned to the bottom. The view model exposes card state and installment options
 * as flows, and the screen reads them with lifecycle awareness. A one-time effect sets up the
 * manager with the config and the user's cell phones, loads the cards, then requests installment
 * options for them. Error and delete-success results are shown as popups straight from
 * composition, after which the shared manager state is reset. Card rows and button clicks are
 * built by separate closure objects that share the selected index and the measured button height.
 */
package com.telnedex.beymen.v2.presentation.checkout.savedcards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.data.model.response.masterpass.MasterPassConfigResponse
import com.telnedex.beymen.v2.presentation.checkout.payment.masterpass.DeleteCard
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.BeymenLoadingDialog
import com.telnedex.beymen.v2.presentation.ui.components.BorderedBeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.Content
import com.telnedex.beymen.v2.presentation.ui.components.BeymenDivider
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.ui.theme.ScreenBackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.SurfaceColor
import com.telnedex.beymen.v2.presentation.utils.toUpperCaseTurkish
import com.telnedex.beymen.v2.presentation.utils.showPopup
import com.telnedex.beymen.v2.presentation.utils.navigation.checkout.PaymentOptionsRoute
import kotlinx.coroutines.flow.update

@Composable
fun SavedCardsScreen(
    viewModel: SavedCardsViewModel = hiltViewModel(),
    masterPassConfigResponse: MasterPassConfigResponse,
    isPickUp: Boolean?,
    isSinglePackage: Boolean?,
    isMultipleGiftPackage: Boolean?,
    navController: NavController,
    onBackClick: () -> Unit,
) {
    // The context and view are the pair that showPopup needs; density converts the measured pixel
    // height of the bottom buttons into dp.
    val context = LocalContext.current
    val view = LocalView.current
    val density = LocalDensity.current

    val mpData = viewModel.masterPassData.collectAsStateWithLifecycle()
    val savedCardsInstallmentOptions = viewModel.installmentOptions.collectAsStateWithLifecycle()

    // Starts at 0.dp and is updated after the bottom column is laid out, so the first frame of the
    // list sees zero.
    val bottomButtonsHeight = remember { mutableStateOf(0.dp) }
    // A value of -1 means no card is selected yet; the card list closure and the select button
    // closure read this same state holder.
    val selectedIndex = remember { mutableIntStateOf(-1) }

    if (mpData.value.isLoading) {
        BeymenLoadingDialog()
    }

    // This runs during composition, so the popup and navigation would repeat on every
    // recomposition while a non-blank message stays in state; that is why the messages are cleared
    // right after the popup is shown.
    mpData.value.errorMessage?.let { error ->
        if (error.isNotBlank()) {
            context.showPopup(
                view, BeymenPopupData(
                    BeymenPopupTypes.ERROR,
                    mpData.value.errorMessage,
                )
            )
            viewModel.masterPassManager.clearMessages()
            // With inclusive = false the PaymentOptionsRoute entry stays on the back stack, and
            // only the screens above it are removed.
            navController.popBackStack<PaymentOptionsRoute>(inclusive = false)
        }
    }

    // Like the error branch, this block runs again on each recomposition while deleteCardResult is
    // non-null.
    mpData.value.deleteCard?.deleteCardResult?.let {
        context.showPopup(
            view, BeymenPopupData(
                BeymenPopupTypes.SUCCESS,
                stringResource(id = R.string.deleted_card),
            )
        )

        // The deleteCard field is swapped for a fresh DeleteCard() in the manager's shared state,
        // so the success popup is tied to that one result.
        viewModel.masterPassManager.mutableState.update {
            it.copy(deleteCard = DeleteCard())
        }
    }

    // Keyed on Unit, this runs once when the screen enters composition and is not restarted on
    // recomposition.
    LaunchedEffect(Unit) {
        // Configuration comes first because the card fetch and installment lookup run through the
        // same manager.
        viewModel.masterPassManager.configureMasterPass(
            masterPassConfigResponse,
            viewModel.clientPreferences.getUser().getCellPhones()
        )
        viewModel.masterPassManager.getCards(false)
        // Both lists map the same cards in the same order, and a null card becomes "" in each, so
        // index i of one list matches index i of the other. If cards is null, both lists are null.
        val cardNumberList = mpData.value.cards?.map { it?.maskedCardNumber ?: "" } as ArrayList<String>?
        val cardTokenList = mpData.value.cards?.map { it?.name ?: "" } as ArrayList<String>?

        viewModel.getMasterPassInstallmentOptions(
            cardNumberList,
            cardTokenList,
            isPickUp,
            isSinglePackage,
            isMultipleGiftPackage
        )
    }

    Content(
        title = stringResource(id = R.string.text_saved_card),
        navigationIcon = R.drawable.ic_back,
        backgroundColor = ScreenBackgroundColor,
        onBackClick = onBackClick,
    ) {
        // The list fills the whole box, and the button column is drawn on top of it at the bottom.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 8.dp)
                .background(SurfaceColor),
        ) {
            // The list builder also receives bottomButtonsHeight, which is measured from the
            // button column below.
            mpData.value.cards?.let { cardList ->
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    content = SavedCardsScreenSavedCardsScreenClosure3x1x1x1(
                        cardList,
                        selectedIndex,
                        viewModel,
                        savedCardsInstallmentOptions,
                        context,
                        bottomButtonsHeight
                    ),
                )
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(SurfaceColor)
                    .align(Alignment.BottomCenter)
                    .onGloballyPositioned(
                        // Keeps the measured height of the bottom buttons
                        remember(density) {
                            // Because of remember(density), the positioning callback is only
                            // rebuilt when the density changes.
                            SavedCardsScreenSavedCardsScreenClosure3x1x2x1(density, bottomButtonsHeight)
                        }
                    ),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                BeymenDivider()
                // The click closure takes the nav controller, the shared selectedIndex and the
                // card state, so the click reads the current selection when it fires.
                BeymenButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .padding(horizontal = 16.dp),
                    text = stringResource(id = R.string.select_card),
                    enabled = true,
                    textStyle = TextStyle(
                        fontSize = 15.sp,
                        fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
                        letterSpacing = 1.sp,
                        lineHeight = 19.2.sp,
                    ),
                    onClick = SavedCardsScreenSavedCardsScreenClosure3x1x3x1(navController, selectedIndex, mpData),
                )

                // The masterPassConfigResponse passed to the click closure is the same config that
                // was used to set up the manager.
                BorderedBeymenButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .padding(horizontal = 16.dp),
                    text = stringResource(id = R.string.masterpass_add_new_card).toUpperCaseTurkish(),
                    textStyle = TextStyle(
                        fontSize = 15.sp,
                        fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
                        letterSpacing = 1.sp,
                        lineHeight = 19.2.sp,
                    ),
                    enabled = true,
                    onClick = SavedCardsScreenSavedCardsScreenClosure3x1x3x2(
                        navController,
                        masterPassConfigResponse
                    ),
                )
                // The Spacer has zero size, but spacedBy(16.dp) still adds a gap before it. This
                // leaves 16dp below the bordered button, for a total of three 16dp gaps across the
                // four children.
                Spacer(Modifier)
            }
        }

    }
}
