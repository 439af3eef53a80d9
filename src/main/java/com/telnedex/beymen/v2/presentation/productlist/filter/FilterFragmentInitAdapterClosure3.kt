/*
 * Hides the filter screen's apply button while focus is held and shows it again once focus is
 * lost.
 */
package com.telnedex.beymen.v2.presentation.productlist.filter

import android.view.View
import com.telnedex.beymen.utils.OnFocusChange

class FilterFragmentInitAdapterClosure3(val filterFragment: FilterFragment): OnFocusChange {
    override fun onFocusChanged(focused: Boolean) {
        if(focused){
            this.filterFragment._binding.applyButton.visibility = View.GONE
        }else{
            this.filterFragment._binding.applyButton.visibility = View.VISIBLE
        }
    }
}
