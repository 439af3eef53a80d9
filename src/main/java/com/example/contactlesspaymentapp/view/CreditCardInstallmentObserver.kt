/*
 * The observer's mode selects between two jobs. Modes 0 and 1 treat owner as the credit card
 * fragment and extra as an ArrayAdapter. For each Resource they rebuild the installment labels,
 * notify the adapter and reselect the stored index. Any other mode treats owner as a LiveEvent and
 * extra as another observer, and forwards a value only when the event's pending flag was set.
 */
package com.example.contactlesspaymentapp.view

import android.util.Log
import android.widget.ArrayAdapter
import androidx.lifecycle.Observer
import com.example.contactlesspaymentapp.model.response.InstallmentResponseModel
import com.example.contactlesspaymentapp.utils.Resource
import com.example.contactlesspaymentapp.utils.Status
import com.telnedex.beymen.utils.LiveEvent

class CreditCardInstallmentObserver(val mode: Int, val owner: Any, val extra: Any) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (mode) {
            0,
            1 -> {
                // A null emission is not accepted, because the !! on the next use throws.
                val response = t as Resource<*>?
                val fragment = owner as CreditCardContactlessFragment
                val adapter = extra as ArrayAdapter<*>
                Log.d("CREDITFRAGMENT", ".::." + response!!.data)
                when (response.status) {
                    Status.SUCCESS -> fragment.installmentResponse = response.data as InstallmentResponseModel?
                    Status.LOADING -> Log.d("CREDITFRAGMENT", "Loading")
                    else -> {
                    }
                }
                // Labels are rebuilt on every status, not only SUCCESS. A Resource without data
                // leaves just the prompt entry, while three installments give four labels, with
                // the prompt at index 0.
                fragment.installmentLabels.clear()
                fragment.installmentLabels.add("Lütfen seçiniz")
                val model = response.data as InstallmentResponseModel?
                if (model != null) {
                    val installments = model.installments
                    if (installments != null) {
                        for (i in installments) {
                            fragment.installmentLabels.add(i.displayText)
                        }
                    }
                }
                adapter.notifyDataSetChanged()

                // restore the selection without firing the selection listener
                if (fragment.installmentLabels.size > fragment.installmentIndex) {
                    // Reached only when installmentIndex is below the label count, for example
                    // indexes 0 or 1 when there are two labels.
                    fragment.binding!!.SPCreditCardTaksitSpinner.onItemSelectedListener = null
                    fragment.binding!!.SPCreditCardTaksitSpinner.setSelection(fragment.installmentIndex)
                    fragment.binding!!.SPCreditCardTaksitSpinner.onItemSelectedListener =
                        fragment.itemSelectListener
                }
            }
            else -> {
                val liveEvent = owner as LiveEvent<Any?>
                val observer = extra as Observer<Any?>
                // deliver each event only once
                if (liveEvent.pending.compareAndSet(true, false)) {
                    // compareAndSet clears pending atomically, so a repeat emission before pending
                    // is set again is dropped.
                    observer.onChanged(t)
                }
            }
        }
    }
}
