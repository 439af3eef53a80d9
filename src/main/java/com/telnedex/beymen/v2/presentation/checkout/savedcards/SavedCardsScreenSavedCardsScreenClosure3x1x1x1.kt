package com.telnedex.beymen.v2.presentation.checkout.savedcards

import android.content.Context

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp

import pelriren.masterpass.data.MasterPassCard

import com.telnedex.beymen.R
import com.telnedex.beymen.model.MasterPassCardsInstallmentModel
import com.telnedex.beymen.v2.presentation.address.components.OnBackBottomSheet
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager
import com.telnedex.beymen.v2.presentation.utils.toUpperCaseTurkish

// Content of the saved cards LazyColumn: one row per card plus a spacer under the last one.
internal class SavedCardsScreenSavedCardsScreenClosure3x1x1x1(
    private val cards: ArrayList<MasterPassCard>,
    private val selectedIndex: MutableIntState,
    private val viewModel: SavedCardsViewModel,
    private val savedCardsInstallmentOptions: State<MasterPassCardsInstallmentModel>,
    private val context: Context,
    private val bottomButtonsHeight: MutableState<Dp>,
) : (LazyListScope) -> Unit {

    override fun invoke(listScope: LazyListScope) {
        with(listScope) {
            // Rows are keyed by position; selectedIndex and the per-index installment list are moved
            // along when a card is deleted (see onLeavePageClick and deleteCard), so both keep to their cards once
            // the card leaves the list (until then, under the loading dialog, the rows below it show
            // the next row's installments and the last row none).
            itemsIndexed(
                items = cards,
                key = { index, _ -> index },
            ) { index, card ->
                MpCardComponent(
                    checked = selectedIndex.intValue == index,
                    onCheckedChange = { _: Boolean -> selectedIndex.intValue = index },
                    cardName = card?.name,
                    cardNumber = card?.maskedCardNumber,
                    cardImage = cardImageResId(card?.maskedCardNumber),
                    installmentOptions = savedCardsInstallmentOptions.value.masterpassCard?.getOrNull(index)?.installmentOptions,
                    onDeleteCardClick = {
                        ComposableDialogManager.show(
                            context = context,
                            content = {
                                OnBackBottomSheet(
                                    title = stringResource(R.string.delete_card_title_text),
                                    text = stringResource(R.string.delete_card_sheet_text),
                                    onLeavePageText = stringResource(R.string.delete_card_button_text),
                                    onContinueEditText = stringResource(R.string.text_cancel).toUpperCaseTurkish(),
                                    onLeavePageClick = {
                                        card?.name?.let { viewModel.deleteCard(it, index) }
                                        // The selection and the installments keep to their cards: the deleted card's
                                        // selection is cleared, and one below it moves up a row with its card; the
                                        // view model's deleteCard drops the card's installments.
                                        if (selectedIndex.intValue == index) selectedIndex.intValue = -1 else if (selectedIndex.intValue > index) selectedIndex.intValue -= 1
                                        ComposableDialogManager.dismiss()
                                    },
                                    onContinueEditClick = {
                                        ComposableDialogManager.dismiss()
                                    },
                                )
                            },
                        )
                    },
                )
            }
            // Trailing spacer as tall as the measured bottom buttons, so the last card can scroll
            // out from under them.
            item {
                Spacer(modifier = Modifier.height(bottomButtonsHeight.value))
            }
        }
    }
}

// Picks the card brand icon from the leading digits of the card number.
private fun cardImageResId(maskedPan: String?): Int? {
    // A null number yields no icon instead of falling through to the Masterpass default.
    if (maskedPan == null) return null
    val amexRegex = Regex("^3[47]")
    val troyRegex = Regex("^(9792|650052|650170|650082|650092|650173|650456|650987|650161|657366|657998|654997)")
    val masterpassRegex = Regex("^5|^6")
    val visaRegex = Regex("^4")
    // Order matters: Amex and Troy are tested before the broad 5/6 prefix, since Troy prefixes
    // such as 650052 would also match it. Anything not starting with 4 ends up as Masterpass, e.g.
    // "3..." that is not 34 or 37.
    val cardType = when {
        amexRegex.containsMatchIn(maskedPan) -> "AMEX"
        troyRegex.containsMatchIn(maskedPan) -> "TROY"
        masterpassRegex.containsMatchIn(maskedPan) || !visaRegex.containsMatchIn(maskedPan) -> "MASTERPASS"
        else -> "VISA"
    }
    // The else branch never runs, because cardType is always one of the four labels.
    return when (cardType) {
        "MASTERPASS" -> R.drawable.ic_mp
        "AMEX" -> R.drawable.ic_amex
        "TROY" -> R.drawable.ic_troy
        "VISA" -> R.drawable.ic_visa
        else -> null
    }
}
