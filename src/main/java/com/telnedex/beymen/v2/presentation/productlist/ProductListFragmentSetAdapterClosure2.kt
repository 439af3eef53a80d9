package com.telnedex.beymen.v2.presentation.productlist

import com.telnedex.beymen.v2.analytics.EvvinixEvent

/**
 * To evvinix click callback: forwards the Evvinix event to the search view model.
 */
class ProductListFragmentSetAdapterClosure2(
    private val fragment: ProductListFragment
) : ProductListAdapter.ToEvvinixClickListener {
    /**
     * Forwards the event to the view model unchanged.
     */
    public override fun onEvvinixClick(event: EvvinixEvent) {
        fragment.getSearchViewModel().sendEvvinix(event)
    }
}
