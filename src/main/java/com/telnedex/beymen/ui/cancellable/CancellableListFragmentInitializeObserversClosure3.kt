/*
 * Hides the info layout and sets the first button's label from the count string it receives.
 */
package com.telnedex.beymen.ui.cancellable

import android.view.View
import com.telnedex.beymen.R

internal class CancellableListFragmentInitializeObserversClosure3(
    private val fragment: CancellableListFragment,
) : (String) -> Unit {
    override fun invoke(model: String) {
        fragment.loadingLayout?.visibility = View.GONE

        // toInt throws for non-numeric text. For example, "3" gives "3 " plus the continue_product
        // text, and "0" gives general_continue.
        val localString = if (model.toInt() != 0) {
            model + " " + fragment.getString(R.string.continue_product)
        } else {
            fragment.getString(R.string.general_continue)
        }

        fragment.binding.tvFirst.text = localString
    }
}
