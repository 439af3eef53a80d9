/*
 * Shows OneCardContainerItem rows through data binding, and setList swaps in a new list and
 * redraws every row. Each row gets its item plus the list size, so the holder can tell whether it
 * is the last row.
 */
package com.telnedex.beymen.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telnedex.beymen.databinding.ItemOneCardPointSaveBinding
import com.telnedex.beymen.model.responses.oneCard.OneCardContainerItem

class OneCardPointAdapter() : RecyclerView.Adapter<OneCardPointAdapter.ViewHolder>() {

    /**
     * Starts empty, so getItemCount is 0 until setList is called.
     */
    private var oneCardPointList: List<OneCardContainerItem> = mutableListOf()

    override fun getItemCount(): Int = oneCardPointList.size

    fun setList(_oneCardPointList: List<OneCardContainerItem>) {
        oneCardPointList = _oneCardPointList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(oneCardPointList[position], oneCardPointList.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding : ItemOneCardPointSaveBinding = ItemOneCardPointSaveBinding.inflate(
            layoutInflater, null, false)
        return ViewHolder(binding)
    }

    class ViewHolder(
        val binding: ItemOneCardPointSaveBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(oneCardPointItem: OneCardContainerItem, listSize : Int) {
            binding.setCardItem(oneCardPointItem)
            // Every bind sets paymentView one way or the other, so a recycled view that was once
            // last doesn't keep it hidden. For a list of 3, only position 2 hides it.
            if (adapterPosition == listSize - 1) {
                binding.paymentView.visibility = View.GONE
            } else {
                binding.paymentView.visibility = View.VISIBLE
            }
        }
    }

}
