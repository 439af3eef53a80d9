/*
 * Shows product-detail sizes as tappable chips in a RecyclerView, each inflated from item_size.
 * onBindViewHolder writes the size text and picks one of three looks from StockQuantity and
 * isSelected: out of stock, selected or unselected. Clicks on in-stock sizes go to the
 * SelectSizeActions listener. The adapter never changes isSelected itself, so the caller must
 * update the items and notify the adapter before the selected look moves.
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
import com.telnedex.beymen.model.responses.productDetail.Size

class SelectSizeAdapter(var context: Context, private var sizeModelList: List<Size>, private val onClickInterface: SelectSizeActions) :
    RecyclerView.Adapter<SelectSizeAdapter.ViewHolder>() {

    /**
     * The two overloads take the productDetail and the productListResponse Size types, so this
     * adapter and SelectSizeAdapterFromList can share one listener; an implementer must provide
     * both.
     */
    interface SelectSizeActions {
        fun onItemClicked(selectedSizeItem: Size)
        fun onItemClicked(selectedSizeItem: com.telnedex.beymen.model.responses.productListResponse.Size)
    }

    override fun getItemCount(): Int {
        return sizeModelList.size
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentSizeModel = sizeModelList[position]

        holder.tvSizeName.text = currentSizeModel.ValueText

        // A null StockQuantity throws here through !!, and a quantity of 0 or less gets the faded
        // look even when isSelected is true.
        if (currentSizeModel.StockQuantity!! > 0) {


            if (currentSizeModel.isSelected) {
                setSelectedBackground(holder)

            } else setUnSelectedBackground(holder)
        } else {
            setEmptyStockBackground(holder)

        }

        // Only sizes that are in stock can be picked
        holder.itemView.setOnClickListener {
            // The stock check runs again at click time on the item captured at bind, so a faded
            // chip never reaches the listener.
            if (currentSizeModel.StockQuantity!! > 0) {
                onClickInterface.onItemClicked(currentSizeModel)
            }
        }
    }

    private fun setEmptyStockBackground(holder: ViewHolder) {
        holder.tvSizeName.setTextColor(context.resources.getColor(R.color.steel))
        holder.rlSizeBtnContainer.setBackground(context.resources.getDrawable(R.drawable.rectangule_grey_opacity))
    }


    /**
     * Each style helper sets both the background and the text colour, so a recycled row never
     * keeps part of the previous row's look.
     */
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
                R.layout.item_size,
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
