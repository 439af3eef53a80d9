package com.telnedex.beymen.preowned

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telnedex.beymen.R
import com.telnedex.beymen.model.responses.preowned.ResellAtributesResponse

/**
 * One dropdown row per attribute of the chosen category, in the rows of the product attributes
 * list; a choice is reported with the row, the option index, the typed brand text ("" when none)
 * and the brand option index.
 */
class ResellProductCategoryAttributesAdapter(
    private val context: Context,
    private val attributes: MutableList<ResellAtributesResponse>,
    private val onOptionSelected: (Int, Int, String, Int?) -> Unit
) : RecyclerView.Adapter<PreOwnedProductAttributesAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreOwnedProductAttributesAdapter.ViewHolder =
        PreOwnedProductAttributesAdapter.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.preowned_attribute_dropdown_item, parent, false)
        )

    override fun getItemCount(): Int = attributes.size

    override fun onBindViewHolder(holder: PreOwnedProductAttributesAdapter.ViewHolder, position: Int) {
        val attribute = attributes[position]
        holder.otherBrandTextWatcher?.let { holder.getOtherBrandEditText().removeTextChangedListener(it) }
        holder.getAttributeTitleLayout().hint =
            if (attribute.isMandatory == true) "${attribute.displayName}*" else attribute.displayName
        holder.getDetailedInfoButton().visibility = View.GONE
        holder.getOtherBrandLayout().visibility = View.GONE
        // A choice made before the list was rebuilt is shown again.
        holder.getSelectorButton().setText(attribute.attributeOptions.firstOrNull { it.isSelected }?.displayName ?: "")
        holder.initCategorySelectionPopupMenu(
            attribute.displayCode.startsWith("brand", ignoreCase = true), context, attribute.attributeOptions
        ) { sectionIndex, itemIndex, otherBrandText, otherBrandIndex ->
            onOptionSelected(sectionIndex, itemIndex, otherBrandText ?: "", otherBrandIndex)
        }
    }
}
