package com.telnedex.beymen.preowned

import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu

/**
 * Choice in an attribute's option menu: the option is shown in the row's selector and reported with
 * the row position and the option index (the menu item id). For the brand attribute the typed brand
 * field shows while the "Diğer" (other) option is chosen.
 */
class AttributeMenuItemClickListener(
    private val isBrandSelected: Boolean,
    private val holder: PreOwnedProductAttributesAdapter.ViewHolder,
    private val onItemClicked: (Int, Int, String?, Int?) -> Unit
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        holder.getSelectorButton().setText(item.title)
        holder.getOtherBrandLayout().visibility =
            if (isBrandSelected && item.title.toString() == "Diğer") View.VISIBLE else View.GONE
        onItemClicked(holder.absoluteAdapterPosition, item.itemId, null, null)
        return true
    }
}
