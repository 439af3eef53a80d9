/*
 * Renders product-list sizes as chips inflated from item_size_new and reports clicks through the
 * productListResponse overload of SelectSizeAdapter.SelectSizeActions. Unlike SelectSizeAdapter, a
 * click flips the item's isSelected itself before calling the listener. The adapter does not
 * notify itself afterwards, so the new look appears only when the row is rebound.
 */
package com.telnedex.beymen.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.telnedex.beymen.R
import com.telnedex.beymen.model.responses.productListResponse.Size

class SelectSizeAdapterFromList(
    var context: Context,
    private var sizeModelList: List<Size>,
    private val onClickInterface: SelectSizeAdapter.SelectSizeActions
) :
    RecyclerView.Adapter<SelectSizeAdapterFromList.ViewHolder>() {


    override fun getItemCount(): Int {
        return sizeModelList.size
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentSizeModel = sizeModelList[position]

        holder.tvSizeName.text = currentSizeModel.sizeName

        // inStock is compared with true, so both null and false count as out of stock and get the
        // faded look.
        if (currentSizeModel.inStock == true) {
            setBackground(holder, currentSizeModel)
        } else {
            setEmptyStockBackground(holder)

        }

        // In-stock sizes toggle their selection and notify the listener
        holder.itemView.setOnClickListener {
            if (currentSizeModel.inStock == true) {
                // Selection is a per-item toggle: a second tap deselects, and other sizes are not
                // cleared, so several can be selected at once.
                currentSizeModel.isSelected = !currentSizeModel.isSelected
                onClickInterface.onItemClicked(currentSizeModel)
            }
        }
    }


    /**
     * Only reached for in-stock sizes; chooses the look from isSelected alone.
     */
    private fun setBackground(holder: ViewHolder, currentSizeModel: Size) {
        if (currentSizeModel.isSelected) {
            setSelectedBackground(holder)
        } else
            setUnSelectedBackground(holder)
    }

    private fun setEmptyStockBackground(holder: ViewHolder) {
        holder.tvSizeName.setTextColor(context.resources.getColor(R.color.steel))
        holder.rlSizeBtnContainer.setBackground(context.resources.getDrawable(R.drawable.rectangule_grey_opacity))
    }


    private fun setSelectedBackground(holder: ViewHolder) {
        holder.rlSizeBtnContainer.setBackground(
            context.resources.getDrawable(
                R.drawable.rectangule_black_selected
            )
        )
        holder.tvSizeName.setTextColor(context.resources.getColor(R.color.white))
    }


    private fun setUnSelectedBackground(holder: ViewHolder) {
        holder.rlSizeBtnContainer.setBackground(context.resources.getDrawable(R.drawable.rectangule_grey))
        holder.tvSizeName.setTextColor(context.resources.getColor(R.color.black_third_second))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_size_new,
                parent,
                false
            )
        )
    }

    class ViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var tvSizeName: AppCompatTextView = itemView.findViewById(R.id.tvSizeName)
        var rlSizeBtnContainer = itemView.findViewById<LinearLayout>(R.id.rlSizeBtnContainer)

    }

}
