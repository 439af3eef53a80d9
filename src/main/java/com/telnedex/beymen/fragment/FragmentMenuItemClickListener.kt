package com.telnedex.beymen.fragment

import android.view.MenuItem
import android.widget.PopupMenu

/**
 * Item picked in one of the address form's popups, chosen by kind: 0 neighborhood, 1 district,
 * 2 city. The item id is the entry's numeric value.
 */
class FragmentMenuItemClickListener(private val fragment: FragmentAddAddress,
                                    private val kind: Int) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val value = item.itemId.toString()
        when (kind) {
            0 -> fragment.neighborhoodList?.firstOrNull { it.value == value }?.let {
                fragment.setNeighborhood(it)
            }
            1 -> fragment.districtList?.firstOrNull { it.value == value }?.let {
                // A new district invalidates the neighborhood picked under the old one.
                fragment.clearNeighborhood()
                fragment.selectDistrict(it)
            }
            else -> fragment.cityList?.firstOrNull { it.value == value }?.let {
                // A new city invalidates the district and neighborhood picked under the old one.
                fragment.districtId = ""
                fragment.binding!!.districtSelectorButton.text = ""
                fragment.clearNeighborhood()
                fragment.selectCity(it)
            }
        }
        return true
    }
}
