/*
 * Shows a bottom sheet where the user picks the address from which a return will be collected.
 * ReceiveDeliveryAddressSheet reads uiState from ReceiveDeliveryViewModel and asks the view model
 * to reload return-home data on every ON_START. It lists the easyReturnFromHome addresses as
 * AddressCardForReceiveDelivery cards, which scroll beneath a measured header and above a pinned
 * pair of buttons. The chosen address is held in local state, seeded once from
 * initialSelectedAddress and then changed by card taps or by the view model's receive-delivery
 * address, but only when a stored preference flag says the user came back from the
 * available-address screen. Confirming passes the chosen address to onSelectAddressClick and
 * dismisses the sheet through ComposableDialogManager; the second button hands control to
 * onDeliveryCargoClick.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.sheets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.toFontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.v2.presentation.accountpage.components.FavoriteBadgeComponent
import com.telnedex.beymen.v2.presentation.accountpage.components.FavoriteToolsComponent
import com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.util.AvailableAddressSourceView
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.CheckBox
import com.telnedex.beymen.v2.presentation.ui.components.BorderedAutoResizeTextBeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.BeymenLoadingDialog
import com.telnedex.beymen.v2.presentation.ui.components.Divider
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import androidx.compose.material.Text
import com.telnedex.beymen.v2.presentation.ui.sheets.address.AddressHeaderSection
import com.telnedex.beymen.v2.presentation.ui.theme.BackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.SecondaryTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.SelectedBorderColor
import com.telnedex.beymen.v2.presentation.ui.theme.UnselectedBorderColor
import com.telnedex.beymen.v2.presentation.utils.toUpperCaseTurkish
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

/** Teslim alınacak adres kartı */
@Composable
fun AddressCardForReceiveDelivery(
    modifier: Modifier,
    address: AddressModel,
    isSelected: Boolean = false,
    onClick: () -> Unit = {},
    onEditClick: (AddressModel) -> Unit = {},
    onFavoriteActionClick: (AddressModel) -> Unit ={},
) {
    // The icon resource also serves as the open or closed flag for the favourite tools row: dot3
    // means closed and exit means open. The state is remembered inside each card, so every card
    // opens and closes on its own.
    var icon by remember {
        mutableIntStateOf(R.drawable.dot3)
    }
    // derivedStateOf recomputes only when icon changes, and it is true exactly while the exit icon
    // is showing.
    val favoriteAddressTabVisibility by remember {
        derivedStateOf {
            icon == R.drawable.exit
        }
    }

    // Tapping the card and tapping its checkbox both call the same onClick, so either one selects
    // the card. Apart from the checkbox, the border colour is the only sign of selection.
    Card(
        modifier = modifier.fillMaxWidth().clickable{onClick()},
        shape = RoundedCornerShape(6.dp),
        border = BorderStroke(1.dp, if (isSelected) SelectedBorderColor else UnselectedBorderColor),
        elevation = 0.dp
    ) {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 17.dp, vertical = 20.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The checkbox ignores the new checked value and only reports the tap. Its checked
                // state always comes from isSelected, so tapping a card that is already selected
                // leaves it selected.
                CheckBox(
                    checked = isSelected,
                    onCheckedChange = { onClick() },
                    size = 18,
                    shape = CircleShape
                )
                Spacer(Modifier.width(18.dp))
                // weight(1f) gives the text column all the width that remains after the checkbox,
                // the spacers and the 32dp icon button, so long text is cut with an ellipsis and
                // never pushes the button off the row.
                Column(
                    modifier = Modifier.weight(1f).offset(y = (-1).dp)
                ) {
                    // isFavorite can be null, and null is treated the same as not favourite.
                    if (address.isFavorite == true) {
                        FavoriteBadgeComponent()
                        Spacer(Modifier.height(4.dp))
                    }
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A null description is shown as empty text rather than hiding the row.
                        Medium500Text(
                            text = address.addressDescription ?: "",
                            color = PrimaryTextColor,
                            fontSize = 15.sp,
                            letterSpacing = 0.2.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        Spacer(Modifier.width(4.dp))
                        // District and city are joined with a comma, for example "Kadıköy,
                        // İstanbul", and kept to one line.
                        Medium500Text(
                            text = address.districtName+", "+address.cityName,
                            color = SecondaryTextColor,
                            fontSize = 12.sp,
                            letterSpacing = 0.15.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                    Spacer(Modifier.height(6.dp))
                    // The full address line is kept to a single line and cut with an ellipsis.
                    Text(
                        address.addressText.toString(),
                        modifier = Modifier,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyle(
                            color = SecondaryTextColor,
                            fontSize = 13.sp,
                            letterSpacing = 0.2.sp
                        )
                    )
                }
                // The two spacers together leave 40dp between the text column and the icon button.
                Spacer(Modifier.width(20.dp))
                Spacer(Modifier.width(20.dp))
                // Each tap switches between the dot3 and exit icons, and that switch opens or
                // closes the tools row below.
                IconButton(
                    // Favori araçlarını açıp kapatır
                    onClick = {
                        icon = if (icon == R.drawable.dot3) R.drawable.exit else R.drawable.dot3
                    },
                    modifier = Modifier.size(32.dp)
                ) {
                    Icon(painter = painterResource(id = icon), contentDescription = null)
                }
            }

            // The divider and tools row are only composed while the tools are open.
            if(favoriteAddressTabVisibility){
                Divider()
                Row {
                    // The favourite action forwards the address and then sets the icon back to
                    // dot3, which closes the row. The edit action leaves the row open.
                    FavoriteToolsComponent(
                        PaddingValues(top = 16.dp, bottom = 16.dp),
                        address.isFavorite,
                        backgroundColor = BackgroundColor,
                        onEditClick = {
                            onEditClick(address)
                        },
                        onFavoriteActionClick = {
                            onFavoriteActionClick(address)
                            icon = R.drawable.dot3
                        }
                    )
                }
            }
        }
    }
}



