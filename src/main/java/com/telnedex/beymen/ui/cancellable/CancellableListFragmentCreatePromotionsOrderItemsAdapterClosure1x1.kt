/*
 * Implements OnClickInterface with a single handler that receives the clicked view and its
 * position.
 */
package com.telnedex.beymen.ui.cancellable

import android.view.View
import com.telnedex.beymen.utils.OnClickInterface

class CancellableListFragmentCreatePromotionsOrderItemsAdapterClosure1x1 : OnClickInterface {
    override fun onItemClicked(view: View, position: Int) {
        TODO("Not yet implemented")
    }
}
