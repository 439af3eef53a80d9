/*
 * Binds a list of AddressModel items into address cards that show a description, the name with a
 * masked phone, and a composed address line. When isReturned is true, each card also shows a radio
 * button. Tapping it stores the row in selectedIndex, which redraws the whole list so only that
 * row is checked, and then reports the click to the OnClickInterface. The update button reports
 * through the same callback, so the listener must tell the two apart by the clicked view.
 * selectedAddressId and selectedAddressType read back the chosen row.
 */
package com.telnedex.beymen.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telnedex.beymen.R
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.utils.MaskManager
import com.telnedex.beymen.utils.OnClickInterface

class AddressAdapter(
    private var itemList: List<AddressModel>,
    private var isReturned: Boolean,
    private val onClickListener: OnClickInterface
) :
    RecyclerView.Adapter<AddressAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return itemList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var addressHead: TextView = itemView.findViewById(R.id.addressDescription)
        var addressDetail: TextView = itemView.findViewById(R.id.addressText)
        var editAddress: TextView = itemView.findViewById(R.id.updateButton)
        var addressNamePhone: TextView = itemView.findViewById(R.id.addressName)
        var rbAddress: RadioButton = itemView.findViewById(R.id.rbAddress)

    }

    /**
     * -1 means no selection. Every assignment calls notifyDataSetChanged, so all visible rows
     * rebind and recompute their checked state.
     */
    var selectedIndex: Int = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    val selectedAddressId: Int
        get() {
            // With an empty list or no selection this returns -1, and selectedAddressType returns
            // an empty string, instead of indexing into the list.
            return if (itemList.isEmpty() || selectedIndex < 0)
                -1
            else
                itemList[selectedIndex].ID!!.toInt()
        }

    val selectedAddressType: String
        get() {
            return if (itemList.isEmpty() || selectedIndex < 0)
                ""
            else
                itemList[selectedIndex].addressType ?: ""
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.component_address_item_card, parent, false)
        return ViewHolder(
            v
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = itemList[holder.adapterPosition]

        holder.addressHead.text = model.addressDescription
        holder.addressNamePhone.text =
            model.name + " - " + MaskManager.maskCharacters(0, 5, model.phone)

        // Neighborhood is included only when it is non-null and non-empty. For example, this gives
        // "Street 5 Center / District / City" versus "Street 5 District / City".
        if (model.neighborhoodName != null && model.neighborhoodName!!.isNotEmpty()) {
            holder.addressDetail.text =
                model.addressText + " " + model.neighborhoodName + " / " + model.districtName + " / " + model.cityName
        } else {
            holder.addressDetail.text =
                model.addressText + " " + model.districtName + " / " + model.cityName
        }

        holder.editAddress.setOnClickListener {
            // adapterPosition is read when the click happens, so the callback gets the row's
            // current position even if rows moved after binding.
            onClickListener.onItemClicked(it, holder.adapterPosition)
        }

        if (isReturned) {
            holder.rbAddress.visibility = View.VISIBLE
            // The checked state is set on every bind because views are recycled. Otherwise a
            // reused card could keep another row's check.
            holder.rbAddress.isChecked = selectedIndex == position
            holder.rbAddress.setOnClickListener {
                val clickedPosition = holder.adapterPosition
                selectedIndex = position
                onClickListener.onItemClicked(it, clickedPosition)
            }
        } else {
            holder.rbAddress.visibility = View.GONE
        }


    }

}
