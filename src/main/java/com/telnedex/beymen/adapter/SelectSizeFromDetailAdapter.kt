/*
 * Shows product-detail attribute options as size chips from a list the adapter owns, and setList
 * replaces that list and redraws every row. A click marks only the tapped option as selected
 * across the whole list, then passes its adapter position to VariantListener. No notify call
 * follows the click, so the listener has to trigger a rebind for the new selection to show.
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
import com.telnedex.beymen.model.responses.productDetail.ProductAttributes

class SelectSizeFromDetailAdapter(private val context: Context, private val listener: VariantListener) : RecyclerView.Adapter<SelectSizeFromDetailAdapter.ViewHolder>() {

    /**
     * setList copies elements into this list, so later changes to the caller's list object are not
     * seen. The element objects themselves are shared, so isSelected changes made here are visible
     * to the caller.
     */
    private var sizeModelList: MutableList<ProductAttributes> = ArrayList()

    override fun getItemCount(): Int {
        return sizeModelList.size
    }

    /**
     * A null argument leaves the adapter empty rather than keeping the old items.
     */
    fun setList(_sizeModelList: List<ProductAttributes>?) {
        sizeModelList.clear()
        if (_sizeModelList != null) {
            sizeModelList.addAll(_sizeModelList)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentSizeModel = sizeModelList[position]

        holder.tvSizeName.text = currentSizeModel.attributeOptionDisplayName

        setBackground(holder,currentSizeModel)

        // Selects only the clicked variant, then reports the clicked position
        holder.itemView.setOnClickListener {
            for (attributes in sizeModelList) {
                // Identity (===) is used, so exactly the tapped object becomes selected even if
                // another element is equal to it. For example, with [S, M, L] and M tapped, S is
                // false, M is true and L is false. isDisable is not checked here.
                attributes.isSelected = attributes === currentSizeModel
            }
            // adapterPosition is read at click time, so it reflects any moves since binding;
            // RecyclerView reports NO_POSITION (-1) for a holder that is being removed.
            listener.onProductVariantSelection(holder.adapterPosition)
        }
    }

    private fun setBackground(holder: ViewHolder, currentSizeModel: ProductAttributes) {
        // isDisable is compared with false, so a null value is treated like a disabled option and
        // gets the faded look.
        if (currentSizeModel.isDisable == false) {
            if (currentSizeModel.isSelected)
                setSelectedBackground(holder)
            else
                setUnSelectedBackground(holder)
        } else {
            setEmptyStockBackground(holder)

        }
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
