/*
 * Empty type that the treasure gift card activity's component is cast to.
 */
package com.telnedex.beymen.v2.presentation.basketimfcards.treasuregiftcard;

public interface BasketTreasureGiftCardActivity_GeneratedInjector {
}
