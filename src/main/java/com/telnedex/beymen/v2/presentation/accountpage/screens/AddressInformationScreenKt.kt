/*
 * Renders the account address screen, its address rows and the empty state shown when there are no
 * addresses. AddressInformationScreen reads the view model's UI state and decides each time it
 * recomposes whether to show a loading dialog, a lazy list of addresses with an add button, or the
 * empty state built from EmptyAddressComponent. One-time success and error messages appear as
 * snackbar popups and are then cleared, in the view model's mutable state or in client
 * preferences, so a later recomposition does not show them again. AddressListItem draws one
 * address card; its local icon state opens and closes a tools strip with edit and favorite
 * actions. List content and button clicks come from separately built handlers that receive the
 * context, the address list and the view model.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.accountpage.components.FavoriteToolsComponent
import com.telnedex.beymen.v2.presentation.accountpage.components.favoriteBadgeLambda
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.BeymenDivider
import com.telnedex.beymen.v2.presentation.ui.components.BeymenLoadingDialog
import com.telnedex.beymen.v2.presentation.ui.components.Content
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.ui.theme.AddressItemBackground
import com.telnedex.beymen.v2.presentation.ui.theme.BorderColor
import com.telnedex.beymen.v2.presentation.ui.theme.FavoriteBadgeBackground
import com.telnedex.beymen.v2.presentation.ui.theme.FavoriteBadgeBorder
import com.telnedex.beymen.v2.presentation.ui.theme.FavoriteToolsTint
import com.telnedex.beymen.v2.presentation.ui.theme.ScreenBackground
import com.telnedex.beymen.v2.presentation.ui.theme.TextPrimary
import com.telnedex.beymen.v2.presentation.ui.theme.TextSecondary
import com.telnedex.beymen.v2.presentation.utils.showPopupInSnackbar
import kotlinx.coroutines.flow.update

/**
 * Each block below is checked on its own, so more than one can appear in the same frame; for
 * example, the loading dialog overlays whatever list or empty state is also composed.
 */
