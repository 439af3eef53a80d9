/*
 * Handles one init Resource per call and branches on its status alone.
 */
package com.example.contactlesspaymentapp.view

import androidx.lifecycle.Observer
import com.example.contactlesspaymentapp.model.response.InitResponseModel
import com.example.contactlesspaymentapp.utils.Resource
import com.example.contactlesspaymentapp.utils.Status
import com.example.contactlesspaymentapp.viewmodel.CompleteViewModel

/**
 * Init result of the GarantiPay screen: keeps the init response and prepares the GarantiPay
 * payment, through Craftgate when its settings have GarantiPay active.
 */
class QRCodeObserver(private val fragment: GarantiPayContactlessFragment) : Observer<Resource<Any?>> {
    override fun onChanged(value: Resource<Any?>) {
        when (value.status) {
            Status.SUCCESS -> {
                // Null data becomes an empty InitResponseModel, so the Craftgate check below reads
                // false instead of failing.
                fragment.initResponseModelData = value.data as InitResponseModel? ?: InitResponseModel(null)
                // Only a true garantiPayActive picks Craftgate; null settings or a null flag fall
                // back to prepareGarantiPayToComplete.
                val prepare = if (fragment.initResponseModelData.craftgateSettings?.garantiPayActive == true)
                    CompleteViewModel.crafgateInitializeGarantiPay(fragment.prepareToCompleteRequest)
                else CompleteViewModel.prepareGarantiPayToComplete(fragment.prepareToCompleteRequest)
                // Each SUCCESS value starts another prepare call with its own observer on the view
                // lifecycle owner.
                prepare.observe(fragment.viewLifecycleOwner, GarantiPayObserver(fragment, 3))
            }
            Status.ERROR -> fragment.showErrorToast(value.message)
            Status.LOADING -> fragment.showProgress()
        }
    }
}
