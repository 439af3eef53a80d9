/*
 * Binds a list of click-and-collect store models into spinner rows. Each row shows the store's
 * Name and, for stores with car delivery, either a vehicle icon or a vehicle label depending on
 * the store's selection flag. The overrides getViewId, getHolderObject and getBoundView supply the
 * row layout, the holder and the row binding to ViewExtendedBaseAdapter, which receives the list
 * at construction.
 */
package com.telnedex.beymen.adapter

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.telnedex.beymen.R
import com.telnedex.beymen.model.responses.deliveryStore.ClickCollectStoreResponseModel

class DeliveryVehicleSpinnerAdapter(context: Context, private var storeList: MutableList<ClickCollectStoreResponseModel>?) :
    ViewExtendedBaseAdapter<Any>(
        context, storeList!!
    ) {

    override fun getViewId(): Int {
        return R.layout.custom_delivery_vehicle_spinner
    }

    override fun getHolderObject(view: View): Any {
        return ViewHolder(
            view
        )
    }

    /**
     * Position 0 returns false, so the first row cannot be chosen from the dropdown; every other
     * row is enabled.
     */
    override fun isEnabled(position: Int): Boolean {
        return position != 0
    }

    override fun getBoundView(position: Int, holderObject: Any, convertView: View) {
        val holder = holderObject as ViewHolder


        if (storeList != null && storeList!![position] != null) {

            val model= storeList!![position]
            holder.text.text = model.Name

            // A null IsCarDeliveryEnabled counts as disabled. When it is enabled, isSelected must
            // be non-null: true shows the tvDeliveryVehicle label instead of the icon, and false
            // shows the icon instead. For example, enabled with isSelected false gives the image
            // VISIBLE and the label GONE.
            if (model.IsCarDeliveryEnabled != null && model.IsCarDeliveryEnabled!!) {
                val selected = storeList!![position].isSelected
                if (selected!!) {
                    holder.image.visibility = View.GONE
                    holder.tvDeliveryVehicle.visibility = View.VISIBLE
                } else {
                    holder.image.visibility = View.VISIBLE
                    holder.tvDeliveryVehicle.visibility = View.GONE

                }
            }else{
                // Stores without car delivery hide both the icon and the label.
                holder.tvDeliveryVehicle.visibility = View.GONE
                holder.image.visibility = View.GONE
            }

        }
    }


    class ViewHolder(view: View) {
        var text: AppCompatTextView = view.findViewById(R.id.spinner_item)
        var tvDeliveryVehicle: AppCompatTextView = view.findViewById(R.id.tvDeliveryVehicle)
        var image: AppCompatImageView = view.findViewById(R.id.ivDeliveryVehicle)
    }

    /**
     * Replaces the stored list reference without copying it, then calls notifyDataSetChanged so
     * the rows are redrawn.
     */
    fun updateStoreList(storeList: MutableList<ClickCollectStoreResponseModel>) {
        this.storeList = storeList
        notifyDataSetChanged()

    }
}
