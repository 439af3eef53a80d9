/*
 * Adapter for the side index next to the brand list, which also serves as a SectionIndexer. Key
 * rows show their name and report their position through OnItemClickListener; other rows are
 * hidden and not clickable. Binding records key-row positions in keyStoreList, which getSections
 * and getPositionForSection read, so the section data grows as rows get bound.
 */
package com.telnedex.beymen.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SectionIndexer
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telnedex.beymen.R
import com.telnedex.beymen.model.BrandModelOnView

class BrandIndexAdapter(
    private var context: Context,
    private var keyList: List<BrandModelOnView>,
    var onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<BrandIndexAdapter.ViewHolder>(), SectionIndexer {

    override fun getItemCount() = keyList.size

    /**
     * Holds the positions of key rows, added as rows get bound. Sections therefore cover only rows
     * bound so far, and each position is recorded once.
     */
    private val keyStoreList: ArrayList<Int> = ArrayList()

    /**
     * Out-of-range indexes are clamped to the ends of the list. With keyStoreList [0, 5, 12],
     * section -1 gives 0, section 1 gives 5 and section 7 gives 12. An empty list throws
     * IndexOutOfBoundsException.
     */
    override fun getPositionForSection(sectionIndex: Int): Int {
        return when {
            sectionIndex <= 0 -> keyStoreList[0]
            sectionIndex >= keyStoreList.size -> keyStoreList[keyStoreList.size - 1]
            else -> keyStoreList[sectionIndex]
        }
    }

    /**
     * Every position reports section 0.
     */
    override fun getSectionForPosition(position: Int) = 0
    /**
     * The sections are the recorded row positions themselves, boxed as Int.
     */
    override fun getSections() = keyStoreList.toTypedArray<Any>()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (keyList[position].isKey) {
            // Positions are appended in the order rows get bound, so they need not be ascending.
            // Key rows with a null name are shown but not recorded.
            if (keyList[position].name != null && !keyStoreList.contains(position)) {
                keyStoreList.add(position)
            }
            holder.tvIndexName.visibility = View.VISIBLE
            holder.tvIndexName.text = keyList[position].name
            // The position is captured at bind time and passed as-is to the listener.
            holder.itemView.setOnClickListener {
                onItemClickListener.onItemClick(position)
            }
        } else if (!keyList[position].isKey) {
            holder.tvIndexName.visibility = View.GONE
            // The listener is cleared so a holder recycled from a key row does not keep reacting
            // to clicks.
            holder.itemView.setOnClickListener(null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.brand_index_item, parent, false)
        return ViewHolder(view)
    }

    interface OnItemClickListener {
        fun onItemClick(pos: Int)
    }

    class ViewHolder(inflate: View) : RecyclerView.ViewHolder(inflate) {
        var tvIndexName: TextView = inflate.findViewById(R.id.tvBrandIndexName)
    }
}
