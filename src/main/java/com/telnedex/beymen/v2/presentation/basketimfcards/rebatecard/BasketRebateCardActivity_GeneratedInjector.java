/*
 * Empty type that the rebate card activity's component is cast to.
 */
package com.telnedex.beymen.v2.presentation.basketimfcards.rebatecard;

public interface BasketRebateCardActivity_GeneratedInjector {
}
