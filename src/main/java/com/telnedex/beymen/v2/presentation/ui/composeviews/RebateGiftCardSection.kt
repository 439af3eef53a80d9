/*
 * Chooses one of three layouts for the basket card area from the gift and rebate check responses:
 * an applied gift card, an applied rebate card, or entries that open each card's screen.
 * CVRebateTreasureCardUiState picks the layout; the composables below draw it and route taps to
 * NavigationHelper, which gets the context, an applied flag, the card data and usageAmount.
 * Removing a card is left to the caller's callbacks.
 */
package com.telnedex.beymen.v2.presentation.ui.composeviews

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.utils.PriceFormatter
import com.telnedex.beymen.v2.data.model.response.basketimfcards.GiftCardCheckResponseModel
import com.telnedex.beymen.v2.data.model.response.basketimfcards.RebateCardCheckResponseModel
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text

/**
 * The basket's rebate (IMF) card and treasure gift card section, shown only when the cart allows
 * them ([isImfAndGiftApplicable]). With no valid card it offers both cards, which open their
 * screens with [usageAmount]; with a valid card it shows that card, a tap edits it and the trash
 * icon removes it. The entries do nothing when [isGiftImfLoyaltySuitable] is
 * false or nothing is left to pay.
 */
@Composable
fun RebateGiftCardSection(
    giftCardData: GiftCardCheckResponseModel?,
    rebateCardData: RebateCardCheckResponseModel?,
    isImfAndGiftApplicable: Boolean,
    usageAmount: Double,
    isGiftImfLoyaltySuitable: Boolean?,
    totalAmountToBePaid: Double,
    onRemoveRebateCard: () -> Unit = RebateGiftCardSectionRebateGiftCardSectionClosure,
    onRemoveGiftCard: () -> Unit = RebateGiftCardSectionRebateGiftCardSectionClosure2
) {
    // Returning before reading LocalContext means nothing is composed, not even the white padded
    // column, when the cart does not allow the cards.
    if (!isImfAndGiftApplicable) return
    val context = LocalContext.current
    // A null isGiftImfLoyaltySuitable counts as suitable, and the total must also be above zero:
    // null with 250.0 gives true, true with 0.0 gives false, false with 250.0 gives false.
    val enabled = isGiftImfLoyaltySuitable != false && totalAmountToBePaid > 0.0
    Column(Modifier.fillMaxWidth().background(Color.White).padding(16.dp)) {
        // The layout is derived again from both responses on every recomposition; which one wins
        // when both are present is decided by CVRebateTreasureCardUiState.
        when (CVRebateTreasureCardUiState(giftCardData = giftCardData, rebateCardData = rebateCardData).uiLayout) {
            // The applied-card layouts do not use enabled: tapping to edit and removing work even
            // when the entries would be inactive.
            CVRebateTreasureCardUiLayout.TreasureGiftCard -> RebateTreasureCardItem(
                stringResource(R.string.treasure_gift_card_title), giftCardData?.giftCardNo, giftCardData?.giftCardAmount,
                onRemove = onRemoveGiftCard
            ) {
                // Passes true with the applied number and balance, while the entries pass false
                // and null for both; the balance goes through toFloat and stays null when missing.
                NavigationHelper.openTreasureGiftCard(
                    context, true, giftCardData?.giftCardNo, giftCardData?.giftCardBalance?.toFloat(),
                    giftCardData?.giftCardInfoText, usageAmount, giftCardData?.giftCardPaymentStageText
                )
            }
            CVRebateTreasureCardUiLayout.RebateCard -> RebateTreasureCardItem(
                stringResource(R.string.rebate_card_title), rebateCardData?.imfCardNo, rebateCardData?.imfCardAmount,
                onRemove = onRemoveRebateCard
            ) {
                // Same call shape as the gift card branch, fed from the rebate card's number,
                // balance, info text and payment stage text.
                NavigationHelper.openRebateCard(
                    context, true, rebateCardData?.imfCardNo, rebateCardData?.imfCardBalance?.toFloat(),
                    rebateCardData?.imfCardInfoText, usageAmount, rebateCardData?.imfCardPaymentStageText
                )
            }
            // An entry is hidden only when its response exists and says it is not visible; a null
            // response still shows it. E.g. rebateCardData null and a giftCardData with
            // isGiftCardVisible false show only the rebate entry.
            CVRebateTreasureCardUiLayout.Navigation -> ImfCardsBasketLayout(
                enabled,
                showRebateCard = rebateCardData?.isIMFCardVisible != false,
                showGiftCard = giftCardData?.isGiftCardVisible != false,
                onRebateCardClick = {
                    NavigationHelper.openRebateCard(
                        context, false, null, null, rebateCardData?.imfCardInfoText, usageAmount,
                        rebateCardData?.imfCardPaymentStageText
                    )
                },
                onGiftCardClick = {
                    NavigationHelper.openTreasureGiftCard(
                        context, false, null, null, giftCardData?.giftCardInfoText, usageAmount,
                        giftCardData?.giftCardPaymentStageText
                    )
                }
            )
        }
    }
}

