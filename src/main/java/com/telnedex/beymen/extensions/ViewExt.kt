/*
 * Sets one click listener, or clears it with null, on every view a ConstraintLayout Group
 * references. The views are found through the group's root view.
 */
package com.telnedex.beymen.extensions

import android.view.View
import androidx.constraintlayout.widget.Group

fun Group.setOnClickListenerForReferencedIds(listener: View.OnClickListener?) {
    referencedIds.forEach {
        val view = rootView.findViewById<View>(it)
        view.setOnClickListener(listener)
    }
}
