/*
 * Implements the item-click callback only by throwing NotImplementedError, so no adapter may
 * deliver clicks to it.
 */
package com.telnedex.beymen.ui.returnable

import android.view.View
import com.telnedex.beymen.utils.OnClickInterface

class ReturnableSuccessFragmentCreatePromotionsOrderItemsAdapterClosure1x1 : OnClickInterface {
    override fun onItemClicked(view: View, position: Int) {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }
}
