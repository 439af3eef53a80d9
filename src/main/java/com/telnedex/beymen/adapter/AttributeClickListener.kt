package com.telnedex.beymen.adapter

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telnedex.beymen.preowned.ResellProductCategoryAdditionaAttributesAdapter

/**
 * Click on an attribute row at [position]; [kind] picks the action. 7: a box of the pre-owned
 * category's extra accessories, single choice: the clicked box becomes the chosen one and is
 * reported with its position.
 */
class AttributeClickListener(
    val holder: RecyclerView.ViewHolder,
    private val position: Int,
    private val kind: Int,
    private val adapter: Any
) : View.OnClickListener {

    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(v: View?) {
        when (kind) {
            7 -> {
                val attributesAdapter = adapter as ResellProductCategoryAdditionaAttributesAdapter
                attributesAdapter.selectedPosition = position
                attributesAdapter.notifyDataSetChanged()
                attributesAdapter.onAttributeSelected?.invoke(position, 0, "", null)
            }
        }
    }
}
