/*
 * Adapts a String callback to the contract handler, ignoring the string and always reporting
 * ContractType.NOTICE.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket

internal class BuyButtonFieldBuyButtonFieldClosure3x2x1x1x3x1(
    private val onClickContract: (ContractType) -> Unit
) : (String) -> Unit {
    override fun invoke(it: String) {
        onClickContract.invoke(ContractType.NOTICE)
    }
}
