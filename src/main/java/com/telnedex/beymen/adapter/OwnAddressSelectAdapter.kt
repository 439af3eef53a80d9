/*
 * Fills a single-choice list of the user's saved addresses, one row per AddressModel. Each row
 * shows a title, name with masked phone, and an address line, plus a radio button checked by
 * comparing the row's position with selectedIndex. Taps on a row's edit text go to the supplied
 * OnClickInterface with the row view and position.
 */
package com.telnedex.beymen.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.RadioButton
import android.widget.TextView
import com.telnedex.beymen.R
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.utils.MaskManager
import com.telnedex.beymen.utils.OnClickInterface

class OwnAddressSelectAdapter(
    private val context: Context,
    item_own_address: Int,
    private val addressList: List<AddressModel>,
    private val onClickListener: OnClickInterface
) : ArrayAdapter<AddressModel>(
    context,
    item_own_address, addressList
) {


    /**
     * -1 means no row is checked. getView reads this value only, so a change shows after the list
     * redraws.
     */
    var selectedIndex: Int = -1


    @SuppressLint("SetTextI18n")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View{

        // Reuses a recycled row when one is given and inflates a new one otherwise, without a
        // parent.
        var view = convertView
        if (view == null){
            val inflator = LayoutInflater.from(getContext())
            view = inflator.inflate(R.layout.item_own_address, null)
        }

        val radioButton = view!!.findViewById<RadioButton>(R.id.radioButton)
        // Set on every call so a recycled row does not keep another position's checked state.
        radioButton.isChecked = selectedIndex == position
        val item = getItem(position)
        item?.let {
            val addressTitle: TextView = view.findViewById(R.id.addressTitle)
            val addressInfo: TextView = view.findViewById(R.id.addressInfo)
            val addressText: TextView = view.findViewById(R.id.addressText)
            val edit: TextView = view.findViewById(R.id.TVAddressSelectEditItemText)

            // Reports the whole row view together with its position
            edit.setOnClickListener {
                onClickListener.onItemClicked(view, position)
            }

            addressTitle.text = item.addressDescription
            // The phone passes through MaskManager.maskCharacters with arguments 0 and 5 before
            // display.
            addressInfo.text = item.name + " - " + MaskManager.maskCharacters(0, 5, it.phone)

            // The neighbourhood is added to the address line only when it is non-empty.
            if(item.neighborhoodName.isNullOrEmpty()){
                addressText.text = item.addressText + " " + item.districtName + " / " + item.cityName
            }
            else{
                addressText.text = item.addressText + " " + item.neighborhoodName + " / " + item.districtName + " / " + item.cityName
            }

            // A list with exactly one address hides the radio button, since there is nothing to
            // choose between.
            if(addressList.size == 1){
                radioButton.visibility = View.GONE
            }
            else{
                radioButton.visibility = View.VISIBLE
            }
        }

        return view
    }

}
