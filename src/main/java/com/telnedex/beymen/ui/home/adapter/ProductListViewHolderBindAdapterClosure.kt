/*
 * Forwards any tap to the holder's product view, so whatever click listener that view has runs.
 */
package com.telnedex.beymen.ui.home.adapter

import android.view.View
import com.telnedex.beymen.utils.CustomOnClickListener

class ProductListViewHolderBindAdapterClosure(val holder: ProductListViewHolder) :
    CustomOnClickListener() {
    override fun onCustomClick(view: View?) {
        holder.binding.llProductView.callOnClick()
    }
}
