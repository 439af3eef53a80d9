package com.telnedex.beymen.v2.presentation.basket.myfavourite

/**
 * Shared singleton no-op default for the favourites variant of the section's click action.
 */
internal object SortAndFilterSectionSortAndFilterSectionForFavouriteClosure :
    Function0<Unit> {

    /**
     * Default click action of the favourites sort and filter section; does nothing.
     */
    override fun invoke() {

    }

}
