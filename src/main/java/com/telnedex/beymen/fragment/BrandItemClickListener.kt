/*
 * Opens the product list for a tapped brand, passing its name and apiUrl, with null as the third
 * argument.
 */
package com.telnedex.beymen.fragment

import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.adapter.BrandAdapter
import com.telnedex.beymen.model.BrandModelOnView

class BrandItemClickListener(private val fragment:BrandFragment) : BrandAdapter.OnItemClickListener {

    override fun onItemClick(brandModelOnView: BrandModelOnView) {
        brandModelOnView?.apply {
            NavigationHelper.openProductList(fragment.requireActivity(), name, null, apiUrl)
        }
    }
}
