/*
 * Renders the order-complete card that tells the shopper how many The One loyalty points the order
 * earns and when they are credited. A white outer column stacks a section title, read from a
 * string resource, above a padded body paragraph. The body text is built from the order code and
 * the formatted point total. Both parameters go straight into that one string, and the card stores
 * nothing.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.R
import com.telnedex.beymen.utils.Utils
import com.telnedex.beymen.v2.presentation.basket.components.SectionTitle
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.textColor

@Composable
internal fun OrderSuccessOneCard(
    orderCode: String?,
    totalRewardedLoyaltyPoint: Double?
) {
    Column(
        modifier = Modifier.background(Color.White, RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SectionTitle(
            modifier = Modifier
                .background(Color.White, RectangleShape),
            title = stringResource(id = R.string.text_the_payment_one_card_info_title)
        )

        // The 16.dp inset on every side keeps the paragraph away from the card edges.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Kotlin string templates print a null orderCode as the literal text null. The point
            // total passes through Utils.formatPriceTrimmed before it is inserted.
            Regular400Text(
                text = "Değerli müşterimiz, $orderCode nolu siparişiniz ile sezon alışverişinizden kazanacağınız ${Utils.formatPriceTrimmed(totalRewardedLoyaltyPoint)} The One puanınız, ürünleriniz size ulaştıktan sonra The One Card’ınıza yüklenecektir.\n" +
                    "Puan kazandıran ürünlerin iptal veya iadesi durumunda yüklenen puanlar geçerliliğini yitirecektir.",
                color = textColor,
                fontSize = 13.sp,
                letterSpacing = 0.sp,
                lineHeight = 24.sp,
            )
        }
    }
}
