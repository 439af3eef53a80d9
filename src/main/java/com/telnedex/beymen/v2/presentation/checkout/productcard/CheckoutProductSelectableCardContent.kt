package com.telnedex.beymen.v2.presentation.checkout.productcard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp

import com.telnedex.beymen.model.AttributeModel
import com.telnedex.beymen.model.TwentyFourHoursCargoInformation
import com.telnedex.beymen.v2.presentation.checkout.productcard.fields.CheckoutCardImageField
import com.telnedex.beymen.v2.presentation.checkout.productcard.fields.FavoriteEditCardPriceAndAttributesField
import com.telnedex.beymen.v2.presentation.ui.components.CheckBox
import com.telnedex.beymen.v2.presentation.utils.manager.PriceType

import unnamed.ComposeNodeHelper

internal class CheckoutProductSelectableCardContent(
    private val onCheckValue: Boolean,
    private val onCheckedChange: ((Boolean) -> Unit)?,
    private val productId: String?,
    private val productImage: String?,
    private val twentyFourCargoInformation: TwentyFourHoursCargoInformation?,
    private val variantStockNotEnoughText: String?,
    private val quantity: String?,
    private val isOutOfStock: Boolean?,
    private val imageBottomBadgeVisibility: Boolean,
    private val imageHeightDp: Float,
    private val priceMinHeight: Float,
    private val brandName: String?,
    private val displayName: String?,
    private val attributes: ArrayList<AttributeModel>?,
    private val priceType: PriceType?,
    private val availableStock: Int?,
    private val newDiscountRateText: String?,
) : (Composer, Int) -> Unit {

    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        if (
            (changed and 0b0000_1011) != 0b0000_0010 || !composer.i()
        ) {
            val modifier = Modifier
            // Row layout: measure policy, node creation and node updates.
            val measurePolicy = RowKt.a(Arrangement.a_4, Alignment.j, composer, 48)
            val compositeKeyHash = composer.G()
            val localMap = composer.m()
            val materializedModifier = ComposedModifierKt.c(composer, modifier)
            val nodeFactory = ComposeUiNode.Companion.b
            // Fails early when the composer has no applier, because the row node could not be
            // inserted into the tree.
            if (composer.j() !is Applier<*>) {
                ComposablesKt.b()
            }
            composer.B()
            // A new row node is created on the first composition. Later passes reuse the existing
            // node.
            if (composer.f()) {
                composer.C(nodeFactory)
            } else {
                composer.n()
            }
            Updater.a(composer, measurePolicy, ComposeUiNode.Companion.g)
            Updater.a(composer, localMap, ComposeUiNode.Companion.f)
            val setCompositeKeyHash = ComposeUiNode.Companion.j
            // The key hash is written only on insert or when it differs from the stored value,
            // which avoids redundant node updates.
            if (composer.f() || composer.w() != compositeKeyHash) {
                ComposeNodeHelper.applyCompositeKeyHash(
                    compositeKeyHash,
                    composer,
                    compositeKeyHash,
                    setCompositeKeyHash,
                )
            }
            Updater.a(composer, materializedModifier, ComposeUiNode.Companion.d)
            val rowScope = RowScopeInstance
            CheckBox(
                onCheckValue,
                onCheckedChange,
                rowScope.a(modifier, Alignment.k),
                0,
                false,
                null,
                0L,
                0L,
                composer,
                0,
                248,
            )
            SpacerKt.a(
                composer,
                SizeKt.o(modifier, 16f),
            )
            // The image gets a 0.27 weight share of the row. Its height is passed in from the
            // measure pass, as the row height minus the bottom space.
            CheckoutCardImageField(
                rowScope.c(modifier, 0.27f, true),
                productId,
                productImage,
                true,
                twentyFourCargoInformation,
                null,
                variantStockNotEnoughText,
                quantity,
                ContentScale.Companion.b,
                isOutOfStock,
                0,
                imageBottomBadgeVisibility,
                null,
                Dp(imageHeightDp),
                true,
                composer,
                100699136,
                24576,
                5152,
            )
            SpacerKt.a(
                composer,
                SizeKt.o(modifier, 10f),
            )
            // The price column gets a 0.74 weight share and is at least the row height tall, so
            // both columns line up. The weights total 1.01, which matches the divisor used when
            // the price is measured.
            FavoriteEditCardPriceAndAttributesField(
                SizeKt.h(rowScope.c(modifier, 0.74f, true), priceMinHeight, 0.0f, 2),
                brandName,
                displayName,
                attributes,
                priceType,
                availableStock,
                newDiscountRateText,
                null,
                composer,
                4096,
                128,
            )
            // Ends the row node started above. Every child must be emitted before this call.
            composer.q()
        } else {
            composer.D()
        }
    }
}
