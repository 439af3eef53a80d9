/*
 * A Compose screen for editing the shipping note that is kept in client preferences. It loads the
 * stored note once into local state, and a derived flag compares the edited text against the
 * preference read under "shipmentNote". That flag decides whether the back action opens a
 * confirmation bottom sheet or navigates straight away. The save button writes the note through
 * setShipmentNote, shows a success snackbar and then calls onBackClick.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.pages

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.address.components.ExpandableTextComponent
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.BeymenDivider
import com.telnedex.beymen.v2.presentation.ui.components.Content
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.address.components.OnBackBottomSheet
import com.telnedex.beymen.v2.presentation.ui.theme.ScreenBackgroundColor
import com.telnedex.beymen.v2.presentation.utils.showPopupInSnackbar
import com.telnedex.beymen.v2.presentation.utils.toUpperCaseTurkish
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

@Composable
fun ShippingNotePage(
    onBackClick: () -> Unit,
) {
    // Captured during composition because the click lambdas below run outside composition, where
    // composition locals such as these cannot be read.
    val context = LocalContext.current
    val parentView = LocalView.current
    // The initializer runs only on first composition, so later changes to the stored preference do
    // not reset text the user is typing. A null preference becomes an empty string.
    val shippingNote = remember {
        mutableStateOf(BeymenApplication.getClientPreferences().getString("shipmentNote") ?: "")
    }
    // derivedStateOf re-evaluates only when snapshot state it reads changes, and here that is
    // shippingNote. The preference is read again on each of those runs. For example, with "Kapı"
    // stored, typing "Kapı zili" gives true, and deleting back to "Kapı" gives false again. When
    // nothing is stored, an empty field counts as unchanged.
    val isChangeShippingNote by remember {
        derivedStateOf {
            shippingNote.value != (BeymenApplication.getClientPreferences().getString("shipmentNote") ?: "")
        }
    }
    // With unsaved changes, back opens a bottom sheet. In that sheet, only onContinueEditClick
    // navigates, and it does so before dismissing. onLeavePageClick only dismisses, which leaves
    // the user on this page with the edits intact.
    Content(
        title = stringResource(R.string.add_shipment_note),
        navigationIcon = R.drawable.ic_back,
        onBackClick = {
            // Ask before leaving when the note has unsaved changes
            if (isChangeShippingNote)
                ComposableDialogManager.show(context = context,
                    content = {
                        OnBackBottomSheet(
                            title = stringResource(R.string.leave_page_warning),
                            text = "",
                            onLeavePageText = stringResource(R.string.action_proceed).toUpperCaseTurkish(),
                            onContinueEditText = stringResource(R.string.leave_page).toUpperCaseTurkish(),
                            onLeavePageClick = {
                                ComposableDialogManager.dismiss()
                            },
                            onContinueEditClick = {
                                onBackClick()
                                ComposableDialogManager.dismiss()
                            }

                        )
                    }
                )
            else
                onBackClick()
        },
        backgroundColor = ScreenBackgroundColor
    ) {

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            Spacer(modifier = Modifier.height(9.dp))
            // weight(1f) lets this white panel take all the height that remains in the outer
            // Column below the 9 dp spacer.
            Column(
                modifier = Modifier
                    .background(color = Color.White, shape = RectangleShape)
                    .weight(1f)
            ) {
                // Each edit writes into shippingNote, which also triggers the derived
                // unsaved-changes check. A limit of 1000 is passed to the component as maxChars.
                ExpandableTextComponent(
                    modifier = Modifier.padding(16.dp),
                    value = shippingNote.value,
                    onValueChange = {
                        shippingNote.value = it
                    },
                    placeHolder = stringResource(R.string.shipment_note_hint),
                    maxChars = 1000
                )
                // The box fills the rest of the white panel so the inner Column can be aligned to
                // its bottom edge. This keeps the divider and button pinned there whatever the
                // note's length.
                Box(
                    modifier = Modifier
                        .fillMaxHeight(),
                    contentAlignment = Alignment.TopStart
                ) {
                    Column(
                        modifier = Modifier.align(alignment = Alignment.BottomCenter),
                    ) {

                        BeymenDivider(modifier = Modifier.fillMaxWidth())
                        // The button is always enabled, so saving an unchanged note still writes
                        // it and shows the popup. The order is: persist, show the snackbar on the
                        // captured parentView, then call onBackClick directly. That direct call
                        // skips the confirmation check, which lives only in the Content back
                        // handler.
                        BeymenButton(
                            modifier = Modifier
                                .padding(16.dp)
                                .fillMaxWidth()
                                .height(49.dp),
                            text = stringResource(R.string.save).toUpperCaseTurkish(),
                            textStyle = TextStyle(
                                fontSize = 16.sp,
                                fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
                                letterSpacing = 1.4.em
                            ),
                            enabled = true,
                            onClick = {
                                BeymenApplication.getClientPreferences().setShipmentNote(
                                    shippingNote.value)
                                context.showPopupInSnackbar(
                                    parentView,
                                    BeymenPopupData(
                                        BeymenPopupTypes.SUCCESS,
                                        context.getString(R.string.shipping_note_saved_success),
                                    )
                                )
                                onBackClick()
                            }
                        )
                    }
                }
            }
        }
    }
}
