/*
 * Shows a list of addresses as selectable cards in a RecyclerView, with one index marked as
 * selected by a checked radio button and a distinct card stroke. onCreateViewHolder inflates a
 * card and onBindViewHolder fills its texts and wires two listeners: the edit button reports
 * straight to the OnClickInterface, and the whole row gets a CategoryItemClickListener built from
 * the position and this adapter. selectedIndex is the only mutable state; binding reads it and
 * selectItem rewrites it and rebinds every row, so at most one row shows as selected.
 */
package com.telnedex.beymen.address

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.telnedex.beymen.R
import com.telnedex.beymen.adapter.CategoryItemClickListener
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.utils.OnClickInterface

class AddressSheetAdapter(
    private val addresses: List<AddressModel>,
    private var selectedIndex: Int,
    private val clickListener: OnClickInterface?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Looks up each child view once per inflated card, so rebinding does not search the view tree
     * again.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val descriptionView: TextView = view.findViewById(R.id.tvAddressDesc)
        val detailView: TextView = view.findViewById(R.id.tvAddressDetail)
        val editButton: TextView = view.findViewById(R.id.btnEdit)
        val radioButton: RadioButton = view.findViewById(R.id.rBtn)
        val districtCityView: TextView = view.findViewById(R.id.tvDistrictAndCityName)
        val cardView: MaterialCardView = view.findViewById(R.id.mCardView)
    }

    override fun getItemCount(): Int {
        return addresses.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        val addressData = addresses[holder.bindingAdapterPosition]
        val description = addressData.addressDescription
        holder.descriptionView.text = description

        val neighborhoodName = addressData.neighborhoodName
        // With no neighborhood the detail reads "addressText district / city"; otherwise the
        // neighborhood is inserted, as "addressText neighborhood / district / city".
        if (neighborhoodName.isNullOrEmpty()) {
            holder.detailView.text =
                "${addressData.addressText} ${addressData.districtName} / ${addressData.cityName}"
        } else {
            holder.detailView.text =
                "${addressData.addressText} ${addressData.neighborhoodName} / ${addressData.districtName} / ${addressData.cityName}"
        }
        val districtAndCity = "${addressData.districtName}, ${addressData.cityName}"
        holder.districtCityView.text = districtAndCity

        // The position is read when the click happens rather than at bind time, so it is the row's
        // current adapter position.
        val editClickListener = View.OnClickListener {
            clickListener?.onItemClicked(holder.editButton, holder.bindingAdapterPosition)
        }
        holder.editButton.setOnClickListener(editClickListener)

        // A single address is always the selected one
        if (addresses.size == 1) {
            selectedIndex = 0
        }
        // With three addresses and selectedIndex 1, only row 1 is checked; an index of -1 checks
        // no row.
        val isSelected = selectedIndex == position
        holder.radioButton.isChecked = isSelected
        // Built from the bound position, the value 7 and this adapter, and replaced on every bind.
        val itemClickListener = CategoryItemClickListener(position, 7, this)
        holder.itemView.setOnClickListener(itemClickListener)

        // The stroke uses the same comparison as the radio button, so the outline and the check
        // always agree.
        if (selectedIndex == position) {
            holder.cardView.setStrokeColor(Color.parseColor("#111111"))
        } else {
            holder.cardView.setStrokeColor(Color.parseColor("#eaeaea"))
        }
    }

    /**
     * A row tap selects that address and reports the row's view to the click listener, which
     * tells it from the edit button by its id.
     */
    fun selectItem(view: View, position: Int) {
        selectedIndex = position
        // Every row is rebound so the previously selected row loses its check and stroke before
        // the listener hears of the new choice.
        notifyDataSetChanged()
        clickListener?.onItemClicked(view, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView adds the view itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.component_address_item_card_new, parent, false)
        return ViewHolder(view)
    }
}
