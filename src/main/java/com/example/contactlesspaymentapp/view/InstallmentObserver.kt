/*
 * Rebuilds the installment option labels for the registered card at position each time its
 * LiveData emits, stores them in the fragment's installmentLists, and sets up the spinners once
 * every card has a list.
 */
package com.example.contactlesspaymentapp.view

import android.util.Log
import androidx.lifecycle.Observer
import com.example.contactlesspaymentapp.model.response.InstallmentResponseModel
import com.example.contactlesspaymentapp.utils.Resource
import com.example.contactlesspaymentapp.utils.Status
import kotlin.jvm.internal.Ref

class InstallmentObserver(
    val fragment: MasterpassContactlessFragment,
    val installmentSpinnerDataArray: Ref.ObjectRef<MutableList<String?>>,
    val position: Int
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        it as Resource<*>
        Log.d("CREDITFRAGMENT", ".::." + (it.data))
        when (it.status) {
            Status.SUCCESS -> {
                fragment.hideProgress()

                // The non-null cast means a SUCCESS must carry data, or it throws.
                fragment.installmentResponse = it.data as InstallmentResponseModel
            }
            Status.ERROR -> {
                fragment.hideProgress()
            }
            Status.LOADING -> {
                fragment.showProgress()
                Log.d("CREDITFRAGMENT", "Loading")
            }
        }
        // Runs for every status; when data is null the list holds only the fixed prompt entry.
        installmentSpinnerDataArray.element.clear()
        installmentSpinnerDataArray.element.add("Lütfen seçiniz")
        (it.data as InstallmentResponseModel?)?.installments?.forEach {

            installmentSpinnerDataArray.element.add(it.displayText)

        }
        // filterNotNull builds a new list, so clearing the shared buffer on a later emission
        // leaves slots already stored unchanged.
        fragment.installmentLists[position] = installmentSpinnerDataArray.element.filterNotNull()
        // Spinners are built once every registered card has its installment options
        if (fragment.installmentLists.filterNotNull().size == fragment.registeredCards!!.size) {
            fragment.setupSpinners()
        }
    }
}
