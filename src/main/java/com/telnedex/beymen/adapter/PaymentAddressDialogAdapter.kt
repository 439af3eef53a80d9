/*
 * Shows a list of addresses as cards in a RecyclerView and reports taps to one OnClickInterface.
 * The adapter keeps the list it was given and changes it in place, so addAll and clear also change
 * the caller's list, and each call redraws every card. The edit button and the card itself send
 * the same callback with the card's position, so the listener must tell them apart by the view it
 * receives.
 */
package com.telnedex.beymen.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telnedex.beymen.R
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.utils.OnClickInterface

class PaymentAddressDialogAdapter(private val addressList : MutableList<AddressModel>, private val onClickListener: OnClickInterface ) : RecyclerView.Adapter<PaymentAddressDialogAdapter.ViewHolder>() {

    fun addAll(list: MutableList<AddressModel>) {
        addressList.addAll(list)
        notifyDataSetChanged()
    }

    fun clear() {
        addressList.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = addressList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.component_address_item_card, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Reads the holder's current position rather than the bound one, the same value the click
        // handlers report.
        val address = addressList[holder.adapterPosition]
        holder.addressHead.text = address.addressDescription
        // Puts the street text first, then country/city/district on a new line, then the name,
        // e.g. "Main St \n TR/Istanbul/Kadikoy\nHome".
        holder.addressDetail.text =
            address.addressText + " \n " + address.countryName + "/" + address.cityName + "/" + address.districtName + "\n" + address.name
        holder.editAddress.setOnClickListener{
            onClickListener.onItemClicked(it, holder.adapterPosition)
        }
        holder.itemView.setOnClickListener{
            onClickListener.onItemClicked(it, holder.adapterPosition)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var addressHead: TextView = itemView.findViewById(R.id.addressDescription)
        var addressDetail: TextView = itemView.findViewById(R.id.addressText)
        var editAddress: ImageButton = itemView.findViewById(R.id.updateButton)
    }
}
