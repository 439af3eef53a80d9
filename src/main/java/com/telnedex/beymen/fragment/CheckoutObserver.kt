package com.telnedex.beymen.fragment

import androidx.lifecycle.Observer
import com.telnedex.beymen.activity.ActivityPayment
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.model.GroupProductItemModel

/**
 * Observers of the checkout success page: kind 0 the order detail, whose loading state the payment
 * screen's spinner follows; kind 1 the ordered cart's seller groups, bound as the order summary.
 */
class CheckoutObserver(private val fragment: CheckoutSuccessFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (!fragment.isAdded) return
        when (kind) {
            0 -> {
                val activity = fragment.activity as? ActivityPayment
                if (value is OnLoading) activity?.showLoading() else activity?.hideLoading()
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                (value as? ArrayList<GroupProductItemModel>)?.let { fragment.bindOrderSummary(it) }
            }
        }
    }
}