@Composable
fun AddressInformationScreen(
    navController: NavHostController,
    viewModel: AddressInformationViewModel = hiltViewModel()
) {
    // The context and view are both passed to showPopupInSnackbar, which needs the view to anchor
    // the popup.
    val context = LocalContext.current
    val view = LocalView.current
    // The state is collected only while the lifecycle is at least STARTED, and reading state.value
    // here makes the whole content recompose on every new UI state.
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    val addresses = state.value.addressList

    Content(
        modifier = Modifier.fillMaxWidth(),
        title = stringResource(id = R.string.address_information),
        navigationIcon = R.drawable.ic_arrow_left_for_account,
        onBackClick = { navController.popBackStack() },
        backgroundColor = ScreenBackground
    ) {
        // A success message can also arrive through client preferences under the "successMessage"
        // key, for example one stored before navigating back to this screen.
        val message = BeymenApplication.getClientPreferences().getString("successMessage")
        if (!message.isNullOrEmpty()) {
            context?.showPopupInSnackbar(
                view = view,
                data = BeymenPopupData(
                    type = BeymenPopupTypes.SUCCESS,
                    message = BeymenApplication.getClientPreferences().getString("successMessage")
                )
            )
            // Clearing the stored message right after showing it limits it to one popup; otherwise
            // every recomposition would read it again and show another snackbar.
            BeymenApplication.getClientPreferences().setSuccessMessage(null)
        }
        if (state.value.isLoading) {
            BeymenLoadingDialog()
        }
        // A blank message counts as absent, so an empty or whitespace-only string shows no popup.
        if (!state.value.successMessage.isNullOrBlank()) {
            context.showPopupInSnackbar(
                view = view,
                data = BeymenPopupData(
                    type = BeymenPopupTypes.SUCCESS,
                    message = state.value.successMessage
                )
            )
            // Setting successMessage to null emits a new state, and on the recomposition that
            // follows this branch is skipped, which keeps the popup from repeating.
            viewModel.mutableUiState.update { it.copy(successMessage = null) }
        }
        // A null list and an empty list both skip this branch, and the empty-state condition below
        // then decides what is shown.
        if (!addresses.isNullOrEmpty()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
            ) {
                // weight(1f) gives the list all the height the button does not use, so the add
                // button stays pinned below the scrolling addresses.
                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .padding(bottom = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    content = AddressInformationScreenAddressInformationScreenClosure2x1x1x1(
                        addresses,
                        context,
                        addresses,
                        viewModel
                    )
                )
                // The modifier order matters here: background and border come before
                // padding(16.dp), so the white bordered area wraps the padding, and height(48.dp)
                // applies inside it. The bar is therefore 48 + 2×16 = 80dp tall, with a 48dp
                // button.
                BeymenButton(
                    modifier = Modifier
                        .background(Color.White, RectangleShape)
                        .border(1.dp, BorderColor, RectangleShape)
                        .padding(16.dp)
                        .fillMaxWidth()
                        .height(48.dp),
                    text = stringResource(id = R.string.add_home_address),
                    textStyle = TextStyle(
                        fontSize = 15.sp,
                        fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
                        letterSpacing = 1.sp,
                        lineHeight = 19.sp
                    ),
                    enabled = true,
                    onClick = AddressInformationScreenAddressInformationScreenClosure2x1x2(context)
                )
            }
        }

        // The empty state shows when loading finished without addresses, or whenever there is an error
        if ((!state.value.isLoading && state.value.addressList.isNullOrEmpty()) || state.value.errorMessage != null) {
            // When the list is non-empty but errorMessage is set, both the list and this empty
            // state are composed until the error is cleared below.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
                    .background(Color.White, RectangleShape)
            ) {
                EmptyAddressComponent(
                    onAddNewAddressClick = AddressInformationScreenAddressInformationScreenClosure2x2x1(context)
                )
            }

            // The error popup is shown once, and clearing errorMessage means a later recomposition
            // shows the empty state only if the list is still null or empty.
            if (state.value.errorMessage != null) {
                context.showPopupInSnackbar(
                    view = view,
                    data = BeymenPopupData(
                        type = BeymenPopupTypes.ERROR,
                        message = state.value.errorMessage
                    )
                )
                viewModel.mutableUiState.update { it.copy(errorMessage = null) }
            }
        }
    }
}

/**
 * isFavorite is nullable, and only true shows the favorite badge; false and null look the same,
 * except that the value is also passed on to FavoriteToolsComponent.
 */