/**
 * The sheet keeps its own selection state and reports a confirmed choice only through
 * onSelectAddressClick. Loading is left to the view model, which is resolved through Hilt unless a
 * view model is passed in.
 */
@Composable
fun ReceiveDeliveryAddressSheet(
    title: String ="Teslim Alınacak Adres",
    initialSelectedAddress: AddressModel? = null,
    viewModel: ReceiveDeliveryViewModel = hiltViewModel(),
    onSelectAddressClick: (AddressModel) -> Unit,
    onAddNewAddressClick: () -> Unit = {},
    onEditClick: (AddressModel) -> Unit = {},
    onDeliveryCargoClick: () -> Unit,
    onClickShowAvailableReturnLocation: () -> Unit
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // resumes when it returns to STARTED.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val density = LocalDensity.current
    val listState = rememberLazyListState()
    // This is remembered without a key, so a different initialSelectedAddress passed on
    // recomposition is ignored. From then on, selection is driven only by taps and the
    // receive-delivery address effect.
    val selectedAddress = remember { mutableStateOf<AddressModel?>(initialSelectedAddress) }
    // This starts at 0dp and is set once the header has been measured. The list's first spacer
    // uses it so the first card begins below the header it overlays.
    val topLazyColumnPadding = remember { mutableStateOf(0.dp) }

    // The data is fetched again on every ON_START, including when the user returns from another
    // screen, so the list reflects addresses that were added or edited there.
    LifecycleEventEffect(Lifecycle.Event.ON_START) {
        viewModel.getReturnHome()
    }


    // Keyed on the receive-delivery address, so this runs on first composition and again each time the view model
    // publishes a new return address. The selection only changes when the stored source view says
    // the user came from this sheet or from the no-address sheet.
    LaunchedEffect(uiState.availableSelectedAddressReceiveDelivery) {
        // Uygun adres ekranından dönüldüyse seçili adresi güncelle
        val sourceView = BeymenApplication.getPreferences().getString("fromSourceViewAvailableLocation")
        // The stored string is compared with the raw values of the two source views. Any other
        // value, including the null written after a previous use, leaves the current selection
        // unchanged.
        if (uiState.availableSelectedAddressReceiveDelivery != null &&
            (sourceView == AvailableAddressSourceView.FROM_BOTTOM_SHEET.rawValue ||
                    sourceView == AvailableAddressSourceView.FROM_NO_ADDRESS_SHEET.rawValue)) {
            selectedAddress.value = uiState.availableSelectedAddressReceiveDelivery
            // The flag is cleared after one use so that later changes of that address, made
            // without returning from the available address screen, do not overwrite the address
            // the user picked here.
            BeymenApplication.getPreferences().putString("fromSourceViewAvailableLocation",null)
        }
    }


    // This runs whenever the address list changes, and scrolls only when an initial address was
    // given. indexOf relies on AddressModel equality. A result of -1, meaning the address was not
    // found, skips scrolling, while a missing list gives 0 and scrolls to the top. For example,
    // index 3 scrolls to item 5.
    LaunchedEffect(key1 = uiState.returnHomeResponseModel?.easyReturnFromHome) {
        initialSelectedAddress?.let { selectedAddressItem ->
            val scrollIndex = uiState.returnHomeResponseModel?.easyReturnFromHome?.indexOf(selectedAddressItem) ?: 0
            // The cards follow the list's two spacers, so address i is item i + 2; the first
            // address stays below the header.
            if (scrollIndex >= 0) {
                listState.scrollToItem(if (scrollIndex > 0) scrollIndex + 2 else 0)
            }
        }
    }

    // The loading dialog is drawn alongside the list rather than in place of it, so existing cards
    // stay visible while data reloads.
    if (uiState.isLoading) {
        BeymenLoadingDialog()
    }

    // When the list is null or empty, nothing is drawn apart from the loading dialog.
    uiState.returnHomeResponseModel?.easyReturnFromHome?.takeIf {
        it.isNotEmpty()
    }?.let {

        Column(
            modifier = Modifier
                .padding(top = 17.dp, bottom = 24.dp)
        ) {

            // The Box stacks the header, the list and the buttons. The nested-scroll interop
            // connection lets list scrolling cooperate with a View-based scrolling parent such as
            // a bottom sheet.
            Box(
                modifier = Modifier
                    .nestedScroll(rememberNestedScrollInteropConnection()),
            ) {

                // onGloballyPositioned runs after layout, so the spacer is 0dp on the first frame.
                // After that it equals the header height plus 17dp; for example, 120px at density
                // 2 gives 60dp plus 17dp, which is 77dp.
                AddressHeaderSection(
                    modifier = Modifier
                        .onGloballyPositioned {
                            topLazyColumnPadding.value =
                                (with(density) { it.size.height.toDp() } + 17.dp)
                        }
                    .padding(horizontal = 17.dp),
                    title = title,
                    onAddNewAddressClick = onAddNewAddressClick)


                // zIndex 1 draws the list above the header, so cards scroll over it, while the
                // buttons at zIndex 2 stay on top of the list.
                LazyColumn(
                    state = listState,
                    modifier = Modifier.zIndex(1f),
                    verticalArrangement = Arrangement.spacedBy(9.dp),
                ) {
                    item {
                        Spacer(modifier = Modifier.height(topLazyColumnPadding.value))
                    }
                    // This thin spacer is the only element in the list that calls
                    // onClickShowAvailableReturnLocation.
                    item {
                        Spacer(
                            modifier = Modifier
                                .height(2.dp)
                                .clickable(enabled = uiState.returnHomeResponseModel != null) {
                                    onClickShowAvailableReturnLocation()
                                }
                        )
                    }
                    // This is the same non-empty list checked in takeIf, read again from uiState.
                    val addresses = uiState.returnHomeResponseModel?.easyReturnFromHome!!
                    // Keys use the id, or the hash code when the id is null, so each card's
                    // remembered icon state stays with its address when the list changes.
                    // Selection is compared by id, so a reloaded copy of the same address stays
                    // selected.
                    items(addresses, key = { it.id ?: it.hashCode() }) { address ->
                        AddressCardForReceiveDelivery(
                            modifier = Modifier,
                            address = address,
                            onClick = {
                                selectedAddress.value = address
                            },
                            isSelected = address.id == selectedAddress.value?.id,
                            onEditClick = { addressModel ->
                                onEditClick(addressModel)
                            }
                        )
                    }
                    // The tail, as tall as the button column (16dp above two 53dp buttons 16dp apart),
                    // keeps the last card from sitting permanently under it: it overlays the list at the bottom.
                    item {
                        Spacer(modifier = Modifier.height(138.dp))
                    }
                }


                // The button column is pinned to the bottom of the Box over the list. Its opaque
                // background hides any cards that pass beneath it.
                Column(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth(1f)
                        .align(Alignment.BottomCenter)
                        .zIndex(2f)
                        .background(BackgroundColor, RectangleShape),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // The button stays disabled until an address is chosen. On click it passes the
                    // current choice to the caller and then dismisses the sheet.
                    BeymenButton(
                        modifier = Modifier.height(53.dp)
                            .fillMaxWidth(1f)
                            .padding(start = 17.dp, end = 17.dp),
                        text = stringResource(R.string.select_address).toUpperCaseTurkish(),
                        textStyle = TextStyle(
                            fontSize = 16.sp,
                            letterSpacing = 1.5.sp,
                            lineHeight = 19.sp
                        ),
                        fontFamily = Font(R.font.ttnorms_demibold).toFontFamily(),
                        onClick = {
                            selectedAddress.value?.let { address -> onSelectAddressClick(address) }
                            ComposableDialogManager.dismiss()
                        },
                        enabled = selectedAddress.value != null)
                    // This button is always enabled and does not dismiss the sheet itself; what
                    // happens next is left to onDeliveryCargoClick.
                    BorderedAutoResizeTextBeymenButton(
                        modifier = Modifier.height(53.dp)
                            .fillMaxWidth(1f)
                            .padding(start = 17.dp, end = 17.dp),
                        text = "KARGO ŞUBESİNE TESLİM EDECEĞİM",
                        textStyle = TextStyle(
                            fontSize = 16.sp,
                            letterSpacing = 1.5.sp,
                            lineHeight = 19.sp
                        ),
                        fontFamily = Font(R.font.ttnorms_demibold).toFontFamily(),
                        onClick = {
                            onDeliveryCargoClick()
                        },
                        enabled = true
                    )
                }
            }
        }
    }
}
