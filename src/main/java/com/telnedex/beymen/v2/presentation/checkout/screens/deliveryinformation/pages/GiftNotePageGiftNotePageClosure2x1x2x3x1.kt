/*
 * Saves the gift note: it writes the current giftNote text to the client preferences, shows a
 * success popup in a snackbar on the given view, and then calls onBackClick to leave the page. The
 * note is persisted before the popup and navigation run, so it is already stored when the user
 * goes back.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.pages

import android.content.Context
import android.view.View

import androidx.compose.runtime.MutableState

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.utils.showPopupInSnackbar

internal class GiftNotePageGiftNotePageClosure2x1x2x3x1(
    private val context: Context,
    private val view: View,
    private val giftNote: MutableState<String>,
    private val onBackClick: () -> Unit
) : () -> Unit {

    override fun invoke() {
        BeymenApplication.getClientPreferences().setGiftNote(giftNote.value)
        context.showPopupInSnackbar(
            view,
            BeymenPopupData(
                type = BeymenPopupTypes.SUCCESS,
                message = context.getString(R.string.gift_note_saved_success),
            )
        )
        onBackClick.invoke()
    }
}
