/*
 * Observes a request status for the add-address screen. Loading shows the spinner. Success hides
 * it and goes back through the activity's back press. Failure hides it and shows the error text or
 * the fragment's default message, and a null status is ignored.
 */
package com.telnedex.beymen.fragment

import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.data.StatusModel

class FragmentAddAddressInitObserverClosure3(receiver: FragmentAddAddress) : Function1<Any?, Unit> {
    private val fragment: FragmentAddAddress = receiver

    override fun invoke(status: Any?) {
        (status as StatusModel<*>?)?.let {
            when (it) {
                is OnLoading -> {
                    fragment.showLoading()
                }
                is OnSuccess<*> -> {
                    fragment.hideLoading()
                    fragment.requireActivity().onBackPressed()
                }
                is OnError<*> -> {
                    fragment.hideLoading()
                    fragment.showErrorMessage(it.msg ?: fragment.defaultErrorMessage)
                }
            }
        }
    }
}
