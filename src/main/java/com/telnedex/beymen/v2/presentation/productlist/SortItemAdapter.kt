/*
 * Adapter that shows the sort labels as a single-choice list. Each row is a text view. The row
 * whose position equals selectedPosition gets a gold check icon on its right and a medium font,
 * and every other row gets no icon and the regular font. Taps report the row's adapter position
 * through OnClickInterface; the adapter itself never changes the selection.
 */
package com.telnedex.beymen.v2.presentation.productlist

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.telnedex.beymen.R
import com.telnedex.beymen.utils.OnClickInterface

class SortItemAdapter(fragmentActivity: FragmentActivity, private val itemValueList: List<String>, var selectedPosition: Int, private val clickListener: OnClickInterface) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Kept as an Activity because it is the context used both for inflating rows and for loading
     * the fonts.
     */
    private val activity: Activity = fragmentActivity


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.item_sort2, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return itemValueList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        val text = itemValueList[position]
        viewHolder.textView.text = text

        // The position is read when the tap happens, not captured at bind time, so it stays
        // correct if rows have shifted since binding.
        viewHolder.textView.setOnClickListener {
            clickListener.onItemClick(viewHolder.position)
        }

        // Both branches set the icon and the font, because a recycled view may still carry the
        // styling of the row it showed before.
        if(viewHolder.position == selectedPosition) {
            viewHolder.textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_gold, 0)

            viewHolder.textView.setTypeface(ResourcesCompat.getFont(activity,R.font.ttnorms_medium))
        }else {
            viewHolder.textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            viewHolder.textView.setTypeface(ResourcesCompat.getFont(activity,R.font.ttnorms_regular))
        }

    }

    internal class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById<TextView>(R.id.text1)

        companion object {
            const val DEFAULT_VIEW_TYPE = 0
        }
    }
}
