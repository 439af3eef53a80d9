/*
 * Handles a filter button by action: 0 applies the fragment's filters through its listener, and
 * any other value closes the hosting activity.
 */
package com.telnedex.beymen.v2.presentation.productlist.filter

import android.view.View
import com.telnedex.beymen.R

class FilterClickListener(val fragment: FilterFragment, val action: Int) : View.OnClickListener {


    override fun onClick(view: View?) {

        when (action) {
            0 -> {
                fragment.addSelectedFilter("includeDocuments", "true")
                // With zero matching items the filters are not applied and a toast is shown, but
                // includeDocuments stays added either way.
                if (fragment.totalItemCount == 0) {
                    fragment.showToast(fragment.getString(R.string.product_not_fount))
                } else {
                    fragment.filterApplyListener?.applyFilters(
                        fragment.activeFilters,
                        fragment.customFilterModel,
                        fragment.selectedFilters,
                        fragment.filterSelected
                    )
                }
            }
            else -> {
                // activity may be null, and then the safe call does nothing.
                fragment.activity?.finish()
            }

        }


    }


}
