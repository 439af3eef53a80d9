/*
 * Reacts to a toggle by adding or removing one fixed key in the fragment's selected filters, with
 * the key chosen by action, and then refetches products.
 */
package com.telnedex.beymen.v2.presentation.productlist.filter

import android.widget.CompoundButton

class FilterCheckedListener(val fragment: FilterFragment, val action: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (action) {

            0 -> {
                if (isChecked) {
                    fragment.addSelectedFilter("indirimliurunler", "evet")
                } else {
                    fragment.selectedFilters.remove("indirimliurunler")
                }
                // The fetch runs on both check and uncheck, so the product list follows every
                // toggle.
                fragment.fetchProducts()
            }
            1 -> {
                if (isChecked) {
                    fragment.addSelectedFilter("yirmidortsaattekargo", "evet")
                    // Only action 1 also sets filterSelected, which FilterClickListener later
                    // passes to applyFilters.
                    fragment.filterSelected = true

                } else {
                    fragment.selectedFilters.remove("yirmidortsaattekargo")
                    fragment.filterSelected = false
                }
                fragment.fetchProducts()
            }
            else -> {
                // Any action other than 0 or 1, such as 2 or -1, toggles the stockavaliable key.
                if (isChecked) {

                    fragment.addSelectedFilter("stockavaliable", "true")
                } else {
                    fragment.selectedFilters.remove("stockavaliable")
                }
                fragment.fetchProducts()
            }
        }

    }
}
