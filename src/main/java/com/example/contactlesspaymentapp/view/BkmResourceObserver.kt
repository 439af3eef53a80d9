/*
 * Handles LiveData emissions for the BKM fragment, and mode decides how each value is read. Mode 0
 * takes an agreements Resource and, on success, navigates to the agreement web view. Mode 1 takes
 * a Long status, fills the fragment's prepare-to-complete request and subscribes
 * prepareCompleteObserver to the LiveData that comes back. Any other mode handles that Resource
 * and keeps the returned model on the fragment. Each Resource branch shows progress while loading,
 * and hides it on success or on error, where it first toasts the message.
 */
package com.example.contactlesspaymentapp.view

import android.util.Log
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.example.contactlesspaymentapp.ConfigurationManager
import com.example.contactlesspaymentapp.R
import com.example.contactlesspaymentapp.model.response.AgreementsResponseModel
import com.example.contactlesspaymentapp.model.response.PrepareBkmToCompleteResponseModel
import com.example.contactlesspaymentapp.utils.Resource
import com.example.contactlesspaymentapp.utils.Status
import com.example.contactlesspaymentapp.viewmodel.CompleteViewModel

class BkmResourceObserver(val fragment: BkmContactlessFragment, val mode: Int) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (mode) {
            0 -> {
                // The cast throws if mode 0 is attached to a source that emits anything other than
                // a Resource, so mode must match the LiveData being observed.
                val agreementResponseWrapper = t as Resource<*>
                when (agreementResponseWrapper.status) {
                    Status.ERROR -> {
                        val message = agreementResponseWrapper.message
                        Log.d("BKMFRAGMENT", " error:" + message)
                        fragment.showErrorToast(message)
                        fragment.hideProgress()
                    }
                    Status.SUCCESS -> {
                        val responseModel =
                            agreementResponseWrapper.data as AgreementsResponseModel?
                        val agreementText = responseModel?.agreementText
                        // A null response or null text still navigates, with null stored under
                        // agreementText.
                        val agree = bundleOf("agreementText" to agreementText)
                        fragment.navController
                            .navigate(R.id.action_bkmFragment_to_agreementWebViewData, agree, null)
                        fragment.hideProgress()
                    }
                    Status.LOADING -> {
                        fragment.showProgress()
                    }
                }
            }
            1 -> {
                // A null status does nothing, and any non-null Long starts the request whatever
                // its value.
                val statusBkm = t as Long?
                if (statusBkm != null) {
                    fragment.prepareToCompleteRequest.customerGuid = fragment.transferModel?.guID
                    fragment.prepareToCompleteRequest.code = fragment.transactionCode
                    fragment.prepareToCompleteRequest.clientVersion = ConfigurationManager.clientVersion
                    fragment.prepareToCompleteRequest.client = "ANDROID"
                    // Binding to viewLifecycleOwner stops delivery once the fragment's view is
                    // destroyed.
                    CompleteViewModel.prepareBkmToComplete(fragment.prepareToCompleteRequest)
                        .observe(fragment.viewLifecycleOwner, fragment.prepareCompleteObserver)
                }
            }
            else -> {
                val prepareBkmToComplete = t as Resource<*>
                Log.d("BKMFRAGMENT", "prepare complete:" + prepareBkmToComplete.data)
                when (prepareBkmToComplete.status) {
                    Status.ERROR -> {
                        val message = prepareBkmToComplete.message
                        Log.d("BKMFRAGMENT", " error:" + message)
                        fragment.showErrorToast(message)
                        fragment.hideProgress()
                    }
                    Status.SUCCESS -> {
                        val prepareBkmModel =
                            prepareBkmToComplete.data as PrepareBkmToCompleteResponseModel?
                        // The pay button starts the BKM Express flow with this ticket.
                        prepareBkmModel?.let { fragment.preparedBkmModel = it }
                        // A null model leaves any earlier preparedBkmModel in place, while
                        // progress is hidden either way.
                        fragment.hideProgress()
                    }
                    Status.LOADING -> fragment.showProgress()
                }
            }
        }
    }

}
