package com.telnedex.beymen.v2.presentation.basket.myfavourite

/**
 * Shared singleton used as a no-op default, so callers that pass nothing allocate no lambda.
 */
internal object SortAndFilterSectionSortAndFilterSectionClosure :
        Function0<Unit> {

    /**
     * Default click action of the sort and filter section; does nothing.
     */
    override fun invoke() {

    }

}