@Composable
fun AddressListItem(
    modifier: Modifier = Modifier,
    addressName: String,
    districtAndCity: String,
    fullAddress: String,
    nameSurname: String,
    phoneNumber: String,
    onEditClick: () -> Unit,
    onFavoriteActionClick: () -> Unit,
    isFavorite: Boolean?
) {
    // The icon resource also serves as the open or closed flag: dot3 means the tools strip is
    // closed and exit means it is open. The state is remembered per item, so each row toggles on
    // its own.
    var icon by remember {
        mutableIntStateOf(R.drawable.dot3)
    }

    // derivedStateOf makes the visibility check run again only when icon changes, and the strip
    // depends on nothing else.
    val favoriteAddressTabVisibility = remember {
        derivedStateOf { icon == R.drawable.exit }
    }

    Row(
        modifier = modifier
            .background(AddressItemBackground)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The caller's modifier is applied to the outer Row and to both inner Columns, so any
        // padding or size passed in takes effect three times.
        Column(
            modifier = modifier
                .weight(5f, fill = true)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // Comparing with true treats a null isFavorite the same as false.
            if (isFavorite == true) {
                Card(
                    shape = RoundedCornerShape(4.dp),
                    backgroundColor = FavoriteBadgeBackground,
                    border = BorderStroke(width = 1.dp, color = FavoriteBadgeBorder),
                    content = favoriteBadgeLambda
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row {
                    Medium500Text(
                        text = addressName,
                        color = TextPrimary,
                        fontSize = 15.sp,
                        lineHeight = 20.sp
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Normal450Text(
                        text = districtAndCity,
                        color = TextSecondary,
                        fontSize = 12.sp,
                        lineHeight = 20.sp
                    )
                }
            }

            Row {
                Column(
                    verticalArrangement = Arrangement.spacedBy(2.dp)
                ) {
                    Normal450Text(
                        text = fullAddress,
                        color = TextSecondary,
                        fontSize = 12.sp,
                        lineHeight = 20.sp,
                        modifier = Modifier
                            .padding(
                                end = 43.dp,
                            )
                    )
                    // Name and phone are joined on one line, for example "Ayşe Yılmaz -
                    // 5551234567", with no check for empty parts.
                    Medium500Text(
                        text = "$nameSurname - $phoneNumber",
                        color = TextPrimary,
                        fontSize = 13.sp,
                        lineHeight = 20.sp
                    )
                }
            }

        }

        Column(
            modifier = modifier.padding(end = 16.dp),
            verticalArrangement = Arrangement.Center
        ) {
            // Each click flips between the two drawables, so two taps return the row to its closed
            // state.
            IconButton(
                onClick = {
                    icon = if (icon == R.drawable.exit) R.drawable.dot3 else R.drawable.exit
                },
                modifier = Modifier
                    .size(32.dp),
                content = {
                    Icon(
                        painter = painterResource(id = icon),
                        contentDescription = null,
                        modifier = Modifier.size(26.dp)
                    )
                }
            )
        }
    }

    // The tools strip is emitted after the Row, as a sibling inside whatever layout the caller
    // placed this item in, and not inside the card.
    if (favoriteAddressTabVisibility.value) {
        Spacer(modifier = Modifier.width(8.dp))
        BeymenDivider()
        // Each tools action first flips the icon, which was exit while the strip was visible, back
        // to dot3 to close the strip, and then calls the caller's callback.
        FavoriteToolsComponent(
            padding = PaddingValues(16.dp),
            isFavorite = isFavorite,
            backgroundColor = FavoriteToolsTint,
            onEditClick = {
                icon = if (icon == R.drawable.exit) R.drawable.dot3 else R.drawable.exit
                onEditClick()
            },
            onFavoriteActionClick = {
                icon = if (icon == R.drawable.exit) R.drawable.dot3 else R.drawable.exit
                onFavoriteActionClick()
            }
        )
    }
}

/**
 * useSecondaryButton changes only the button text style: the secondary style colors the text
 * TextPrimary and drops the 19sp line height. Both variants call the same onAddNewAddressClick.
 */
@Composable
fun EmptyAddressComponent(
    modifier: Modifier = Modifier,
    useSecondaryButton: Boolean = false,
    onAddNewAddressClick: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = Color.White, shape = RectangleShape)
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_home_for_addresses),
                contentDescription = null,
                modifier = Modifier.size(48.dp),
            )
            // A zero-size Spacer with 16dp padding on all sides takes 16 + 16 = 32dp of height in
            // this Column, so the gap under the icon is 32dp.
            Spacer(modifier = Modifier.padding(16.dp))
            Regular400Text(
                text = stringResource(id = R.string.text_empty_address),
                color = TextPrimary,
                textAlign = TextAlign.Center,
                fontSize = 13.sp,
                lineHeight = 20.sp
            )
            // A fixed 24dp gap separates the message from the add button.
            Spacer(modifier = Modifier.height(24.dp))
            if (useSecondaryButton) {
                BeymenButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    text = stringResource(id = R.string.add_home_address),
                    textStyle = TextStyle(
                        color = TextPrimary,
                        fontSize = 15.sp,
                        fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
                        letterSpacing = 1.sp
                    ),
                    enabled = true,
                    onClick = onAddNewAddressClick
                )
            } else {
                BeymenButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    text = stringResource(id = R.string.add_home_address),
                    textStyle = TextStyle(
                        fontSize = 15.sp,
                        fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
                        letterSpacing = 1.sp,
                        lineHeight = 19.sp
                    ),
                    enabled = true,
                    onClick = onAddNewAddressClick
                )
            }
        }
    }
}