/** The two entries that open the rebate card and the treasure gift card screens. */
@Composable
fun ImfCardsBasketLayout(
    enabled: Boolean,
    showRebateCard: Boolean,
    showGiftCard: Boolean,
    onRebateCardClick: () -> Unit = RebateGiftCardSectionImfCardsBasketLayoutClosure,
    onGiftCardClick: () -> Unit = RebateGiftCardSectionImfCardsBasketLayoutClosure2
) {
    // When disabled, each entry gets the same closure used as the default onRebateCardClick
    // instead of the caller's lambda, so the caller's navigation is not run.
    val inactive = RebateGiftCardSectionImfCardsBasketLayoutClosure
    if (showRebateCard) {
        clickableIconAndText(R.drawable.ic_one_card, stringResource(R.string.rebate_card_title), if (enabled) onRebateCardClick else inactive)
    }
    // The 12dp gap appears only when both entries are shown, so a single entry has no stray space.
    if (showRebateCard && showGiftCard) Spacer(Modifier.height(12.dp))
    if (showGiftCard) {
        clickableIconAndText(R.drawable.ic_gift_new, stringResource(R.string.treasure_gift_card_title), if (enabled) onGiftCardClick else inactive)
    }
}

/** An applied card: its title, number and used amount; a tap runs [onClick], the trash icon [onRemove]. */
@Composable
fun RebateTreasureCardItem(
    title: String,
    cardNo: String?,
    amount: Double?,
    onRemove: () -> Unit = RebateGiftCardSectionRebateTreasureCardItemClosure,
    onClick: () -> Unit
) {
    // The whole row is clickable for editing; the trash icon has its own clickable, which takes
    // taps on the icon so they run onRemove and not onClick.
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Medium500Text(title, fontSize = 14.sp)
            cardNo?.let { Regular400Text(it, fontSize = 13.sp) }
            // The nullable amount is handed to PriceFormatter.formatPrice as it is.
            Regular400Text(PriceFormatter.formatPrice(amount), fontSize = 13.sp)
        }
        // The content description joins the delete text and the card title with a space, so a
        // screen reader names which card is removed; Color.Unspecified keeps the drawable's own
        // colours.
        Icon(
            painterResource(R.drawable.ic_trash_new), contentDescription = stringResource(R.string.delete_text) + " " + title,
            modifier = Modifier.size(20.dp).clickable(onClick = onRemove), tint = Color.Unspecified
        )
    }
}

/** An icon and its text in one row; a tap on the row runs [onclick] (by default nothing). */
@Composable
fun clickableIconAndText(
    icon_id: Int,
    text: String,
    onclick: () -> Unit = RebateGiftCardSectionClickableIconAndTextClosure
) {
    // The click sits on the row, so the tap target covers the icon, the 6dp gap and the text
    // together.
    Row(Modifier.clickable(onClick = onclick), verticalAlignment = Alignment.CenterVertically) {
        Icon(painterResource(icon_id), contentDescription = null, modifier = Modifier.size(16.dp), tint = Color.Unspecified)
        Spacer(Modifier.width(6.dp))
        Regular400Text(text, fontSize = 13.sp)
    }
}
