/*
 * Payment-option callback that copies the checked option's display name, payment type and ratio
 * into the fragment as strings.
 */
package com.telnedex.beymen.preowned

import com.telnedex.beymen.model.responses.preowned.VoiceOptionsModel

internal class ProductInformationPreOwnedFragmentSetPaymentOptionsRvClosure(
    private val fragment: ProductInformationPreOwnedFragment
) : Function1<Collection<VoiceOptionsModel>,
        Unit> {

    override fun invoke(
        options: Collection<VoiceOptionsModel>
    ) {
        // If several options are checked, the last one in iteration order wins. If none is
        // checked, the fragment keeps its previous values.
        options.forEach {
            if (it.isChecked) {
                fragment.selectedPaymentDisplayName = it.displayName.toString()
                fragment.selectedPaymentType = it.paymentType.toString()
                fragment.selectedPaymentRatio = it.ratio.toString()
            }
        }
    }
}
