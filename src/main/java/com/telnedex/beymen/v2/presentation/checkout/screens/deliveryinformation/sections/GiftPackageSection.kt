/*
 * Draws the checkout gift-packaging block: a choice between packing items together or separately,
 * a notice about sellers shipping separately, and a row that opens the gift-note step. The
 * selected packet type is passed in, and a tap only reports a type through onSelectedPacketType.
 * The caller must pass the new value back before either checkbox shows as checked. Whether the
 * whole block and each part appear depends on the seller package count and on flags in
 * CheckoutProductsProperties.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.basket.components.SectionTitle
import com.telnedex.beymen.v2.presentation.checkout.components.ActionRow
import com.telnedex.beymen.v2.presentation.checkout.components.CheckoutProductsProperties
import com.telnedex.beymen.v2.presentation.checkout.components.PacketType
import com.telnedex.beymen.v2.presentation.ui.components.Divider
import com.telnedex.beymen.v2.presentation.ui.components.InfoDescription
import com.telnedex.beymen.v2.presentation.ui.components.LabeledCheckbox
import com.telnedex.beymen.v2.presentation.ui.theme.backgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.descriptionColor
import com.telnedex.beymen.v2.presentation.ui.theme.iconColor
import com.telnedex.beymen.v2.presentation.ui.theme.titleColor

@Composable
fun GiftPackageSection(
    modifier: Modifier = Modifier,
    packetType: PacketType? = null,
    isBeymenProductsGetTogether: Boolean = false,
    checkoutProductsProperties: CheckoutProductsProperties = CheckoutProductsProperties(),
    isPickUp: Boolean = false,
    onSelectedPacketType: (PacketType) -> Unit = {},
    onNavigateAddGiftNote: () -> Unit = {}
) {
    val context = LocalContext.current
    val giftPackageCount = checkoutProductsProperties.giftPackageCountForDifferentSeller
    // The section is hidden only when the count is exactly 0. A null count still shows it: null
    // shows it, 0 hides it, 3 shows it.
    val shouldShowSection = giftPackageCount == null || giftPackageCount != 0
    // The seller notice needs a known count above one. Null or 1 gives false, and 2 gives true.
    val hasMultipleSellersPackages = giftPackageCount != null && giftPackageCount > 1

    val isFastAndBeymenClassicProducts = checkoutProductsProperties
        .isHasMixDeliveryTypeBeymenProducts == true &&
            checkoutProductsProperties.isFastDeliveryAndClassicBeymenGiftAvailable == true

    // When hidden, the composable emits nothing at all, so the caller's modifier and the
    // background are not applied either.
    if (shouldShowSection) {
        Column(
            modifier = modifier
                .drawBehind { drawRect(color = backgroundColor) }
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Section Title
            SectionTitle(
                title = stringResource(R.string.gift_package),
                information = stringResource(R.string.gift_options_selection_description)
            )

            // Only an explicit true shows the packing choice. False and null both leave out the
            // two options and their divider.
            if (checkoutProductsProperties.isSuitableForMultipleGiftPackage == true) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 17.dp, vertical = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(26.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The two checkboxes act as a radio pair. Each one's checked state comes
                        // from a type check on packetType, so a null packetType leaves both
                        // unchecked. Each callback ignores the boolean it receives and always
                        // reports its own type, so tapping an option that is already checked sends
                        // the same type again instead of clearing it. The lambdas are remembered
                        // with onSelectedPacketType as the key, so they stay the same instance
                        // until the parent passes a different callback.
                        LabeledCheckbox(
                            checked = packetType is PacketType.Together,
                            text = stringResource(R.string.bundle_together),
                            fontSize = 15,
                            checkBoxSize = 18,
                            checkBoxShape = CircleShape,
                            onCheckedChange = remember(onSelectedPacketType) {
                                { _: Boolean -> onSelectedPacketType(PacketType.Together) }
                            }
                        )
                        LabeledCheckbox(
                            checked = packetType is PacketType.Separately,
                            text = stringResource(R.string.bundle_separately),
                            fontSize = 15,
                            checkBoxSize = 18,
                            checkBoxShape = CircleShape,
                            onCheckedChange = remember(onSelectedPacketType) {
                                { _: Boolean -> onSelectedPacketType(PacketType.Separately) }
                            }
                        )
                    }
                    // The divider sits inside the option column, so it appears and disappears
                    // together with the choices.
                    Divider()
                }
            }

            // The notice depends only on the seller count, not on whether the packing choice is
            // shown.
            if (hasMultipleSellersPackages) {
                InfoDescription(
                    text = stringResource(R.string.separate_package_different_seller),
                    iconTintColor = iconColor,
                    titleColor = titleColor,
                    textColor = descriptionColor
                )
            }

            // The gift-note row is shown whenever the section is visible, whatever the other flags
            // say.
            ActionRow(
                description = stringResource(R.string.add_gift_note_prompt),
                onClick = onNavigateAddGiftNote
            )
        }
    }
}
