/*
 * Forwards a custom click from the WideEyes view holder to its product layout, so the layout's own
 * click handler runs.
 */
package com.telnedex.beymen.v2.presentation.search

import android.view.View
import com.telnedex.beymen.utils.CustomOnClickListener

class WideEyesViewHolderClickListener(val holder: HorizontalRecommendationAdapter.ViewHolder.WideEyesViewHolder) :
    CustomOnClickListener() {
    override fun onCustomClick(view: View?) {
        holder.llProductView.callOnClick()
    }
}
