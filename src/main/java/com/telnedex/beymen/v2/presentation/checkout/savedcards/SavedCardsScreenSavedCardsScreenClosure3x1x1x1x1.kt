package com.telnedex.beymen.v2.presentation.checkout.savedcards

import pelriren.masterpass.data.MasterPassCard

// Builds a saved card's list key from the card value and its position.
internal object SavedCardsScreenSavedCardsScreenClosure3x1x1x1x1 : (Int, MasterPassCard?) -> String {
    /**
     * Joining the value with the index keeps keys distinct when two cards give the same value or
     * when the card is null, for example "null 2".
     */
    override fun invoke(index: Int, card: MasterPassCard?): String {
        return "${card?.uniqueId} $index"
    }
}
