/*
 * Renders one promotional item of an order inside a full-width column on the primary background:
 * an optional info notice, a promotion product card, then a divider. isReturn only switches the
 * notice wording between the return and cancellation variants. isInfoVisible is true by default
 * and decides whether the notice appears at all. The item is converted with convertCartItemModel
 * so that PromotionProductCard, which takes that model, can display it.
 */
package com.telnedex.beymen.v2.presentation.ordercancellation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telnedex.beymen.R
import com.telnedex.beymen.model.responses.easyreturn.CancellableOrderItem
import com.telnedex.beymen.v2.presentation.checkout.productcard.PromotionProductCard
import com.telnedex.beymen.v2.presentation.ui.components.Divider
import com.telnedex.beymen.v2.presentation.ui.components.InfoDescription
import com.telnedex.beymen.v2.presentation.ui.theme.BackgroundPrimary
import com.telnedex.beymen.v2.presentation.ui.theme.InfoBorderColor
import com.telnedex.beymen.v2.presentation.ui.theme.InfoShapeColor
import com.telnedex.beymen.v2.presentation.ui.theme.TextPrimary

@Composable
fun PromotionProductComponent(
    isReturn: Boolean = false,
    item: CancellableOrderItem,
    isInfoVisible: Boolean = true
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(BackgroundPrimary)
    ) {

        // Tells the user that promotional items sent with the main products must be cancelled/returned too
        if (isInfoVisible) {
            // One message serves both flows. Two conditionals swap in the return or cancel word, a
            // capitalised form at the start and a lower-case form mid-sentence, so both must be
            // changed together.
            InfoDescription(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(BackgroundPrimary),
                icon = R.drawable.ic_info_treasure_gift_card,
                backgroundColor = InfoShapeColor,
                borderColor = InfoBorderColor,
                textColor = TextPrimary,
                text = "${if (isReturn) "\u0130ade" else "\u0130ptal"} i\u015fleminizin onaylanmas\u0131 i\u00e7in ana \u00fcr\u00fcnle/\u00fcr\u00fcnlerle beraber g\u00f6nderilen promosyonlu \u00fcr\u00fcnlerin de " +
                        (if (isReturn) "iade" else "iptal") + " edilmesi gerekmektedir. "
            )
        }

        // The 16dp padding on every side separates the card from the notice above and the divider
        // below.
        PromotionProductCard(
            modifier = Modifier.padding(16.dp),
            promotionProduct = item.convertCartItemModel()
        )

        // The divider closes each item so that stacked components stay visually apart.
        Divider()
    }
}
